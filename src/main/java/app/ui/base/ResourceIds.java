package app.ui.base;

/**
 * The app's id resource ids (pt.mcdonalds.R.id) under the name the ui module reads them by.
 */
public class ResourceIds extends pt.mcdonalds.R.id {
}
