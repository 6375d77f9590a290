/*
 * Binds the points home screen into PointsLayoutBinding. mapBindings collects 31 slots: the
 * ConstraintLayout root in slot 0, and in 1 to 30 the id-mapped views, covering toolbar labels and
 * point counters, a scrolling content area with experiences, exclusive trade, trade and earn
 * sections, option text views and a logo. The private constructor casts every slot into the base
 * constructor, keeps the root as mboundView0, tags it and marks the binding dirty. No values are
 * written to the views, so executeBindings only clears the dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import androidx.databinding.ViewDataBinding;

import pt.mcdonalds.R;

public class PointsHomeBindingImpl extends PointsLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The three list sections each map a title, a group, the list and an empty-state view to
     * consecutive slots. For example, earn uses 20 to 23, exclusive trade uses 11 to 14 with its
     * top label in 10, and trade uses 16 to 19 with its top label in 15.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view, 1);
        sViewsWithIds.put(R.id.points_toolbar_left_label, 2);
        sViewsWithIds.put(R.id.points_toolbar_right_label, 3);
        sViewsWithIds.put(R.id.points_toolbar_left_points, 4);
        sViewsWithIds.put(R.id.points_toolbar_right_points, 5);
        sViewsWithIds.put(R.id.points_scrolling_content_scroll, 6);
        sViewsWithIds.put(R.id.points_scrolling_content_layout, 7);
        sViewsWithIds.put(R.id.points_experiences_background, 8);
        sViewsWithIds.put(R.id.points_experiences, 9);
        sViewsWithIds.put(R.id.points_exclusive_top_label, 10);
        sViewsWithIds.put(R.id.points_exclusive_trade_title, 11);
        sViewsWithIds.put(R.id.points_exclusive_trade_items_group, 12);
        sViewsWithIds.put(R.id.points_exclusive_trade_items, 13);
        sViewsWithIds.put(R.id.points_exclusive_trade_items_empty, 14);
        sViewsWithIds.put(R.id.points_top_label, 15);
        sViewsWithIds.put(R.id.points_trade_title, 16);
        sViewsWithIds.put(R.id.points_trade_items_group, 17);
        sViewsWithIds.put(R.id.points_trade_items, 18);
        sViewsWithIds.put(R.id.points_trade_items_empty, 19);
        sViewsWithIds.put(R.id.points_earn_title, 20);
        sViewsWithIds.put(R.id.points_earn_list_group, 21);
        sViewsWithIds.put(R.id.points_earn_list, 22);
        sViewsWithIds.put(R.id.points_earn_list_empty, 23);
        sViewsWithIds.put(R.id.points_options_invite, 24);
        sViewsWithIds.put(R.id.points_options_transfer, 25);
        sViewsWithIds.put(R.id.points_options_promo, 26);
        sViewsWithIds.put(R.id.points_options_history, 27);
        sViewsWithIds.put(R.id.points_options_prize_history, 28);
        sViewsWithIds.put(R.id.points_options_gdpr, 29);
        sViewsWithIds.put(R.id.lanmenex_logo, 30);
    }
    /**
     * Holds slot 0's ConstraintLayout root, since slot 0 is not among the arguments passed to
     * PointsLayoutBinding's constructor.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PointsHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 31 is one more than the highest slot (30, lanmenex_logo), so every index read below is in
        // range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private PointsHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow PointsLayoutBinding's parameter order, not slot order, starting with
        // the logo (30) and the earn views (22, 23, 21, 20). Many share TPFontableTextView, so a
        // wrong index compiles and only shows up as the wrong view. The list types differ: the
        // earn list (22) is a RecyclerView, while experiences (9), exclusive trade (13) and trade
        // (18) are ViewPagers, so the cast throws at runtime if the layout changes one of them.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (pt.thingpink.viewsminimal.TPFontableTextView) bindings[23]
            , (android.widget.RelativeLayout) bindings[21]
            , (pt.thingpink.viewsminimal.TPFontableTextView) bindings[20]
            , (pt.thingpink.viewsminimal.TPFontableTextView) bindings[10]
            , (androidx.viewpager.widget.ViewPager) bindings[13]
            , (pt.thingpink.viewsminimal.TPFontableTextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[12]
            , (pt.thingpink.viewsminimal.TPFontableTextView) bindings[11]
            , (androidx.viewpager.widget.ViewPager) bindings[9]
            , (android.view.View) bindings[8]
            , (pt.thingpink.viewsminimal.TPFontableTextView) bindings[29]
            , (pt.thingpink.viewsminimal.TPFontableTextView) bindings[27]
            , (pt.thingpink.viewsminimal.TPFontableTextView) bindings[24]
            , (pt.thingpink.viewsminimal.TPFontableTextView) bindings[28]
            , (pt.thingpink.viewsminimal.TPFontableTextView) bindings[26]
            , (pt.thingpink.viewsminimal.TPFontableTextView) bindings[25]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (pt.thingpink.viewsminimal.TPFontableTextView) bindings[2]
            , (pt.mcdonalds.android.widget.PointsLayout) bindings[4]
            , (pt.thingpink.viewsminimal.TPFontableTextView) bindings[3]
            , (pt.mcdonalds.android.widget.PointsLayout) bindings[5]
            , (pt.thingpink.viewsminimal.TPFontableTextView) bindings[15]
            , (androidx.viewpager.widget.ViewPager) bindings[18]
            , (pt.thingpink.viewsminimal.TPFontableTextView) bindings[19]
            , (android.widget.RelativeLayout) bindings[17]
            , (pt.thingpink.viewsminimal.TPFontableTextView) bindings[16]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view under androidx.databinding.library.R.id.dataBinding, so it can be looked
        // up from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    // marks the binding as dirty again
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the refresh-all flag because zero local fields are declared; this
                // assignment replaces any bits already set.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // true while the dirty flags are set
    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll() and executeBindings() use to write them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // clears the dirty flags
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound to the views, so clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
