package app.ui.base;

/**
 * The app's layout resource ids (pt.mcdonalds.R.layout) under the name the ui module reads them by.
 */
public class LayoutIds extends pt.mcdonalds.R.layout {
}
