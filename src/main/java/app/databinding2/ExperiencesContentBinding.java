/*
 * Holds typed references to the views of a content layout for subclasses that map them, and offers
 * a bind entry point that resolves the binding for an already inflated view. A subclass passes
 * every mapped view to the constructor in a fixed positional order, and the constructor assigns
 * fourteen public final fields, which cannot change after construction.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import pt.mcdonalds.R;
import pt.mcdonalds.android.widget.StickyNestedScrollView;
import pt.thingpink.viewsminimal.TPFontableTextView;

public abstract class ExperiencesContentBinding extends ViewDataBinding {
    public final TPFontableTextView announcementDescription;
    public final TPFontableTextView announcementTitle;
    public final View divider;
    /**
     * Both stubs are held as ViewStubProxy, so their real views exist only after inflation; until
     * then work through the proxy.
     */
    public final ViewStubProxy headerInfoStub;
    public final LinearLayout headerInfoAnnouncement;
    public final LinearLayout howToItems;
    public final TPFontableTextView howToLabel;
    public final RelativeLayout howToLayout;
    public final LinearLayout notesItems;
    public final RelativeLayout scrollLayout;
    public final TPFontableTextView termsAndConditions;
    public final TPFontableTextView title;
    public final ViewStubProxy warningStub;
    public final TPFontableTextView winnersList;

    public ExperiencesContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TPFontableTextView announcementDescription
        , TPFontableTextView announcementTitle
        , View divider
        , ViewStubProxy headerInfoStub
        , LinearLayout headerInfoAnnouncement
        , RelativeLayout headerInfoLayout
        , LinearLayout howToItems
        , TPFontableTextView howToLabel
        , RelativeLayout howToLayout
        , LinearLayout notesItems
        , StickyNestedScrollView scroll
        , RelativeLayout scrollLayout
        , Space space1
        , TPFontableTextView termsAndConditions
        , TPFontableTextView title
        , ViewStubProxy warningStub
        , TPFontableTextView winnersList
    ) {
        // The local field count is the number of observable values the base class tracks; the
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.announcementDescription = announcementDescription;
        this.announcementTitle = announcementTitle;
        this.divider = divider;
        this.headerInfoStub = headerInfoStub;
        this.headerInfoAnnouncement = headerInfoAnnouncement;
        this.howToItems = howToItems;
        this.howToLabel = howToLabel;
        this.howToLayout = howToLayout;
        this.notesItems = notesItems;
        this.scrollLayout = scrollLayout;
        this.termsAndConditions = termsAndConditions;
        this.title = title;
        this.warningStub = warningStub;
        this.winnersList = winnersList;
    }


    /**
     * Binds with the library's default component against the activity_experiences_content layout
     * id and casts the result to this type; the cast throws ClassCastException if the binding
     * found for root is of another type.
     */
    public static ExperiencesContentBinding bind(View root) {
        return (ExperiencesContentBinding)bind(DataBindingUtil.getDefaultComponent(), root, R.layout.activity_experiences_content);
    }

}
