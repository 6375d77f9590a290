package pt.mcdonalds.android.util.analytics;

import android.app.Application;
import android.text.TextUtils;

import c.c.a.a.d.d_2;
import c.c.a.a.d.e_2;
import c.c.a.a.d.h_2;
import c.c.a.a.d.k_2;

import java.util.HashMap;

import pt.mcdonalds.R;

public class AnalyticsHelper
{
    /**
     * Static, so the cache is shared by every instance and filled lazily by getTracker.
     */
    public static final HashMap<TrackerName, k_2> trackers;
    public static volatile AnalyticsHelper instance;
    public boolean initialized;
    public final Application application;
    
    static {
        trackers = new HashMap<TrackerName, k_2>();
    }
    
    public AnalyticsHelper(final Application application) {
        this.application = application;
    }
    
    /**
     * Double-checked lazy singleton. Volatile publication makes the built object visible to other
     * threads. The Application passed on later calls is ignored.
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
    
    public final synchronized k_2 getTracker(final TrackerName trackerName) {
        if (!AnalyticsHelper.trackers.containsKey(trackerName)) {
            final d_2 instance = d_2.a(this.application);
            // Only the first TrackerName constant has a configuration. Any other constant throws
            // before a tracker is stored.
            if (trackerName.ordinal() != 0) {
                throw new IllegalArgumentException("Tracker ID not valid");
            }
            AnalyticsHelper.trackers.put(trackerName, instance.a(R.xml.tracker));
        }
        return AnalyticsHelper.trackers.get(trackerName);
    }
    
    /**
     * Must run before sendEvent, sendScreenName or setOptOut, which throw IllegalAccessError
     * otherwise. It also creates and caches the tracker.
     */
    public void initializeAnalytics() {
        this.initialized = true;
        this.getTracker(TrackerName.MCDONALDS_TRACKER);
    }
    
    public void sendEvent(final String s, final String s2, final String s3, final long n) {
        if (!this.initialized) {
            throw new IllegalAccessError("sendEvent() can only be called after calling initializeAnalytics() at the Application's onCreate().");
        }
        // Sends to every cached tracker, so with none cached nothing is sent. The label is added
        // only when non-empty. The value is added only when non-negative, so the -1 from the
        // three-argument overload omits it.
        for (final k_2 tracker : AnalyticsHelper.trackers.values()) {
            final e_2 eventBuilder = new e_2();
            eventBuilder.a("&ec", s);
            eventBuilder.a("&ea", s2);
            if (!TextUtils.isEmpty(s3)) {
                eventBuilder.a("&el", s3);
            }
            if (n >= 0L) {
                eventBuilder.a("&ev", Long.toString(n));
            }
            tracker.c("&cd", null);
            tracker.a(eventBuilder.a());
        }
    }
    
    public void sendEvent(final String s, final String s2, final String s3) {
        this.sendEvent(s, s2, s3, -1L);
    }
    
    public void sendScreenName(final String str) {
        if (!this.initialized) {
            throw new IllegalAccessError("sendScreenName() can only be called after calling initializeAnalytics() at the Application's onCreate().");
        }
        for (final k_2 tracker : AnalyticsHelper.trackers.values()) {
            tracker.c("&cd", str);
            tracker.a(new h_2().a());
        }
    }
    
    public void setOptOut(final boolean i) {
        if (!this.initialized) {
            throw new IllegalAccessError("sendEvent() can only be called after calling initializeAnalytics() at the Application's onCreate().");
        }
        d_2.a(this.application).i = i;
    }
    
    public enum TrackerName
    {
        MCDONALDS_TRACKER;
    }
}
