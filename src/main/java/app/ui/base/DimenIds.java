package app.ui.base;

/**
 * The app's dimension resource ids (pt.mcdonalds.R.dimen) under the name the ui module reads them by.
 */
public class DimenIds extends pt.mcdonalds.R.dimen {
}
