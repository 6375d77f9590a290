package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pt.mcdonalds.R;
import pt.mcdonalds.android.widget.pulltorefresh.MaterialRefreshLayout;
import pt.thingpink.viewsminimal.TPFontableTextView;

/**
 * Abstract base for the fragment layout, holding its views plus the bindings of four included
 * layouts.
 */
public abstract class LanmenexFragmentBinding extends ViewDataBinding {
    public final CardView cardView;
    public final CoordinatorLayout coordinatorLayout;
    public final ImageView backgroundImage;
    public final LanmenexInfoBinding infoBinding;
    public final RelativeLayout info;
    public final ImageView loginImage;
    public final IconTextBinding qrCodeBinding;
    public final LanmeNexProfileInfoBinding profileInfoBinding;
    public final MaterialRefreshLayout refreshLayout;
    public final LinearLayout transactionsLayout;
    public final ImageView logoImage;
    public final Toolbar toolbar;
    public final UserImageLayoutBinding userImageBinding;
    public final TPFontableTextView toolbarTitle;

    /**
     * contentLayout, subtitle and toolbarFrameLayout are accepted but not kept in any field.
     */
    public LanmenexFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cardView
        , ScrollView contentLayout
        , CoordinatorLayout coordinatorLayout
        , ImageView backgroundImage
        , LanmenexInfoBinding infoBinding
        , RelativeLayout info
        , ImageView loginImage
        , IconTextBinding qrCodeBinding
        , LanmeNexProfileInfoBinding profileInfoBinding
        , MaterialRefreshLayout refreshLayout
        , LinearLayout transactionsLayout
        , ImageView logoImage
        , TPFontableTextView subtitle
        , Toolbar toolbar
        , FrameLayout toolbarFrameLayout
        , UserImageLayoutBinding userImageBinding
        , TPFontableTextView toolbarTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.coordinatorLayout = coordinatorLayout;
        this.backgroundImage = backgroundImage;
        // Each included binding is registered right after its field is set; registration reads the
        // field, so the assignment has to come first.
        this.infoBinding = infoBinding;
        setContainedBinding(this.infoBinding);
        this.info = info;
        this.loginImage = loginImage;
        this.qrCodeBinding = qrCodeBinding;
        setContainedBinding(this.qrCodeBinding);
        this.profileInfoBinding = profileInfoBinding;
        setContainedBinding(this.profileInfoBinding);
        this.refreshLayout = refreshLayout;
        this.transactionsLayout = transactionsLayout;
        this.logoImage = logoImage;
        this.toolbar = toolbar;
        this.userImageBinding = userImageBinding;
        setContainedBinding(this.userImageBinding);
        this.toolbarTitle = toolbarTitle;
    }


    /**
     * Binds an inflated fragment view with the default component; the cast assumes the layout's
     * binding is this type.
     */
    public static LanmenexFragmentBinding bind(View root) {
        return (LanmenexFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), root, R.layout.fragment_lanmenex);
    }

}
