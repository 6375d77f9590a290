/*
 * Typed holder for three views, two text views and a container, which a subclass fills.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import pt.thingpink.viewsminimal.TPFontableTextView;

public abstract class CodeLayoutBinding extends ViewDataBinding {

    public final TPFontableTextView cancelButton;
    public final RelativeLayout buttonsContainer;
    public final TPFontableTextView saveButton;

    /**
     * Fields take the fourth to sixth arguments in order: cancelButton gets codeText,
     * buttonsContainer gets codeContainer and saveButton gets copyLabel.
     */
    public CodeLayoutBinding(Object obj, View view, int i, TPFontableTextView codeText, RelativeLayout codeContainer, TPFontableTextView copyLabel) {
        super(obj, view, i);
        this.cancelButton = codeText;
        this.buttonsContainer = codeContainer;
        this.saveButton = copyLabel;
    }
}
