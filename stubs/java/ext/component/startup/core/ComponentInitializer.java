// Stands in for the start-up initialiser the application calls once in onCreate (an outside
// library not in any registry). What it sets up here is the date-time library the app relies on
// (Joda-Time, used for store opening hours and time zones): its default zone follows the
// device's, now and whenever the device's time zone changes.
package ext.component.startup.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import org.joda.time.DateTimeZone;

import java.util.TimeZone;

public final class ComponentInitializer {

    private ComponentInitializer() {
    }

    public static void init(Context context) {
        followDeviceZone();
        context.getApplicationContext().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                followDeviceZone();
            }
        }, new IntentFilter(Intent.ACTION_TIMEZONE_CHANGED));
    }

    static void followDeviceZone() {
        try {
            DateTimeZone.setDefault(DateTimeZone.forTimeZone(TimeZone.getDefault()));
        } catch (IllegalArgumentException unknownZone) {
            DateTimeZone.setDefault(DateTimeZone.UTC);
        }
    }
}
