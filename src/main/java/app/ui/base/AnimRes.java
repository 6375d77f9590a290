package app.ui.base;

/**
 * The app's animation resource ids (pt.mcdonalds.R.anim) under the name the ui module reads them by.
 */
public class AnimRes extends pt.mcdonalds.R.anim {
}
