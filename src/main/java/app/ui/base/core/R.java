package app.ui.base.core;

/**
 * The base core module's resource ids, which are the app's own (pt.mcdonalds.R).
 */
public final class R {
    public static class layout extends pt.mcdonalds.R.layout {
    }

    public static class id extends pt.mcdonalds.R.id {
    }

    public static class drawable extends pt.mcdonalds.R.drawable {
    }
}
