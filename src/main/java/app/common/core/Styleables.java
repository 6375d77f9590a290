package app.common.core;

/**
 * The app's styleable resource ids (pt.mcdonalds.R.styleable) under the name the ui module reads them by.
 */
public class Styleables extends pt.mcdonalds.R.styleable {
}
