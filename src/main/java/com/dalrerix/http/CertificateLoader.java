/*
 * Reads one X.509 certificate from a stream, for use as the trust anchor of CertificateHttpStack.
 */
package com.dalrerix.http;

import java.io.IOException;
import java.io.InputStream;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

public class CertificateLoader {
    public static Certificate loadCertificate(InputStream stream) throws IOException {
        Certificate ca = null;
        CertificateFactory cf = null;
        try {
            cf = CertificateFactory.getInstance("X.509");
            ca = cf.generateCertificate(stream);
        } catch (CertificateException e) {
            e.printStackTrace();
            // A parse failure becomes an IOException that carries only the message, so callers
            // deal with a single exception type.
            throw new IOException(e.getMessage());
        }
        return ca;
    }
}
