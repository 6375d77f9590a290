package pt.mcdonalds.android;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.provider.Settings;

import com.google.firebase.FirebaseApp;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;

import org.robolectric.Robolectric;

import app.i18n.I18nManager;
import app.social.facebook.FacebookHelper;

/**
 * The app as Robolectric starts it (named in robolectric.properties). Android creates the
 * manifest's content providers (Firebase's initializer among them) before the Application's
 * onCreate; Robolectric does not, so this does it first. A device also has an Android id, which
 * Robolectric leaves unset. Each test gets a new Application, as a new process would, but
 * Firebase's apps, the default event bus (with the last test's screens subscribed), the remote
 * texts' manager and the picker's file provider roots (under the last test's data directory) are
 * statics: all start afresh.
 */
public class TestMcDonaldsApplication extends McDonaldsApplication {

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate() {
        FirebaseApp.clearInstancesForTest();
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            Field roots = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
            I18nManager.instance = null;
            FacebookHelper.i18nManager = null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "5f1c2a9e07b3d864");
        try {
            for (ProviderInfo info : getPackageManager()
                    .getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                Robolectric.buildContentProvider((Class<? extends ContentProvider>) Class.forName(info.name))
                        .create(info);
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
