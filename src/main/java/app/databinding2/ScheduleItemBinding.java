/*
 * Abstract binding for a schedule list item with a name text, a second text line, a navigate image
 * and the root RelativeLayout.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import pt.thingpink.viewsminimal.TPFontableTextView;

public abstract class ScheduleItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView navigateButton;
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TPFontableTextView nameText;
    @NonNull
    public final TPFontableTextView addressText;

    /**
     * Parameter and field names differ: navigateImage is stored as navigateButton and
     * scheduleInfoText as addressText. The subclass passes slots 2, 0, 1 and 3.
     */
    public ScheduleItemBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount
            , @NonNull ImageView navigateImage, @NonNull RelativeLayout rootLayout, @NonNull TPFontableTextView nameText, @NonNull TPFontableTextView scheduleInfoText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.navigateButton = navigateImage;
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.addressText = scheduleInfoText;
    }
}
