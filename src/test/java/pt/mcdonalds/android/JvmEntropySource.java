package pt.mcdonalds.android;

import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;

import org.spongycastle.crypto.prng.EntropySource;
import org.spongycastle.crypto.prng.EntropySourceProvider;

/**
 * The seed that Android's platform gives Spongy Castle's default random generator, taken here from
 * the JVM's own provider: the app puts Spongy Castle first, and on a JVM its generator would seed
 * itself from itself. Named by -Dorg.spongycastle.drbg.entropysource in pom.xml.
 */
public class JvmEntropySource implements EntropySourceProvider {

    @Override
    public EntropySource get(final int bitsRequired) {
        final SecureRandom seed;
        try {
            seed = SecureRandom.getInstance("SHA1PRNG", "SUN");
        } catch (NoSuchAlgorithmException | NoSuchProviderException e) {
            throw new IllegalStateException(e);
        }
        return new EntropySource() {
            @Override
            public boolean isPredictionResistant() {
                return false;
            }

            @Override
            public byte[] getEntropy() {
                return seed.generateSeed((bitsRequired + 7) / 8);
            }

            @Override
            public int entropySize() {
                return bitsRequired;
            }
        };
    }
}
