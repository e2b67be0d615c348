/*
 * Unchecked error carrying an HTTP-style status code, or -1 when it is built around a cause.
 */
package com.dalrerix.http;

public class HttpError extends Error {
    private int code;

    public HttpError(String message, int code) {
        super(message);
        this.code = code;
    }

    public HttpError(String message, Throwable throwable) {
        super(message, throwable);
        // -1 marks an error that has no status code.
        code = -1;
    }

    public int getCode() {
        return code;
    }
}
