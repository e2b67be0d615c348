package com.dalrerix.http;

import com.a.a.ab;

import java.io.IOException;

class ErrorHandler implements com.a.a.v {
    final RequestManager manager;
    final RequestCallback callback;

    ErrorHandler(RequestManager host, RequestCallback cb) {
        manager = host;
        callback = cb;
    }

    @Override
    public void a(ab arg0) {
        // Only the error message survives, carried as the text of an IOException.
        callback.onError(new IOException(arg0.getMessage()));
        callback.onFinish();
    }
}
