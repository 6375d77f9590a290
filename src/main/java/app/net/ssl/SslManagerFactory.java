/*
 * Builds the TLS key and trust managers for a connection and returns them together in an
 * SslManagers. Key managers come from a PKCS12 store read from a raw resource, and trust managers
 * come from the platform's default trust store. The single instance is reached through
 * Holder.INSTANCE, since the constructor is private.
 */
package app.net.ssl;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.util.Arrays;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SslManagerFactory {
    public static class Holder {
        public static final SslManagerFactory INSTANCE = new SslManagerFactory();
    }

    private SslManagerFactory() {
        // No implementation needed
    }

    public SslManagers createManagers(Context context, int keyStoreRawId, String keyStorePassword) throws Exception {

        // Key Manager
        KeyManager[] keyManagers = null;
        // An id of -1 skips client keys entirely, and keyManagers stays null in the returned
        // SslManagers.
        if (keyStoreRawId != -1) {
            InputStream inputStream = null;
            KeyStore keyStore;
            try {
                keyStore = KeyStore.getInstance("PKCS12");
                inputStream = context.getResources().openRawResource(keyStoreRawId);
                keyStore.load(inputStream, keyStorePassword.toCharArray());
            } finally {
                // Closing in finally frees the resource stream even when load throws, and a close
                // failure is swallowed so it cannot replace that exception.
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (IOException e) {
                    // Ignore
                }
            }

            // This is where we get the PKCS keyManagers from.
            KeyManagerFactory kmf = KeyManagerFactory.getInstance("X509");
            kmf.init(keyStore, keyStorePassword.toCharArray());
            keyManagers = kmf.getKeyManagers();
        }

        // Trust Manager
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(
                TrustManagerFactory.getDefaultAlgorithm());
        // Passing a null KeyStore makes the factory use the system's default trusted certificates.
        trustManagerFactory.init((KeyStore) null);
        TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
        // Callers can rely on exactly one X509TrustManager; any other result fails here.
        if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
            throw new IllegalStateException(
                    "Unexpected default trust managers:" + Arrays.toString(trustManagers));
        }

        return new SslManagers(keyManagers, trustManagers);
    }
}
