/*
 * Click listener that starts a fixed Intent from a stored Context; FragmentDelegate uses it for
 * its resolution button.
 */
package fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.View;

public final class IntentStarter implements View.OnClickListener {
    public final Context context;
    public final Intent intent;

    public IntentStarter(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    /**
     * If no activity can handle the intent, the ActivityNotFoundException is caught and the click
     * does nothing.
     */
    @Override
    public void onClick(View v) {
        try {
            this.context.startActivity(this.intent);
        } catch (ActivityNotFoundException exc) {
        }
    }
}
