/*
 * Adds a checked flag to an image button and exposes it as the platform state_checked drawable
 * state, so a state-list drawable or tint can pick the checked look. setChecked and toggle change
 * the flag, and onCreateDrawableState reports it whenever the framework rebuilds the view's state.
 */
package pt.mcdonalds.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * An image button with a checked state, shown through the state_checked drawable state.
 */
public class CheckableImageButton extends AppCompatImageButton implements Checkable {

    public static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

    public boolean checked;

    public CheckableImageButton(Context context) {
        super(context);
    }

    public CheckableImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckableImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setChecked(boolean checked) {
        // Only a real change refreshes the drawable state, so repeated calls with the same value
        // do no work.
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved so that merging state_checked below fits without growing the
        // array.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (checked) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }
}
