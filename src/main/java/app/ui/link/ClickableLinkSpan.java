/*
 * URL span drawn without an underline whose click opens the app store through the activity held by
 * its listener; the span's own URL is parsed but not otherwise used.
 */
package app.ui.link;

import android.net.Uri;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

import app.ui.warning.MaintenanceActivityHolder;

import pt.mcdonalds.android.ui.general.MaintenanceActivity;

public class ClickableLinkSpan extends URLSpan {
    public LinkClickListener listener;

    public interface LinkClickListener {
    }

    public ClickableLinkSpan(String url, LinkClickListener listener) {
        super(url);
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        LinkClickListener clickListener = this.listener;
        Uri.parse(getURL());
        // The listener must be a MaintenanceActivityHolder; any other LinkClickListener makes this
        // cast throw ClassCastException.
        MaintenanceActivity.openAppStore(((MaintenanceActivityHolder) clickListener).activity);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // The superclass sets link color and underline; only the underline is turned off
        // afterwards.
        ds.setUnderlineText(false);
    }
}
