package cr.legend.internal.localization.i18n;

import android.text.TextUtils;

import java.util.Map;

/**
 * I18n endpoint and translation settings. Instances are built from a Builder. Most fields stay
 * public and non-final, so they can still be changed afterwards.
 */
public class TPI18nSettings {

    /**
     * The base path.
     */
    public String basePath;
    /**
     * The default translations.
     */
    public Map<String, String> translations = null;
    /**
     * The default strings.
     */
    public Map<String, String> defaultStrings = null;
    /**
     * The flag to denote whether we are in debug mode.
     */
    public final boolean debug;
    /**
     * The scheme.
     */
    public SERVER_SCHEME scheme;
    /**
     * The path.
     */
    public String path;
    /**
     * The host.
     */
    public final String host;
    /**
     * The locale.
     */
    public String locale;

    /**
     * The maps are assigned by reference. Changes made through the builder's maps after
     * construction show up here.
     */
    public TPI18nSettings(Builder builder) {
        this.debug = builder.debug;
        this.scheme = builder.scheme;
        this.path = builder.host;
        this.host = builder.basePath;
        this.locale = builder.locale;
        this.basePath = builder.path;
        this.translations = builder.translations;
        this.defaultStrings = builder.defaultStrings;
    }

    /**
     * Both null and an empty string come back as null, so callers need only a null check. getPath
     * and getHost follow the same rule.
     */
    public String getBasePath() {
        return TextUtils.isEmpty(basePath) ? null : basePath;
    }

    public String getPath() {
        return TextUtils.isEmpty(path) ? null : path;
    }

    /**
     * Returns the lowercase form, "http" or "https", or null when no scheme was set.
     */
    public String getScheme() {
        return scheme != null ? scheme.toString() : null;
    }

    public String getHost() {
        return TextUtils.isEmpty(host) ? null : host;
    }

    /**
     * I18n URI scheme values.
     *
     */
    public static enum SERVER_SCHEME {

        /**
         * HTTP scheme.
         */
        HTTP("http"),
        /**
         * HTTPS scheme.
         */
        HTTPS("https");

        /**
         * The string value.
         */
        public String stringValue;

        /**
         * Instantiates a new Server scheme.
         *
         * @param stringValue the string value
         */
        SERVER_SCHEME(final String stringValue) {
            // stringValue is public and not final. toString returns whatever it currently holds.
            this.stringValue = stringValue;
        }

        /**
         * Returns the scheme string.
         *
         * @return scheme string
         */
        @Override
        public String toString() {
            return this.stringValue;
        }
    }

    /**
     * Builds the i18n settings.
     */
    public static class Builder {
        /**
         * The flag to denote whether we are in debug mode.
         */
        public boolean debug = false;
        /**
         * The scheme.
         */
        public SERVER_SCHEME scheme;
        /**
         * The path.
         */
        public String path;
        /**
         * The host.
         */
        public String host;
        /**
         * The locale.
         */
        public String locale;
        /**
         * The base path.
         */
        public String basePath;
        /**
         * The translations.
         */
        public Map<String, String> translations = null;
        /**
         * The default strings.
         */
        public Map<String, String> defaultStrings = null;

    }
}
