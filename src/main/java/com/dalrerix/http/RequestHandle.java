package com.dalrerix.http;

public class RequestHandle {
    com.a.a.p request;
    com.a.a.s queue;

    public RequestHandle(com.a.a.p request, com.a.a.s queue) {
        this.request = request;
        this.queue = queue;
    }

    /**
     * Cancels the request and drops the queue, so calling start after cancel throws
     * NullPointerException.
     */
    public void cancel() {
        if (this.request != null) {
            this.request.f();
            this.queue = null;
        }
    }

    public void start() {
        this.queue.a(this.request);
    }
}
