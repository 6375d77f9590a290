package pt.mcdonalds.android.util;

/**
 * Carries no data, so only the name and ordinal distinguish the modes.
 */
public enum  ImageUtils$CROP_TYPE
{
    CENTER_CROP,
    FIT_CENTER,
    AT_MOST;
}
