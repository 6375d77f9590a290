// Stands in for legacy Google Analytics' Tracker (see GoogleAnalytics): sends nothing.
package com.google.android.gms.analytics;

import java.util.Map;

public class Tracker {

    Tracker() {
    }

    public void set(String key, String value) {
    }

    public void send(Map<String, String> hit) {
    }
}
