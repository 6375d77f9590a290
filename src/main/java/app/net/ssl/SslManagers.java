package app.net.ssl;

import javax.net.ssl.KeyManager;
import javax.net.ssl.TrustManager;

// Groups the key managers and the trust managers that have been loaded.
public class SslManagers {
    /**
     * Either array may be null; key managers are null when no key store was loaded.
     */
    public KeyManager[] keyManagers;
    public TrustManager[] trustManagers;

    public SslManagers(KeyManager[] keyManagers, TrustManager[] trustManagers) {
        this.keyManagers = keyManagers;
        this.trustManagers = trustManagers;
    }
}
