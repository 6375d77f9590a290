package app.ui.base;

/**
 * The app's styleable resource ids (pt.mcdonalds.R.styleable) under the name the ui module reads them by.
 */
public class StyleableRes extends pt.mcdonalds.R.styleable {
}
