package pt.mcdonalds.android.util;

/**
 * Image helpers; only the crop modes are used.
 */
public class ImageUtils {

/**
 * Carries no data, so only the name and ordinal distinguish the modes.
 */
public enum  CROP_TYPE
{
    CENTER_CROP,
    FIT_CENTER,
    AT_MOST;
}
}
