/*
 * Abstract data-binding base for a layout with an open-until section and a services section. It
 * keeps five of the views it receives as public final fields: two time texts, the services
 * recycler view, and the save button together with its group. The constructor forwards the
 * component, root view and field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pt.thingpink.viewsminimal.TPFontableTextView;

public abstract class FiltersBaseBinding extends ViewDataBinding {

    public final TPFontableTextView openUntilTime24HoursText;

    public final TPFontableTextView openUntilTimeText;

    public final RecyclerView servicesRecycler;

    public final TPFontableTextView servicesSaveButton;

    public final RelativeLayout servicesSaveGroup;

    /**
     * Parameter order must match the concrete binding's super call, which passes mapped slots in a
     * different order from their slot numbers.
     */
    public FiltersBaseBinding(Object dataBinding, View view, int fieldCount, RelativeLayout openUntilGroup, TPFontableTextView openUntilTime24HoursText, TPFontableTextView openUntilTimeLabel, TPFontableTextView openUntilTimeText, RelativeLayout servicesGroup, TPFontableTextView servicesLabel, RecyclerView servicesRecycler, TPFontableTextView servicesSaveButton, RelativeLayout servicesSaveGroup) {
        super(dataBinding, view, fieldCount);
        this.openUntilTime24HoursText = openUntilTime24HoursText;
        this.openUntilTimeText = openUntilTimeText;
        this.servicesRecycler = servicesRecycler;
        this.servicesSaveButton = servicesSaveButton;
        this.servicesSaveGroup = servicesSaveGroup;
    }
}
