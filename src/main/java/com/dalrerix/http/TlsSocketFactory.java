/*
 * HttpClient socket factory for https whose TLS context is built on first use and then reused.
 * connectSocket opens a fresh socket, while createSocket(Socket, …) layers TLS over an existing
 * one; both complete the handshake and check the host name through verifyHost before returning.
 * CertificateHttpStack registers one under the https scheme for each request it performs.
 */
package com.dalrerix.http;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyStore;
import java.security.cert.Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import org.apache.http.conn.scheme.LayeredSocketFactory;
import org.apache.http.conn.scheme.SocketFactory;
import org.apache.http.conn.ssl.DefaultHostnameVerifier;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * Socket factory whose TLS context trusts the certificate given at construction, and whose
 * sockets accept a server only if its certificate names the host connected to.
 */
public class TlsSocketFactory implements LayeredSocketFactory, SocketFactory {
    /**
     * Built on first use by getSslContext and reused for every later socket.
     */
    private SSLContext sslContext = null;
    private Certificate certificate = null;

    public TlsSocketFactory(Certificate caCert) {
        certificate = caCert;
    }

    private SSLContext createSslContext() throws IOException {
        try {
            KeyStore keyStore = null;
            String keyStoreType = KeyStore.getDefaultType();
            try {
                keyStore = KeyStore.getInstance(keyStoreType);
                // Loading with a null stream and password initializes an empty key store, which
                // then holds just this certificate under the alias "ca".
                keyStore.load(null, null);
                keyStore.setCertificateEntry("ca", certificate);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(tmfAlgorithm);
            trustManagerFactory.init(keyStore);
            SSLContext context = SSLContext.getInstance("TLS");
            // No key managers are passed, so the client presents no certificate of its own; a null
            // random source means the default one is used.
            context.init(null, trustManagerFactory.getTrustManagers(), null);
            return context;
        } catch (Exception e) {
            e.printStackTrace();
            // Any setup failure reaches the caller as an IOException carrying only the message.
            throw new IOException(e.getMessage());
        }
    }

    private SSLContext getSslContext() throws IOException {
        if (sslContext == null) {
            sslContext = createSslContext();
        }
        return sslContext;
    }

    @Override
    public Socket connectSocket(Socket socket, String host, int port, InetAddress local, int localPort, HttpParams params) throws IOException {
        int timeout = HttpConnectionParams.getConnectionTimeout(params);
        int sotimeout = HttpConnectionParams.getSoTimeout(params);
        InetSocketAddress remoteAddress = new InetSocketAddress(host, port);
        // An unconnected socket passed in is used as given; otherwise a new one comes from
        // createSocket().
        SSLSocket sslsock = (SSLSocket) ((socket != null) ? socket : createSocket());
        if ((local != null) || (localPort > 0)) {
            // A negative local port becomes 0, letting the system pick one; with no local address
            // and port 0, no bind happens.
            int cport = (localPort < 0) ? 0 : localPort;
            InetSocketAddress localAddress = new InetSocketAddress(local, cport);
            sslsock.bind(localAddress);
        }
        // Both the connect and read timeouts come from the params, which CertificateHttpStack set
        // to 15000 ms and to the request's timeout.
        sslsock.connect(remoteAddress, timeout);
        sslsock.setSoTimeout(sotimeout);
        verifyHost(sslsock, host);
        return sslsock;
    }

    /**
     * Completes the handshake and throws SSLPeerUnverifiedException unless the server's
     * certificate names the host.
     */
    private static void verifyHost(SSLSocket sslsock, String host) throws IOException {
        // The session holds the peer certificate only after the handshake completes, so the
        // handshake must come before the host check.
        sslsock.startHandshake();
        if (!new DefaultHostnameVerifier().verify(host, sslsock.getSession())) {
            throw new SSLPeerUnverifiedException("Certificate does not name " + host);
        }
    }

    @Override
    public Socket createSocket() throws IOException {
        SSLContext context = getSslContext();
        SSLSocketFactory factory = context.getSocketFactory();
        return factory.createSocket();
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException, UnknownHostException {
        SSLSocketFactory factory = getSslContext().getSocketFactory();
        SSLSocket sslSocket = (SSLSocket) factory.createSocket(socket, host, port, autoClose);
        // This path allows TLS 1.2 only; it is set before verifyHost starts the handshake, so the
        // handshake uses it.
        sslSocket.setEnabledProtocols(new String[]{"TLSv1.2"});
        verifyHost(sslSocket, host);
        return sslSocket;
    }

    @Override
    public boolean equals(Object obj) {
        // All instances compare equal to each other, consistent with hashCode returning the same
        // value for each.
        return ((obj != null) && obj.getClass().equals(TlsSocketFactory.class));
    }

    @Override
    public int hashCode() {
        return TlsSocketFactory.class.hashCode();
    }

    @Override
    public boolean isSecure(Socket socket) throws IllegalArgumentException {
        // Connections from this factory are always reported as secure.
        return true;
    }
}
