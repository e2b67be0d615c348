/*
 * Base for a response handler that can hold a RequestHandle and cancel it; deliver forwards a
 * response to onResponse.
 */
package com.dalrerix.http;

public abstract class CancellableTask {
    private RequestHandle handle;

    public void onStart() {
    }

    abstract public void onResponse(Object response);

    public void onFinish() {
    }

    public void setHandle(RequestHandle handle) {
        this.handle = handle;
    }

    public void deliver(Object response) {
        onResponse(response);
    }

    public void cancel() {
        if (this.handle != null) {
            this.handle.cancel();
            // Dropping the handle makes a second cancel do nothing.
            this.handle = null;
        }
    }
}
