/*
 * Base binding for the points screen layout. It holds text views, points layouts, view pagers, a
 * recycler view and a background view for a subclass that maps them from the inflated tree. The
 * constructor receives every mapped view and stores twenty of them as fields, some under names
 * that differ from their parameters. The static bind() attaches a binding to a tree that has
 * already been inflated from points_layout.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import androidx.databinding.DataBindingUtil;
import pt.mcdonalds.R;
import pt.mcdonalds.android.widget.PointsLayout;
import pt.thingpink.viewsminimal.TPFontableTextView;

public abstract class PointsLayoutBinding extends ViewDataBinding {

    // region • Properties

    @NonNull
    public final TPFontableTextView balance;

    @NonNull
    public final TPFontableTextView caption;

    /**
     * A plain View rather than a text view, passed straight through from the background argument.
     */
    @NonNull
    public final View background;

    @NonNull
    public final TPFontableTextView footer;

    @NonNull
    public final TPFontableTextView hint;

    @NonNull
    public final TPFontableTextView label;

    @NonNull
    public final TPFontableTextView heading;

    @NonNull
    public final PointsLayout pointsBadge;

    @NonNull
    public final PointsLayout pointsBar;

    @NonNull
    public final TPFontableTextView pointsValue;

    /**
     * Set from the subjectPoints argument.
     */
    @NonNull
    public final TPFontableTextView points;

    /**
     * Set from the viewPager argument, while experiencesView takes viewPager2.
     */
    @NonNull
    public final ViewPager pager;

    @NonNull
    public final ViewPager experiencesView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TPFontableTextView status;

    /**
     * Set from the emptyDescription argument.
     */
    @NonNull
    public final TPFontableTextView subtitle;

    @NonNull
    public final TPFontableTextView tabLabel;

    @NonNull
    public final ViewPager tabPager;

    @NonNull
    public final TPFontableTextView tabTitle;

    @NonNull
    public final TPFontableTextView title;

    // endregion

    // region • Constructors

    public PointsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, RecyclerView recyclerView, TPFontableTextView title, RelativeLayout tabHeader, TPFontableTextView emptyTitle, TPFontableTextView emptyDescription, ViewPager viewPager, TPFontableTextView footerQuote, RelativeLayout subjectPointsLayout, TPFontableTextView subjectPoints, ViewPager viewPager2, View background, TPFontableTextView status, TPFontableTextView balance, TPFontableTextView label, TPFontableTextView caption, TPFontableTextView footer, TPFontableTextView hint, RelativeLayout emptyLayout, NestedScrollView nestedScrollView, TPFontableTextView heading, PointsLayout pointsBar, TPFontableTextView pointsValue, PointsLayout pointsBadge, TPFontableTextView tabTitle, ViewPager tabPager, TPFontableTextView tabLabel, RelativeLayout historyEmptyLayout, TPFontableTextView historyEmpty, View spacerView) {
        // The subclass must pass the views in this parameter order. Each assignment below reads
        // its argument by position, so two same-typed arguments swapped at the call site would
        // still compile and end up in the wrong fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.title = title;
        this.subtitle = emptyDescription;
        this.pager = viewPager;
        this.points = subjectPoints;
        this.experiencesView = viewPager2;
        this.background = background;
        this.status = status;
        this.balance = balance;
        this.label = label;
        this.caption = caption;
        this.footer = footer;
        this.hint = hint;
        this.heading = heading;
        this.pointsBar = pointsBar;
        this.pointsValue = pointsValue;
        this.pointsBadge = pointsBadge;
        this.tabTitle = tabTitle;
        this.tabPager = tabPager;
        this.tabLabel = tabLabel;
    }

    // endregion

    // region • Bindings

    @NonNull
    public static PointsLayoutBinding bind(@NonNull View _root) {
        // Looks up the binding for the points_layout resource with the default component from
        // DataBindingUtil and casts it. A binding of another class on that view throws
        // ClassCastException.
        return (PointsLayoutBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), _root, R.layout.points_layout);
    }

    // endregion
}
