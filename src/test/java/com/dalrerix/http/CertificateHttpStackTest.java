/*
 * Starts an HTTPS server in the test process from a PKCS12 key store and checks that a
 * RequestManager built from the certificate in raw resource "ca" reaches it only when the server's
 * certificate is accepted and names the requested host. The server's handler saves the raw query
 * of each request except /image.png in the query field. It answers with JSON that echoes the
 * Authorization header, so tests can check both what was sent and what came back. Each test calls
 * start, which stop shuts down after every test, and reads the callback order from a Recorder once
 * TestScreens.waitFor sees it end in finish.
 */
package com.dalrerix.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;

import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.TestScreens;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * RequestManager and CertificateHttpStack against an HTTPS server on 127.0.0.1, trusting only the
 * CA certificate that the app ships as raw resource "ca".
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CertificateHttpStackTest {
    /**
     * Set by start and stopped by stop after each test, so every test gets a server of its own.
     */
    private HttpsServer server;
    /**
     * Written on the server's handler thread and read by the test after waitFor returns. It holds
     * the raw, still-encoded query, or null when the URL has none.
     */
    private String query;

    private String start(String keyStore) throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore)) {
            keys.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, "changeit".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        // Only key managers are given, because the server side needs just its own key and
        // certificate; the null trust managers and random source fall back to the provider
        // defaults.
        tls.init(kmf.getKeyManagers(), null, null);
        // Port 0 lets the system pick a free port, which the next lines read back through
        // getAddress; a backlog of 0 means the system default.
        server = HttpsServer.create(new InetSocketAddress(0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        String base = "https://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body;
            if (path.equals("/image.png")) {
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                // A blank 4 by 3 bitmap encoded as PNG gives the image download real, decodable
                // bytes.
                Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
                body = png.toByteArray();
            } else {
                // Set for the lookup and plain GETs but not for /image.png, so after a thumbnail
                // load query still holds the lookup's parameters.
                query = exchange.getRequestURI().getRawQuery();
                String auth = exchange.getRequestHeaders().getFirst("Authorization");
                // The downurl reply points back at this server's /image.png, making an image load
                // two requests. Other paths echo the Authorization header, written as the text
                // null when the request has none.
                body = (path.equals("/image/downurl")
                        ? "{\"result\":0,\"downurl\":{\"url\":\"" + base + "/image.png\"}}"
                        : "{\"result\":0,\"auth\":\"" + auth + "\"}").getBytes("UTF-8");
            }
            // The exact byte count gives a fixed-length response, which must match what the next
            // line writes.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return base;
    }

    /** Built as ApplicationEx builds it, with the CA certificate of raw resource 0x7f050001 (raw/ca). */
    private RequestManager requestManager() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (InputStream in = app.getResources().openRawResource(R.raw.ca)) {
            // A fresh RequestManager holding the certificate read from the raw resource; the
            // stream closes once the constructor has returned.
            return new RequestManager(app, CertificateLoader.loadCertificate(in));
        }
    }

    @After
    public void stop() {
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    /** Records what the callback receives, in order. */
    static class Recorder implements RequestCallback {
        /**
         * One word per callback, so a single string comparison checks both which callbacks ran and
         * their order.
         */
        final StringBuilder calls = new StringBuilder();
        JSONObject response;
        Exception error;

        public void onStart() { calls.append("start "); }
        public void onFinish() { calls.append("finish"); }
        public void onError(Exception e) { error = e; calls.append("error "); }
        public void onSuccess(JSONObject r) { response = r; calls.append("success "); }
    }

    @Test
    public void getReachesServerSignedByShippedCa() throws Exception {
        String base = start("stubs/server/server.p12");
        Map headers = new HashMap();
        headers.put("Authorization", "skey-1");
        Recorder cb = new Recorder();
        // The query string is passed apart from the URL and must reach the server unchanged; the
        // header map supplies the Authorization value that the reply echoes.
        requestManager().get(base + "/user/u1", "count=20", headers, cb);
        // The wait is on finish rather than success, so an error also ends the wait and the next
        // assertion reports it.
        TestScreens.waitFor(() -> cb.calls.toString().endsWith("finish"));
        assertEquals("start success finish", cb.calls.toString());
        assertEquals("skey-1", cb.response.getString("auth"));
        assertEquals("count=20", query);
    }

    @Test
    public void getFailsAgainstCertificateNotSignedByCa() throws Exception {
        // The key store comes from the test resources rather than the server's stub folder, and
        // its certificate must fail the handshake before the handler runs.
        String base = start("src/test/resources/com/dalrerix/http/untrusted.p12");
        Recorder cb = new Recorder();
        requestManager().get(base + "/user/u1", null, new HashMap(), cb);
        TestScreens.waitFor(() -> cb.calls.toString().endsWith("finish"));
        assertEquals("start error finish", cb.calls.toString());
        // The check looks for the exception's class name inside the error message. The message is
        // also the assertion text, so a failure shows what actually went wrong.
        assertTrue(cb.error.getMessage(), cb.error.getMessage().contains("SSLHandshakeException"));
        assertNull(cb.response);
    }

    @Test
    public void getFailsUnderHostNameTheCertificateDoesNotName() throws Exception {
        String base = start("stubs/server/server.p12");
        // Another loopback address: the certificate names only 127.0.0.1 and localhost.
        Recorder cb = new Recorder();
        // The key store is the same one the first test accepts, so the chain passes and only the
        // host-name check can fail. The server still answers on this address.
        requestManager().get(base.replace("127.0.0.1", "127.0.0.2") + "/user/u1", null, new HashMap(), cb);
        TestScreens.waitFor(() -> cb.calls.toString().endsWith("finish"));
        assertEquals("start error finish", cb.calls.toString());
        assertTrue(cb.error.getMessage(), cb.error.getMessage().contains("SSLPeerUnverifiedException"));
    }

    @Test
    public void styledKeyIsLookedUpThenLoaded() throws Exception {
        final String base = start("stubs/server/server.p12");
        // Null headers make the lookup go out without an Authorization header, and getUrl points
        // the lookup at the handler's downurl branch.
        RequestConfig config = new RequestConfig() {
            public Map getHeaders() { return null; } // logged out
            public String getUrl() { return base + "/image/downurl"; }
        };
        // The loader shares the CA-checked RequestManager, so both the lookup and the PNG download
        // go through it.
        HttpImageRequest loader = new HttpImageRequest(requestManager(), config);
        HttpImageView view = new HttpImageView(RuntimeEnvironment.getApplication());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.loadThumbnail("k1", loader);
        TestScreens.waitFor(() -> view.getDrawable() != null);
        // The lookup's query carries the key and style=thumbnail. The PNG fetch that follows does
        // not touch query, so this value is still there.
        assertEquals("key=k1&style=thumbnail", query);

        // A custom image replaces the loaded one and stays through layout.
        Bitmap custom = Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888);
        // The 7 by 5 bitmap differs from the served 4 by 3 one. assertSame checks that this very
        // object is still drawn after layout.
        view.setCustomImageBitmap(custom);
        view.layout(0, 0, 10, 10);
        assertSame(custom, ((BitmapDrawable) view.getDrawable()).getBitmap());

        // A key holding reserved characters reaches the server as one encoded value.
        HttpImageView other = new HttpImageView(RuntimeEnvironment.getApplication());
        other.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The key holds ?, = and &. It must arrive as key=k2%3Fv%3D1%26w%3D2 so that the server
        // sees a single key parameter followed by style.
        other.loadThumbnail("k2?v=1&w=2", loader);
        TestScreens.waitFor(() -> other.getDrawable() != null);
        assertEquals("key=k2%3Fv%3D1%26w%3D2&style=thumbnail", query);
    }
}
