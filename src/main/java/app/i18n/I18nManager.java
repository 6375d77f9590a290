package app.i18n;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import cr.legend.internal.localization.i18n.TPI18nSettings;

import app.res.AppStrings;
import localization.loader.ResultHolder;
import localization.loader.TPI18nDictionaryManager;
import localization.model.ResultDispatcher;
import localization.model.TaskResult;

import java.util.HashMap;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Holds the downloaded localization dictionary and resolves
 * string and setting overrides from it; the fetch task is started
 * when the launcher activity is created.
 */
public class I18nManager
    implements
    Application.ActivityLifecycleCallbacks {

  /**
   * Lazily created singleton; the first caller's context determines appContext.
   */
  public static I18nManager instance;

  public static I18nManager
  getInstance(Context context) {
    if(instance == null) {
      instance = new I18nManager(context);
    }
    return instance;
  }

  public final Context appContext;

  /**
   * Fair lock: waiting threads acquire it roughly in arrival order.
   */
  public final ReadWriteLock lock;
  public TPI18nSettings settings;
  public HashMap<String, String> strings;
  public int version;
  public long timestamp;

  public Intent launchIntent;
  public TPI18nDictionaryManager
      mFetchTask;

  public I18nManager(Context context) {
    this.appContext =
        context.getApplicationContext();
    this.lock =
        new ReentrantReadWriteLock(true);
  }

  /**
   * Looks up "string." + key, e.g. "title" reads "string.title". A null or empty dictionary yields
   * the default. A key present with a null value returns null.
   */
  public String getStringOrDefault(
      final String defaultValue,
      final String key) {
    final String k = "string." + key;
    if (strings != null
        && !strings.isEmpty()
        && strings
        .containsKey(k)) {
      return strings.get(k);
    }
    return defaultValue;
  }

  /**
   * Starts the fetch only when the created activity is the launcher component. This happens on
   * every creation, including recreation. It requires both registerWith and startFetch to have run
   * first.
   */
  @Override
  public void onActivityCreated(Activity act, Bundle savedInstanceState) {
    String m = "onActivityCreated: "
            + act.getLocalClassName();

    m = "launchIntent: " + launchIntent;

    m = "mFetchTask: " + mFetchTask;
    if (launchIntent != null && mFetchTask != null) {
      ComponentName cmp =
              launchIntent.getComponent();
      String o = cmp.getClassName();
      String c = act.getClass().getName();
      if (o.equals(c)) {
        mFetchTask.load();
      }
    }
  }

  @Override
  public void onActivityStarted(
                  Activity activity) {
  }

  @Override
  public void onActivityResumed(
                  Activity activity) {

  }

  @Override
  public void onActivityPaused(
                  Activity activity) {

  }

  @Override
  public void onActivityStopped(
                  Activity activity) {

  }

  @Override
  public void onActivitySaveInstanceState(
                  Activity activity,
                  Bundle outState) {

  }

  @Override
  public void onActivityDestroyed(
                  Activity activity) {

  }

  /**
   * Creates the task but does not load it; loading waits for the launcher activity. cacheDuration
   * is in seconds. Settings are captured now, so set them before calling.
   */
  public ResultDispatcher<TaskResult>
  startFetch(long cacheDuration) {
    if (appContext == null) {
      throw new RuntimeException(
          "Context must not be null.");
    }
    final ResultHolder<TaskResult> result =
        new ResultHolder<>();
    try {
      final Context appLevelContext =
          appContext;
      FetchResultHandler handler = new
          FetchResultHandler(this, result);
      mFetchTask =
          new TPI18nDictionaryManager(
              appLevelContext, handler);
      mFetchTask.cacheSeconds = cacheDuration;
      mFetchTask.settings = settings;

    } catch (final Exception err) {
    }
    return result.dispatcher;
  }

  /**
   * Must run before the launcher activity is created, or launchIntent is still null and no fetch
   * starts. getLaunchIntentForPackage returns null when the package has no launcher activity.
   */
  public I18nManager
  registerWith(Application app) {
    PackageManager pm =
        app.getPackageManager();
    String pkgName = app.getPackageName();
    launchIntent =
        pm.getLaunchIntentForPackage(pkgName);
    app.registerActivityLifecycleCallbacks(this);
    return instance;
  }

  /**
   * Both ids are resolved as strings. An empty key string skips the dictionary and returns the
   * default.
   */
  public static I18nManager
  getTranslations(Context context) {
    return app.social.facebook.FacebookHelper
        .getI18nManager(context);
  }

  public String getString(
      final int defaultResId,
      final int keyResId) {
    return getLocalizedString(
        defaultResId, keyResId);
  }

  public String getLocalizedString(
      final int defaultResId,
      final int keyResId) {
    final String defaultValue =
        appContext.getString(
            defaultResId);
    final String key = appContext.getString(keyResId);
    if(TextUtils.isEmpty(key)) {
      return defaultValue;
    }
    return getStringOrDefault(
            defaultValue,
            key);
  }

  public String getLocalizedFormat(
      final int defaultResId,
      final int keyResId,
      final Object ...params) {
    // The default is formatted first, so it is the result whenever there is no override or
    // formatting the override throws. Example: an override "%d items" with 3 gives "3 items" in
    // the configured locale.
    String str = appContext.getString(
        defaultResId, params);
    final String key = appContext.getString(keyResId);
    if(TextUtils.isEmpty(key)) {
      return str;
    }
    final String k = "string." + key;
    if (strings != null
        && !strings.isEmpty()
        && strings
        .containsKey(k)) {
      try {
        final String result =
            strings.get(k);
        str =
            String.format(
                appContext.getResources()
                    .getConfiguration()
                    .locale,
                result, params);
      } catch (final Exception unhandled) {
      }
    }
    return str;
  }

  public String getSettingOrDefault(
      final String defaultValue,
      final String setting) {
    // Settings share the dictionary with strings but use the "setting." prefix.
    final String k = "setting." + setting;
    if (strings != null
        && !strings.isEmpty()
        && strings
        .containsKey(k)) {
      return strings.get(k);
    }
    return defaultValue;
  }

  /**
   * Throws only when scheme or path is empty and host and base path are both empty. Example:
   * scheme set, path empty, host set passes. It never returns false; a missing settings object
   * also throws.
   */
  public final boolean applySettings() {
    if (settings != null) {
      TPI18nSettings.SERVER_SCHEME scheme = this.settings.scheme;
      if (TextUtils.isEmpty
          (scheme != null ? scheme.toString() : null)
          || TextUtils.isEmpty
          (this.settings.path)) {
        if (TextUtils.isEmpty
            (settings.host)
            && TextUtils.isEmpty
            (this.settings.getBasePath())) {
          throw new RuntimeException
              (appContext.getString
                  (AppStrings.
                      tpi18n_error_settings_invalid_params));
        }
      }
    } else {
      throw new RuntimeException
          (appContext.getString
              (AppStrings.
                  tpi18n_error_settings_not_configured));
    }
    return true;
  }
}
