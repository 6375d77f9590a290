/*
 * Event with a tri-state fab flag. Null means the receiver should check the state itself,
 * otherwise the flag says whether to show it.
 */
package pt.mcdonalds.android.dao.event;

public class FiltersEvent {

    public Boolean mShowFab;

    public FiltersEvent() {
        mShowFab = null;
    }

    public FiltersEvent(boolean showFab) {
        this.mShowFab = showFab;
    }

    public void setShowFab(boolean showFab) {
        this.mShowFab = showFab;
    }

    public boolean shouldCheckFabState() {
        return mShowFab == null;
    }

    /**
     * A null flag counts as false here.
     */
    public boolean shouldShowFab() {
        return mShowFab != null && mShowFab;
    }
}
