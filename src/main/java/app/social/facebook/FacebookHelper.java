/*
 * Static helpers for four separate jobs: lazily building one shared I18nManager, checking manifest
 * prerequisites before starting the Facebook SDK, making sure an RSA key pair exists in the
 * Android key store under a given alias, and starting or ending a Facebook login. The only shared
 * state is the static i18nManager field, which the synchronized getter sets at most once.
 * initFacebook is the step that calls FacebookSdk.sdkInitialize, and the login and access-token
 * helpers go through that SDK.
 */
package app.social.facebook;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.TextUtils;

import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;

import cr.legend.internal.localization.i18n.TPI18nSettings;

import app.i18n.I18nManager;
import localization.model.ResultDispatcher;
import localization.model.TaskResult;

import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.RSAKeyGenParameterSpec;
import java.util.Calendar;
import java.util.Collection;
import java.util.GregorianCalendar;

import javax.security.auth.x500.X500Principal;

import pt.mcdonalds.android.Globals;
import pt.mcdonalds.android.base.McDonaldsException;

public class FacebookHelper {

    // --------------------------------------->
    // Localization
    // --------------------------------------->

    public static I18nManager i18nManager;

    /**
     * Synchronized on the class so that two first calls cannot both create and configure a
     * manager. If the context's application context is not an Application and no manager exists
     * yet, this returns null; once the field is set, every later call returns that same instance
     * whatever context is passed.
     */
    public static synchronized I18nManager getI18nManager(Context context) {
        Context appContext = context.getApplicationContext();
        Application application = appContext instanceof Application ? (Application) appContext : null;
        // Only the first call that finds both an Application and an empty field runs the setup
        // below.
        if (application != null && FacebookHelper.i18nManager == null) {
            i18nManager = I18nManager.getInstance(application);

            TPI18nSettings.Builder builder = new TPI18nSettings.Builder();
            builder.debug = false;
            builder.basePath = Globals.API_I18N_URL;
            TPI18nSettings settings = new TPI18nSettings(builder);

            // Apply the settings under the manager's write lock
            i18nManager.lock.writeLock().lock();
            try {
                // Assigning and then applying the settings inside one locked section keeps other
                // users of this lock from running between the two steps.
                i18nManager.settings = settings;
                i18nManager.applySettings();
            } finally {
                i18nManager.lock.writeLock().unlock();
            }

            // Starts the fetch with the value 3600 and attaches listeners to the returned
            // dispatcher; all three listeners ignore what they receive.
            ResultDispatcher<TaskResult> dispatcher = i18nManager.registerWith(application).startFetch(3600L);
            dispatcher.resultListener = result -> {
                // No implementation needed
            };
            dispatcher.errorListener = ex -> {
                // No implementation needed
            };
            dispatcher.completionListener = finishedTask -> {
                // No implementation needed
            };
        }
        // Returns the field as it stands, which may still be null.
        return i18nManager;
    }

    // --------------------------------------->
    // Facebook
    // --------------------------------------->

    public static boolean isLoggedIn() {
        // Any non-null current access token counts as logged in.
        return AccessToken.getCurrentAccessToken() != null;
    }

    public static void initFacebook(Application application) {
        Context appContext = application.getApplicationContext();

        // Check that the applicationId is declared as meta-data in the AndroidManifest.xml.
        boolean isFacebookMetadataInitialized = false;
        try {
            ApplicationInfo ai = appContext.getPackageManager().getApplicationInfo(
                    appContext.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data, so that case and a missing
            // key both leave the flag false.
            isFacebookMetadataInitialized = ai.metaData != null
                    && ai.metaData.containsKey("com.facebook.sdk.ApplicationId");
        } catch (PackageManager.NameNotFoundException e) {
            isFacebookMetadataInitialized = false;
        }
        if (!isFacebookMetadataInitialized) {
            // Fails with the app's own exception before any SDK call is made, so a misconfigured
            // manifest never reaches sdkInitialize.
            throw new McDonaldsException("To initialize the Facebook SDK make sure you have declared applicationId as" +
                    " meta data in application's manifest file.");
        }

        // Simple check for Content Provider
        boolean isProviderFound = false;
        String contentProvider = "com.facebook.FacebookContentProvider";
        // Walks every installed package with provider info but only inspects this app's own entry,
        // looking for a provider whose class name matches; the scan stops at the first match.
        for (PackageInfo packageInfo : appContext.getPackageManager().getInstalledPackages(PackageManager.GET_PROVIDERS)) {
            if (TextUtils.equals(packageInfo.packageName, appContext.getPackageName())) {
                boolean providerMatched = false;
                ProviderInfo[] providers = packageInfo.providers;
                if (providers != null) {
                    for (ProviderInfo provider : providers) {
                        if (TextUtils.equals(provider.name, contentProvider)) {
                            providerMatched = true;
                            break;
                        }
                    }
                }
                if (providerMatched) {
                    isProviderFound = true;
                    break;
                }
            }
        }
        // The check runs after the meta-data check, so a manifest missing both reports only the
        // meta-data problem.
        if (!isProviderFound) {
            throw new McDonaldsException("To initialize the Facebook SDK make sure you have declared the " +
                    "Facebook Content Provider in application's manifest file.");
        }

        // Init!
        FacebookSdk.sdkInitialize(appContext);
        // App event logging is activated only after the SDK has been initialized on the line
        // above.
        AppEventsLogger.activateApp(application);
    }

    // --------------------------------------->
    // Security
    // --------------------------------------->

    public static void ensureKeyPair(Context context, String keyAlias)
            throws NoSuchProviderException, NoSuchAlgorithmException, InvalidAlgorithmParameterException {

        // When the isJellyBeanMr2 check fails, keyExists stays false and only the branches below
        // decide whether anything is generated.
        boolean keyExists = false;
        if (AppUtils.isJellyBeanMr2()) {
            try {
                KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                // The Android key store is opened with a null stream, since its entries are not
                // read from a file.
                keyStore.load(null);
                keyExists = keyStore.containsAlias(keyAlias);
            } catch (Exception e) {
                // An unreadable key store is treated as having no key
                keyExists = false;
            }
        }

        // An alias that is already present is left untouched, so repeated calls never replace an
        // existing key pair.
        if (!keyExists) {
            if (AppUtils.isMarshmallow()) { // Marshmallow
                KeyPairGenerator keyPairGenerator;
                try {
                    // In this branch the checked exceptions are wrapped in RuntimeException,
                    // whereas in the other branch they propagate through the method's throws
                    // clause.
                    keyPairGenerator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore");

                    // The key is limited to encrypt and decrypt with PKCS1 padding and SHA-2
                    // digests, and using it needs no user authentication.
                    AlgorithmParameterSpec keyGenParameterSpec = new KeyGenParameterSpec.Builder(
                            keyAlias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)

                            // Public exponent F4 = 65537
                            .setAlgorithmParameterSpec(new RSAKeyGenParameterSpec(
                                    1024, RSAKeyGenParameterSpec.F4))
                            .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                            .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA384,
                                    KeyProperties.DIGEST_SHA512)
                            .setUserAuthenticationRequired(false)
                            .build();
                    keyPairGenerator.initialize(keyGenParameterSpec);
                    keyPairGenerator.generateKeyPair();
                } catch (NoSuchProviderException | NoSuchAlgorithmException | InvalidAlgorithmParameterException e) {
                    throw new RuntimeException(e);
                }
            } else if (AppUtils.isJellyBeanMr2()) {

                // The certificate is valid from now until thirty years later; a key created in
                // year N expires in year N+30.
                Calendar start = new GregorianCalendar();
                Calendar end = new GregorianCalendar();
                end.add(Calendar.YEAR, 30);

                // The serial number is the absolute value of the alias hash, so the same alias
                // always yields the same serial and subject.
                KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(context)
                        .setAlias(keyAlias)
                        .setSubject(new X500Principal("CN=" + keyAlias))
                        .setSerialNumber(BigInteger.valueOf(Math.abs(keyAlias.hashCode())))
                        .setStartDate(start.getTime())
                        .setEndDate(end.getTime())
                        .build();
                KeyPairGenerator kpGenerator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
                kpGenerator.initialize(spec);
                kpGenerator.generateKeyPair();
            }
        }
    }

    // --------------------------------------->
    //// Login/Logout
    // --------------------------------------->

    public static void login(Activity activity, Collection<String> permissions) {
        // Asks the SDK to start a login from the given activity requesting only the listed read
        // permissions.
        LoginManager.getInstance().logInWithReadPermissions(activity, permissions);
    }

    public static void logout() {
        // Ends the SDK login session; after this, isLoggedIn is expected to report false.
        LoginManager.getInstance().logOut();
    }
}
