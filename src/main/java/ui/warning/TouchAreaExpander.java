/*
 * Enlarges the tap area of both dialog buttons by the thick_divider_height dimension on every
 * side. It registers one TouchDelegate per button in a composite set on the button container.
 */
package ui.warning;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.TouchDelegate;

import cr.legend.base.framework.widget.TouchDelegateComposite;

import app.ui.base.DimenIds;

public class TouchAreaExpander implements Runnable {

    private final SharedWarningDialogFragment fragment;

    public TouchAreaExpander(final SharedWarningDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        final Resources resources = fragment.getResources();
        final int expansion = resources.getDimensionPixelSize(DimenIds.thick_divider_height);
        final TouchDelegateComposite delegateComposite = new TouchDelegateComposite(
                fragment.binding.buttons.buttonContainer);

        // getHitRect fills bounds in the button's parent coordinates. With an expansion of 4 px, a
        // button at (10, 20, 110, 60) grows to (6, 16, 114, 64).
        Rect bounds = new Rect();
        fragment.binding.buttons.positiveButton.getHitRect(bounds);
        bounds.top -= expansion;
        bounds.bottom += expansion;
        bounds.left -= expansion;
        bounds.right += expansion;
        delegateComposite.addDelegate(new TouchDelegate(bounds, fragment.binding.buttons.positiveButton));

        bounds = new Rect();
        fragment.binding.buttons.negativeButton.getHitRect(bounds);
        bounds.top -= expansion;
        bounds.bottom += expansion;
        bounds.left -= expansion;
        bounds.right += expansion;
        delegateComposite.addDelegate(new TouchDelegate(bounds, fragment.binding.buttons.negativeButton));

        // Setting the composite replaces any delegate the container had, so both buttons are
        // served through this single delegate.
        fragment.binding.buttons.buttonContainer.setTouchDelegate(delegateComposite);
    }
}
