/*
 * Abstract binding for a gender-choice bottom sheet, exposing the female, male and undefined
 * option labels. inflate creates the view tree and its binding in one call.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import pt.mcdonalds.R;
import pt.thingpink.viewsminimal.TPFontableTextView;

public abstract class GenderBottomSheetBinding extends ViewDataBinding {

    @NonNull
    public final TPFontableTextView femaleLabel;
    @NonNull
    public final TPFontableTextView maleLabel;
    @NonNull
    public final TPFontableTextView undefinedLabel;

    /**
     * Receives four text views, which the subclass supplies from slots 2, 3, 1 and 4.
     */
    public GenderBottomSheetBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount
            , @NonNull TPFontableTextView femaleLabel, @NonNull TPFontableTextView maleLabel, @NonNull TPFontableTextView title, @NonNull TPFontableTextView undefinedLabel
    ) {
        super(bindingComponent, root, localFieldCount);
        this.femaleLabel = femaleLabel;
        this.maleLabel = maleLabel;
        this.undefinedLabel = undefinedLabel;
    }
    
    /**
     * Inflates fragment_gender_bottom_sheet with the default binding component. When attachToRoot
     * is true the new views are added to root; otherwise root only supplies layout parameters.
     */
    @NonNull
    public static GenderBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (GenderBottomSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_gender_bottom_sheet, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
