/*
 * Pairs a Volley request with its queue, so the caller can start or cancel it later.
 */
package com.dalrerix.http;

public class RequestHandle {
    com.android.volley.Request request;
    com.android.volley.RequestQueue queue;

    public RequestHandle(com.android.volley.Request request, com.android.volley.RequestQueue queue) {
        this.request = request;
        this.queue = queue;
    }

    public void cancel() {
        if (this.request != null) {
            // Volley's cancel keeps any response from being delivered to the request's listeners.
            this.request.cancel();
            this.queue = null;
        }
    }

    public void start() {
        this.queue.add(this.request);
    }
}
