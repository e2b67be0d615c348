/*
 * Volley HttpStack that runs each request through Apache HttpClient, with https connections made
 * by a TlsSocketFactory built on the certificate passed in. performRequest first has createRequest
 * map the Volley method, URL and body onto an HttpClient request. It then sets headers, calls the
 * prepareRequest hook, applies timeouts, and builds a new scheme registry, connection manager and
 * client to execute it. Each call gets its own connection manager and client.
 */
package com.dalrerix.http;

import com.android.volley.Request.Method;

import java.io.IOException;
import java.security.cert.Certificate;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class CertificateHttpStack implements com.android.volley.toolbox.HttpStack {
    /**
     * CA certificate handed to every TlsSocketFactory this stack creates.
     */
    private Certificate certificate = null;

    public CertificateHttpStack(Certificate caCert) {
        certificate = caCert;
    }

    private static void setBody(HttpEntityEnclosingRequestBase httpRequest, com.android.volley.Request request) throws com.android.volley.AuthFailureError {
        byte[] body = request.getBody();
        // A null body leaves the request without an entity.
        if (body != null) {
            httpRequest.setEntity(new ByteArrayEntity(body));
        }
    }

    private static void addHeaders(HttpUriRequest httpRequest, Map<String, String> headers) {
        for (String headerName : headers.keySet()) {
            // setHeader replaces any header of the same name, so a later call to addHeaders
            // overrides an earlier one.
            httpRequest.setHeader(headerName, headers.get(headerName));
        }
    }

    static HttpUriRequest createRequest(com.android.volley.Request request, Map<String, String> additionalHeaders) throws com.android.volley.AuthFailureError {
        switch (request.getMethod()) {
            case Method.GET: {
                return new HttpGet(request.getUrl());
            }
            case Method.POST: {
                HttpPost postRequest = new HttpPost(request.getUrl());
                // POST and PUT declare the request's content type before attaching its body bytes.
                postRequest.addHeader("Content-Type", request.getBodyContentType());
                setBody(postRequest, request);
                return postRequest;
            }
            case Method.PUT: {
                HttpPut putRequest = new HttpPut(request.getUrl());
                putRequest.addHeader("Content-Type", request.getBodyContentType());
                setBody(putRequest, request);
                return putRequest;
            }
            case Method.DELETE: {
                return new HttpDelete(request.getUrl());
            }
            case Method.DEPRECATED_GET_OR_POST: {
                // POST when a body is present, GET otherwise
                byte[] postBody = request.getPostBody();
                if (postBody != null) {
                    HttpPost postRequest = new HttpPost(request.getUrl());
                    postRequest.addHeader("Content-Type", request.getPostBodyContentType());
                    postRequest.setEntity(new ByteArrayEntity(postBody));
                    return postRequest;
                } else {
                    return new HttpGet(request.getUrl());
                }
            }
            default:
                // Any other method value fails here, before a connection is opened.
                throw new IllegalStateException("Unknown request method.");
        }
    }

    @Override
    public HttpResponse performRequest(com.android.volley.Request request, Map headers) throws IOException, com.android.volley.AuthFailureError {
        HttpUriRequest httpRequest = createRequest(request, headers);
        addHeaders(httpRequest, headers);
        // Request headers go on after the extra ones passed in, so on a name clash the request's
        // own value wins.
        addHeaders(httpRequest, request.getHeaders());
        // Subclasses can adjust the request here; headers are already set and timeouts not yet.
        prepareRequest(httpRequest);
        HttpParams httpParams = httpRequest.getParams();
        int timeoutMs = request.getTimeoutMs();
        // Connection setup is capped at a fixed 15000 ms, while the read timeout follows the
        // request's own setting; TlsSocketFactory.connectSocket reads both back from these params.
        HttpConnectionParams.setConnectionTimeout(httpParams, 15000);
        HttpConnectionParams.setSoTimeout(httpParams, timeoutMs);

        SchemeRegistry schemeRegistry = new SchemeRegistry();
        // Plain http uses port 80 and https port 443 by default; the https factory checks the
        // server against the given certificate and the host name.
        schemeRegistry.register(new Scheme("http", new PlainSocketFactory(), 80));
        schemeRegistry.register(new Scheme("https", new TlsSocketFactory(certificate), 443));
        ClientConnectionManager clientConnectionManager = new ThreadSafeClientConnManager(httpParams, schemeRegistry);

        HttpClient httpClient = new DefaultHttpClient(clientConnectionManager, httpParams);
        // Runs the request synchronously and hands the raw response back to Volley.
        return httpClient.execute(httpRequest);
    }

    protected void prepareRequest(HttpUriRequest httpRequest) {
    }
}
