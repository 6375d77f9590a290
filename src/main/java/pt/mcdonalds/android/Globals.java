/*
 * Holds the app-wide constants: request identifiers sent with calls, network timeouts and HTTP
 * cache sizing, date-format patterns, API URLs built from BuildConfig values, and the path names
 * used for shortcuts, deep links and voucher visibility codes. Most values are compile-time
 * constants. The API base URL and the URLs built on it are instead computed once, when the class
 * is first initialized.
 */
package pt.mcdonalds.android;

public class Globals {

    public static final String REQUEST_BUNDLE = "pt.mcdonalds";
    public static final String REQUEST_PLATFORM = "2";
    public static final String REQUEST_TARGET = "android";
    public static final String KEYSTORE_ALIAS = "yellow_platypus";
    public static final String RESULT_MESSAGE = "RESULT_MESSAGE";
    /**
     * Timeouts are in milliseconds: 60 * 1000 = 60000, one minute each.
     */
    public static final long CONNECTION_TIMEOUT = 60 * 1000;
    public static final long SOCKET_READ_TIMEOUT = 60 * 1000;
    public static final long SOCKET_WRITE_TIMEOUT = 60 * 1000;
    public static final String LAST_MODIFIED_HEADER = "Last-Modified";
    public static final String IF_MODIFIED_SINCE = "If-Modified-Since";
    /**
     * Evaluated in int and then widened to long: 10 * 1024 * 1024 = 10485760 bytes, well within
     * int range.
     */
    public static final long CACHE_SIZE = 10 * 1024 * 1024; // 10 MB
    public static final String CACHE_FOLDER = "mcdonalds-cache";
    public static final String DATETIME_FORMAT_HH_MM_SS_Z = "HH:mm:ssZ";
    public static final String DATETIME_FORMAT_HH_MM = "HH:mm";
    public static final String RELEASE_BUILD_TYPE = "release";

    /**
     * Dates formats
     */
    public static final String DD_MM_YYYY = "dd.MM.yyyy";
    public static final String NOTIFICATIONS_DATE_FORMAT_INPUT = "yyyy-MM-dd'T'HH:mm:ssZ";
    public static final String YYYY_MM_DD_Z = "yyyy-MM-dd'Z'";
    public static final String HISTORY_DATE_FORMAT_INPUT = "yyyy-MM-dd'T'HH:mm:ssZ";
    /**
     * Unlike the other input patterns, this one joins date and time with a colon instead of 'T'
     * and has no seconds field.
     */
    public static final String HISTORY_UPDATE_DATE_FORMAT_INPUT = "yyyy-MM-dd:HH:mmZ";
    public static final String HH_MM_SS = "HH:mm:ss";
    public static final String FACEBOOK_DATE_FORMAT_INPUT = "MM/dd/yyyy";
    public static final String NOTIFICATIONS_UNREAD_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String VOUCHERS_DATE_FORMAT_INPUT = "yyyy-MM-dd'T'HH:mm:ssZ";
    public static final int APP_RATER_LIMIT_COUNT = 5;

    /**
     * API URLs
     */
    public static final String API_HOST = BuildConfig.API_HOST_NAME;
    public static final String API_PROTOCOL = BuildConfig.API_PROTOCOL;
    public static final String API_SEGMENT = "api";
    /**
     * The JVM system property "app.api.base.url" overrides the default. Otherwise the value is the
     * protocol, "://", the host and "/api/". The trailing slash lets later constants append
     * relative paths directly. The property is read at class initialization, so it must be set
     * before Globals is first used.
     */
    public static final String API_BASE_URL = System.getProperty("app.api.base.url", API_PROTOCOL + "://" + API_HOST + "/" + API_SEGMENT + "/");
    /**
     * Computed at runtime from API_BASE_URL, so it must stay declared below it. It ends in
     * "conteudos/textos-app?target=android".
     */
    public static final String API_I18N_URL = API_BASE_URL + "conteudos/textos-app?target=" + REQUEST_TARGET;
    public static final String APIARY_BASE_URL = "https://api-mock.example/";

    public static final float PULL_ZOOM_FACTOR_MULTIPLIER = 1.5f;
    public static final int PRODUCT_DETAILS_ANIMATION_BAR = 1000;

    /**
     * Shortcuts
     */
    public static final String SHORTCUT_HAPPY_MEAL = "garvevel";
    public static final String SHORTCUT_VOUCHER = "vouchers";
    public static final String SHORTCUT_QR_CODE = "qrcode";
    public static final String IS_UNDERAGED = "IS_UNDERAGED";

    /**
     * Vouchers
     */
    public static final String ALWAYS_SHOW = "1";
    public static final String ALWAYS_HIDE = "2";
    public static final String SHOW_WHEN_ACTIVE = "0";

    /**
     * Deep linking
     */
    public static final String DEEP_LINKING_SCHEME  = "mcdonaldspt";
    public static final String DEEP_LINKING_LANMENEX = "lanmenex";
    public static final String DEEP_LINKING_VOUCHERS = "vouchers";
    public static final String DEEP_LINKING_NEWS = "novidades";
    public static final String DEEP_LINKING_EXPERIENCES = "experiencias";
    public static final String DEEP_LINKING_VOUCHERS_LANMENEX = "vouchers-lanmenex";
    public static final String DEEP_LINKING_HAPPY_MEAL = "garvevel";
    public static final String DEEP_LINKING_RESTAURANTS = "restaurantes";
    public static final String DEEP_LINKING_PRODUCT = "produtos";
    public static final String DEEP_LINKING_MENU = "menu";

    /**
     * Together with SHARE_IMAGE_WITH this gives a 1280 by 1024 share image, a 5:4 ratio.
     */
    public static final int SHARE_IMAGE_HEIGHT = 1024;
    public static final int SHARE_IMAGE_WITH = 1280;

}
