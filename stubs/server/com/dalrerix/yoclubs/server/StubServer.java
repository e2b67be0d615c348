/*
 * Stand-in for the app's server, which cannot be had here: a small working replacement, in memory, for the endpoints
 * that the app calls. HTTPS on 127.0.0.1 with the key store stubs/server/server.p12 (signed by the CA that the app ships
 * as res/raw/ca.crt), plus plain HTTP on a second port for the Qiniu upload protocol. Started in-process by the tests
 * and the start class through start(); it points the app at itself through the system properties that the app reads.
 */
package com.dalrerix.yoclubs.server;

import fi.iki.elonen.NanoHTTPD;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {

    private static StubServer instance;

    public final Api api = new Api();
    final Map<String, byte[]> files = new HashMap<>();
    private NanoHTTPD https;
    private NanoHTTPD upload;
    public String baseUrl;
    public String uploadUrl;

    /** Starts the server once per JVM, on free ports, and points the app at it. */
    public static synchronized StubServer start() throws Exception {
        if (instance == null) {
            StubServer s = new StubServer();
            s.open();
            instance = s;
        }
        instance.point();
        return instance;
    }

    void point() {
        System.setProperty("yoclubs.server", baseUrl);
        System.setProperty("yoclubs.upload", uploadUrl);
    }

    private void open() throws Exception {
        https = new NanoHTTPD("127.0.0.1", 0) {
            @Override
            public Response serve(IHTTPSession session) {
                return serveApi(session);
            }
        };
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore())) {
            ks.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, "changeit".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        https.makeSecure(ssl.getServerSocketFactory(), null);
        https.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
        baseUrl = "https://127.0.0.1:" + https.getListeningPort();

        upload = new NanoHTTPD("127.0.0.1", 0) {
            @Override
            public Response serve(IHTTPSession session) {
                return serveUpload(session);
            }
        };
        upload.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
        uploadUrl = "http://127.0.0.1:" + upload.getListeningPort();
        api.imageUrl = baseUrl + "/image/file/";
    }

    private static File keyStore() {
        File f = new File("stubs/server/server.p12");
        return f.exists() ? f : new File(System.getProperty("user.dir"), "../stubs/server/server.p12");
    }

    private NanoHTTPD.Response serveApi(NanoHTTPD.IHTTPSession session) {
        String path = session.getUri();
        try {
            if (path.startsWith("/image/file/")) {
                byte[] data;
                synchronized (this) {
                    data = files.get(path.substring("/image/file/".length()));
                }
                if (data == null) {
                    return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.NOT_FOUND, "text/plain", "no such file");
                }
                return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, "image/jpeg",
                        new ByteArrayInputStream(data), data.length);
            }
            Map<String, String> params = new HashMap<>();
            for (Map.Entry<String, java.util.List<String>> e : session.getParameters().entrySet()) {
                params.put(e.getKey(), e.getValue().get(0));
            }
            JSONObject body = readJson(session);
            JSONObject reply;
            synchronized (api) {
                reply = api.handle(path, params, body, session.getHeaders().get("authorization"));
            }
            return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, "application/json; charset=utf-8",
                    reply.toString());
        } catch (Exception e) {
            e.printStackTrace();
            return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.INTERNAL_ERROR, "text/plain", String.valueOf(e));
        }
    }

    private static JSONObject readJson(NanoHTTPD.IHTTPSession session) throws IOException, JSONException {
        String len = session.getHeaders().get("content-length");
        int n = len == null ? 0 : Integer.parseInt(len);
        if (n <= 0) {
            return new JSONObject();
        }
        byte[] buf = new byte[n];
        int off = 0;
        InputStream in = session.getInputStream();
        while (off < n) {
            int r = in.read(buf, off, n - off);
            if (r < 0) break;
            off += r;
        }
        String text = new String(buf, 0, off, StandardCharsets.UTF_8).trim();
        return text.startsWith("{") ? new JSONObject(text) : new JSONObject();
    }

    /** A text field of the form; Qiniu's client sends each with a Content-Type, so NanoHTTPD keeps it as a temp file. */
    private static String field(Map<String, java.util.List<String>> params, Map<String, String> tempFiles, String name) throws IOException {
        if (tempFiles.containsKey(name)) {
            return new String(Files.readAllBytes(new File(tempFiles.get(name)).toPath()), StandardCharsets.UTF_8);
        }
        return params.containsKey(name) ? params.get(name).get(0) : null;
    }

    /** The Qiniu form upload: POST / multipart with token, key and file. */
    private NanoHTTPD.Response serveUpload(NanoHTTPD.IHTTPSession session) {
        try {
            Map<String, String> tempFiles = new HashMap<>();
            session.parseBody(tempFiles);
            Map<String, java.util.List<String>> params = session.getParameters();
            String token = field(params, tempFiles, "token");
            String key = field(params, tempFiles, "key");
            String file = tempFiles.get("file");
            NanoHTTPD.Response response;
            synchronized (api) {
                // Only whether the token is a key of api.upTokens is checked here, unlike Qiniu's
                // upload service, which verifies the token's signature and deadline; a missing key
                // is also refused with 401 in this stub, where Qiniu would name the object itself.
                if (token == null || !api.upTokens.containsKey(token) || key == null || file == null) {
                    response = NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.UNAUTHORIZED, "application/json",
                            "{\"error\":\"bad token\"}");
                } else {
                    byte[] data = Files.readAllBytes(new File(file).toPath());
                    synchronized (this) {
                        files.put(key, data);
                    }
                    // The hash is the hex of Java's Arrays.hashCode of the bytes, unlike Qiniu,
                    // which returns its URL-safe Base64 etag built from SHA-1 digests of the
                    // content, so it will not match an etag that a Qiniu client computes for the
                    // same file.
                    response = NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, "application/json",
                            new JSONObject().put("key", key).put("hash", Integer.toHexString(java.util.Arrays.hashCode(data))).toString());
                }
            }
            response.addHeader("X-Reqid", UUID.randomUUID().toString());
            return response;
        } catch (Exception e) {
            e.printStackTrace();
            return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.INTERNAL_ERROR, "text/plain", String.valueOf(e));
        }
    }
}
