package pt.mcdonalds.android;

import org.spongycastle.crypto.prng.EntropySource;
import org.spongycastle.crypto.prng.EntropySourceProvider;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

/**
 * Seeds Spongy Castle's default random under the JVM tests, where the device's entropy source is
 * not there; the test run names this class in the surefire argLine. The seed comes from the JVM's
 * own provider, asked for by name so that the app's preferred Spongy Castle provider is not used.
 */
public class JvmEntropySource implements EntropySourceProvider {

    private final SecureRandom random;

    public JvmEntropySource() {
        try {
            random = SecureRandom.getInstance("SHA1PRNG", "SUN");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public EntropySource get(final int bitsRequired) {
        return new EntropySource() {
            @Override
            public boolean isPredictionResistant() {
                return true;
            }

            @Override
            public byte[] getEntropy() {
                final byte[] entropy = new byte[(bitsRequired + 7) / 8];
                random.nextBytes(entropy);
                return entropy;
            }

            @Override
            public int entropySize() {
                return bitsRequired;
            }
        };
    }
}
