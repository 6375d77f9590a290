/*
 * A spinner that keeps a flag saying whether a hint is shown instead of a real selection. The flag
 * starts true and changes only through setSelection(int), which clears it, and the three-argument
 * overload, which sets it explicitly.
 */
package pt.mcdonalds.android.widget;

import androidx.appcompat.widget.AppCompatSpinner;

import android.content.Context;
import android.util.AttributeSet;

public class HintSpinner extends AppCompatSpinner {
    /**
     * The two-argument setSelection leaves this flag unchanged.
     */
    public boolean hintDisplayed = true;

    public HintSpinner(Context context) {
        super(context);
    }

    public HintSpinner(Context context, int mode) {
        super(context, mode);
    }

    public HintSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HintSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HintSpinner(Context context, AttributeSet attrs, int defStyleAttr, int mode) {
        super(context, attrs, defStyleAttr, mode);
    }

    public boolean isHintDisplayed() {
        return hintDisplayed;
    }

    public void setHintDisplayed(boolean hintDisplayed) {
        this.hintDisplayed = hintDisplayed;
    }

    @Override
    public void setSelection(int position) {
        super.setSelection(position);
        // Cleared after the selection is made, so any single-argument selection counts as a real
        // choice.
        hintDisplayed = false;
    }

    @Override
    public void setSelection(int position, boolean animate) {
        super.setSelection(position, animate);
    }

    /**
     * Lets a caller select a position while choosing the flag, such as moving back to a hint row
     * with the flag kept true.
     */
    public void setSelection(int position, boolean animate, boolean displayHint) {
        setSelection(position, animate);
        this.hintDisplayed = displayHint;
    }
}
