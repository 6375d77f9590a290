/*
 * Builds and runs a configurable warning dialog with an optional title, body text, top image or
 * cover, save and cancel buttons, and an optional email field. The static factories put every
 * setting into the arguments Bundle. setupViews checks the required keys and copies them into the
 * public fields, setupData creates the presenter, onCreateView inflates the binding, and
 * onActivityCreated calls bindViews to fill the views from those fields. Pressing save sets
 * saveClicked and dismisses. onDismiss then reports confirm or cancel through the presenter, with
 * tag, senderTag and any typed email. Subclasses such as CodeDialogFragment add to the Bundle and
 * set hasCover.
 */
package app.ui.warning;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

import app.network.callback.BasePresenterActivity;
import app.network.callback.Presenter;
import app.databinding2.EmailDialogBinding;
import app.social.facebook.AppUtils;
import app.social.facebook.FacebookHelper;

import pt.mcdonalds.R;
import pt.mcdonalds.android.dao.model.Cover;
import pt.mcdonalds.android.widget.TouchDelegateComposite;

public class SharedWarningDialogFragment extends BasePresenterActivity implements SharedWarningView {

    /**
     * Inflated in onCreateView; bindViews and onDismiss both read it, so they rely on the view
     * having been created.
     */
    public EmailDialogBinding binding;
    /**
     * Created in setupData and returned by getPresenter; onDismiss sends every result through it.
     */
    public SharedWarningPresenter presenter;
    public String title;
    /**
     * A color resource id, not a color value. bindViews resolves it with ContextCompat.getColor
     * only when the title is non-empty, so the -1 passed by the untitled factories is never
     * resolved.
     */
    public int titleColor;
    /**
     * Drawable resource id; only values above 0 are loaded, so both -1 and a missing key mean no
     * image.
     */
    public int imageResource;
    public String text;
    public boolean showCancelButton;
    public String tag;
    public String senderTag;
    public String positiveButtonText;
    public String negativeButtonText;
    public boolean showEmail;
    /**
     * Never read from the Bundle; a subclass sets it before this class's bindViews runs, so that a
     * cover can fill the top image.
     */
    public boolean hasCover;
    public Cover cover;
    /**
     * Stays false unless save closes the dialog, so every other way of dismissing is reported as
     * cancel.
     */
    public boolean saveClicked;
    protected static final String KEY_TITLE_BUNDLE = "SharedWarningDialogFragment:TitleDisplayText";
    protected static final String KEY_TITLE_COLOR_BUNDLE = "SharedWarningDialogFragment:TitleColor";
    protected static final String KEY_TEXT_BUNDLE = "SharedWarningDialogFragment:DisplayText";
    protected static final String KEY_SHOW_CANCEL_BUTTON_BUNDLE = "SharedWarningDialogFragment:CancelButtonShowed";
    protected static final String KEY_TAG_BUNDLE = "SharedWarningDialogFragment:PopupTag";
    protected static final String KEY_SENDER_TAG_BUNDLE = "SharedWarningDialogFragment:SenderTag";
    protected static final String KEY_IMAGE_RESOURCE_BUNDLE = "SharedWarningDialogFragment:ImageResource";
    protected static final String KEY_IMAGE_COVER_BUNDLE = "SharedWarningDialogFragment:ImageCover";
    protected static final String KEY_POSITIVE_BUTTON_TEXT_BUNDLE = "SharedWarningDialogFragment:PositiveButtonText";
    protected static final String KEY_NEGATIVE_BUTTON_TEXT_BUNDLE = "SharedWarningDialogFragment:NegativeButtonText";
    /**
     * Read with a false default, so only newInstanceWithEmail turns the email field on.
     */
    protected static final String KEY_SHOW_EMAIL = "SharedWarningDialogFragmentShowEmail";

    public SharedWarningDialogFragment() {
        super();
    }

    @Override
    public Presenter getPresenter() {
        return presenter;
    }

    public static SharedWarningDialogFragment newInstanceWithoutImage(final String title, final int titleColor, final String text, final boolean showCancelButton, final String positiveButtonText, final String negativeButtonText, final String tag, final String senderTag) {
        // An image of -1 means no image, because bindViews loads only positive resource ids.
        return newInstance(title, titleColor, text, showCancelButton, -1, positiveButtonText, negativeButtonText, tag, senderTag);
    }

    /**
     * Passes a null title, so the -1 color is never resolved.
     */
    public static SharedWarningDialogFragment newInstanceWithImage(final String text, final boolean showCancelButton, final int image, final String positiveButtonText, final String negativeButtonText, final String tag, final String senderTag) {
        return newInstance(null, -1, text, showCancelButton, image, positiveButtonText, negativeButtonText, tag, senderTag);
    }

    /**
     * Fixes the title color to R.color.green and passes -1 for no image.
     */
    public static SharedWarningDialogFragment newInstanceWithColor(final String title, final String text, final boolean showCancelButton, final String positiveButtonText, final String negativeButtonText, final String tag, final String senderTag) {
        return newInstance(title, R.color.green, text, showCancelButton, -1, positiveButtonText, negativeButtonText, tag, senderTag);
    }

    public static SharedWarningDialogFragment newInstance(final String title, final String text, final boolean showCancelButton, final String positiveButtonText, final String negativeButtonText, final String tag, final String senderTag) {
        return newInstanceWithColor(title, text, showCancelButton, positiveButtonText, negativeButtonText, tag, senderTag);
    }

    /**
     * Same chain as the seven-argument newInstance above. The name does not force the cancel
     * button on; it still follows showCancelButton.
     */
    public static SharedWarningDialogFragment newInstanceWithCancel(final String title, final String text, final boolean showCancelButton, final String positiveButtonText, final String negativeButtonText, final String tag, final String senderTag) {
        return newInstanceWithColor(title, text, showCancelButton, positiveButtonText, negativeButtonText, tag, senderTag);
    }

    /**
     * Trace: newInstance(title, text, ...) reaches here with R.color.green. It then goes through
     * newInstanceWithoutImage with image -1 and ends in the nine-argument newInstance, which
     * builds the Bundle.
     */
    public static SharedWarningDialogFragment newInstanceWithColor(final String title, final int titleColor, final String text, final boolean showCancelButton, final String positiveButtonText, final String negativeButtonText, final String tag, final String senderTag) {
        return newInstanceWithoutImage(title, titleColor, text, showCancelButton, positiveButtonText, negativeButtonText, tag, senderTag);
    }

    /**
     * Every factory here except newInstanceWithEmail ends in this method. No cover key is written,
     * so cover reads back as null and only imageResource can fill the top image.
     */
    public static SharedWarningDialogFragment newInstance(final String title, final int titleColor, final String text, final boolean showCancelButton, final int image, final String positiveButtonText, final String negativeButtonText, final String tag, final String senderTag) {

        final Bundle args = new Bundle();
        args.putString(KEY_TITLE_BUNDLE, title);
        args.putInt(KEY_TITLE_COLOR_BUNDLE, titleColor);
        args.putString(KEY_TEXT_BUNDLE, text);
        args.putBoolean(KEY_SHOW_CANCEL_BUTTON_BUNDLE, showCancelButton);
        args.putInt(KEY_IMAGE_RESOURCE_BUNDLE, image);
        args.putString(KEY_POSITIVE_BUTTON_TEXT_BUNDLE, positiveButtonText);
        args.putString(KEY_NEGATIVE_BUTTON_TEXT_BUNDLE, negativeButtonText);
        args.putString(KEY_TAG_BUNDLE, tag);
        args.putString(KEY_SENDER_TAG_BUNDLE, senderTag);

        final SharedWarningDialogFragment dialogFragment = new SharedWarningDialogFragment();
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    /**
     * Null title with color -1 and null negative text, so the cancel label keeps its localized
     * default.
     */
    public static SharedWarningDialogFragment newInstanceSimple(final String text, final boolean showCancelButton, final String positiveButtonText, final String tag, final String senderTag) {

        return SharedWarningDialogFragment.newInstanceWithoutImage(null, -1, text, showCancelButton, positiveButtonText, null, tag, senderTag);
    }

    /**
     * Builds its own Bundle because it is the only factory that writes KEY_SHOW_EMAIL. Title,
     * image and negative text are left empty, as in newInstanceSimple.
     */
    public static SharedWarningDialogFragment newInstanceWithEmail(final String text, final boolean showCancelButton, final String positiveButtonText, final boolean showEmail, final String tag, final String senderTag) {

        final Bundle args = new Bundle();
        args.putString(KEY_TITLE_BUNDLE, null);
        args.putInt(KEY_TITLE_COLOR_BUNDLE, -1);
        args.putString(KEY_TEXT_BUNDLE, text);
        args.putBoolean(KEY_SHOW_CANCEL_BUTTON_BUNDLE, showCancelButton);
        args.putInt(KEY_IMAGE_RESOURCE_BUNDLE, -1);
        args.putString(KEY_POSITIVE_BUTTON_TEXT_BUNDLE, positiveButtonText);
        args.putString(KEY_NEGATIVE_BUTTON_TEXT_BUNDLE, null);
        args.putBoolean(KEY_SHOW_EMAIL, showEmail);
        args.putString(KEY_TAG_BUNDLE, tag);
        args.putString(KEY_SENDER_TAG_BUNDLE, senderTag);

        final SharedWarningDialogFragment dialogFragment = new SharedWarningDialogFragment();
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    @Override
    public void setupViews() {

        //Here we read the bundle which should not be empty and read every value to fill the other components
        final Bundle args = getArguments();

        if (args == null || args.isEmpty())
            throw new IllegalArgumentException("Bundle must not be empty!");

        // Bundle.putString with null still stores the key, so a null title or tag passes these
        // checks; only a key that was never put fails.
        if (!args.containsKey(KEY_TITLE_BUNDLE))
            throw new IllegalArgumentException("Bundle must have the title to be displayed.");

        if (!args.containsKey(KEY_TITLE_COLOR_BUNDLE))
            throw new IllegalArgumentException("Bundle must have the title color to be displayed.");

        if (!args.containsKey(KEY_TEXT_BUNDLE))
            throw new IllegalArgumentException("Bundle must have the text to be displayed.");

        if (!args.containsKey(KEY_SHOW_CANCEL_BUTTON_BUNDLE))
            throw new IllegalArgumentException("Bundle must indicate if the cancel button should be showed.");

        if (!args.containsKey(KEY_TAG_BUNDLE))
            throw new IllegalArgumentException("Bundle must have the tag to identify the event.");

        if (!args.containsKey(KEY_SENDER_TAG_BUNDLE))
            throw new IllegalArgumentException("Bundle must have the sender tag to identify the sender of the event.");

        title = args.getString(KEY_TITLE_BUNDLE);
        titleColor = args.getInt(KEY_TITLE_COLOR_BUNDLE);
        // A missing image key reads as 0, which bindViews treats as no image.
        imageResource = args.getInt(KEY_IMAGE_RESOURCE_BUNDLE);
        // The factories in this class never store a cover, so this is null unless a subclass
        // factory put one.
        cover = args.getParcelable(KEY_IMAGE_COVER_BUNDLE);
        text = args.getString(KEY_TEXT_BUNDLE);
        showCancelButton = args.getBoolean(KEY_SHOW_CANCEL_BUTTON_BUNDLE);
        tag = args.getString(KEY_TAG_BUNDLE);
        senderTag = args.getString(KEY_SENDER_TAG_BUNDLE);
        // Either text may be null; bindViews then keeps the localized default labels.
        positiveButtonText = args.getString(KEY_POSITIVE_BUTTON_TEXT_BUNDLE);
        negativeButtonText = args.getString(KEY_NEGATIVE_BUTTON_TEXT_BUNDLE);
        showEmail = args.getBoolean(KEY_SHOW_EMAIL, false);
    }

    @Override
    public void setupData() {
        presenter = new SharedWarningPresenter(getContext());
        // attachView links this fragment as the view; the presenter posts results on the default
        // EventBus.
        presenter.attachView(this);
    }

    /**
     * Needs setupViews to have filled the fields and binding to exist. onActivityCreated calls it
     * after onCreateView, and CodeDialogFragment calls it after inflating its stub.
     */
    public void bindViews() {

        if (!TextUtils.isEmpty(title)) {
            final Spannable titleSpan = AppUtils.applyStrongSpans(getContext(), title, R.string.fontRobotoHeavy);
            binding.topTitle.setText(titleSpan);
            binding.topTitle.setTextColor(ContextCompat.getColor(getContext(), titleColor));

            binding.topTitle.setVisibility(View.VISIBLE);
        } else {
            binding.topTitle.setVisibility(View.GONE);
        }

        // A positive resource takes precedence over a cover. With neither, topImage keeps the
        // visibility set in the layout.
        if (imageResource > 0) {
            final DrawableRequestBuilder<Integer> request = Glide.with(getContext()).fromResource();
            request.load(imageResource);
            request.into(binding.topImage);
            binding.topImage.setVisibility(View.VISIBLE);
        } else if (hasCover) {
            binding.topImage.setVisibility(View.VISIBLE);
            if (cover != null && !TextUtils.isEmpty(cover.getImage())) {
                Glide.with(getContext()).load(cover.getImage()).into(binding.topImage);
            }
        }

        final Spannable textSpan = AppUtils.applyStrongSpans(getContext(), text, R.string.fontRobotoHeavy);
        // Lets body text taller than the view scroll inside it.
        binding.topText.setMovementMethod(new ScrollingMovementMethod());
        binding.topText.setText(textSpan);

        // Localized defaults are set first, so the non-empty custom texts set below can override
        // them.
        binding.buttons.saveButton.setText(FacebookHelper.getI18nManager(getContext()).getLocalizedString(R.string.dialog_save_text, R.string.i18n_dialog_save_text));
        binding.buttons.cancelButton.setText(FacebookHelper.getI18nManager(getContext()).getLocalizedString(R.string.dialog_cancel_text, R.string.i18n_dialog_cancel_text));

        binding.buttons.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // When the email field is shown, an invalid trimmed address keeps the dialog open
                // and flags the field. The single-space error marks it with a blank message.
                if (showEmail && binding.emailInput.getText() != null && !AppUtils.isValidEmail(binding.emailInput.getText().toString().trim())) {
                    binding.emailInput.setError(" ");
                } else {
                    // Set only when the dialog closes from here, so a refused email followed by
                    // back or an outside touch is still reported as cancel.
                    saveClicked = true;
                    dismiss();
                }
            }
        });

        if (showCancelButton) {
            binding.buttons.cancelButton.setVisibility(View.VISIBLE);
            binding.buttons.cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Cancel applies the same email check, but it closes without setting
                    // saveClicked, so onDismiss reports cancel.
                    if (showEmail && binding.emailInput.getText() != null && !AppUtils.isValidEmail(binding.emailInput.getText().toString().trim())) {
                        binding.emailInput.setError(" ");
                    } else {
                        dismiss();
                    }
                }
            });
        } else {
            binding.buttons.cancelButton.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(positiveButtonText)) {
            binding.buttons.saveButton.setText(positiveButtonText);
        }

        if (!TextUtils.isEmpty(negativeButtonText)) {
            binding.buttons.cancelButton.setText(negativeButtonText);
        }

        // Without showEmail these views keep their layout visibility, and onDismiss ignores the
        // field.
        if (showEmail) {
            binding.bottomDivider.setVisibility(View.VISIBLE);
            binding.emailInput.setVisibility(View.VISIBLE);
            binding.topDivider.setVisibility(View.VISIBLE);
        }

        // Posted so it runs after layout, when getHitRect returns real bounds; before layout the
        // rectangles would all be zero.
        binding.buttons.buttonsContainer.post(new Runnable() {
            @Override
            public void run() {
                // Each button's touch area grows by this amount on every side. For a hit rect of
                // 0,0,200,48 and 4 px, it becomes -4,-4,204,52.
                final int delegateArea = getResources().getDimensionPixelSize(R.dimen.thick_divider_height);

                // A view holds only one TouchDelegate, so this composite carries the delegates for
                // both buttons.
                final TouchDelegateComposite touchDelegateComposite = new TouchDelegateComposite(binding.buttons.buttonsContainer);

                final Rect delegateSaveArea = new Rect();
                binding.buttons.saveButton.getHitRect(delegateSaveArea);
                delegateSaveArea.top -= delegateArea;
                delegateSaveArea.bottom += delegateArea;
                delegateSaveArea.left -= delegateArea;
                delegateSaveArea.right += delegateArea;
                TouchDelegate saveButtonDelegate = new TouchDelegate(delegateSaveArea, binding.buttons.saveButton);
                touchDelegateComposite.addDelegate(saveButtonDelegate);

                final Rect delegateCancelArea = new Rect();
                binding.buttons.cancelButton.getHitRect(delegateCancelArea);
                delegateCancelArea.top -= delegateArea;
                delegateCancelArea.bottom += delegateArea;
                delegateCancelArea.left -= delegateArea;
                delegateCancelArea.right += delegateArea;
                TouchDelegate cancelButtonDelegate = new TouchDelegate(delegateCancelArea, binding.buttons.cancelButton);
                touchDelegateComposite.addDelegate(cancelButtonDelegate);

                binding.buttons.buttonsContainer.setTouchDelegate(touchDelegateComposite);
            }
        });
    }

    @Override
    public void start() {
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView, so binding is set when bindViews uses it.
        bindViews();
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);

        // request a window without the title
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment attaches the returned root itself.
        binding = (EmailDialogBinding) DataBindingUtil.inflate(inflater, R.layout.shared_warning_layout, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);
        // The email text is trimmed and sent as the event data; a cancel still carries whatever
        // was typed.
        if (showEmail && binding.emailInput.getText() != null) {
            if (saveClicked) {
                presenter.notifyConfirmedWithData(tag, senderTag, binding.emailInput.getText().toString().trim());
            } else {
                presenter.notifyCancelledWithData(tag, senderTag, binding.emailInput.getText().toString().trim());
            }
        } else {
            // saveClicked chooses between OK and cancel; any dismissal other than a successful
            // save gives cancel.
            if (saveClicked) {
                presenter.notifyConfirmed(tag, senderTag);
            } else {
                presenter.notifyCancelled(tag, senderTag);
            }
        }
    }

    @Override
    public void showEmptyState() {
        //No implementation needed
    }

    @Override
    public void showError(String error) {
        //No implementation needed
    }

    public void dismiss2() {
    }
}
