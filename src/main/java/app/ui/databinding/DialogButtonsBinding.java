/*
 * Exposes the root RelativeLayout of a dialog buttons layout and its cancel and OK text views as
 * final fields. Subclasses find the three views and pass them in cancel, layout, OK order; the
 * constructor only stores them.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pt.thingpink.viewsminimal.TPFontableTextView;

public abstract class DialogButtonsBinding extends ViewDataBinding {

    @NonNull
    public final TPFontableTextView cancelButton;
    @NonNull
    public final RelativeLayout buttonsLayout;
    @NonNull
    public final TPFontableTextView okButton;

    public DialogButtonsBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , TPFontableTextView cancelButton
        , RelativeLayout buttonsLayout
        , TPFontableTextView okButton) {
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.buttonsLayout = buttonsLayout;
        this.okButton = okButton;
    }
}
