/*
 * Abstract binding for the experience_notes_item layout that exposes its single notes text view.
 * inflateItem inflates that layout with the default binding component and returns the binding cast
 * to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import pt.mcdonalds.R;
import pt.thingpink.viewsminimal.TPFontableTextView;

public abstract class ExperienceNotesItemBinding extends ViewDataBinding {
    public final TPFontableTextView notesText;

    public ExperienceNotesItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TPFontableTextView notesText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.notesText = notesText;
    }

    /**
     * When attachToParent is false the row is created with parent only as a layout reference and
     * is left unattached.
     */
    public static ExperienceNotesItemBinding inflateItem(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        return (ExperienceNotesItemBinding) inflateInternal(layoutInflater, R.layout.experience_notes_item, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
