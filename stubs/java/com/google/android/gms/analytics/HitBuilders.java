// Stands in for legacy Google Analytics' HitBuilders (see GoogleAnalytics): builders of the
// parameter maps a Tracker sends; nothing is sent, so they keep nothing.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

    public static class HitBuilder<T extends HitBuilder> {
        @SuppressWarnings("unchecked")
        public final T set(String key, String value) {
            return (T) this;
        }

        public Map<String, String> build() {
            return new HashMap<>();
        }
    }

    public static class EventBuilder extends HitBuilder<EventBuilder> {
    }

    public static class ScreenViewBuilder extends HitBuilder<ScreenViewBuilder> {
    }
}
