/*
 * Abstract binding base for a winners no-content layout that keeps the constraint-layout root and
 * a title text view as public fields. A static helper binds an already inflated view against the
 * winners_fragment_no_content layout id using the default component.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import pt.mcdonalds.R;
import pt.thingpink.viewsminimal.TPFontableTextView;

public abstract class WinnersNoContentBaseBinding extends ViewDataBinding {

    public final ConstraintLayout constraintRoot;

    public final TPFontableTextView titleText;

    public WinnersNoContentBaseBinding(Object dataBinding, View view, int fieldCount, ConstraintLayout constraintRoot, TPFontableTextView titleText, ImageView icon, TPFontableTextView subtitle) {
        super(dataBinding, view, fieldCount);
        this.constraintRoot = constraintRoot;
        this.titleText = titleText;
    }

    public static WinnersNoContentBaseBinding bind(View view) {
        // The cast only succeeds if the binding the library creates for this layout extends this
        // class.
        return (WinnersNoContentBaseBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.winners_fragment_no_content);
    }
}
