/*
 * Wraps a MaintenanceActivity in an object that can be passed where ClickableLinkSpan expects a
 * LinkClickListener.
 */
package app.ui.warning;

import app.ui.link.ClickableLinkSpan;

import pt.mcdonalds.android.ui.general.MaintenanceActivity;

public class MaintenanceActivityHolder implements ClickableLinkSpan.LinkClickListener {

    public final MaintenanceActivity activity;

    public MaintenanceActivityHolder(final MaintenanceActivity activity) {
        this.activity = activity;
    }
}
