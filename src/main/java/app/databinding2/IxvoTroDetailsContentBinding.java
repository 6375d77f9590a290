/*
 * Stores eight views of a details header, handed in by a subclass that maps them. Beyond
 * ViewDataBinding's own setup, it adds nothing but these fields. Four parameters are
 * TPFontableTextView and two are LinearLayout. A subclass must therefore pass them in the declared
 * order, or a view lands in the wrong field with no compile error.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import pt.mcdonalds.android.widget.SyncViewPager;
import pt.thingpink.viewsminimal.TPFontableTextView;

/**
 * Binding for fragment_ixvotro_details_toolbar_content: the product pager of the details toolbar,
 * the product's title and description, and the page indicator.
 */
public abstract class IxvoTroDetailsContentBinding extends ViewDataBinding {
    public final TPFontableTextView description;
    public final TPFontableTextView title;
    public final LinearLayout headerContainer;
    public final LinearLayout indicator;
    public final TPFontableTextView indicatorIndex;
    public final TPFontableTextView indicatorTotal;
    public final RelativeLayout fadingContainer;
    public final SyncViewPager viewPager;

    public IxvoTroDetailsContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TPFontableTextView description, TPFontableTextView title, LinearLayout headerContainer,
            LinearLayout indicator, TPFontableTextView indicatorIndex, TPFontableTextView indicatorTotal,
            RelativeLayout fadingContainer, SyncViewPager viewPager) {
        // The base constructor runs before any field below is assigned, so none of these views
        // exist yet while it runs.
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.title = title;
        this.headerContainer = headerContainer;
        this.indicator = indicator;
        this.indicatorIndex = indicatorIndex;
        this.indicatorTotal = indicatorTotal;
        this.fadingContainer = fadingContainer;
        this.viewPager = viewPager;
    }
}
