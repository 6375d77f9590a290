// Stands in for play-services-basement's availability check (this class, replaced): on a device
// it checks that the Play services APK is installed, signed by Google and recent enough. These
// machines have no such APK; what the app needs of it here are the stand-ins in stubs/ (the maps
// renderer, Firebase, location through the platform), so the check reports Play services as
// present, at the version the client libraries ask for. GoogleApiAvailability and
// GooglePlayServicesUtil answer through this class.
package com.google.android.gms.common;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import java.util.concurrent.atomic.AtomicBoolean;

public class GooglePlayServicesUtilLight {

    public static final int GOOGLE_PLAY_SERVICES_VERSION_CODE = versionCode();
    public static final String GOOGLE_PLAY_SERVICES_PACKAGE = "com.google.android.gms";
    public static final String GOOGLE_PLAY_GAMES_PACKAGE = "com.google.android.play.games";
    public static final String GOOGLE_PLAY_STORE_PACKAGE = "com.android.vending";
    static final int GMS_GENERAL_ERROR_NOTIFICATION_ID = 39789;
    static final int GMS_AVAILABILITY_NOTIFICATION_ID = 10436;
    static final AtomicBoolean sCanceledAvailabilityNotification = new AtomicBoolean();

    GooglePlayServicesUtilLight() {
    }

    private static int versionCode() {
        return 12451000; // play-services-basement 17.0.0
    }

    public static void enableUsingApkIndependentContext() {
    }

    public static String getErrorString(int errorCode) {
        return ConnectionResult.zza(errorCode);
    }

    public static int isGooglePlayServicesAvailable(Context context) {
        return isGooglePlayServicesAvailable(context, GOOGLE_PLAY_SERVICES_VERSION_CODE);
    }

    /** The stand-in host is always there, at the client's version. */
    public static int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
        return minApkVersion <= GOOGLE_PLAY_SERVICES_VERSION_CODE
                ? ConnectionResult.SUCCESS : ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED;
    }

    public static void ensurePlayServicesAvailable(Context context, int minApkVersion)
            throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
        int status = isGooglePlayServicesAvailable(context, minApkVersion);
        if (status != ConnectionResult.SUCCESS) {
            throw new GooglePlayServicesNotAvailableException(status);
        }
    }

    /** No process runs as the Play services APK here. */
    public static boolean isGooglePlayServicesUid(Context context, int uid) {
        return false;
    }

    public static boolean uidHasPackageName(Context context, int uid, String packageName) {
        String[] packages = context.getPackageManager().getPackagesForUid(uid);
        if (packages != null) {
            for (String p : packages) {
                if (p.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static Intent getGooglePlayServicesAvailabilityRecoveryIntent(int errorCode) {
        return null;
    }

    public static boolean honorsDebugCertificates(Context context) {
        return false;
    }

    public static PendingIntent getErrorPendingIntent(int errorCode, Context context, int requestCode) {
        return null;
    }

    public static void cancelAvailabilityErrorNotifications(Context context) {
        if (!sCanceledAvailabilityNotification.getAndSet(true)) {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (nm != null) {
                nm.cancel(GMS_AVAILABILITY_NOTIFICATION_ID);
            }
        }
    }

    /** Missing, to update, disabled or invalid: a user could fix those on a device. */
    public static boolean isUserRecoverableError(int errorCode) {
        return errorCode == ConnectionResult.SERVICE_MISSING
                || errorCode == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED
                || errorCode == ConnectionResult.SERVICE_DISABLED
                || errorCode == ConnectionResult.SERVICE_INVALID;
    }

    /** The stand-in host has no APK of its own to load resources or code from. */
    public static Resources getRemoteResource(Context context) {
        return null;
    }

    public static Context getRemoteContext(Context context) {
        return null;
    }

    public static int getClientVersion(Context context) {
        return GOOGLE_PLAY_SERVICES_VERSION_CODE;
    }

    public static int getApkVersion(Context context) {
        return GOOGLE_PLAY_SERVICES_VERSION_CODE;
    }

    public static boolean isSidewinderDevice(Context context) {
        return false;
    }

    public static boolean isPlayServicesPossiblyUpdating(Context context, int errorCode) {
        return false;
    }

    public static boolean isPlayStorePossiblyUpdating(Context context, int errorCode) {
        return false;
    }

    static boolean isUninstalledAppPossiblyUpdating(Context context, String packageName) {
        return false;
    }

    public static boolean isRestrictedUserProfile(Context context) {
        return false;
    }
}
