/*
 * Static Android helpers shared across screens: keyboard and clipboard control, API-level checks,
 * a device identifier, date parsing and formatting, JSON values kept in SharedPreferences, store
 * filtering, styled text spans, snackbars, launcher shortcuts and image loading through Glide. No
 * method keeps state between calls; each reads only its arguments, the Context, the device
 * settings and the app resources, except the shortcut helpers, which add to and change the dynamic
 * shortcut list. Many public methods are thin aliases that forward to one underlying
 * implementation, so a change to that implementation changes all of its aliases. The loadCover
 * overloads build a Glide request in a fixed order, setting the model, then the size, placeholder,
 * animation, crop and transformations, before the into call starts the load.
 */
package app.social.facebook;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Base64;
import android.util.Patterns;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ShareCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.StringReader;
import java.lang.reflect.Type;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

import pt.mcdonalds.R;
import pt.mcdonalds.android.dao.enums.FilterEnum;
import pt.mcdonalds.android.dao.model.Cover;
import pt.mcdonalds.android.dao.model.FilterModel;
import pt.mcdonalds.android.dao.model.HolidayModel;
import pt.mcdonalds.android.dao.model.StoreModel;
import pt.mcdonalds.android.dao.model.UserFiltersModel;
import pt.mcdonalds.android.dao.model.lanmenex.StatusModel;
import pt.mcdonalds.android.ui.menu.MenuActivity;
import pt.mcdonalds.android.util.ImageUtils;
import app.dao.HolidayDAO;
import app.databinding2.PointsItemBaseBinding;
import app.dao.RestaurantFiltersDAO;
import app.ui.typeface.FontTypefaceSpan;

/**
 * PT: Métodos utilitarios.
 *
 */
@SuppressWarnings({"unused"})
public class AppUtils {
    // #############################################
    // Constants
    // #############################################
    private static final String DEVICE_IDENTIFIER = "yellow_platypus";
    // Used as the duration argument to Snackbar.make by showSnackbar, showActivitySnackbar and
    // showSnackbarWithAction; buildSnackbar itself takes any duration its caller passes.
    private static final int SNACK_BAR_LENGTH_SHORT = 0;

    /**
     * Verifica se este e-mail tem um e-mail válido.
     * @param target
     * @return
     */
    public static final boolean isValidEmail(CharSequence target) {
        // TextUtils.isEmpty runs first so that a null or empty target returns false before the
        // platform email pattern is matched against it.
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * PT: Esconde teclado.
     *
     * @param ctx
     */
    public static void hideKeyboard(Activity ctx) {
        // The input method service hides the keyboard by window token, so a view attached to this
        // activity's window is needed.
        InputMethodManager imm = (InputMethodManager) ctx
                .getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Find the currently focused view, so we can grab the correct window
        // token from it.
        View view = ctx.getCurrentFocus();
        // If no view currently has focus, create a new one, just so we can grab
        // a window token from it
        if (view == null) {
            // A view that was never attached is only used to have something to call getWindowToken
            // on when nothing in the activity holds focus.
            view = new View(ctx);
        }
        // Flags 0 hide the keyboard whether it was opened explicitly or implicitly.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static boolean isJellyBean() {
        return isApiLevelAtLeast(Build.VERSION_CODES.JELLY_BEAN /* API_16 */);
    }

    public static boolean isJellyBeanMr2() {
        return isApiLevelAtLeast(Build.VERSION_CODES.JELLY_BEAN_MR2 /* API_18 */);
    }

    public static boolean isKitKat() {
        return isApiLevelAtLeast(Build.VERSION_CODES.KITKAT) /* API_19 */;
    }

    public static boolean isLollipop() {
        return isApiLevelAtLeast(Build.VERSION_CODES.LOLLIPOP) /* API_21 */;
    }

    public static boolean isMarshmallow() {
        return isApiLevelAtLeast(Build.VERSION_CODES.M) /* API_23 */;
    }

    // Every isXxx check above funnels here, so for example isKitKat is true on API 19 and on any
    // higher level.
    public static boolean isApiLevelAtLeast(int level) {
        return Build.VERSION.SDK_INT >= level;
    }

    public static void copyToClipboard(Context context, String label, CharSequence text) {
        // ClipData and the content ClipboardManager arrived in API 11; on older levels only the
        // text-based clipboard exists, so the label is dropped there.
        if (isApiLevelAtLeast(Build.VERSION_CODES.HONEYCOMB)) {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            android.content.ClipData clip = android.content.ClipData.newPlainText(label, text);
            clipboard.setPrimaryClip(clip);
        } else {
            android.text.ClipboardManager clipboard = (android.text.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(text);
        }
    }

    /**
     * Create and get the device identifier.
     *
     * @param context The Application Context.
     * @return
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceIdentifier(Context context) {
        // Guarantee that we have a key to return back when it's asked for.
        try {
            // Makes sure a key pair exists under the DEVICE_IDENTIFIER alias before it is read
            // back below; any failure is swallowed so that the Android ID fallback can still
            // produce a value.
            FacebookHelper.ensureKeyPair(context, DEVICE_IDENTIFIER);
        } catch (Exception ex) {
        }

        // First, we need to see if we can get the Public Key for the app.
        // This Public Key relays a guarantee that the device is the correct one.
        String device = null;

        // If the Android version is at or above Jelly Bean MR2
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // The AndroidKeyStore provider needs API 18, which is why this branch is guarded by
            // JELLY_BEAN_MR2.
            KeyStore.PrivateKeyEntry privateKey = null;
            try {
                KeyStore store = KeyStore.getInstance("AndroidKeyStore");
                // The Android keystore takes no input stream or password; load(null) only prepares
                // it for reads.
                store.load(null);

                // Extract the key entry from the device, under the correct app alias
                KeyStore.Entry entry = store.getEntry(DEVICE_IDENTIFIER, null);

                // No key was generated
                if (entry == null) {
                    privateKey = null;
                } else if (!(entry instanceof KeyStore.PrivateKeyEntry)) {
                    privateKey = null;
                } else {
                    // Well formed Key
                    privateKey = ((KeyStore.PrivateKeyEntry) entry);
                }
            } catch (Exception e) {
                // Any keystore failure is treated the same as a missing key, leaving device null
                // so the fallback below runs.
                privateKey = null;
            }

            // Don't assume that the key will be there!
            if (privateKey != null) {

                // Get the certificate of that private key entry
                Certificate cert = privateKey.getCertificate();

                // Make sure that the cert is not null
                if (cert != null) {
                    // The identifier is the encoded certificate bound to the key, in Base64 with
                    // NO_WRAP so that it is one line with no newline characters.
                    try {
                        // Get the Public Key Encoded
                        device = Base64.encodeToString(cert.getEncoded(), Base64.NO_WRAP);
                    } catch (CertificateEncodingException e) {
                    }
                }
            }
        }

        // Fallback to a shifted Android ID
        if (device == null) {
            // Each character of ANDROID_ID is raised by 6 code points, so '0' becomes '6' and 'a'
            // becomes 'g'; the result is stable for one device because ANDROID_ID is.
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            StringBuilder builder = new StringBuilder(id);
            for (int i = 0; i < builder.length(); i++) {
                builder.setCharAt(i, (char) (builder.charAt(i) + 6));
            }
            id = builder.toString();
            device = id;
        }

        // Return back the device Identifier
        return device;
    }

    // Reports the width in pixels of the default display, read from the WindowManager of any
    // Context; getActivityScreenWidth reads the same value through an Activity.
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        final android.graphics.Point size = new android.graphics.Point();
        display.getSize(size);

        return size.x;
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the platform's own dimension resource by name; a result of 0 means that it is
        // absent, and then the method returns 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static boolean isLocationEnabled(Context context) {
        // From API 19 the single LOCATION_MODE setting decides; any mode other than off counts as
        // enabled.
        if (isKitKat()) {
            int locationMode = Settings.Secure.getInt(context.getContentResolver(),
                    Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF);
            return locationMode != Settings.Secure.LOCATION_MODE_OFF;
        } else {
            // Before API 19 the setting is a comma-separated list of the allowed providers, so any
            // non-empty list counts as enabled.
            String locationProviders = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviders);
        }
    }

    public static void openAppSettings(Context context) {
        // Opens the system details screen for this app's own package, where the user can change
        // its permissions.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        // NEW_TASK lets the call work from a non-Activity context such as an Application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    // Builds the rating dialog configuration while holding the lock on Stub.class, so that
    // concurrent callers build one at a time.
    public static AppRater buildAppRater(Context context) {
        synchronized (Stub.class) {
            // Both typefaces are loaded from assets/fonts under the file names kept in string
            // resources, and the same pattern is used by every font helper below.
            Typeface robotoLight = Typeface.createFromAsset(context.getAssets(),
                    "fonts/".concat(context.getString(R.string.fontRobotoLight)));
            Typeface robotoBold = Typeface.createFromAsset(context.getAssets(),
                    "fonts/".concat(context.getString(R.string.fontRobotoSlabBold)));

            AppRater.Builder builder = new AppRater.Builder(context, 5);
            builder.icon = R.mipmap.ic_launcher;
            builder.message = context.getResources().getString(R.string.app_rater_text);
            builder.style = R.style.AppRaterStyle;
            builder.titleStyle = R.style.AppRaterStyle_TitleTextView;
            builder.positiveStyle = R.style.AppRaterStyle_PositiveButton;
            builder.negativeStyle = R.style.AppRaterStyle_NegativeButton;
            builder.neutralStyle = R.style.AppRaterStyle_NeutralButton;
            builder.titleTypeface = robotoBold;
            builder.typeface = robotoLight;
            builder.positiveTypeface = robotoBold;
            builder.negativeTypeface = robotoBold;
            builder.neutralTypeface = robotoBold;
            return new AppRater(builder, null);
        }
    }

    // Wraps the drawable so the tint works on all API levels; mutate makes sure that the tint does
    // not spread to other drawables that share the same constant state.
    public static Drawable tintDrawable(Drawable drawable, int tintColor) {
        Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        wrappedDrawable.mutate();
        DrawableCompat.setTint(wrappedDrawable, tintColor);
        return wrappedDrawable;
    }

    public static void hideKeyboardIfFocused(View contextView) {
        // Only acts when this exact view holds focus, so calling it on a view that is not focused
        // leaves the keyboard of another field open.
        if (contextView != null && contextView.isFocused()) {
            Context context = contextView.getContext();
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(contextView.getWindowToken(), 0);
        }
    }


    // Shows a plain message with no action, using SNACK_BAR_LENGTH_SHORT as the duration.
    public static Snackbar showSnackbar(View contextView, String message) {
        return buildSnackbar(contextView, message, null, SNACK_BAR_LENGTH_SHORT, null);
    }

    public static void updateQrShortcut(Context context, boolean registered) {
        // Dynamic shortcuts exist only from API 25, so below that level the method does nothing.
        if (AppUtils.isApiLevelAtLeast(Build.VERSION_CODES.N_MR1)) {
            ShortcutManager shortcutManager;
            shortcutManager = context.getSystemService(ShortcutManager.class);

            // When registered is true, any existing "qrcode" shortcut is removed and then added
            // again, so the entry always carries the current label, icon and intent.
            if (registered) {
                // Se for NOUGAT ou superior
                boolean exists = false;
                if (isApiLevelAtLeast(Build.VERSION_CODES.N_MR1)) {
                    List<ShortcutInfo> shortcuts = context.getSystemService(ShortcutManager.class).getDynamicShortcuts();
                    Iterator<ShortcutInfo> iterator = shortcuts.iterator();
                    while (iterator.hasNext()) {
                        ShortcutInfo si = iterator.next();
                        // Matches the shortcut by its fixed id "qrcode", the same id used in the
                        // removal and in ShortcutInfo.Builder below.
                        if (si.getId().equals("qrcode")) {
                            exists = true;
                            break;
                        }
                    }
                }

                // Se já existir, eliminar
                if (exists) {
                    if (isApiLevelAtLeast(Build.VERSION_CODES.N_MR1)) {
                        ShortcutManager manager = context.getSystemService(ShortcutManager.class);
                        try {
                            // A failed removal is ignored; the add below still runs.
                            manager.removeDynamicShortcuts(Collections.singletonList("qrcode"));
                        } catch (Exception ex) {
                        }
                    }
                }

                // Regista shortcut
                Intent shortcutIntent = new Intent(context, MenuActivity.class);
                // MenuActivity receives the tab index 2 under the key "menu:tab" when the shortcut
                // is used.
                shortcutIntent.putExtra("menu:tab", 2);
                // NEW_TASK and CLEAR_TASK start the menu in a fresh task, so the screens that were
                // open are not kept under it.
                shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                shortcutIntent.setAction(Intent.ACTION_MAIN);
                String label = context.getString(R.string.menu_lanmenex);

                ShortcutInfo shortcut = new ShortcutInfo.Builder(context, "qrcode")
                        .setShortLabel(label)
                        .setLongLabel(label)
                        .setIcon(Icon.createWithResource(context, R.mipmap.shortcut_lanmenex))
                        .setIntent(shortcutIntent)
                        .build();

                List<ShortcutInfo> shortcuts = Collections.singletonList(shortcut);
                shortcutManager.addDynamicShortcuts(shortcuts);
            } else {
                // When registered is false, only the "qrcode" shortcut is dropped from the dynamic
                // list.
                shortcutManager.removeDynamicShortcuts(Collections.singletonList("qrcode"));
            }

        }
    }

    // A null view returns at once, so callers can pass a view that is not inflated yet.
    public static void showKeyboard(View targetEditText) {
        if (targetEditText == null) {
            return;
        }
        // Colocar foco no campo
        targetEditText.requestFocus();
        // Focus is requested first because the input method only opens for the view that holds
        // focus; SHOW_IMPLICIT marks the request as implicit, not forced.
        InputMethodManager imm;
        imm = (InputMethodManager) targetEditText.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(targetEditText, InputMethodManager.SHOW_IMPLICIT);
    }

    // Parses the date and then moves it by the difference between the local zone and GMT at this
    // moment, in minutes.
    public static Date parseDateWithOffset(String date, String format) {
        Date result = null;
        if (date == null) {
            return null;
        }

        // Timezones
        TimeZone gmt = TimeZone.getTimeZone("GMT");
        TimeZone localTz = TimeZone.getDefault();

        // Parse
        ParsePosition pos = new ParsePosition(0);
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        // The ParsePosition form of parse returns null on failure instead of throwing, and a null
        // result skips the offset step.
        result = sdf.parse(date, pos);
        if (result != null) {
            // Apply Offset
            long now = System.currentTimeMillis();
            // Offsets are in milliseconds and GMT's offset is 0, so on a device at UTC+1 diff is
            // 3600000 / 60000 = 60, and a parsed 12:00 becomes 13:00.
            long diff = ((localTz.getOffset(now) - gmt.getOffset(now)) / 60000);
            Calendar c = Calendar.getInstance();
            c.setTime(result);
            c.add(Calendar.MINUTE, (int) diff);
            result = c.getTime();
        }

        return result;
    }

    // Returns false without sharing when the activity is null or finishing, or when no installed
    // app can take the share intent.
    public static boolean shareContent(Activity activity, String subject, String body, Bitmap img) {
        if (activity == null || activity.isFinishing()) {
            return false;
        }

        final ShareCompat.IntentBuilder builder = ShareCompat.IntentBuilder.from(activity);
        FacebookHelper.getI18nManager(activity).getLocalizedString(R.string.menu_share, R.string.i18n_menu_share);
        builder.setText(body);
        builder.setSubject(subject);
        // With a bitmap the text is sent along with a PNG stream; without one the intent is typed
        // text/plain.
        boolean attachPNG = img != null;
        if (attachPNG) {
            File imagePath;
            String audioBaseName = activity.getString(R.string.app_name);
            try {
                // The PNG is written to the app's external cache under the app_name string plus
                // ".png", so each share overwrites the file from the previous one.
                imagePath = new File(activity.getExternalCacheDir(), audioBaseName + ".png");
                FileOutputStream fos = new FileOutputStream(imagePath);
                try {
                    // Quality 100 is accepted and ignored for PNG, which is lossless; the stream
                    // is closed in finally even when compress throws.
                    img.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.flush();
                } finally {
                    fos.close();
                }
            } catch (Exception ex) {
                // Any write failure clears imagePath, so the share goes ahead without an
                // attachment.
                imagePath = null;
            }

            // Attach the image only if it was written
            if (imagePath != null && imagePath.exists()) {
                Uri uri;
                if (isKitKat()) {
                    // From API 19 the file is exposed through a FileProvider whose authority must
                    // be the package name plus ".fileprovider", as declared in the manifest; older
                    // levels pass a plain file URI.
                    uri = FileProvider.getUriForFile(activity,
                            activity.getPackageName() + ".fileprovider", imagePath);
                } else {
                    uri = Uri.fromFile(imagePath);
                }
                builder.setStream(uri);
                builder.setType("image/png");
            }
        } else {
            builder.setType("text/plain");
        }
        Intent intent = builder.getIntent();
        // Checking resolution first avoids the ActivityNotFoundException that startActivity would
        // throw when no app handles the intent.
        boolean isResolvable = AppUtils.isIntentResolvable(activity, intent);
        if (isResolvable) {
            activity.startActivity(intent);
            return true;
        }
        return false;
    }

    // Builds the store listing address for applicationId and opens it with ACTION_VIEW; unlike
    // openMaps, it does not check first that any app can handle it.
    public static void openPlayStore(Context context, String applicationId) {
        String url = String.format("https://play.google.com/store/apps/details?id=%s", applicationId);
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Avoids repeating the brand: with manufacturer "acme", model "acme X1" gives "Acme X1"
        // and model "X1" gives "Acme X1" as well.
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    // Does nothing when the fragment is null or not attached to an activity.
    public static void navigateForResultFromFragment(Fragment fragment, Class<?> destination,
                                                     Bundle extras, int requestCode) {
        if (fragment != null) {
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                Intent intent = new Intent(activity, destination);
                if (extras != null) {
                    intent.putExtras(extras);
                }
                // Starting through the fragment delivers the result to the fragment's
                // onActivityResult, while the transition has to be set on its activity.
                fragment.startActivityForResult(intent, requestCode);
                // The custom transition must be applied right after the start call, which is why
                // it follows startActivityForResult.
                activity.overridePendingTransition(R.anim.open_right_next_activity, R.anim.close_right_main_activity);
            }
        }
    }

    // Same as navigateForResultFromFragment, but the result is delivered to the activity itself.
    public static void navigateForResult(Activity activity, Class<?> destination, Bundle extras,
                                         int requestCode) {

        if (activity != null) {
            AppUtils.startActivityForResult(activity, destination, extras, requestCode);
            activity.overridePendingTransition(R.anim.open_right_next_activity, R.anim.close_right_main_activity);
        }
    }

    // Applies the user's filters to the stores and returns the stores that pass: first every
    // selected service, plus a 24-hour service filter when that option is on, then an opening-time
    // check when getOpeningUntil is 0 or more.
    public static List<StoreModel> filterStores(Context context, UserFiltersModel userFilters, List<StoreModel> stores) {
        // Filtar lista
        List<FilterModel> serviceFilters = new ArrayList<FilterModel>();
        // Only services marked selected take part; unselected ones are left out of the predicate.
        for (FilterModel filterModel : userFilters.getServices()) {
            if (filterModel.isSelected()) {
                serviceFilters.add(filterModel);
            }
        }

        // Services Filter
        if (userFilters.isTwentyFourHoursSelected()) {
            FilterModel f = new FilterModel(FilterEnum.HORAS, true, false);
            serviceFilters.add(f);
        }

        // Filters
        if (!serviceFilters.isEmpty()) {
            // A StoreModel built from the filter list serves as the predicate;
            // CollectionUtils.filter removes the rejected stores from the given list in place, so
            // the caller's list changes and must be mutable.
            StoreModel target = new StoreModel(serviceFilters);

            org.apache.commons.collections.CollectionUtils.filter(stores, target);
        }

        // Open Filter
        List<StoreModel> filtered;
        // A negative getOpeningUntil turns the opening filter off, and the list that is already
        // service-filtered is returned as it is.
        if (userFilters.getOpeningUntil() >= 0) {
            filtered = new ArrayList<StoreModel>();
            DateTime now = DateTime.now();

            // Takes the chosen hour on today's date and moves it to tomorrow when that time has
            // passed; with now at 22:30 and hour 2 the target is tomorrow at 02:00, and the minus
            // 1 ms gives 01:59:59.999 so that a store closing exactly at 02:00 still counts as
            // open.
            DateTime dt = now.withTime(userFilters.getOpeningUntil(), 0, 0, 0);
            if (now.isAfter(dt)) {
                dt = dt.plusDays(1);
            }
            dt = dt.minusMillis(1);
            List<HolidayModel> holidays = null;
            if (context != null) {
                // Holidays are read from the cache only when a Context is given; with a null
                // context isOpen receives null holidays.
                holidays = HolidayDAO.getCachedHolidays(context);
            }
            for (StoreModel store : stores) {
                boolean open = store.isOpen(dt, holidays);
                StringBuilder sb = new StringBuilder();
                sb.append("> ").append(store.getName());
                sb.append(" open: ").append(open);
                sb.append(" now: ").append(now);
                sb.append(" until: ").append(dt);
                if (open) {
                    filtered.add(store);
                }
            }
        } else {
            filtered = stores;
        }

        return filtered;
    }

    public static boolean isPermissionGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    // #############################################
    // Methods
    // #############################################
    public static void setBackgroundCompat(Drawable drawable, View view) {
        if (isJellyBean()) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
    }

    public static Snackbar showActivitySnackbar(Activity activity, String message) {
        View contextView = activity.findViewById(android.R.id.content);
        return buildSnackbar(contextView, message, null, SNACK_BAR_LENGTH_SHORT, null);
    }

    public static Snackbar showSnackbarWithAction(Activity activity, String message, String label, View.OnClickListener selectListener) {
        View contextView = activity.findViewById(android.R.id.content);
        return buildSnackbar(contextView, message, label, SNACK_BAR_LENGTH_SHORT, selectListener);
    }

    // Creates the snackbar, styles the message and the optional action, shows it and returns it so
    // the caller can dismiss it later.
    public static Snackbar buildSnackbar(View contextView, String message, String label, int duration, View.OnClickListener selectListener) {
        Context context = contextView.getContext();

        // Mensagem
        SpannableStringBuilder ssb = buildRobotoSpan(context, R.string.fontRobotoLight, message, message);
        Snackbar snackbar = Snackbar.make(contextView, ssb, duration);

        // Mensagem com Acção
        if (label != null) {
            // Label
            SpannableStringBuilder actionBuilder;
            actionBuilder = buildRobotoSpan(context, R.string.fontRobotoBlack, label, label);

            // Get Action View and change font
            ViewGroup view = (ViewGroup) snackbar.getView();
            // Reaches the action TextView through the snackbar's first child, which this code
            // casts to SnackbarContentLayout, to colour the action text.
            ViewGroup contentLayout = (ViewGroup) view.getChildAt(0);
            SnackbarContentLayout l = ((SnackbarContentLayout) contentLayout);
            TextView actionView = l.getActionView();

            snackbar.setAction(actionBuilder, selectListener);

            int green = ContextCompat.getColor(context, R.color.colorAccent);
            // The action text takes the colorAccent colour, which replaces the default action
            // colour.
            actionView.setTextColor(green);
        }

        // Show
        snackbar.show();
        return snackbar;
    }

    /**
     * Define a font Roboto em uma view.
     *
     * @param ctx      Context
     * @param fontId   Font id
     * @param sequence Full text
     * @return Styled text
     */
    public static SpannableStringBuilder buildRobotoSpan(Context ctx, int fontId, String sequence,
                                                         String toHighlight) {
        // Only the first occurrence of toHighlight gets the font span: for sequence "Hi Ana" and
        // toHighlight "Ana", start is 3 and end is 6.
        SpannableStringBuilder SS = new SpannableStringBuilder(sequence);
        if (!TextUtils.isEmpty(toHighlight)) {
            int start = SS.toString().indexOf(toHighlight);
            int end = start + toHighlight.length();
            if (start >= 0 && end >= 0) {
                if (start >= 0 && end >= 0) {
                    Typeface tf = Typeface.createFromAsset(ctx.getResources().getAssets(),
                            "fonts/".concat(ctx.getString(fontId)));
                    FontTypefaceSpan typefaceGreetings = new FontTypefaceSpan(tf);

                    SS.setSpan(typefaceGreetings, start, end, 0);
                }
            }
        }

        return SS;
    }

    // Deletes children before the directory itself, since File.delete fails on a directory that is
    // not empty; the return value reflects only the final delete of dir.
    public static boolean deleteRecursively(File dir) {
        // Loop
        if (dir.isDirectory()) {
            // Files are deleted one by one and their results are not checked, so a child that
            // cannot be deleted makes the final dir.delete return false.
            String[] children = dir.list();
            for (String string : children) {
                File file = new File(dir, string);
                if (file.isDirectory()) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("Recursive Call").append(file.getPath());
                    deleteRecursively(file);
                } else {
                    StringBuilder sb = new StringBuilder();
                    sb.append("Delete File").append(file.getPath());
                    file.delete();
                }
            }
        }

        return dir.delete();
    }

    // Glide load into a Target, for callers that handle the result themselves instead of an
    // ImageView; a null source loads nothing.
    public static void loadCover(Context context, Cover source, int placeholderId, boolean loadBlurPlaceholders,
                                 boolean loadAsBitmap, boolean loadTumbnail, ImageUtils.CROP_TYPE cropType,
                                 Target listener) {
        if (source == null) {
            return;
        }

        // ## Load the source file
        String uri = source.getImage();

        // Verify if it's store cover and if we want a thumb version
        if (loadTumbnail && !TextUtils.isEmpty(source.getThumb())) {
            // The thumb is used only when it is asked for and present, otherwise the full image.
            uri = source.getThumb();
        }
        DrawableTypeRequest<String> builder = Glide.with(context).load(uri);

        // ## Differences in the Request for Preloading

        // Se deve usar blur placeholders
        boolean blurPlaceholders = loadBlurPlaceholders && !TextUtils.isEmpty(source.getPlaceholder());

        Drawable blurDrawable = null;
        if (blurPlaceholders) {
            Bitmap bitmap = decodeBase64(source.getPlaceholder());
            if (bitmap != null) {
                blurDrawable = new BitmapDrawable(context.getResources(), bitmap);
            }
        }
        // The bitmap branch also supports AT_MOST cropping; the drawable branch below only handles
        // CENTER_CROP and FIT_CENTER, so AT_MOST leaves it uncropped.
        if (loadAsBitmap) {
            BitmapTypeRequest<String> bitmapBuilder = builder.asBitmap();
            bitmapBuilder.animate(android.R.anim.fade_in);
            // When blur placeholders are requested, placeholderId is not used, even if decodeBase64
            // returned no bitmap.
            if (blurPlaceholders) {
                bitmapBuilder.placeholder(blurDrawable);
            } else {
                bitmapBuilder.placeholder(placeholderId);
            }

            // Parâmetros
            if (cropType != null) {
                if (cropType == ImageUtils.CROP_TYPE.CENTER_CROP) {
                    bitmapBuilder.centerCrop();
                } else if (cropType == ImageUtils.CROP_TYPE.FIT_CENTER) {
                    bitmapBuilder.fitCenter();
                } else if (cropType == ImageUtils.CROP_TYPE.AT_MOST) {
                    bitmapBuilder.atMost();
                }
            }

            // listener
            bitmapBuilder.into(listener);

        } else {
            // Load Placeholder Drawable
            if (blurPlaceholders) {
                builder.placeholder(blurDrawable);
            } else {
                builder.placeholder(placeholderId);
            }

            // Generic
            builder.animate(android.R.anim.fade_in);
            if (cropType != null) {
                if (cropType == ImageUtils.CROP_TYPE.CENTER_CROP) {
                    builder.centerCrop();
                } else if (cropType == ImageUtils.CROP_TYPE.FIT_CENTER) {
                    builder.fitCenter();
                }
            }

            // listener
            builder.into(listener);
        }
    }

    // Returns null for an empty string or when the text does not parse; DateFormat.parse reads
    // from the start of the text and may leave trailing characters unread.
    public static Date parseDate(String date, String format) {
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        DateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        try {
            return sdf.parse(date);
        } catch (ParseException ex) {
            return null;
        }
    }

    // Serializes value with Gson into the "preferences" file under key; commit writes
    // synchronously, so the value is on disk when the method returns.
    public static <T> void saveObject(Context context, String key, T value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("preferences", Context.MODE_PRIVATE).edit();
        editor.putString(key, new Gson().toJson(value));
        editor.commit();
    }

    // An empty or null format returns null rather than a formatted string.
    public static String formatDate(Date date, String format) {
        if (TextUtils.isEmpty(format)) {
            return null;
        }
        return new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }

    // Reads what saveObject wrote; a missing key falls back to the empty string before it goes to
    // Gson.
    public static <T> T loadObject(Context context, String key, Class<T> type) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("preferences", Context.MODE_PRIVATE);
        return new Gson().fromJson(sharedPreferences.getString(key, ""), type);
    }

    public static String formatUtcDate(long millis, String pattern) {
        // Formats in UTC whatever the device zone is, so millis 0 with pattern "HH:mm" always
        // gives "00:00".
        return DateTimeFormat.forPattern(pattern).withZoneUTC().print(millis);
    }

    // Loads the saved filters and applies them only when they are present and not reset; otherwise
    // the same list is returned unchanged.
    public static List<StoreModel> filterStores(Context context, List<StoreModel> stores) {
        if (context != null) {
            UserFiltersModel userFilters = RestaurantFiltersDAO.loadUserFilters(context);
            // Only filter when the user has active filters
            if (userFilters != null && !userFilters.isFilterReset()) {
                return filterStores(context, userFilters, stores);
            }
        }
        return stores;
    }

    // Variant for generic targets such as lists, where a Type carries the type arguments that a
    // Class cannot hold.
    public static <T> T loadObject(Context context, String key, Type type) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("preferences", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = sharedPreferences.getString(key, "");
        return json == null ? null : gson.fromJson(new StringReader(json), type);
    }

    public static boolean openMaps(Context context, double latitude, double longitude) {
        // Locale.ENGLISH keeps '.' as the decimal separator, so latitude 38.7 is written as
        // 38.700000 and never with a comma; daddr sets the point as the route destination.
        String url = String.format(Locale.ENGLISH, "http://maps.google.com/maps?daddr=%f,%f", Double.valueOf(latitude),
                Double.valueOf(longitude));
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (isIntentResolvable(context, intent)) {
            context.startActivity(intent);
            return true;
        }
        return false;
    }

    // Every span in spans goes over the first occurrence of toHighlight; when it is empty or not
    // found, the plain text is returned with no spans.
    public static SpannableStringBuilder highlightSpans(String text, String toHighlight, Object... spans) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(toHighlight)) {
            int start = text.indexOf(toHighlight);
            int end = toHighlight.length() + start;
            if (start >= 0 && end >= 0) {
                if (start >= 0 && end >= 0) {
                    builder.append(text);
                    for (Object span : spans) {
                        // INCLUSIVE_INCLUSIVE makes text inserted at either edge of the highlight
                        // take on the same styling.
                        builder.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                }
                return builder;
            }
            return builder.append(text);
        }
        return builder.append(text);
    }

    // Enabling first registers or refreshes the "qrcode" shortcut and then enables shortcutId;
    // disabling greys out shortcutId, and the system shows qrcode_shortcut_no_access_message when
    // it is tapped.
    public static void setQrShortcutEnabled(Context context, String shortcutId, boolean enabled) {
        if (isApiLevelAtLeast(Build.VERSION_CODES.N_MR1)) {
            ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
            if (enabled) {
                updateQrShortcut(context, true);
                shortcutManager.enableShortcuts(Collections.singletonList(shortcutId));
            } else {
                shortcutManager.disableShortcuts(Collections.singletonList(shortcutId),
                        context.getString(R.string.qrcode_shortcut_no_access_message));
            }
        }
    }

    // Width in pixels of the activity's default display, read through its WindowManager instead of
    // a system service lookup.
    public static int getActivityScreenWidth(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }

    // Whole years from "from" to "to", counted as a completed anniversary: from day 15 of month 5
    // to day 14 of month 5 twenty years later gives 20 - 1 = 19.
    public static int yearsBetween(Date from, Date to) {
        Calendar start = Calendar.getInstance(Locale.getDefault());
        start.setTime(from);
        Calendar end = Calendar.getInstance(Locale.getDefault());
        end.setTime(to);
        int years = end.get(Calendar.YEAR) - start.get(Calendar.YEAR);
        // Not yet a full year when the end day comes before the start day in the year
        if (start.get(Calendar.MONTH) > end.get(Calendar.MONTH)
                || start.get(Calendar.MONTH) == end.get(Calendar.MONTH)
                && start.get(Calendar.DATE) > end.get(Calendar.DATE)) {
            return years - 1;
        }
        return years;
    }

    public static int currentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    // Straight-line distance in metres between two coordinate pairs, computed by
    // Location.distanceTo.
    public static float getDistance(double latitudeA, double longitudeA, double latitudeB, double longitudeB) {
        Location pointA = new Location("point A");
        pointA.setLatitude(latitudeA);
        pointA.setLongitude(longitudeA);
        Location pointB = new Location("point B");
        pointB.setLatitude(latitudeB);
        pointB.setLongitude(longitudeB);
        return pointA.distanceTo(pointB);
    }

    public static int getActionBarHeight(Context context) {
        // Resolves the theme's actionBarSize attribute; 0 is returned when the theme does not
        // define it.
        TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        int size = styledAttributes.getDimensionPixelOffset(0, 0);
        // TypedArray must be recycled after use, so the size is read out first.
        styledAttributes.recycle();
        return size;
    }

    public static boolean isIntentResolvable(Context context, Intent intent) {
        // True when at least one activity matches the intent; openMaps and shareContent use it
        // before starting.
        return context.getPackageManager().queryIntentActivities(intent, 0).size() > 0;
    }

    // Delegates to the full overload with animate set to true.
    public static void loadCover(Context context, Cover source, int placeholderId, boolean loadBlurPlaceholders,
                                 boolean loadAsBitmap, boolean loadTumbnail, int width, int height,
                                 ImageUtils.CROP_TYPE cropType, ImageView imageView,
                                 Transformation... transformations) {
        loadCover(context, source, placeholderId, loadBlurPlaceholders, loadAsBitmap, loadTumbnail, true, width,
                height, cropType, imageView, transformations);
    }

    // Returns 0 when either location is null, so a missing location cannot be told apart from a
    // distance of zero.
    public static float distanceBetweenLocations(Location from, Location to) {
        if (from != null && to != null) {
            return getDistance(from.getLatitude(), from.getLongitude(), to.getLatitude(), to.getLongitude());
        }
        return 0.0F;
    }

    // Loads into an ImageView, with an optional size override and transformations; with no source,
    // the placeholder resource itself is loaded, and with placeholderId 0 as well nothing happens.
    public static void loadCover(Context context, Cover source, int placeholderId, boolean loadBlurPlaceholders,
                                 boolean loadAsBitmap, boolean loadTumbnail, boolean animate, int width,
                                 int height, ImageUtils.CROP_TYPE cropType, ImageView imageView,
                                 Transformation... transformations) {
        if (source == null) {
            // Without a cover, load the placeholder resource itself
            if (placeholderId != 0) {
                DrawableTypeRequest<Integer> builder = Glide.with(context).load(Integer.valueOf(placeholderId));
                if (loadAsBitmap) {
                    BitmapRequestBuilder bitmapBuilder = builder.asBitmap();
                    if (animate) {
                        bitmapBuilder.animate(android.R.anim.fade_in);
                    }
                    if (cropType != null) {
                        if (cropType == ImageUtils.CROP_TYPE.CENTER_CROP) {
                            bitmapBuilder.centerCrop();
                        } else if (cropType == ImageUtils.CROP_TYPE.FIT_CENTER) {
                            bitmapBuilder.fitCenter();
                        } else if (cropType == ImageUtils.CROP_TYPE.AT_MOST) {
                            bitmapBuilder.atMost();
                        }
                    }
                    if (transformations != null && transformations.length > 0) {
                        // Bitmap requests take transform, while drawable requests need
                        // bitmapTransform to apply the same transformations.
                        bitmapBuilder.transform(transformations);
                    }
                    bitmapBuilder.into(imageView);
                } else {
                    if (animate) {
                        builder.animate(android.R.anim.fade_in);
                    }
                    if (cropType != null) {
                        if (cropType == ImageUtils.CROP_TYPE.CENTER_CROP) {
                            builder.centerCrop();
                        } else if (cropType == ImageUtils.CROP_TYPE.FIT_CENTER) {
                            builder.fitCenter();
                        }
                    }
                    if (transformations != null && transformations.length > 0) {
                        builder.bitmapTransform(transformations);
                    }
                    builder.into(imageView);
                }
            }
            return;
        }

        // Use the thumb version when asked for and available
        String uri = loadTumbnail && !TextUtils.isEmpty(source.getThumb()) ? source.getThumb() : source.getImage();
        DrawableTypeRequest<String> builder = Glide.with(context).load(uri);
        Drawable placeholder = null;
        if (placeholderId != 0) {
            placeholder = ContextCompat.getDrawable(context, placeholderId);
        }
        // The size is overridden only when both dimensions are positive; otherwise Glide sizes
        // from the target view.
        if (width > 0 && height > 0) {
            builder.override(width, height);
        }

        // Blur placeholder replaces the placeholder resource
        if (loadBlurPlaceholders && !TextUtils.isEmpty(source.getPlaceholder())) {
            Bitmap bitmap = decodeBase64(source.getPlaceholder());
            if (bitmap != null) {
                placeholder = new BitmapDrawable(context.getResources(), bitmap);
            }
        }
        if (loadAsBitmap) {
            BitmapRequestBuilder bitmapBuilder = builder.asBitmap();
            if (animate) {
                bitmapBuilder.animate(android.R.anim.fade_in);
            }
            if (placeholder != null) {
                bitmapBuilder.placeholder(placeholder);
            }
            if (cropType != null) {
                if (cropType == ImageUtils.CROP_TYPE.CENTER_CROP) {
                    bitmapBuilder.centerCrop();
                } else if (cropType == ImageUtils.CROP_TYPE.FIT_CENTER) {
                    bitmapBuilder.fitCenter();
                } else if (cropType == ImageUtils.CROP_TYPE.AT_MOST) {
                    bitmapBuilder.atMost();
                }
            }
            if (transformations != null && transformations.length > 0) {
                bitmapBuilder.transform(transformations);
            }
            bitmapBuilder.into(imageView);
        } else {
            if (placeholder != null) {
                builder.placeholder(placeholder);
            }
            if (animate) {
                builder.animate(android.R.anim.fade_in);
            }
            if (cropType != null) {
                if (cropType == ImageUtils.CROP_TYPE.CENTER_CROP) {
                    builder.centerCrop();
                } else if (cropType == ImageUtils.CROP_TYPE.FIT_CENTER) {
                    builder.fitCenter();
                }
            }
            if (transformations != null && transformations.length > 0) {
                builder.bitmapTransform(transformations);
            }
            builder.into(imageView);
        }
    }

    // Starts destination with optional extras; a null bundle adds nothing.
    public static void startActivity(Context context, Class<?> destination, Bundle extras) {
        Intent intent = new Intent(context, destination);
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }

    public static void startActivityForResult(Activity activity, Class<?> targetIntent, Bundle extras, int requestCode) {
        Intent intent = new Intent(activity, targetIntent);
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    // Despite its name this starts the activity for a result through the fragment; it does nothing
    // when the fragment is not attached.
    public static void startActivity(Fragment fragment, Class<?> targetIntent, Bundle extras, int requestCode) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            final Intent intent = new Intent(activity, targetIntent);
            if (extras != null) {
                intent.putExtras(extras);
            }
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    public static void startActivityWithTransition(Activity activity, Class<?> targetIntent, Bundle extras) {
        if (activity != null) {
            startActivity(activity, targetIntent, extras);
            activity.overridePendingTransition(R.anim.open_right_next_activity, R.anim.close_right_main_activity);
        }
    }

    // Gives every menu item the font named by fontId and shrinks its title to 0.9 of its size, so
    // 16sp text is drawn at 14.4sp.
    public static void applyMenuFont(Context context, Menu menu, int fontId) {
        if (menu.size() == 0) {
            return;
        }
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);

            // Apply the given font to the menu options
            SpannableString library = new SpannableString(item.getTitle());
            // The typeface is created again for each item from the same asset.
            Typeface typefaceLibrary = Typeface.createFromAsset(context.getAssets(), "fonts/" + context.getString(fontId));
            FontTypefaceSpan font = new FontTypefaceSpan(typefaceLibrary);
            library.setSpan(font, 0, library.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            float size = 0.9f;
            RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(size);
            library.setSpan(relativeSizeSpan, 0, library.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            item.setTitle(library);
        }
    }

    // Always centre-crops with a fade; the placeholder is the decoded blur image or, failing that,
    // a solid green colour, and placeholderId is shown only as the error image.
    public static void loadPlaceholderCover(Context context, Cover source, int placeholderId, ImageView imageView) {
        String uri = null;
        if (source != null) {
            uri = source.getImage();
        }
        DrawableTypeRequest<String> builder = Glide.with(context).load(uri);
        Drawable blurDrawable = null;
        if (source != null && !TextUtils.isEmpty(source.getPlaceholder())) {
            Bitmap bitmap = decodeBase64(source.getPlaceholder());
            if (bitmap != null) {
                blurDrawable = new BitmapDrawable(context.getResources(), bitmap);
            }
        }

        if (blurDrawable == null) {
            blurDrawable = new ColorDrawable(ContextCompat.getColor(context, R.color.green));
        }
        builder.placeholder(blurDrawable);
        builder.error(placeholderId);
        builder.animate(android.R.anim.fade_in);
        builder.centerCrop();
        builder.into(imageView);
    }

    // Upper-cases only the first character, so "phone" gives "Phone"; null or empty input gives
    // "".
    public static String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    // White text when active, the half-opacity white when not, both in the light font; a
    // SpannableString input gets the spans added and is returned as the same object, any other
    // CharSequence is copied first.
    public static SpannableString styleTextColor(Context context, boolean active, CharSequence from) {
        int color = 0;
        if (active) {
            color = ContextCompat.getColor(context, R.color.white);
        } else {
            color = ContextCompat.getColor(context, R.color.white_50_opacity);
        }

        SpannableString to = null;
        if (from instanceof SpannableString) {
            to = (SpannableString) from;
            to.setSpan(new ForegroundColorSpan(color), 0, from.length(), 0);
        } else {
            to = new SpannableString(from);
            to.setSpan(new ForegroundColorSpan(color), 0, from.length(), 0);
        }

        // Font
        Typeface myTypeFace = Typeface.createFromAsset(context.getAssets(),
                "fonts/" + context.getString(R.string.fontRobotoLight));
        FontTypefaceSpan font = new FontTypefaceSpan(myTypeFace);
        to.setSpan(font, 0, from.length(), 0);

        return to;
    }

    /**
     * Styles the bottom status bar of an experience or exclusive trade after its status code (see
     * StatusModel) and shows its points.
     */
    public static void applyPointsStatus(Context context, int status, int points, PointsItemBaseBinding binding, boolean selectedPage, boolean isTradePoints) {
        // Points are set before the status styling; the styling then decides whether the points
        // view is visible at all.
        binding.pointsView.setPoints(points);
        applyPointsStatus(context, StatusModel.getInstanceByStatus(context, status, selectedPage, isTradePoints), binding);
    }

    public static void applyPointsStatus(Context context, int status, PointsItemBaseBinding binding, boolean selectedPage) {
        // This variant never treats the item as a trade and does not change the points value.
        applyPointsStatus(context, StatusModel.getInstanceByStatus(context, status, selectedPage, false), binding);
    }

    // Copies every visual field of the StatusModel onto the binding's views: the bar background,
    // title text, colour and lock icon, the points colours and icon, the points visibility and the
    // arrow image.
    private static void applyPointsStatus(Context context, StatusModel statusModel, PointsItemBaseBinding binding) {
        binding.statusView.setBackgroundResource(statusModel.getBottomBackgroundResourceId());
        binding.titleText.setText(statusModel.getStatus());
        binding.titleText.setTextColor(ContextCompat.getColor(context, statusModel.getStatusTextColorResourceId()));
        binding.titleText.setCompoundDrawablesWithIntrinsicBounds(statusModel.getDrawableLockResourceId(), 0, 0, 0);
        binding.pointsView.setMainTextColor(statusModel.getMainTextColorResourceId());
        binding.pointsView.setDrawableLeft(statusModel.getDrawableLeftResourceId());
        binding.pointsView.setVisibility(statusModel.getPointsVisibility() ? View.VISIBLE : View.GONE);
        binding.tradeImage.setImageResource(statusModel.getArrowResourceId());
    }

    // Starts target with no extras and the slide-in-from-top transition.
    public static void slideToActivity(Activity activity, Class<?> target) {
        if (activity != null) {
            startActivity(activity, target, null);
            activity.overridePendingTransition(R.anim.slide_in_down, R.anim.fade_out_anim);
        }
    }

    // Removes each <strong>...</strong> pair and sets the given font on the text between them;
    // null input returns null, and an opening tag with no closing tag ends the loop and stays in
    // the text.
    public static Spannable applyStrongSpans(Context context, String input, int fontRes) {
        if (input == null) {
            return null;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(input);

        Typeface myTypeFace = Typeface.createFromAsset(context.getAssets(),
                "fonts/" + context.getString(fontRes));

        // Remover os Strongs
        int startIdx = 0;
        while (true) {
            int start = builder.toString().indexOf("<strong>", startIdx);
            if (start < 0) {
                break;
            }
            int end = builder.toString().indexOf("</strong>", start);
            if (end < 0) {
                break;
            }

            FontTypefaceSpan font = new FontTypefaceSpan(myTypeFace);
            // The span is set before the tags are deleted; SpannableStringBuilder moves it with
            // the text, so it ends up covering exactly the inner text.
            builder.setSpan(font, start + "<strong>".length(), end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            // Remover as tags
            builder.delete(start, start + "<strong>".length());
            // After the 8-character opening tag is removed, the closing tag starts 8 earlier: for
            // "a<strong>b</strong>c", end is 10 and closeStart is 2, and the result is "abc" with
            // the font on "b".
            int closeStart = end - "<strong>".length();
            builder.delete(closeStart, closeStart + "</strong>".length());
            // The next search starts where the closing tag was, so a later pair is still found.
            startIdx = closeStart;
        }

        return builder;
    }

    /**
     * Starts the activity with a slide transition.
     *
     * @param activity
     * @param intent
     */
    public static void startActivityWithSlide(Activity activity, Intent intent) {
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.open_right_next_activity,
                R.anim.close_right_main_activity);
    }

    // True only for store types 4, 5, 7 and 9; any other value returns false.
    public static boolean isPortraitStoreType(int storetype) {
        if (storetype == 4
                || storetype == 5
                || storetype == 7
                || storetype == 9) {

            return true;
        }
        return false;
    }
    public static boolean isLollipopOrAbove() {
        return isLollipop();
    }

    public static void closeKeyboard(Activity activity) {
        hideKeyboard(activity);
    }

    public static boolean canHandleIntent(Context context, Intent intent) {
        return isIntentResolvable(context, intent);
    }

    public static boolean isIntentAvailable(Context context, Intent intent) {
        return isIntentResolvable(context, intent);
    }

    public static boolean openNavigationApp(Activity activity, double latitude, double longitude) {
        return openMaps(activity, latitude, longitude);
    }

    public static boolean share(Activity activity, String subject, String body, Bitmap img) {
        return shareContent(activity, subject, body, img);
    }

    public static Spannable getSpannableWithFont(Context context, String input, int fontRes) {
        return applyStrongSpans(context, input, fontRes);
    }

    public static List<StoreModel> filterStoresByUserFilters(Context context, List<StoreModel> stores) {
        return filterStores(context, stores);
    }

    /**
     * A hex colour with its '#' is 7 (#RRGGBB) or 9 (#AARRGGBB) characters long.
     */
    public static boolean isValidColorLength(int length) {
        return length == 7 || length == 9;
    }

    public static <T> void savePreference(Context context, String key, T value) {
        saveObject(context, key, value);
    }

    public static <T> T loadPreference(Context context, String key, Class<T> type) {
        return loadObject(context, key, type);
    }

    public static <T> T loadPreferenceWithType(Context context, String key, Type type) {
        return loadObject(context, key, type);
    }

    // Unlike saveObject, this takes the file name and mode from the caller and stores the raw
    // string; apply writes in the background.
    public static void saveStringPreference(Context context, String prefsName, int mode, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, mode).edit();
        editor.putString(key, value);
        editor.apply();
    }

    // PNG keeps the image lossless; Base64.DEFAULT adds line breaks, which decodeBase64 accepts.
    public static String encodeBase64(Bitmap bitmap) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }

    // Bad Base64 returns null through the caught exception, and BitmapFactory returns null when
    // the bytes are not an image, so callers must check for null.
    public static Bitmap decodeBase64(String data) {
        try {
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            return android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    // Alias of the Target overload of loadCover.
    public static void loadImage(Context context, Cover source, int placeholderId, boolean loadBlurPlaceholders,
                                 boolean loadAsBitmap, boolean loadTumbnail, ImageUtils.CROP_TYPE cropType,
                                 Target listener) {
        loadCover(context, source, placeholderId, loadBlurPlaceholders, loadAsBitmap, loadTumbnail, cropType, listener);
    }

    public static void loadImageIntoTarget(Context context, Cover source, int placeholderId, boolean loadBlurPlaceholders,
                                           boolean loadAsBitmap, boolean loadTumbnail, ImageUtils.CROP_TYPE cropType,
                                           Target listener) {
        loadCover(context, source, placeholderId, loadBlurPlaceholders, loadAsBitmap, loadTumbnail, cropType, listener);
    }

    public static void loadCoverIntoTarget(Context context, Cover source, int placeholderId, boolean loadBlurPlaceholders,
                                           boolean loadAsBitmap, boolean loadTumbnail, ImageUtils.CROP_TYPE cropType,
                                           Target listener) {
        loadCover(context, source, placeholderId, loadBlurPlaceholders, loadAsBitmap, loadTumbnail, cropType, listener);
    }

    // Alias of the ImageView overload of loadCover, which sets animate to true.
    public static void loadImage(Context context, Cover source, int placeholderId, boolean loadBlurPlaceholders,
                                 boolean loadAsBitmap, boolean loadTumbnail, int width, int height,
                                 ImageUtils.CROP_TYPE cropType, ImageView imageView, Transformation... transformations) {
        loadCover(context, source, placeholderId, loadBlurPlaceholders, loadAsBitmap, loadTumbnail, width, height,
                cropType, imageView, transformations);
    }

    // Alias of the ImageView overload of loadCover that takes an explicit animate flag.
    public static void loadImage(Context context, Cover source, int placeholderId, boolean loadBlurPlaceholders,
                                 boolean loadAsBitmap, boolean loadTumbnail, boolean animate, int width, int height,
                                 ImageUtils.CROP_TYPE cropType, ImageView imageView, Transformation... transformations) {
        loadCover(context, source, placeholderId, loadBlurPlaceholders, loadAsBitmap, loadTumbnail, animate, width,
                height, cropType, imageView, transformations);
    }

    public static void loadCoverImage(Context context, Cover source, int placeholderId, boolean loadBlurPlaceholders,
                                      boolean loadAsBitmap, boolean loadTumbnail, int width, int height,
                                      ImageUtils.CROP_TYPE cropType, ImageView imageView, Transformation... transformations) {
        loadCover(context, source, placeholderId, loadBlurPlaceholders, loadAsBitmap, loadTumbnail, width, height,
                cropType, imageView, transformations);
    }

    public static void loadImageTransformed(Context context, Cover source, int placeholderId, boolean loadBlurPlaceholders,
                                            boolean loadAsBitmap, boolean loadTumbnail, int width, int height,
                                            ImageUtils.CROP_TYPE cropType, ImageView imageView, Transformation... transformations) {
        loadCover(context, source, placeholderId, loadBlurPlaceholders, loadAsBitmap, loadTumbnail, width, height,
                cropType, imageView, transformations);
    }

    /**
     * The source scaled to the mask's size, kept only where the mask is opaque.
     */
    public static Bitmap applyMask(Bitmap source, Bitmap mask) {
        // The result is always the mask's size; the source is scaled to fit it with filtering on.
        Bitmap result = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(result);
        canvas.drawBitmap(Bitmap.createScaledBitmap(source, mask.getWidth(), mask.getHeight(), true), 0, 0, null);
        android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
        // DST_IN multiplies the drawn source's alpha by the mask's alpha, so where the mask has
        // alpha 128 the source is kept at about half opacity.
        paint.setXfermode(new android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(mask, 0, 0, paint);
        return result;
    }

    /**
     * Encodes contents into a barcode bitmap off the main thread and hands it to callback.
     */
    public static void generateBarcode(String contents, com.google.zxing.BarcodeFormat format, int width, int height,
                                       int margin, boolean cacheResult, BitmapResultListener callback) {
        // Each call creates and runs a new task; the bitmap arrives later through the callback.
        new BarcodeGenerateTask(contents, format, width, height, margin, cacheResult, callback).execute();
    }

    /**
     * The store's address, preceded by its distance from location in bold ("850 m", "1.2 km")
     * when a location is known.
     */
    public static SpannableString getDistanceText(Context context, StoreModel store, Location location,
                                                  Typeface distanceTypeface, Typeface addressTypeface) {
        // A null address is treated as empty so that the length arithmetic below still works.
        String address = store.getAddress() != null ? store.getAddress() : "";
        String distance = "";
        if (location != null) {
            float meters = distanceBetweenLocations(store.getAndroidLocation(), location);
            // The cut-off is checked on the raw metres: 420.3 gives "420 m", and 2560 gives "2.6
            // km" using the device locale's decimal mark.
            distance = meters < 1000 ? String.format(Locale.getDefault(), "%d m", Math.round(meters))
                    : String.format(Locale.getDefault(), "%.1f km", meters / 1000f);
        }
        SpannableString text = new SpannableString(distance.isEmpty() ? address : distance + " " + address);
        if (!distance.isEmpty() && distanceTypeface != null) {
            text.setSpan(new FontTypefaceSpan(distanceTypeface), 0, distance.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (addressTypeface != null) {
            // The address span starts where the address begins, that is the text length minus the
            // address length, which is 0 when there is no distance prefix.
            text.setSpan(new FontTypefaceSpan(addressTypeface), text.length() - address.length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }

    // Same text with no typeface spans.
    public static SpannableString getDistanceText(Context context, StoreModel store, Location location) {
        return getDistanceText(context, store, location, null, null);
    }

    /**
     * Today's opening hours of each of the store's services, one per line: the service label in
     * labelTypeface, then "open - close", joined by the format separatorRes ("%1$s %2$s"). Empty when none.
     */
    public static SpannableString getOpeningInfoText(Context context, StoreModel store, int separatorRes,
                                                     Typeface labelTypeface) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (StoreModel.TodayServiceModel service : store.getServicesOpenHoursToday(context)) {
            if (builder.length() > 0) {
                builder.append("\n");
            }
            // start marks where this line begins, so the label span lines up on each line after
            // the first as well.
            int start = builder.length();
            String label = service.getLabel() != null ? service.getLabel() : "";
            builder.append(context.getString(separatorRes, label, service.getOpeningPeriod().getOpenHour() + " - "
                    + service.getOpeningPeriod().getCloseHour()));
            if (labelTypeface != null) {
                // The span covers label.length() characters from the start of the line, which
                // matches the label only when the separator format puts the label first.
                builder.setSpan(new FontTypefaceSpan(labelTypeface), start, start + label.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return new SpannableString(builder);
    }
}
