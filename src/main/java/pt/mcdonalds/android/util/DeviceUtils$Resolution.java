package pt.mcdonalds.android.util;

public enum  DeviceUtils$Resolution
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
    private DeviceUtils$Resolution() {
        this.value = this.name();
    }
    
    private DeviceUtils$Resolution(final String value) {
        this.value = value;
    }
    
    /**
     * Maps an Android density in dpi to a bucket. Any unlisted value, such as 213 or 480, falls
     * through to XXHDPI.
     */
    public static DeviceUtils$Resolution getResolutionFromDensity(final int n) {
        switch (n) {
            case 120: {
                return DeviceUtils$Resolution.LDPI;
            }
            default: {
                return DeviceUtils$Resolution.XXHDPI;
            }
            case 160: {
                return DeviceUtils$Resolution.MDPI;
            }
            case 240: {
                return DeviceUtils$Resolution.HDPI;
            }
            case 320: {
                return DeviceUtils$Resolution.XHDPI;
            }
            case 640: {
                return DeviceUtils$Resolution.XXXHDPI;
            }
        }
    }
    
    public String getValue() {
        return this.value;
    }
}
