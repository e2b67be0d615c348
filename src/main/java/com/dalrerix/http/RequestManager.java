/*
 * Sends JSON requests on one Volley queue whose HttpStack trusts the given certificate. Each
 * request is wrapped in a ConfiguredRequest, with SuccessHandler and ErrorHandler bridging its
 * outcome to the caller's RequestCallback, and returned inside a RequestHandle. get and post queue
 * the request at once; buildGetRequest returns it unqueued, for the caller to start.
 */
package com.dalrerix.http;

import android.content.Context;

import com.android.volley.Request.Method;
import com.android.volley.toolbox.Volley;

import java.security.cert.Certificate;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RequestManager {
    protected com.android.volley.RequestQueue queue = null;
    /**
     * Headers for any request created with a null headers map; read when Volley asks for them, not
     * when the request is built.
     */
    Map defaultHeaders = new HashMap();

    public RequestManager(Context context, Certificate certificate) {
        queue = Volley.newRequestQueue(context, new CertificateHttpStack(certificate));
    }

    private RequestHandle createRequest(int method, String url, JSONObject object, Map headers, RequestCallback callback) {
        ConfiguredRequest request = new ConfiguredRequest(this, method, url, object, new SuccessHandler(this, callback), new ErrorHandler(this, callback), headers);
        // onStart fires as soon as the request is built and before it is queued, also for
        // buildGetRequest.
        callback.onStart();
        return new RequestHandle(request, queue);
    }

    private RequestHandle createPostRequest(String url, JSONObject object, Map headers, RequestCallback callback) {
        return createRequest(Method.POST, url, object, headers, callback);
    }

    private RequestHandle createGetRequest(String url, String query, Map headers, RequestCallback callback) {
        if (query != null) {
            url += "?" + query;
        }
        return createRequest(Method.GET, url, null, headers, callback);
    }

    public RequestHandle get(String url, String query, Map headers, RequestCallback callback) {
        RequestHandle task = createGetRequest(url, query, headers, callback);
        this.queue.add(task.request);
        return task;
    }

    public RequestHandle post(String url, JSONObject object, Map headers, RequestCallback callback) {
        // The JSON object is sent as the request body.
        RequestHandle task = createPostRequest(url, object, headers, callback);
        this.queue.add(task.request);
        return task;
    }

    public RequestHandle buildGetRequest(String url, String query, Map headers, RequestCallback callback) {
        return createGetRequest(url, query, headers, callback);
    }
}
