/*
 * Holds a fragment layout's views and four included sub-bindings for a subclass that maps them.
 * The constructor takes seventeen views and bindings in a fixed positional order, assigns the
 * public final fields, and registers each included binding with this one. bind resolves the
 * binding for an inflated fragment_lanmenex view using the default component.
 */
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

public abstract class LanmenexFragmentBinding extends ViewDataBinding {
    public final CardView infoCard;
    public final CoordinatorLayout userImageLayout;
    public final ImageView headerImage;
    public final LanmenexInfoBinding loginInfo;
    public final RelativeLayout container;
    public final ImageView headerLogo;
    public final IconTextBinding approvalPendingInfo;
    public final LanmeNexProfileInfoBinding profileInfo;
    public final MaterialRefreshLayout refreshLayout;
    public final LinearLayout transactionsLayout;
    public final ImageView refreshIcon;
    public final Toolbar toolbar;
    public final UserImageLayoutBinding userImage;
    public final TPFontableTextView userName;

    /**
     * Arguments are matched by position and their names differ from the fields: for example
     * cardView becomes infoCard and logoImage becomes refreshIcon, so a subclass must pass views
     * in exactly this order.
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
        this.infoCard = cardView;
        this.userImageLayout = coordinatorLayout;
        this.headerImage = backgroundImage;
        this.loginInfo = infoBinding;
        // setContainedBinding marks this binding as the container of the included one; it runs
        // right after each included field is set, for all four.
        setContainedBinding(this.loginInfo);
        this.container = info;
        this.headerLogo = loginImage;
        this.approvalPendingInfo = qrCodeBinding;
        setContainedBinding(this.approvalPendingInfo);
        this.profileInfo = profileInfoBinding;
        setContainedBinding(this.profileInfo);
        this.refreshLayout = refreshLayout;
        this.transactionsLayout = transactionsLayout;
        this.refreshIcon = logoImage;
        this.toolbar = toolbar;
        this.userImage = userImageBinding;
        setContainedBinding(this.userImage);
        this.userName = toolbarTitle;
    }


    /**
     * Uses the default component and the fragment_lanmenex layout id, then casts the result to
     * this type.
     */
    public static LanmenexFragmentBinding bind(View root) {
        return (LanmenexFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), root, R.layout.fragment_lanmenex);
    }

}
