package app.ui.base;

/**
 * The app's string resource ids (pt.mcdonalds.R.string) under the name the ui module reads them by.
 */
public class StringIds extends pt.mcdonalds.R.string {
}
