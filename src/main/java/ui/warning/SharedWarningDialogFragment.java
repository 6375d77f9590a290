/*
 * Configurable warning dialog with a title, optional image, message and one or two buttons, whose
 * outcome is broadcast as a button-pressed event. newInstance packs the settings into arguments,
 * and WarningDialogBase.onCreate copies them into the public fields and creates the presenter.
 * onCreateView inflates the binding, and onActivityCreated applies the fields to the views. The
 * click listeners and onDismiss share the positiveClicked flag to choose between an OK and a
 * cancel event, both tagged with popupTag and senderTag.
 */
package ui.warning;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import androidx.databinding.DataBindingUtil;
import androidx.core.content.ContextCompat;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;


import app.ui.base.LayoutIds;
import app.ui.base.StringIds;
import app.ui.databinding.AbstractWarningDialogBinding;

public class SharedWarningDialogFragment
        extends WarningDialogBase
        implements WarningDialogView {

    static final String K_TITLE_TEXT = "SharedWarningDialogFragment:TitleDisplayText";
    static final String K_TITLE_COLOR = "SharedWarningDialogFragment:TitleColor";
    static final String K_IMAGE_RESOURCE = "SharedWarningDialogFragment:ImageResource";
    static final String K_DISPLAY_TEXT = "SharedWarningDialogFragment:DisplayText";
    static final String K_CANCEL_BUTTON_SHOWED = "SharedWarningDialogFragment:CancelButtonShowed";
    static final String K_POPUP_TAG = "SharedWarningDialogFragment:PopupTag";
    static final String K_SENDER_TAG = "SharedWarningDialogFragment:SenderTag";
    static final String K_POSITIVE_BUTTON = "SharedWarningDialogFragment:PositiveButtonText";
    static final String K_NEGATIVE_BUTTON = "SharedWarningDialogFragment:NegativeButtonText";

    public SharedWarningDialogPresenter presenter;
    public AbstractWarningDialogBinding binding;
    public String titleText;
    public int titleColor;
    public int imageResource;
    public String displayText;
    public boolean cancelButtonShown;
    public String popupTag;
    public String senderTag;
    public boolean positiveClicked;
    public String positiveButtonText;
    public String negativeButtonText;

    /**
     * The image resource is fixed at -1, which fails the positive check in onActivityCreated, so
     * dialogs built here load no image. A null or empty positiveText or negativeText keeps the
     * default save and cancel labels.
     */
    public static SharedWarningDialogFragment newInstance(
            final String titleText, final int titleColor,
            final String displayText,
            final boolean showCancel,
            final String positiveText, final String negativeText,
            final String tag, final String senderTag) {

        final Bundle args = new Bundle();
        args.putString(K_TITLE_TEXT, titleText);
        args.putInt(K_TITLE_COLOR, titleColor);
        args.putString(K_DISPLAY_TEXT, displayText);
        args.putBoolean(K_CANCEL_BUTTON_SHOWED, showCancel);
        args.putInt(K_IMAGE_RESOURCE, -1);
        args.putString(K_POPUP_TAG, tag);
        args.putString(K_POSITIVE_BUTTON, positiveText);
        args.putString(K_NEGATIVE_BUTTON, negativeText);
        args.putString(K_SENDER_TAG, senderTag);

        final SharedWarningDialogFragment instance = new SharedWarningDialogFragment();
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // An empty or null title hides the title view. Otherwise titleColor is treated as a color
        // resource id and resolved through ContextCompat.
        if (!TextUtils.isEmpty(titleText)) {
            binding.title.setText(titleText);
            binding.title.setTextColor(ContextCompat.getColor(getContext(), titleColor));
            binding.title.setVisibility(View.VISIBLE);
        } else {
            binding.title.setVisibility(View.GONE);
        }
        // Only positive resource ids load an image. The -1 from newInstance skips this block, so
        // the image view keeps its layout visibility.
        if (imageResource > 0) {
            final DrawableRequestBuilder imageRequest = Glide.with(getContext()).fromResource().load(imageResource);
            imageRequest.into(binding.image);

            binding.image.setVisibility(View.VISIBLE);
        }
        binding.message.setText(displayText);
        // Default labels are set first and replaced below only by non-empty custom texts; for
        // example, a null positiveButtonText keeps the save label.
        binding.buttons.positiveButton.setText(getString(StringIds.dialog_save_text));
        binding.buttons.negativeButton.setText(getString(StringIds.dialog_cancel_text));

        binding.buttons.positiveButton.setOnClickListener(new PositiveClickListener(this));

        // When the negative button is hidden it gets no listener, so any cancel event can only
        // come from other ways of dismissing the dialog.
        if (cancelButtonShown) {
            binding.buttons.negativeButton.setVisibility(View.VISIBLE);
            binding.buttons.negativeButton.setOnClickListener(new NegativeClickListener(this));
        } else {
            binding.buttons.negativeButton.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(positiveButtonText)) {
            binding.buttons.positiveButton.setText(positiveButtonText);
        }

        if (!TextUtils.isEmpty(negativeButtonText)) {
            binding.buttons.negativeButton.setText(negativeButtonText);
        }

        // Posted to the container so the touch areas are computed after layout, when the buttons'
        // hit rectangles hold their measured bounds.
        binding.buttons.buttonContainer.post(new TouchAreaExpander(this));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (AbstractWarningDialogBinding) DataBindingUtil.inflate(inflater, LayoutIds.shared_warning_layout, container, false);
        return binding.getRoot();
    }

    /**
     * positiveClicked is true only after PositiveClickListener runs, so the negative button or any
     * other dismissal posts a cancel event. The presenter must already exist, which
     * WarningDialogBase.onCreate sets up.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        if (positiveClicked) {
            presenter.postOkEvent(popupTag, senderTag);
        } else {
            presenter.postCancelEvent(popupTag, senderTag);
        }
    }

    @Override
    public void onReset() {
        // Do nothing.
    }

    @Override
    public void onLogout() {
        // Do nothing.
    }
}
