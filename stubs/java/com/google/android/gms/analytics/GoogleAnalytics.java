// Stands in for legacy Google Analytics (com.google.android.gms:play-services-analytics, whose
// implementation is not served): one instance per process, trackers configured from an XML
// resource, an app-wide opt-out. Hits are not sent anywhere; they are recorded in memory
// (see getHits) so that a test can check what the app tracked.
package com.google.android.gms.analytics;

import android.content.Context;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private final Context context;
    private static final List<Map<String, String>> hits = new ArrayList<>();
    private boolean appOptOut;

    GoogleAnalytics(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new GoogleAnalytics(context);
        }
        return instance;
    }

    /** A tracker configured from an XML resource: {@code <string name="ga_trackingId">}. */
    public Tracker newTracker(int configResId) {
        String trackingId = null;
        XmlResourceParser parser = context.getResources().getXml(configResId);
        try {
            int event;
            while ((event = parser.next()) != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG && "string".equals(parser.getName())
                        && "ga_trackingId".equals(parser.getAttributeValue(null, "name"))) {
                    trackingId = parser.nextText().trim();
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Unreadable tracker configuration " + configResId, e);
        } finally {
            parser.close();
        }
        return newTracker(trackingId);
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(this, trackingId);
    }

    public void setAppOptOut(boolean optOut) {
        appOptOut = optOut;
    }

    void record(Map<String, String> hit) {
        if (!appOptOut) {
            synchronized (hits) {
                hits.add(Collections.unmodifiableMap(hit));
            }
        }
    }

    /**
     * The hits sent so far in this process, oldest first (each with "&tid" and the builder's
     * parameters), whichever instance's trackers sent them.
     */
    public List<Map<String, String>> getHits() {
        synchronized (hits) {
            return new ArrayList<>(hits);
        }
    }
}
