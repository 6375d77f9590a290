package pt.mcdonalds.android.util;

/**
 * Device helpers; only the screen resolution buckets are used.
 */
public class DeviceUtils {

public enum  Resolution
{
    LDPI,
    MDPI,
    HDPI,
    XHDPI,
    XXHDPI,
    XXXHDPI,
    XXXXHDPI,
    ONE_X("@1x"),
    TWO_X("@2x"),
    THREE_X("@3x");
    public final String value;
    
    /**
     * Density buckets use their own name as the value. Only ONE_X to THREE_X carry explicit suffix
     * strings.
     */
    private Resolution() {
        this.value = this.name();
    }
    
    private Resolution(final String value) {
        this.value = value;
    }
    
    /**
     * Maps an Android density in dpi to a bucket. Any unlisted value, such as 213 or 480, falls
     * through to XXHDPI.
     */
    public static Resolution getResolutionFromDensity(final int n) {
        switch (n) {
            case 120: {
                return Resolution.LDPI;
            }
            default: {
                return Resolution.XXHDPI;
            }
            case 160: {
                return Resolution.MDPI;
            }
            case 240: {
                return Resolution.HDPI;
            }
            case 320: {
                return Resolution.XHDPI;
            }
            case 640: {
                return Resolution.XXXHDPI;
            }
        }
    }
    
    public String getValue() {
        return this.value;
    }
}
}
