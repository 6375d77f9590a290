/*
 * Lazily creates one shared helper around Google Analytics, and caches trackers in a static map
 * keyed by TrackerName. initializeAnalytics must run first: it sets the initialized flag and
 * creates the only valid tracker. Before that, sendEvent, sendScreenName and setOptOut throw
 * IllegalAccessError. The two send methods each send a hit to every cached tracker.
 */
package pt.mcdonalds.android.util.analytics;

import android.app.Application;
import android.text.TextUtils;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

import pt.mcdonalds.R;

public class AnalyticsHelper
{
    /**
     * This map is static, so it is shared by all instances, and only getTracker adds to it.
     */
    public static final HashMap<TrackerName, Tracker> trackers;
    public static volatile AnalyticsHelper instance;
    public boolean initialized;
    public final Application application;
    
    static {
        trackers = new HashMap<TrackerName, Tracker>();
    }
    
    public AnalyticsHelper(final Application application) {
        this.application = application;
    }
    
    /**
     * This uses double-checked locking on a volatile field, and the application argument is used
     * only by the call that creates the instance.
     */
    public static AnalyticsHelper getInstance(final Application application) {
        if (AnalyticsHelper.instance == null) {
            synchronized (AnalyticsHelper.class) {
                if (AnalyticsHelper.instance == null) {
                    AnalyticsHelper.instance = new AnalyticsHelper(application);
                }
            }
        }
        return AnalyticsHelper.instance;
    }
    
    public final synchronized Tracker getTracker(final TrackerName trackerName) {
        if (!AnalyticsHelper.trackers.containsKey(trackerName)) {
            final GoogleAnalytics instance = GoogleAnalytics.getInstance(this.application);
            // Only ordinal 0, MCDONALDS_TRACKER, is accepted, and its settings are read from
            // R.xml.tracker.
            if (trackerName.ordinal() != 0) {
                throw new IllegalArgumentException("Tracker ID not valid");
            }
            AnalyticsHelper.trackers.put(trackerName, instance.newTracker(R.xml.tracker));
        }
        return AnalyticsHelper.trackers.get(trackerName);
    }
    
    public void initializeAnalytics() {
        this.initialized = true;
        this.getTracker(TrackerName.MCDONALDS_TRACKER);
    }
    
    /**
     * &ec, &ea, &el and &ev are the Measurement Protocol event category, action, label and value.
     */
    public void sendEvent(final String s, final String s2, final String s3, final long n) {
        if (!this.initialized) {
            throw new IllegalAccessError("sendEvent() can only be called after calling initializeAnalytics() at the Application's onCreate().");
        }
        for (final Tracker tracker : AnalyticsHelper.trackers.values()) {
            final HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder();
            eventBuilder.set("&ec", s);
            eventBuilder.set("&ea", s2);
            if (!TextUtils.isEmpty(s3)) {
                eventBuilder.set("&el", s3);
            }
            // A negative value means no value is sent, which is why the three-argument overload
            // passes -1; zero is sent as "0".
            if (n >= 0L) {
                eventBuilder.set("&ev", Long.toString(n));
            }
            // Clearing &cd stops the event from carrying the screen name left on the tracker by
            // sendScreenName.
            tracker.set("&cd", null);
            tracker.send(eventBuilder.build());
        }
    }
    
    public void sendEvent(final String s, final String s2, final String s3) {
        this.sendEvent(s, s2, s3, -1L);
    }

    public void sendScreenName(final String str) {
        if (!this.initialized) {
            throw new IllegalAccessError("sendScreenName() can only be called after calling initializeAnalytics() at the Application's onCreate().");
        }
        for (final Tracker tracker : AnalyticsHelper.trackers.values()) {
            // The screen name stays on the tracker after this hit, until the next sendEvent clears
            // it.
            tracker.set("&cd", str);
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
        }
    }
    
    public void setOptOut(final boolean i) {
        if (!this.initialized) {
            throw new IllegalAccessError("sendEvent() can only be called after calling initializeAnalytics() at the Application's onCreate().");
        }
        // Opt-out is applied app-wide through the GoogleAnalytics instance, not per tracker.
        GoogleAnalytics.getInstance(this.application).setAppOptOut(i);
    }
    
    public enum TrackerName
    {
        MCDONALDS_TRACKER;
    }
}
