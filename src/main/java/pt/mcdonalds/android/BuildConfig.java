package pt.mcdonalds.android;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "pt.mcdonalds";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "publish";
  public static final int VERSION_CODE = 149;
  public static final String VERSION_NAME = "2.7.1";
  public static final String API_HOST_NAME = "api.food-app.example";
  public static final String API_PROTOCOL = "https";
}
