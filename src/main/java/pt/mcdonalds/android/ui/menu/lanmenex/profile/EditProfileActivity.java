/*
 * Lets the signed-in user edit their profile and photo and send the changes back through
 * EditProfilePresenter. setupData creates the presenter, and onCreate asks it to refresh the
 * profile unless restored state already marks the form as edited; the presenter answers through
 * showProfile, showErrors, showProfileUpdated and hideProgress. Text watchers, spinner selection,
 * clicks, gender choice and sub-activity results set dataModified and enable the Save menu item,
 * whose enabled state is what hasUnsavedChanges reports. A chosen photo goes from the storage
 * permission check through a picker into onImagesChosen, which downsamples and rotates it into
 * photoBitmap. Saving collects every field into a UserModel plus a resized Base64 JPEG, and
 * onSaveInstanceState/restoreState carry edits across recreation.
 */
package pt.mcdonalds.android.ui.menu.lanmenex.profile;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewStubProxy;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.kbeanie.multipicker.api.CameraImagePicker;
import com.kbeanie.multipicker.api.ImagePicker;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.network.callback.ErrorHandlerActivity;
import app.network.callback.Presenter;
import app.databinding2.EditProfileBinding;
import app.ui.warning.SharedWarningDialogFragment;
import app.menu.lanmenex.profile.EditProfileImageLoader;
import app.menu.lanmenex.profile.EditProfilePresenter;
import app.menu.lanmenex.profile.EditProfileSpinnerSetup;
import app.menu.lanmenex.profile.EditProfileView;
import app.menu.lanmenex.profile.GenderPickerDialog;
import app.menu.lanmenex.profile.PermissionDeniedClickListener;
import app.menu.lanmenex.profile.ProfileStubInflater;
import app.ui.droplist.DropListAdapter;
import app.social.facebook.AppUtils;
import app.social.facebook.FacebookHelper;
import app.social.facebook.FileStorage;
import app.image.transform.MaskTransformation;
import app.i18n.I18nManager;

import pt.mcdonalds.R;
import pt.mcdonalds.android.dao.event.SharedWarningDialogButtonPressedEvent;
import pt.mcdonalds.android.dao.model.FavoriteRestaurantModel;
import pt.mcdonalds.android.dao.model.Gender;
import pt.mcdonalds.android.dao.model.UpdateInfoModel;
import pt.mcdonalds.android.dao.model.UserModel;
import pt.mcdonalds.android.dao.model.UserStatusModel;
import pt.mcdonalds.android.ui.menu.news.settings.guardianchange.GuardianChangeActivity;
import pt.mcdonalds.android.ui.menu.news.settings.telephonechange.TelephoneChangeActivity;
import pt.mcdonalds.android.util.analytics.AnalyticsHelper;
import pt.mcdonalds.android.widget.CleanableEditText;
import pt.mcdonalds.android.widget.CustomTextInputLayout;
import pt.thingpink.viewsminimal.TPFontableTextView;

@TargetApi(Build.VERSION_CODES.M)
public class EditProfileActivity extends ErrorHandlerActivity implements EditProfileView,
    GenderPickerDialog.GenderListener, Toolbar.OnMenuItemClickListener, View.OnClickListener,
    CleanableEditText.OnErrorClickListener, ImagePickerCallback {

  /**
   * Bundle key for the dataModified flag, so a recreated activity keeps Save enabled and
   * showProfile does not overwrite the user's edits.
   */
  private static final String EXTRA_DATA_MODIFIED = "extra.data.modified";

  /**
   * Bundle key holding the gender constant as text; restoreState turns it back with
   * Gender.valueOf.
   */
  private static final String EXTRA_DATA_GENDER_TYPE = "extra.data.gender_type";

  private static final String EXTRA_DATA_NEWSLETTER = "extra.data.newsletter";

  private static final String EXTRA_DATA_AUTHORIZATION = "extra.data.authorization";

  /**
   * Bundle key for picturePath, the path returned by the gallery picker, needed to rebuild that
   * picker after recreation.
   */
  private static final String PICTURE_PICKER_PATH_KEY = "picker_path_instance_key";

  /**
   * Used both as the result extra read from FavoriteRestaurantActivity and as the saved-state key
   * for favoriteRestaurant.
   */
  private static final String EXTRA_FAV_RESTAURANT = "activity_result_bundle_fav_restaurant";

  /**
   * Sender name passed to every SharedWarningDialogFragment opened here; onSharedWarningAction
   * ignores button events whose sender differs.
   */
  private static final String DIALOG_SENDER = "EditProfileActivity";

  private static final String TAG_ERROR = "EditProfileActivity:ERROR";

  private static final String TAG_CLOSE_VIEW_CHANGES = "EditProfileActivityCLOSE_VIEW_CHANGES";

  private static final String TAG_GUARDIAN_CHANGE = "EditProfileActivityGUARDIAN_CHANGE";

  private static final String TAG_BIRTHDATE_ERROR = "EditProfileActivityBIRTHDATE_ERROR";

  /**
   * SharedPreferences key that records whether the storage permission has been requested before;
   * it is absent until the first request.
   */
  private static final String FIRST_TIME_STORAGE_PERMISSION_REQUEST =
      "FIRST_TIME_STORAGE_PERMISSION_REQUEST";

  private static final int REQUEST_FAVORITE_RESTAURANT = 1100;

  private static final int REQUEST_PHONE_CHANGE = 1101;

  private static final int REQUEST_GUARDIAN_CHANGE = 1102;

  private static final int REQUEST_CAMERA_PICKER = 3111;

  private static final int REQUEST_IMAGE_PICKER = 4222;

  private static final int REQUEST_STORAGE_PERMISSION = 142;

  /**
   * Pixel limit used twice: as the decode target when sampling a picked image and as the
   * width/height base when scaling before upload.
   */
  private static final int MAX_IMAGE_SIZE = 500;

  /**
   * JPEG quality on Android's 0–100 scale passed to Bitmap.compress when encoding the photo for
   * upload.
   */
  private static final int PHOTO_COMPRESSION_QUALITY = 60;

  /**
   * Created in setupData and cleared in onDestroy, so callbacks after destruction must not reach
   * it.
   */
  private EditProfilePresenter presenter;

  public EditProfileBinding binding;
  /**
   * Decoded, downsampled and rotated photo picked by the user; null means no new picture, so no
   * image is sent on save. showProfile resets it and onDestroy recycles it.
   */
  public Bitmap photoBitmap;
  /**
   * Null until a profile is loaded, a state is restored or the gender picker returns; sent as-is
   * in the saved UserModel.
   */
  private Gender gender;
  /**
   * Set just before finishing so a late showProfile call does not refill a closing screen.
   */
  private boolean isClosing = false;
  /**
   * True once the user changed anything; while set, showProfile leaves the form untouched so edits
   * survive a refresh.
   */
  private boolean dataModified = false;
  private CameraImagePicker imagePicker;
  private ImagePicker cameraPicker;
  /**
   * Path returned by pickImage on the CameraImagePicker; kept in the saved state for the
   * REQUEST_IMAGE_PICKER branch.
   */
  private String picturePath;
  /**
   * User's pick from FavoriteRestaurantActivity or the loaded profile's value;
   * getFavoriteRestaurant falls back to the presenter when it is null.
   */
  private FavoriteRestaurantModel favoriteRestaurant;
  /**
   * Attached to the profile picture. Android M and above need both storage permissions before the
   * picker dialog opens; otherwise requestStoragePermission runs and the dialog reopens from
   * onRequestPermissionsResult once granted.
   */
  private View.OnClickListener saveClickListener = new View.OnClickListener() {

    @Override
    public void onClick(View view) {
      AppUtils.hideKeyboard(EditProfileActivity.this);
      if (AppUtils.isMarshmallow()) {
        if (hasStoragePermissions()) {
          showPicturePickerDialog();
        } else {
          requestStoragePermission();
        }
      } else {
        showPicturePickerDialog();
      }
    }
  };
  /**
   * Shared by the editable text fields; showProfile detaches it while filling fields so
   * programmatic setText does not count as a user edit.
   */
  private TextWatcher changeWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    // Any typed change enables Save and marks the form as modified.
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      setSaveItemEnabled(R.id.edit_profile_action_save, true);
      dataModified = true;
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
  };

  @Override
  public int getContentLayoutId() {
    return R.layout.activity_edit_profile;
  }

  @Override
  public Presenter getPresenter() {
    return presenter;
  }

  @Override
  public void setupViews() {

  }

  /**
   * The presenter is created here and attached to this view; onCreate later calls
   * presenter.refreshProfile, so this must have run first.
   */
  @Override
  public void setupData() {
    presenter = new EditProfilePresenter(this);
    presenter.attachView(this);
  }

  /**
   * Asks before discarding edits: when Save is enabled a confirmation dialog is shown and the
   * actual close happens in onSharedWarningAction under TAG_CLOSE_VIEW_CHANGES.
   */
  private void confirmClose() {
    AppUtils.hideKeyboard(this);
    if (hasUnsavedChanges()) {
      I18nManager i18n = FacebookHelper.getI18nManager(this);
      SharedWarningDialogFragment.newInstance(null,
          i18n.getLocalizedString(
              R.string.edit_profile_close_loosing_changes_warning,
              R.string.i18n_edit_profile_close_loosing_changes_warning),
          true,
          i18n.getLocalizedString(
              R.string.edit_profile_close_loosing_changes_yes_button,
              R.string.i18n_edit_profile_close_loosing_changes_yes_button),
          i18n.getLocalizedString(
              R.string.edit_profile_close_loosing_changes_no_button,
              R.string.i18n_edit_profile_close_loosing_changes_no_button),
          TAG_CLOSE_VIEW_CHANGES,
          DIALOG_SENDER)
          .show(getSupportFragmentManager(), TAG_CLOSE_VIEW_CHANGES);
    } else {
      // Marks the screen as closing before finish so showProfile ignores any profile that still
      // arrives.
      isClosing = true;
      finish();
      overridePendingTransition(android.R.anim.fade_in, R.anim.slide_out_down);

    }
  }

  /**
   * Both read and write storage permissions must be granted; one alone returns false.
   */
  @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
  private boolean hasStoragePermissions() {
    return AppUtils.isPermissionGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE)
        && AppUtils.isPermissionGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
  }

  /**
   * The ImagePicker instance here is what the picker dialog's item 0 starts; its result arrives
   * through onActivityResult's REQUEST_CAMERA_PICKER case.
   */
  private void startCameraCapture() {
    cameraPicker = new ImagePicker(this);
    cameraPicker.setImagePickerCallback(this);
    cameraPicker.pickImage();
  }

  /**
   * Prefers the restaurant chosen or restored in this activity and otherwise asks the presenter.
   */
  private FavoriteRestaurantModel getFavoriteRestaurant() {
    return favoriteRestaurant == null ? presenter.getFavoriteRestaurant() : favoriteRestaurant;
  }

  /**
   * Listener for the day spinner: any selection enables Save, marks the form modified and turns
   * the birth date label green. Position 0 is treated as no choice and the spinner jumps to
   * position getCount, an index one past the last item, with the hint shown instead.
   */
  public AdapterView.OnItemSelectedListener createSpinnerListener() {
    return new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> adapterView, View view, int index, long l) {
        setSaveItemEnabled(R.id.edit_profile_action_save, true);
        dataModified = true;
        binding.birthdateLabel
            .setTextColor(
                ContextCompat.getColor(EditProfileActivity.this, R.color.green));
        if (index == 0) {
          int numberOfItems = adapterView.getAdapter().getCount();
          binding.birthdateDaySpinner.setSelection(numberOfItems);
          binding.birthdateDaySpinner.setHintDisplayed(true);
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> adapterView) {

      }
    };
  }

  /**
   * Reports unsaved changes from the Save item's enabled state rather than dataModified; no menu
   * or no Save item counts as nothing unsaved.
   */
  public boolean hasUnsavedChanges() {
    Menu menu = getToolbar().getMenu();
    MenuItem saveItem = null;

    if (menu != null) {
      saveItem = menu.findItem(R.id.edit_profile_action_save);
    }

    if (saveItem != null) {
      return saveItem.isEnabled();
    }

    return false;
  }

  /**
   * A non-empty message is shown as given; an empty or null one falls back to a localized generic
   * error with a red title.
   */
  @Override
  public void showErrorMessage(String errorMessage) {
    if (!TextUtils.isEmpty(errorMessage)) {
      showErrorDialog(errorMessage);
    } else {
      SharedWarningDialogFragment.newInstanceWithColor(
          I18nManager.getInstance(this).getLocalizedString(R.string.edit_profile_error_title,
              R.string.i18n_edit_profile_error_title),
          R.color.red,
          I18nManager.getInstance(this).getLocalizedString(
              R.string.edit_profile_error_message,
              R.string.i18n_edit_profile_error_message),
          false,
          getString(R.string.ok), null,
          TAG_ERROR, DIALOG_SENDER
      ).show(getSupportFragmentManager(), TAG_ERROR);
    }
  }

  /**
   * Lists the choose_picture_options strings and starts one of the two pickers for the tapped
   * item.
   */
  private void showPicturePickerDialog() {
    AlertDialog.Builder photoAlertDialog = new AlertDialog.Builder(this);
    photoAlertDialog.setItems(getResources().getStringArray(R.array.choose_picture_options),
        new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int which) {
            // Item 0 of R.array.choose_picture_options opens the gallery (ImagePicker) and any other
            // item the camera (CameraImagePicker), so the array order must match.
            if (which == 0) {
              startCameraCapture();
            } else {
              startGalleryPicker();
            }
          }
        });
    photoAlertDialog.create().show();
  }

  /**
   * Three cases: the first time it requests directly, because shouldShowRequestPermissionRationale
   * is false before any request and would look like a permanent denial. After a plain denial a
   * snackbar explains and retries on OK. After a permanent denial a snackbar hands off to
   * PermissionDeniedClickListener.
   */
  @TargetApi(Build.VERSION_CODES.M)
  private void requestStoragePermission() {
    Boolean isFirstTimeRequestingPermission =
        AppUtils.loadPreference(this, FIRST_TIME_STORAGE_PERMISSION_REQUEST, Boolean.class);

    // A missing preference counts as first time; it is stored as false before the system dialog
    // opens, so every later call takes one of the snackbar branches.
    if (isFirstTimeRequestingPermission == null || isFirstTimeRequestingPermission) {
      AppUtils.savePreference(this, FIRST_TIME_STORAGE_PERMISSION_REQUEST,
          Boolean.valueOf(false));
      requestPermissions(
          new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE,
              Manifest.permission.READ_EXTERNAL_STORAGE },
          REQUEST_STORAGE_PERMISSION);
    } else if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
      // Rationale case: the OK action in the snackbar repeats the same two-permission request.
      String message = getString(R.string.edit_profile_upload_photo_explanation);
      String okMessage = getString(android.R.string.ok);
      View.OnClickListener listener = new View.OnClickListener() {
        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onClick(View v) {
          requestPermissions(
              new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE,
                  Manifest.permission.READ_EXTERNAL_STORAGE },
              REQUEST_STORAGE_PERMISSION);
        }
      };
      AppUtils.buildSnackbar(
          findViewById(android.R.id.content),
          message, okMessage,
          0,
          listener
      );
    } else {
      // Permanent-denial case: the system will not show its dialog again, so only a localized
      // message and a listener that handles the OK tap are offered.
      String message =
          FacebookHelper.getI18nManager(this)
              .getLocalizedString(
                  R.string.edit_profile_upload_photo_permission_denied_permanently,
                  R.string.i18n_edit_profile_upload_photo_permission_denied_permanently);
      String okMessage = getString(android.R.string.ok);
      View.OnClickListener listener = new PermissionDeniedClickListener(this);
      AppUtils.buildSnackbar(
          findViewById(android.R.id.content),
          message, okMessage,
          0, listener
      );
    }
  }

  /**
   * Configures the CameraImagePicker with metadata and thumbnails and keeps the path that
   * pickImage returns; the result arrives through onActivityResult's REQUEST_IMAGE_PICKER case and
   * then onImagesChosen or onError.
   */
  public void startGalleryPicker() {

    imagePicker = new CameraImagePicker(this);

    imagePicker.setDebugglable(true);

    imagePicker.setCacheLocation(200);
    imagePicker.setImagePickerCallback(this);
    imagePicker.shouldGenerateMetadata(true);
    imagePicker.shouldGenerateThumbnails(true);
    picturePath = imagePicker.pickImage();
  }

  /**
   * Any result other than RESULT_OK, including a cancel, is dropped before the request code is
   * looked at, so no data extras are read in that case.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode != RESULT_OK) {
      return;
    }
    switch (requestCode) {
      // The restaurant is only replaced when the result carries one, but the form is marked
      // modified either way.
      case REQUEST_FAVORITE_RESTAURANT:
        FavoriteRestaurantModel favoriteRestaurant =
            data.getParcelableExtra(EXTRA_FAV_RESTAURANT);

        if (favoriteRestaurant != null) {
          this.favoriteRestaurant = favoriteRestaurant;
          showFavoriteRestaurant(this.favoriteRestaurant);
        }

        dataModified = true;
        break;
      // If the activity was recreated, imagePicker is null; it is rebuilt with the saved
      // picturePath before the data is submitted. Without a saved path a snackbar error is shown
      // and the result is dropped.
      case REQUEST_IMAGE_PICKER:
        if (imagePicker == null) {
          imagePicker = new CameraImagePicker(this);
          imagePicker.setImagePickerCallback(this);
          if (picturePath != null) {
            imagePicker.reinitialize(picturePath);
            imagePicker.submit(data);
          } else {
            AppUtils
                .showActivitySnackbar(this,
                    getString(R.string.edit_profile_choose_picture_random_path_error));
          }
        } else {
          imagePicker.submit(data);
        }
        break;
      // The ImagePicker needs no saved path, so it is simply recreated when missing and then
      // receives the data.
      case REQUEST_CAMERA_PICKER:
        if (cameraPicker == null) {
          cameraPicker = new ImagePicker(this);
          cameraPicker.setImagePickerCallback(this);
        }
        cameraPicker.submit(data);
        break;
      // Shows the message from the phone change screen and writes the new number into the field;
      // this counts as a modification.
      case REQUEST_PHONE_CHANGE:
        String result = data.getStringExtra("RESULT_MESSAGE");
        AppUtils.showActivitySnackbar(this, result);
        binding.phoneLayout.setText(
            data.getStringExtra("activity_result_bundle_new_telephone"));
        dataModified = true;
        break;
      // Shows the guardian change message and the new guardian email; unlike the phone case it
      // leaves dataModified as it is.
      case REQUEST_GUARDIAN_CHANGE:
        result = data.getStringExtra("RESULT_MESSAGE");
        AppUtils.showActivitySnackbar(this, result);
        binding.emailGuardianLayout.setText(
            data.getStringExtra("activity_result_bundle_new_guadian_email"));
        break;
      default:
        break;
    }
  }

  @Override
  public void onBackPressed() {
    confirmClose();
  }

  /**
   * Every handled click enables Save first, including ones that only open a dialog or another
   * screen. Only the two checkbox toggles set dataModified here; other paths set it on their
   * results.
   */
  @Override
  public void onClick(View view) {
    setSaveItemEnabled(R.id.edit_profile_action_save, true);
    switch (view.getId()) {
      case R.id.data_authorization:
        binding.dataAuthorization.setSelected(!binding.dataAuthorization.isSelected());
        dataModified = true;
        break;
      case R.id.newsletter:
        binding.newsletter.setSelected(!binding.newsletter.isSelected());
        dataModified = true;
        break;
      // Passes the current favorite so FavoriteRestaurantActivity can start from it; the choice
      // returns under REQUEST_FAVORITE_RESTAURANT.
      case R.id.fav_restaurant:
        Bundle extras = new Bundle();
        extras.putParcelable("bundle_favorite_restaurant", getFavoriteRestaurant());
        AppUtils
            .startActivityForResult(this, FavoriteRestaurantActivity.class, extras,
                REQUEST_FAVORITE_RESTAURANT);
        break;
      case R.id.phone:
        AppUtils
            .startActivityForResult(this, TelephoneChangeActivity.class, null,
                REQUEST_PHONE_CHANGE);
        break;
      // Guardian email changes go through a confirmation dialog first; a confirm leads to
      // GuardianChangeActivity in onSharedWarningAction.
      case R.id.email_guardian:
        I18nManager i18n = FacebookHelper.getI18nManager(this);
        SharedWarningDialogFragment.newInstance(null,
            i18n.getLocalizedString(
                R.string.settings_guardian_change_warning,
                R.string.i18n_settings_guardian_change_warning),
            true,
            i18n.getLocalizedString(
                R.string.settings_guardian_change_warning_yes_button,
                R.string.i18n_settings_guardian_change_warning_yes_button),
            i18n.getLocalizedString(
                R.string.settings_guardian_change_warning_no_button,
                R.string.i18n_settings_guardian_change_warning_no_button),
            TAG_GUARDIAN_CHANGE,
            DIALOG_SENDER)
            .show(getSupportFragmentManager(), TAG_GUARDIAN_CHANGE);
        break;
      // The picker receives the current gender, which may be null before the profile loads, and
      // answers through onGenderSelected.
      case R.id.gender:
        GenderPickerDialog gpd = new GenderPickerDialog();
        Bundle args = new Bundle();
        args.putSerializable("bundle_current_gender", gender);
        gpd.setArguments(args);
        gpd.show(getSupportFragmentManager(), gpd.getTag());
        break;
      case R.id.birthdate_error:
        SharedWarningDialogFragment.newInstanceSimple(
            I18nManager.getInstance(this).getLocalizedString(
                R.string.edit_profile_edit_birthday_popup_message,
                R.string.i18n_edit_profile_edit_birthday_popup_message),
            false,
            getString(R.string.ok),
            TAG_BIRTHDATE_ERROR,
            DIALOG_SENDER
        ).show(getSupportFragmentManager(), TAG_BIRTHDATE_ERROR);

        break;
      default:
        break;
    }
  }

  /**
   * Runs after the base class has built the content: binding is assigned only in inflateContent,
   * and every line below uses it.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setBackgroundColorRes(R.color.gray);

    //Analytics
    AnalyticsHelper.getInstance(getApplication()).sendScreenName(getString(R.string.analytics_view_lanmenex_edit_profile));

    // Every row's click goes to this activity's onClick; the picture alone uses saveClickListener,
    // which starts the photo flow.
    binding.dataAuthorization.setOnClickListener(this);
    binding.newsletter.setOnClickListener(this);
    binding.favRestaurant.setOnClickListener(this);
    binding.phoneLayout.setOnClickListener(this);
    binding.emailGuardianLayout.setOnClickListener(this);
    binding.genderLayout.setOnClickListener(this);
    binding.birthdateErrorLayout.setOnClickListener(this);
    binding.profileUserImage.userImage.setOnClickListener(saveClickListener);

    // Year and month spinners are tinted with the blocked-text color and disabled, while only the
    // day spinner is tinted green and stays editable.
    int spinnerColor = ContextCompat.getColor(this, R.color.green);
    int enabledColor = ContextCompat.getColor(this, R.color.edit_profile_blocked_text);
    Spinner yearSpinner = binding.birthdateYearSpinner;
    Spinner monthSpinner = binding.birthdateMonthSpinner;
    Drawable monthSpinnerDrawable =
        AppUtils.tintDrawable(monthSpinner.getBackground(), enabledColor);
    AppUtils.setBackgroundCompat(monthSpinnerDrawable, monthSpinner);
    Drawable yearSpinnerDrawable = AppUtils.tintDrawable(yearSpinner.getBackground(), enabledColor);
    AppUtils.setBackgroundCompat(yearSpinnerDrawable, yearSpinner);
    Drawable daySpinnerDrawable =
        AppUtils.tintDrawable(binding.birthdateDaySpinner.getBackground(), spinnerColor);
    AppUtils.setBackgroundCompat(daySpinnerDrawable, binding.birthdateDaySpinner);
    yearSpinner.setEnabled(false);
    monthSpinner.setEnabled(false);

    // Save starts disabled; restoreState re-enables it when the saved state says the form was
    // modified.
    setSaveItemEnabled(R.id.edit_profile_action_save, false);

    // Restoring here, before the refresh check, lets a restored dataModified skip the network
    // reload so edits are not lost.
    restoreState(savedInstanceState);

    // Reads the Save item state just set by restoreState, so a fresh start or an unmodified
    // restore triggers refreshProfile.
    if (!hasUnsavedChanges()) {
      presenter.refreshProfile();
    }

    hideContent();
  }

  /**
   * Detaches the day spinner listener, drops the presenter and recycles the photo so late
   * callbacks and bitmap memory do not outlive the activity.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    binding.birthdateDaySpinner.setOnItemSelectedListener(null);
    presenter = null;
    if (photoBitmap != null) {
      photoBitmap.recycle();
      photoBitmap = null;
    }
  }

  /**
   * Picker failure callback; the library's message is not shown, only a generic localized error.
   */
  @Override
  public void onError(String s) {
    AppUtils
        .showActivitySnackbar(this, getString(R.string.edit_profile_choose_picture_generic_error));
  }

  /**
   * Called when the user taps the error shown on a CustomTextInputLayout set up in showErrors; the
   * full text appears in a dialog.
   */
  @Override
  public void onErrorClickListener(CharSequence charSequence) {
    String errorText = String.valueOf(charSequence);
    showErrorDialog(errorText);
  }

  /**
   * Only the Save item is handled: it locks the form, swaps the item for a spinner, builds a
   * UserModel from the form and hands it with an optional encoded photo to presenter.saveProfile.
   * hideProgress later removes the spinner.
   */
  @Override
  public boolean onMenuItemClick(MenuItem menuItem) {
    switch (menuItem.getItemId()) {

      case R.id.edit_profile_action_save:
        // editProfileLocked is made visible for the duration of the save; hideProgress hides it
        // again.
        binding.editProfileLocked.setVisibility(View.VISIBLE);
        Toolbar toolbar = getToolbar();
        if (toolbar != null) {
          // Progress indicator sized to half the toolbar height, for example 56 px on a 112 px
          // toolbar, tinted and placed as the Save item's action view.
          ProgressBar progress = new ProgressBar(this);
          int progressHeight = toolbar.getMeasuredHeight() / 2;
          FrameLayout.LayoutParams buttonWrapperLayout =
              new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                  toolbar.getMeasuredHeight(), Gravity.CENTER);
          buttonWrapperLayout.height = progressHeight;
          progress.setLayoutParams(buttonWrapperLayout);

          progress.getIndeterminateDrawable().setColorFilter(
              ContextCompat.getColor(this, R.color.loading_buttons_color),
              PorterDuff.Mode.SRC_ATOP);
          menuItem.setActionView(progress);
        }

        // Text fields are trimmed before sending; the gender, favorite restaurant and checkbox
        // states come from fields and selection flags, not text.
        UserModel editedUser = new UserModel();
        editedUser.setName(String.valueOf(binding.editProfileName.getText()).trim());
        editedUser.setPhone(String.valueOf(binding.phoneLayout.getText()).trim());

        DropListAdapter yearAdapter = (DropListAdapter) binding.birthdateYearSpinner.getAdapter();
        DropListAdapter monthAdapter = (DropListAdapter) binding.birthdateMonthSpinner.getAdapter();
        DropListAdapter daysAdapter = (DropListAdapter) binding.birthdateDaySpinner.getAdapter();
        // The year and month spinners are disabled and hold the loaded value, so item 0 is read; a
        // missing adapter sends null.
        String year = yearAdapter == null ? null : yearAdapter.getItem(0);
        String month = monthAdapter == null ? null : monthAdapter.getItem(0);
        String day;
        // Position 0 and the hint position equal to getCount both mean no day, and an empty string
        // is sent in that case.
        if (daysAdapter != null && binding.birthdateDaySpinner.getSelectedItemPosition() < daysAdapter.getCount()
            && binding.birthdateDaySpinner.getSelectedItemPosition() != 0) {
          day = daysAdapter.getItem(binding.birthdateDaySpinner.getSelectedItemPosition());
        } else {
          day = "";
        }

        editedUser.setYear(year);
        editedUser.setMonth(month);
        editedUser.setDay(day);

        editedUser.setZipCode(String.valueOf(binding.editProfilePostalCode.getText()).trim());
        editedUser.setEmail(String.valueOf(binding.emailLayout.getText()).trim());
        editedUser.setGuardianEmail(String.valueOf(binding.emailGuardianLayout.getText()).trim());
        editedUser.setGender(gender);
        editedUser.setBillingName(String.valueOf(binding.billingNameLayout.getText()).trim());
        editedUser.setBillingNumber(String.valueOf(binding.billingNumberLayout.getText()).trim());
        editedUser.setFavoriteRestaurant(getFavoriteRestaurant());
        editedUser.setAllowsCommunication(binding.dataAuthorization.isSelected());
        editedUser.setReceivesNewsletter(binding.newsletter.isSelected());

        // A new photo is scaled to a 500 px base and sent as Base64 JPEG; without one, null is
        // passed so no picture is uploaded.
        String encodedPicture = null;
        if (photoBitmap != null) {
          ByteArrayOutputStream baos = new ByteArrayOutputStream();

          /*
           * Resize here
           */
          Bitmap originalPhoto = photoBitmap;
          float originalWidth = originalPhoto.getWidth();
          float originalHeight = originalPhoto.getHeight();
          float originalRatio = originalWidth / originalHeight;

          int maxSize = MAX_IMAGE_SIZE;
          // With a square limit this ratio is always 1, so the else branch runs: width stays 500
          // and height becomes 500 / ratio. A 1500×1000 photo (ratio 1.5) becomes 500×333 and a
          // 1000×2000 one becomes 500×1000.
          float maxRatio = (float) maxSize / (float) maxSize;

          int resizedWidth = maxSize;
          int resizedHeight = maxSize;

          if (maxRatio > 1) {
            resizedWidth = (int) (originalRatio * resizedWidth);
          } else {
            resizedHeight = (int) (resizedHeight / originalRatio);
          }

          Bitmap resizedPhoto =
              Bitmap.createScaledBitmap(originalPhoto, resizedWidth, resizedHeight, true);

          // Falls back to compressing the unscaled bitmap if scaling yields nothing.
          if (resizedPhoto != null) {
            resizedPhoto.compress(Bitmap.CompressFormat.JPEG,
                PHOTO_COMPRESSION_QUALITY, baos);
          } else {
            originalPhoto
                .compress(Bitmap.CompressFormat.JPEG, PHOTO_COMPRESSION_QUALITY, baos);
          }
          byte[] jpegBytes = baos.toByteArray();
          // Base64.DEFAULT inserts line breaks every 76 characters, so the sent string is
          // multi-line.
          encodedPicture = Base64.encodeToString(jpegBytes, Base64.DEFAULT);
        }
        presenter.saveProfile(this, editedUser, encodedPicture);
        return true;
    }
    return false;
  }

  /**
   * Only the first grant result is checked, which is WRITE_EXTERNAL_STORAGE because it comes first
   * in both request arrays. On denial the explanation message is shown instead of the picker.
   */
  @Override
  public void onRequestPermissionsResult(int requestCode,
      @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_STORAGE_PERMISSION:
        if (grantResults.length > 0
            && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          showPicturePickerDialog();
        } else {
          AppUtils.showActivitySnackbar(this,
              getString(R.string.edit_profile_upload_photo_explanation));
        }
        break;
      default:
        break;
    }
  }

  /**
   * State is applied before the base restore; restoreState was already called in onCreate with the
   * same bundle and is safe to repeat.
   */
  @Override
  public void onRestoreInstanceState(Bundle savedInstanceState) {
    restoreState(savedInstanceState);
    super.onRestoreInstanceState(savedInstanceState);
  }

  /**
   * Keeps the picker path, the modified flag, both checkbox states, gender and favorite
   * restaurant, so restoreState can rebuild them without reloading.
   */
  @Override
  public void onSaveInstanceState(Bundle outState) {
    outState.putString(PICTURE_PICKER_PATH_KEY, picturePath);
    outState.putBoolean(EXTRA_DATA_MODIFIED, dataModified);
    outState.putBoolean(EXTRA_DATA_NEWSLETTER, binding.newsletter.isSelected());
    outState.putBoolean(EXTRA_DATA_AUTHORIZATION, binding.dataAuthorization.isSelected());
    // The gender is unknown until the profile has been loaded
    if (gender != null) {
      outState.putString(EXTRA_DATA_GENDER_TYPE, gender.toString());
    }
    outState.putParcelable(EXTRA_FAV_RESTAURANT, favoriteRestaurant);
    super.onSaveInstanceState(outState);
  }

  /**
   * The warning view stub is inflated once with the message; later calls do nothing once it is
   * inflated, and nothing happens before binding exists.
   */
  @Override
  public void showStatusMessage(String statusMessage) {
    if (binding == null) {
      return;
    }
    if (!binding.warningStub.isInflated()) {
      ViewStubProxy warningStub = binding.warningStub;
      ProfileStubInflater warningInflater =
          new ProfileStubInflater(
              this, statusMessage);
      warningStub.setOnInflateListener(warningInflater);
      binding.warningStub.getViewStub().inflate();
    }
  }

  /**
   * Plain error dialog with one OK button, tagged TAG_ERROR, so a confirm press reaches
   * onSharedWarningAction but matches no case.
   */
  private void showErrorDialog(String errorText) {
    SharedWarningDialogFragment.newInstance(null,
        errorText,
        false,
        getString(R.string.ok), null,
        TAG_ERROR, DIALOG_SENDER)
        .show(getSupportFragmentManager(), TAG_ERROR);
  }

  /**
   * Undoes the Save progress state: unlocks the form and clears the action view of every toolbar
   * item so titles show again.
   */
  @Override
  public void hideProgress() {
    binding.editProfileLocked.setVisibility(View.GONE);
    Toolbar toolbar = getToolbar();
    if (toolbar == null) {
      return;
    }
    Menu menu = toolbar.getMenu();
    if (menu == null) {
      return;
    }
    for (int menuItemIndex = 0; menuItemIndex < menu.size(); menuItemIndex++) {
      MenuItem menuItem = menu.getItem(menuItemIndex);
      menuItem.setActionView(null);
    }
  }

  /**
   * Chooses the label by ordinal: 0 is male, 1 female and anything else undefined, so the enum
   * order of Gender must match. gender must be non-null because ordinal() is called on it.
   */
  private String getGenderLabel(Gender gender) {
    I18nManager i18n = FacebookHelper.getI18nManager(this);
    switch (gender.ordinal()) {
      case 0:
        return i18n.getLocalizedString(
            R.string.gender_male,
            R.string.i18n_gender_male);
      case 1:
        return i18n.getLocalizedString(
            R.string.gender_female,
            R.string.i18n_gender_female);
      default:
        return i18n.getLocalizedString(
            R.string.gender_undefined, R.string.i18n_gender_undefined);
    }
  }

  /**
   * An empty result is shown as the localized network error in the standard error dialog.
   */
  @Override
  public void showEmptyState() {
    showErrorDialog(I18nManager.getInstance(this)
        .getLocalizedString(R.string.network_error_description,
            R.string.i18n_network_error_description));
  }

  /**
   * Inflates the layout into the base class's contentStub and binds it; this is the only place
   * binding is set.
   */
  @Override
  public View inflateContent(int contentLayoutId) {
    contentStub.setLayoutResource(contentLayoutId);
    View view = contentStub.inflate();
    binding = EditProfileBinding.bind(view);
    return view;
  }

  /**
   * Adds the close icon, which runs confirmClose like Back does, inflates the edit_profile menu
   * and recolors every item title white before applying the Roboto Light font.
   */
  @Override
  public void setupToolbar(Toolbar toolbar) {
    toolbar.setNavigationIcon(R.drawable.ic_action_close);
    toolbar.inflateMenu(R.menu.edit_profile);
    toolbar.setOnMenuItemClickListener(this);
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        confirmClose();
      }
    });
    setToolbarTitle(FacebookHelper.getI18nManager(this)
        .getLocalizedString(R.string.toolbar_edit_profile_name,
            R.string.i18n_toolbar_edit_profile_name));
    Menu menu = toolbar.getMenu();
    if (menu != null) {
      for (int index = 0; index < menu.size(); index++) {
        MenuItem item = menu.getItem(index);
        Spannable spannableTitle = new SpannableString(item.getTitle());
        ForegroundColorSpan colorSpan =
            new ForegroundColorSpan(ContextCompat.getColor(this, R.color.white));
        spannableTitle.setSpan(colorSpan, 0, spannableTitle.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        item.setTitle(spannableTitle);
      }
      AppUtils.applyMenuFont(this, menu, R.string.fontRobotoLight);
    }
  }

  /**
   * Ignored when the view is gone, the screen is closing or the user has already edited, so a
   * refresh never overwrites changes. Otherwise it fills every field from the profile.
   */
  @Override
  public void showProfile(UserModel profile) {
    if (binding == null) {
      return;
    }

    if (isClosing) {
      return;
    }

    if (dataModified) {
      return;
    }

    // Watchers are removed before filling and re-added at the end, so the setText calls below
    // neither enable Save nor set dataModified.
    binding.editProfileBillingName.removeTextChangedListener(changeWatcher);
    binding.editProfilePostalCode.removeTextChangedListener(changeWatcher);
    binding.editProfilePostalEmail.removeTextChangedListener(changeWatcher);
    binding.editProfileNif.removeTextChangedListener(changeWatcher);
    binding.editProfileName.removeTextChangedListener(changeWatcher);

    // A reload drops any photo picked earlier, so a later save sends no picture unless a new one
    // is chosen.
    photoBitmap = null;
    // A remote image is loaded with a placeholder and the mask; without one, the placeholder
    // drawable itself is masked and shown without animation.
    if (profile.getPicture() != null && profile.getPicture().getImage() != null) {
      DrawableRequestBuilder request =
          Glide.with(this)
              .load(profile.getPicture().getImage());
      request.placeholder(R.drawable.edit_profile_image_ph);
      request.bitmapTransform(new Transformation[] {
          new MaskTransformation(getApplicationContext(), R.drawable.edit_profile_image_mask) });
      request.into(binding.profileUserImage.userImage);
    } else {
      DrawableTypeRequest request =
          Glide.with(this).load(Integer.valueOf(R.drawable.edit_profile_image_ph));
      request.bitmapTransform(new Transformation[] {
          new MaskTransformation(getApplicationContext(), R.drawable.edit_profile_image_mask) });
      request.dontAnimate();
      request.into(binding.profileUserImage.userImage);
    }
    binding.editProfileName.setText(profile.getName());
    binding.phoneLayout.setText(profile.getPhone());

    String year = profile.getYear();
    String month = profile.getMonth();
    String day = profile.getDay();

    // Pads month and day to two digits, so "3" becomes "03"; this must match the strings the day
    // adapter holds for getPosition to find the day.
    DecimalFormat decimalFormat = new DecimalFormat("00");

    String formattedMonth = null;
    String formattedDay = null;

    if (!TextUtils.isEmpty(month)) {
      formattedMonth = decimalFormat.format(Integer.valueOf(month));
    }

    if (!TextUtils.isEmpty(day)) {
      formattedDay = decimalFormat.format(Integer.valueOf(day));
    }

    // Year and month adapters start with an empty list and the loaded value; they are display-only
    // since the spinners are disabled.
    binding.birthdateYearSpinner
        .setAdapter(new DropListAdapter(this, new ArrayList<String>(1), year, true));
    binding.birthdateMonthSpinner
        .setAdapter(new DropListAdapter(this, new ArrayList<String>(1), formattedMonth, true));

    // Hint and placeholder read the same localized string; the placeholder goes into the
    // presenter's day list and the hint into the adapter.
    String dayHint = FacebookHelper.getI18nManager(this)
        .getLocalizedString(R.string.intro_register_birthdate_day_na_hint,
            R.string.i18n_intro_register_birthdate_day_na_hint);
    String dayPlaceholder = FacebookHelper.getI18nManager(this)
        .getLocalizedString(R.string.intro_register_birthdate_day_na_hint,
            R.string.i18n_intro_register_birthdate_day_na_hint);

    // Days come from the presenter for the loaded year and month, so the list length follows the
    // month.
    DropListAdapter daysAdapter =
        new DropListAdapter(this, presenter.getDaysOfMonth(year, month, dayPlaceholder),
            dayHint, false);
    binding.birthdateDaySpinner.setAdapter(daysAdapter);
    binding.birthdateYearSpinner.setSelection(0);
    binding.birthdateMonthSpinner.setSelection(0);
    // No stored day selects position getCount, which shows the hint; otherwise the padded day is
    // looked up. The spinner listener is attached later by EditProfileSpinnerSetup after a
    // one-second delay, so this initial selection does not mark the form as modified.
    binding.birthdateDaySpinner.setSelection(TextUtils.isEmpty(day) ? daysAdapter.getCount()
        : daysAdapter.getPosition(formattedDay), false, true);
    binding.birthdateDaySpinner
        .postDelayed(new EditProfileSpinnerSetup(this), 1000L);

    binding.editProfilePostalCode.setText(profile.getZipCode());
    binding.emailLayout.setText(profile.getEmail());
    binding.emailGuardianLayout.setText(profile.getGuardianEmail());
    // The guardian email row and its arrow are shown only for under-age users.
    binding.emailGuardianLayout.setVisibility(
        profile.isUnderAged() ? View.VISIBLE : View.GONE);
    binding.emailGuardianArrow.setVisibility(
        profile.isUnderAged() ? View.VISIBLE : View.GONE);
    // The gender is stored before building the label, and the favorite restaurant replaces any
    // earlier choice.
    gender = profile.getGender();
    binding.genderLayout.setText(getGenderLabel(gender));
    binding.billingNameLayout.setText(profile.getBillingName());
    binding.billingNumberLayout.setText(profile.getBillingNumber());
    favoriteRestaurant = profile.getFavoriteRestaurant();
    showFavoriteRestaurant(profile.getFavoriteRestaurant());
    binding.dataAuthorization.setSelected(profile.isAllowsCommunication());
    binding.newsletter.setSelected(profile.isReceivesNewsletter());

    binding.editProfileBillingName.addTextChangedListener(changeWatcher);
    binding.editProfilePostalCode.addTextChangedListener(changeWatcher);
    binding.editProfilePostalEmail.addTextChangedListener(changeWatcher);
    binding.editProfileNif.addTextChangedListener(changeWatcher);
    binding.editProfileName.addTextChangedListener(changeWatcher);
  }

  /**
   * Takes only the first chosen image, checks that the file exists with a known image extension,
   * decodes it downsampled to about MAX_IMAGE_SIZE, applies the EXIF rotation and stores the
   * result in photoBitmap. EditProfileImageLoader then runs on the UI thread to show it.
   */
  @Override
  public void onImagesChosen(List<ChosenImage> list) {
    // An empty list is reported with the generic picker error.
    if (list.size() < 1) {
      AppUtils
          .showActivitySnackbar(this, getString(R.string.edit_profile_choose_picture_generic_error));
    } else {
      File imageFile = new File(list.get(0).getOriginalPath());
      if (imageFile.exists()) {
        String fileName = imageFile.getName();
        boolean isValidImageFile = false;
        // Extension check is case-insensitive because the file name is lowercased before matching
        // FileStorage.IMAGE_EXTENSIONS.
        for (String extension : FileStorage.IMAGE_EXTENSIONS) {
          if (fileName.toLowerCase().endsWith(extension)) {
            isValidImageFile = true;
            break;
          }
        }
        if (isValidImageFile) {
          Bitmap imageBitmap;
          // First pass reads only the dimensions, so no pixel memory is allocated before the
          // sample size is known.
          BitmapFactory.Options options = new BitmapFactory.Options();
          options.inJustDecodeBounds = true;
          BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);

          int imageHeight = options.outHeight;
          int imageWidth = options.outWidth;
          int maximumSize = MAX_IMAGE_SIZE;

          int inSampleSize = 1;

          // Example: a 3000×2000 image has halves 1500 and 1000; with sample size 1 both exceed
          // 500, so it doubles to 2, then 1000/2 = 500 is not above 500 and the loop stops,
          // decoding about 1500×1000.
          if (imageHeight > maximumSize || imageWidth > maximumSize) {
            final int halfHeight = imageHeight / 2;
            final int halfWidth = imageWidth / 2;

            // Calculate the largest inSampleSize value that is a power of 2
            // and keeps both
            // height and width larger than the requested height and width.
            while (halfHeight / inSampleSize > maximumSize
                && halfWidth / inSampleSize > maximumSize) {
              inSampleSize *= 2;
            }
          }

          options.inSampleSize = inSampleSize;

          // Decode bitmap with inSampleSize set
          options.inJustDecodeBounds = false;
          imageBitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);

          // Orientation defaults to normal; SecurityException or IllegalArgumentException keeps it
          // normal, while an IOException from ExifInterface skips rotation through the outer
          // catch. The sampled bitmap is stored in every one of these cases.
          try {
            int orientation = 1;
            try {
              orientation = new ExifInterface(imageFile.getAbsolutePath())
                  .getAttributeInt(ExifInterface.TAG_ORIENTATION,
                      ExifInterface.ORIENTATION_NORMAL);
            } catch (SecurityException ex) {
              // ignore
            } catch (IllegalArgumentException ex) {
              // ignore...
            }

            // The label lets the default case leave the block without creating a rotated copy.
            rotation:
            if (orientation != 1) {
              Matrix matrix = new Matrix();
              // Each EXIF orientation maps to a matrix that turns the image upright: rotations for
              // the 90/180/270 cases and a mirror for the flips, combined for transpose and
              // transverse.
              switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_270:
                  matrix.setRotate(-90);
                  break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                  matrix.setRotate(180);
                  break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                  matrix.setRotate(90);
                  break;
                case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                  matrix.setScale(-1, 1);
                  break;
                // Rotating 180 degrees and then mirroring horizontally amounts to a vertical flip.
                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                  matrix.setRotate(180);
                  matrix.postScale(-1, 1);
                  break;
                case ExifInterface.ORIENTATION_TRANSPOSE:
                  matrix.setRotate(90);
                  matrix.postScale(-1, 1);
                  break;
                case ExifInterface.ORIENTATION_TRANSVERSE:
                  matrix.setRotate(-90);
                  matrix.postScale(-1, 1);
                  break;
                default:
                  // Unknown orientation: keep the decoded bitmap as it is
                  break rotation;
              }

              // On success the old bitmap is recycled and replaced; if memory runs out the
              // unrotated bitmap is kept.
              try {
                Bitmap rotatedBitmap = Bitmap
                    .createBitmap(imageBitmap, 0, 0, imageBitmap.getWidth(),
                        imageBitmap.getHeight(),
                        matrix, true);
                imageBitmap.recycle();
                imageBitmap = rotatedBitmap;
              } catch (OutOfMemoryError ex) {
                // ignore...
              }
            }
          } catch (IOException ex) {
            // ignore...
          }
          photoBitmap = imageBitmap;
          // runOnUiThread runs the loader at once on the UI thread or posts it there from any
          // other thread.
          runOnUiThread(new EditProfileImageLoader(this));
        } else {
          AppUtils
              .showActivitySnackbar(this,
                  getString(R.string.edit_profile_choose_picture_unsupported_extension));
        }
      } else {
        // A file that no longer exists gets the same unsupported-extension message as a wrong
        // extension.
        AppUtils
            .showActivitySnackbar(this,
                getString(R.string.edit_profile_choose_picture_unsupported_extension));
      }
    }
  }

  /**
   * Shows the restaurant name in black, or the localized hint in the hint color when there is
   * none.
   */
  private void showFavoriteRestaurant(FavoriteRestaurantModel favoriteRestaurant) {
    boolean hasFav = favoriteRestaurant != null;
    String favRestaurant = FacebookHelper.getI18nManager(this)
        .getLocalizedString(R.string.edit_profile_fav_restaurant_hint,
            R.string.i18n_edit_profile_fav_restaurant_hint);
    binding.favRestaurant.setText(hasFav ? favoriteRestaurant.getName() : favRestaurant);
    binding.favRestaurant.setTextColor(ContextCompat.getColor(this, hasFav ? R.color.black
        : R.color.edit_profile_fav_restaurant_hint));
  }

  /**
   * Applies a saved bundle; a null bundle, as on a fresh start, changes nothing. Each value is
   * applied only if its key is present.
   */
  private void restoreState(Bundle bundle) {
    if (bundle == null) {
      return;
    }
    if (bundle.containsKey(PICTURE_PICKER_PATH_KEY)) {
      picturePath = bundle.getString(PICTURE_PICKER_PATH_KEY);
    }

    // Defaults to false, so an older bundle without the flag lets the profile reload.
    dataModified = bundle.getBoolean(EXTRA_DATA_MODIFIED, false);

    // Relies on Gender's toString giving the constant name, as Enum's default does, because
    // onSaveInstanceState stores it that way.
    if (bundle.containsKey(EXTRA_DATA_GENDER_TYPE)) {
      gender = Gender.valueOf(bundle.getString(EXTRA_DATA_GENDER_TYPE));
    }

    if (bundle.containsKey(EXTRA_DATA_NEWSLETTER)) {
      binding.newsletter.setSelected(bundle.getBoolean(EXTRA_DATA_NEWSLETTER));
    }

    if (bundle.containsKey(EXTRA_DATA_AUTHORIZATION)) {
      binding.dataAuthorization.setSelected(bundle.getBoolean(EXTRA_DATA_AUTHORIZATION));
    }

    // The field is set only when still null, but the displayed value always comes from the bundle.
    if (bundle.containsKey(EXTRA_FAV_RESTAURANT)) {
      if (favoriteRestaurant == null) {
        favoriteRestaurant =
            bundle.getParcelable(EXTRA_FAV_RESTAURANT);
      }
      showFavoriteRestaurant(
          (FavoriteRestaurantModel) bundle
              .getParcelable(EXTRA_FAV_RESTAURANT));
    }

    // Restored edits re-enable Save so hasUnsavedChanges and the close warning behave as before
    // recreation.
    if (dataModified) {
      setSaveItemEnabled(R.id.edit_profile_action_save, true);
    }
  }

  /**
   * The given message is not shown; a localized generic error is shown instead.
   */
  @Override
  public void showError(String errorMessage) {
    I18nManager i18n = I18nManager.getInstance(this);
    String message = i18n.getLocalizedString(
        R.string.intro_recover_password_generic_error_message,
        R.string.i18n_intro_recover_password_generic_error_message);
    showErrorDialog(message);
  }

  /**
   * Maps server field keys to views; unknown keys are ignored. Text input layouts get the message
   * and a tap handler that opens it in a dialog, while the birth date label only turns red.
   */
  @Override
  public void showErrors(Map<String, String> errors) {
    View errorView;
    for (String key : errors.keySet()) {
      errorView = null;
      switch (key) {
        case "nome":
          errorView = binding.editProfileName;
          break;
        case "telemovel":
          errorView = binding.phoneLayout;
          break;
        case "dia_nascimento":
          errorView = binding.birthdateLabel;
          break;
        case "codigo_postal":
          errorView = binding.editProfilePostalCode;
          break;
        case "email":
          errorView = binding.emailLayout;
          break;
        case "email_tutor":
          errorView = binding.emailGuardianLayout;
          break;
        case "genero":
          errorView = binding.genderLayout;
          break;
        case "nome_facturacao":
          errorView = binding.billingNameLayout;
          break;
        case "nif_facturacao":
          errorView = binding.billingNumberLayout;
          break;
        default:
          break;
      }
      if (errorView != null) {
        if (errorView instanceof CustomTextInputLayout) {
          ((CustomTextInputLayout) errorView).setError(errors.get(key));
          ((CustomTextInputLayout) errorView).setOnErrorClickListener(this);
        } else if (errorView instanceof TPFontableTextView) {
          ((TPFontableTextView) errorView)
              .setTextColor(ContextCompat.getColor(this, R.color.red));
        }
      }
    }
  }

  /**
   * A warning still on screen is hidden when the updated status has no message, and the screen
   * then closes.
   */
  @Override
  public void showProfileUpdated(UserModel profile, UpdateInfoModel updateInfo) {
    UserStatusModel statusModel = profile.getStatus();
    if (binding.warningStub.isInflated() && (statusModel == null || TextUtils.isEmpty(
        statusModel.getMessage()))) {
      binding.warningStub.getRoot().setVisibility(View.GONE);
    }
    finish();
  }

  /**
   * Cancel presses are ignored; for this sender the argument is the tag given when the dialog was
   * created, which selects closing or opening GuardianChangeActivity.
   */
  @Override
  public void onSharedWarningAction(
      SharedWarningDialogButtonPressedEvent.Button button, String argument,
      String sender) {
    if (button == SharedWarningDialogButtonPressedEvent.Button.CANCEL_BUTTON) {
      return;
    }
    if (TextUtils.equals(DIALOG_SENDER, sender)) {
      switch (argument) {
        case TAG_CLOSE_VIEW_CHANGES:
          isClosing = true;
          finish();
          overridePendingTransition(android.R.anim.fade_in, R.anim.slide_out_down);
          break;
        case TAG_GUARDIAN_CHANGE:
          AppUtils
              .startActivityForResult(this, GuardianChangeActivity.class, null,
                  REQUEST_GUARDIAN_CHANGE);
          break;
        default:
          break;
      }
    }
  }

  /**
   * A chosen gender replaces the current one, updates the label and marks the form modified.
   */
  @Override
  public void onGenderSelected(Gender selectedGender) {
    gender = selectedGender;
    binding.genderLayout.setText(getGenderLabel(selectedGender));
    dataModified = true;
  }

  /**
   * Acts only while the activity is resumed, and then switches to the menu tab.
   */
  @Override
  public void start() {
    if (isResumed()) {
      String message = "Session has expired! " + EditProfileActivity.class.getName();
      openMenuTab();
    }
  }

  /**
   * Styles the item's title for the enabled state before toggling it, so the look and behavior of
   * Save stay in step. getToolbar must not return null here.
   */
  public void setSaveItemEnabled(@IdRes int itemId, boolean enabled) {
    Menu menu = getToolbar().getMenu();
    MenuItem saveItem = null;
    if (menu != null) {
      saveItem = menu.findItem(itemId);
    }
    if (saveItem != null) {
      saveItem.setTitle(AppUtils.styleTextColor(this, enabled, saveItem.getTitle()));
      saveItem.setEnabled(enabled);
    }
  }
}
