package app.ui.base;

/**
 * The app's colour resource ids (pt.mcdonalds.R.color) under the name the ui module reads them by.
 */
public class ColorRes extends pt.mcdonalds.R.color {
}
