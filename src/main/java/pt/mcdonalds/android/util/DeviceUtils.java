/*
 * Maps an Android screen density to a resolution bucket, and gives each bucket a string value.
 * Constants built without an argument use their own name as that value, while ONE_X, TWO_X and
 * THREE_X carry a scale suffix instead. getResolutionFromDensity returns only LDPI, MDPI, HDPI,
 * XHDPI, XXHDPI or XXXHDPI.
 */
package pt.mcdonalds.android.util;

import android.util.DisplayMetrics;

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
    
    private Resolution() {
        this.value = this.name();
    }
    
    private Resolution(final String value) {
        this.value = value;
    }
    
    /**
     * The default branch sits between the cases, but that does not affect matching: any density
     * without its own case becomes XXHDPI, for example DENSITY_XXHIGH or an in-between value such
     * as 420.
     */
    public static Resolution getResolutionFromDensity(final int n) {
        switch (n) {
            case DisplayMetrics.DENSITY_LOW: {
                return Resolution.LDPI;
            }
            default: {
                return Resolution.XXHDPI;
            }
            case DisplayMetrics.DENSITY_MEDIUM: {
                return Resolution.MDPI;
            }
            case DisplayMetrics.DENSITY_HIGH: {
                return Resolution.HDPI;
            }
            case DisplayMetrics.DENSITY_XHIGH: {
                return Resolution.XHDPI;
            }
            case DisplayMetrics.DENSITY_XXXHIGH: {
                return Resolution.XXXHDPI;
            }
        }
    }
    
    public String getValue() {
        return this.value;
    }
}
}
