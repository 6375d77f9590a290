/*
 * Shows a custom alert built from one inflated layout rather than the builder's stock title and
 * buttons. newInstance packs every setting into the argument Bundle, and setupViews copies them
 * into fields and derives the pressed colors. onCreateDialog then turns those fields into an
 * optional icon, title and caption plus up to two colored, rounded buttons, so setupViews has to
 * run first. Button clicks cancel the dialog and set the inherited saveClicked flag, which
 * onDismiss turns into notifyConfirmed or notifyCancelled on the presenter, passing both tags.
 */
package app.social.facebook;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.ui.warning.SharedWarningDialogFragment;
import pt.mcdonalds.R;

public class CustomDialogFragment extends SharedWarningDialogFragment {

    public String message;
    public String title2;
    /**
     * Passed straight to setTextColor; newInstance stores 0, a fully transparent color, but its
     * empty title is hidden anyway.
     */
    public int titleColor2;
    public String caption;
    public int icon;
    public boolean showPositiveButton;
    public String positiveText;
    public int positiveColor;
    /**
     * The dark colors are never read from the arguments; setupViews derives them from the base
     * colors with darken for the pressed state.
     */
    public int positiveDarkColor;
    public boolean showNegativeButton;
    public String negativeText;
    public int negativeColor;
    public int negativeDarkColor;
    public boolean cancelable;

    /**
     * Builds a one-button notice: no icon, empty title and caption (both hidden later), positive
     * button only, cancelable, and both button colors set to color. The senderTag parameter is
     * stored under dialog.tag and tag under dialog.sender.tag, so setupViews loads them into the
     * tag and senderTag fields in that crossed order.
     */
    public static CustomDialogFragment newInstance(String message, String positive, int color,
                                                   String senderTag, String tag) {
        CustomDialogFragment f = new CustomDialogFragment();
        Bundle args = new Bundle();
        args.putString("dialog.message", message);
        args.putInt("dialog.icon", 0);
        args.putString("dialog.title", "");
        args.putInt("dialog.title.color", 0);
        args.putString("dialog.caption", "");
        args.putInt("dialog.positive.color", color);
        args.putInt("dialog.negative.color", color);
        args.putBoolean("dialog.show.positive.button", true);
        args.putBoolean("dialog.show.negative.button", false);
        args.putString("dialog.positive.text", positive);
        args.putString("dialog.negative.text", "");
        args.putBoolean("dialog.cancelable", true);
        args.putString("dialog.tag", senderTag);
        args.putString("dialog.sender.tag", tag);
        f.setArguments(args);
        return f;
    }

    @Override
    public void setupViews() {
        // Every key read here must match one written by newInstance; a missing string key yields
        // null and a missing int key yields 0.
        message = getArguments().getString("dialog.message");
        title2 = getArguments().getString("dialog.title");
        titleColor2 = getArguments().getInt("dialog.title.color");
        caption = getArguments().getString("dialog.caption");
        icon = getArguments().getInt("dialog.icon");
        // Defaults apply only when the key is absent and agree with what newInstance writes.
        showPositiveButton = getArguments().getBoolean("dialog.show.positive.button", true);
        showNegativeButton = getArguments().getBoolean("dialog.show.negative.button", false);
        positiveText = getArguments().getString("dialog.positive.text");
        negativeText = getArguments().getString("dialog.negative.text");
        positiveColor = getArguments().getInt("dialog.positive.color");
        negativeColor = getArguments().getInt("dialog.negative.color");
        tag = getArguments().getString("dialog.tag");
        senderTag = getArguments().getString("dialog.sender.tag");
        positiveDarkColor = darken(positiveColor);
        negativeDarkColor = darken(negativeColor);
        cancelable = getArguments().getBoolean("dialog.cancelable", true);
    }

    /**
     * Multiplies the HSV value (brightness) by 0.85 and keeps hue and saturation, giving the
     * pressed shade; for example pure red with value 1 becomes value 0.85, roughly RGB 217,0,0.
     * HSVToColor returns an opaque color, so any alpha in the input is dropped.
     */
    public final int darken(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] *= 0.85f; // value component
        color = Color.HSVToColor(hsv);
        return color;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),
                R.style.DialogCustomTheme);

        View v = getActivity().getLayoutInflater().inflate(R.layout.fragment_mcdonalds_dialog,
                null);
        builder.setView(v);
        Dialog dialog = builder.create();
        // Window features must be requested before the dialog's content is installed, so this
        // follows create() directly, before the dialog is shown.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Set on both the fragment and its dialog so they agree on whether back presses and
        // outside taps may cancel.
        setCancelable(cancelable);
        dialog.setCancelable(cancelable);

        View topContainer = v.findViewById(R.id.dialog_top_container);
        ImageView imageContainer = v.findViewById(R.id.dialog_icon);
        // An icon of 0 means none; newInstance always stores 0, so its dialogs show no icon.
        if (icon == 0) {
            imageContainer.setVisibility(View.GONE);
        } else {
            imageContainer.setImageResource(icon);
            imageContainer.setVisibility(View.VISIBLE);
        }

        TextView titleView = v.findViewById(R.id.dialog_title);
        // A null or empty title hides the view; its text and color are still set either way.
        if (TextUtils.isEmpty(title2)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
        }
        titleView.setText(title2);
        titleView.setTextColor(titleColor2);
        TextView messageView = v.findViewById(R.id.dialog_message);
        messageView.setText(message);
        TextView captionView = v.findViewById(R.id.dialog_caption);
        if (TextUtils.isEmpty(caption)) {
            captionView.setVisibility(View.GONE);
        } else {
            captionView.setVisibility(View.VISIBLE);
        }
        captionView.setText(caption);

        TextView positiveButton = v.findViewById(R.id.dialog_positive_button);
        if (showPositiveButton) {
            positiveButton.setText(positiveText);
            GradientDrawable topDrawable = new GradientDrawable();
            // Radii come as x,y pairs for top-left, top-right, bottom-right, bottom-left, in
            // pixels: this white shape rounds only the top of the container, and the button shapes
            // round the bottom. With two buttons the positive takes the bottom-right corner and
            // the negative the bottom-left; alone, the positive rounds both.
            topDrawable.setCornerRadii(new float[]{14, 14, 14, 14, 0, 0, 0, 0});
            topDrawable.setColor(Color.WHITE);
            float[] corners;
            if (showNegativeButton) {
                corners = new float[]{0, 0, 0, 0, 14, 14, 0, 0};
            } else {
                corners = new float[]{0, 0, 0, 0, 14, 14, 14, 14};
            }


            GradientDrawable shapeDrawablePressed = new GradientDrawable();
            shapeDrawablePressed.setCornerRadii(corners);
            shapeDrawablePressed.setColor(positiveDarkColor);

            GradientDrawable shapeDrawable = new GradientDrawable();
            shapeDrawable.setCornerRadii(corners);
            shapeDrawable.setColor(positiveColor);

            // The pressed entry must be added before the empty state set, because the first
            // matching entry wins and the empty set matches every state; reversed, the dark shade
            // would never appear.
            StateListDrawable stateListDrawable = new StateListDrawable();
            stateListDrawable.addState(new int[]{android.R.attr.state_pressed},
                    shapeDrawablePressed);
            stateListDrawable.addState(new int[]{}, shapeDrawable);

            // setBackground exists only from API 16, so older versions use setBackgroundDrawable.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                positiveButton.setBackgroundDrawable(stateListDrawable);
                topContainer.setBackgroundDrawable(topDrawable);
            } else {
                positiveButton.setBackground(stateListDrawable);
                topContainer.setBackground(topDrawable);
            }
            positiveButton.setOnClickListener(new PositiveClickListener(this));
        } else {
            positiveButton.setVisibility(View.GONE);
        }

        TextView negativeButton = v.findViewById(R.id.dialog_negative_button);
        if (showNegativeButton) {
            negativeButton.setText(negativeText);
            negativeButton.setTextColor(positiveColor);
            GradientDrawable topDrawable = new GradientDrawable();
            topDrawable.setCornerRadii(new float[]{14, 14, 14, 14, 0, 0, 0, 0});
            topDrawable.setColor(Color.WHITE);
            float[] corners;
            if (showNegativeButton) {
                corners = new float[]{0, 0, 0, 0, 0, 0, 14, 14};
            } else {
                corners = new float[]{0, 0, 0, 0, 14, 14, 14, 14};
            }

            GradientDrawable shapeDrawablePressed = new GradientDrawable();
            shapeDrawablePressed.setCornerRadii(corners);
            shapeDrawablePressed.setColor(negativeDarkColor);

            GradientDrawable shapeDrawable = new GradientDrawable();
            shapeDrawable.setCornerRadii(corners);
            shapeDrawable.setColor(negativeColor);

            StateListDrawable stateListDrawable = new StateListDrawable();
            stateListDrawable.addState(new int[]{android.R.attr.state_pressed},
                    shapeDrawablePressed);
            stateListDrawable.addState(new int[]{}, shapeDrawable);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                negativeButton.setBackgroundDrawable(stateListDrawable);
                topContainer.setBackgroundDrawable(topDrawable);
            } else {
                negativeButton.setBackground(stateListDrawable);
                // The same white top shape is set again here, so the container keeps its rounded
                // top even when only the negative button shows.
                topContainer.setBackground(topDrawable);
            }
            negativeButton.setOnClickListener(new NegativeClickListener(this));
        } else {
            negativeButton.setVisibility(View.GONE);
        }

        // A null window background removes the theme's frame, leaving the layout's own shapes,
        // including the rounded corners, as the visible edges.
        dialog.getWindow().setBackgroundDrawable(null);
        return dialog;
    }

    /**
     * Runs for button clicks, which cancel the dialog, and for back or outside taps. Only the
     * positive listener sets saveClicked true, so every other dismissal reports notifyCancelled.
     */
    @Override
    public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);
        if (saveClicked) {
            presenter.notifyConfirmed(tag, senderTag);
        } else {
            presenter.notifyCancelled(tag, senderTag);
        }
    }

    /**
     * setSaveClicked and clearSaveClicked are identical: each stores the given value in
     * saveClicked and returns it; the positive listener passes true and the negative one false.
     */
    public static boolean setSaveClicked(CustomDialogFragment customDialogFragment,
                                         boolean saveClicked) {
        customDialogFragment.saveClicked = saveClicked;
        return saveClicked;
    }

    public static boolean clearSaveClicked(CustomDialogFragment customDialogFragment,
                                           boolean saveClicked) {
        customDialogFragment.saveClicked = saveClicked;
        return saveClicked;
    }

}
