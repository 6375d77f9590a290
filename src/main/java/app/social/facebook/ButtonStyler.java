/*
 * Styles an AlertDialog's buttons, title and message when the dialog is shown, taking every
 * setting from the style object of the owning RateAppDialog. It is meant to be the dialog's show
 * listener, since the buttons and views are looked up inside onShow rather than at construction. A
 * zero appearance id or a null typeface leaves that element with the theme's look.
 */
package app.social.facebook;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.facebook.R;

public class ButtonStyler implements DialogInterface.OnShowListener {

    public final AlertDialog dialog;
    public final Context context;
    /**
     * Read on each onShow, so style changes made before the dialog is shown still apply.
     */
    public final RateAppDialog owner;

    public ButtonStyler(RateAppDialog owner, AlertDialog dialog, Context context) {
        this.owner = owner;
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        Button positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button negative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        Button neutral = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);

        if (owner.style.positiveButtonAppearance != 0) {
            positive.setTextAppearance(context, owner.style.positiveButtonAppearance);
        }
        if (owner.style.neutralButtonAppearance != 0) {
            neutral.setTextAppearance(context, owner.style.neutralButtonAppearance);
        }
        if (owner.style.negativeButtonAppearance != 0) {
            negative.setTextAppearance(context, owner.style.negativeButtonAppearance);
        }

        // Typefaces are set after the text appearances, so an explicit typeface overrides any
        // typeface the appearance carries.
        if (owner.style.positiveButtonTypeface != null) {
            positive.setTypeface(owner.style.positiveButtonTypeface);
        }
        if (owner.style.neutralButtonTypeface != null) {
            neutral.setTypeface(owner.style.neutralButtonTypeface);
        }
        if (owner.style.negativeButtonTypeface != null) {
            negative.setTypeface(owner.style.negativeButtonTypeface);
        }

        // Either view may be absent from the dialog's layout, so each is null-checked before any
        // styling.
        TextView title = dialog.findViewById(R.id.alertTitle);
        TextView message = dialog.findViewById(android.R.id.message);
        if (title != null) {
            if (owner.style.titleAppearance != 0) {
                title.setTextAppearance(context, owner.style.titleAppearance);
            }
            if (owner.style.titleTypeface != null) {
                title.setTypeface(owner.style.titleTypeface);
            }
        }
        if (message != null) {
            if (owner.style.messageAppearance != 0) {
                message.setTextAppearance(context, owner.style.messageAppearance);
            }
            if (owner.style.messageTypeface != null) {
                message.setTypeface(owner.style.messageTypeface);
            }
        }
    }
}
