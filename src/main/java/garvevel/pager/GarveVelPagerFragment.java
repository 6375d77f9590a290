/*
 * Shows a horizontal ViewPager carousel of toy cards from a model passed in the fragment
 * arguments, inside a host fragment that supplies the current position and shows the grid.
 * onAttach and onCreateView hook the shared-element enter transition, whose listener reveals the
 * current card when it ends; without a transition, they reveal the card directly. setupViews reads
 * the arguments, inflateContent creates the binding, and onActivityCreated builds the toolbar,
 * adapter and pager before setGarveVel fills them. The reveal centre and readyToReveal are shared
 * with GridToggleListener, so the shrink uses the same circle centre and each grid toggle waits
 * for a reveal to start.
 */
package garvevel.pager;


import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;
import android.animation.Animator;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.transition.Transition;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import java.util.concurrent.atomic.AtomicBoolean;

import app.databinding2.GarveVelPagerBinding;
import app.garvevel.GarveVelAdapter;
import app.garvevel.GarveVelHostFragment;
import app.vouchers.carousel.CarouselPageListener;
import app.network.callback.ErrorHandlerFragment;
import app.network.callback.Presenter;
import app.social.facebook.AppUtils;
import app.ui.animation.AnimationCallback;
import app.ui.animation.RevealShowEndListener;

import pt.mcdonalds.R;
import pt.mcdonalds.android.dao.model.GarveVelModel;
import pt.mcdonalds.android.util.analytics.AnalyticsHelper;

/**
 * Carousel of happy meal toy cards; it must be nested in a GarveVelHostFragment.
 */
public class GarveVelPagerFragment extends ErrorHandlerFragment implements GarveVelPagerView {
    /**
     * Taken from the arguments unless setGarveVel already set it; the adapter's toys and the
     * header picture come from it.
     */
    public GarveVelModel garveVelModel;
    public GarveVelAdapter adapter;
    public GarveVelHostFragment hostFragment;
    /**
     * Looked up once and then reused, so onAttach and onCreateView register the listener only once
     * per transition.
     */
    public Transition sharedEnterTransition = null;
    /**
     * Null while no listener is registered; GarveVelTransitionListener clears it when the
     * transition ends, so a later transition can attach a new one.
     */
    public Transition.TransitionListener transitionListener3 = null;
    /**
     * The circle centre stays at -1 until the first reveal or shrink sets it to half the card's
     * width and height; after that it is reused, so later cards keep that first centre.
     */
    public int revealCenterX = -1;
    public int revealCenterY = -1;
    public boolean addPartnershipPadding;
    public GarveVelPagerPresenter presenter;
    /**
     * Gate for the grid action: GridToggleListener atomically clears it before shrinking, and a
     * reveal's onStart sets it back. Pre-Lollipop attach or view creation sets it true directly,
     * because no reveal runs there.
     */
    public AtomicBoolean readyToReveal = new AtomicBoolean(true);
    /**
     * Assigned in inflateContent; onActivityCreated, onResume and setGarveVel all read it and need
     * that call to have run first.
     */
    public GarveVelPagerBinding binding;

    @Override
    public Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void setupViews() {
        Bundle bundle = getArguments();
        // Missing arguments or a missing model key throw, so the fragment cannot run without a
        // model.
        if (bundle != null && bundle.containsKey("extra_garvevel_model")) {
            // An existing model, such as one set through setGarveVel, is not overwritten by the
            // argument.
            if (garveVelModel == null) {
                garveVelModel = bundle.getParcelable("extra_garvevel_model");
            }
        } else {
            throw new IllegalArgumentException("There must be an argument that contains the information about the happy meal");
        }

        // The bundle is known non-null here, because the else branch above threw; an absent key
        // reads as false.
        addPartnershipPadding = bundle.getBoolean("extra_add_partnership_padding");
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_happy_meal_pager;
    }

    @Override
    public void setupData() {
        presenter = new GarveVelPagerPresenter(getContext(), this);
    }

    public int getCurrentPosition() {
        return binding.pager.getCurrentItem();
    }

    /**
     * Grows a circular clip from half the card's width to its diagonal over 400 ms. For a 300x400
     * card with no cached centre, the centre is (150, 200), the start radius is 150 and the finish
     * radius is hypot(300, 400) = 500. The callback is handed to RevealShowEndListener together
     * with the white colour.
     */
    public final void revealCard(final CardView cardView) {
        // Reveal current card
        if(cardView == null) {
            return;
        }
        // get the center for the clipping circle
        if (revealCenterX == -1 || revealCenterY == -1) {
            // Integer division: a card 301 pixels wide gives a centre of 150.
            revealCenterX = (cardView.getWidth() / 2);
            revealCenterY = (cardView.getHeight() / 2);
        }
        // create the animator for this view (growing from half the width to the diagonal)
        final Context context = getContext();
        final int startRadius = cardView.getWidth() / 2;
        final float finishRadius = (float) Math.hypot(cardView.getWidth(), cardView.getHeight());
        final int x = revealCenterX;
        final int y = revealCenterY;
        final AnimationCallback callback = new AnimationCallback() {
            @Override
            public void onStart() {
                cardView.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                cardView.setCardElevation(getResources().getDimension(R.dimen.vouchers_card_elevation));
                // Re-arms the grid action as soon as the reveal starts.
                readyToReveal.set(true);
            }

            @Override
            public void onHideEnd() {

            }

            @Override
            public void onShowEnd() {
                // Here onShowEnd shows the content views again that were hidden by the
                // transition or the shrink.
                cardView.findViewById(R.id.check).setVisibility(View.VISIBLE);
                cardView.findViewById(R.id.name).setVisibility(View.VISIBLE);
                cardView.findViewById(R.id.counter).setVisibility(View.VISIBLE);
            }
        };
        Animator anim = ViewAnimationUtils.createCircularReveal(cardView, x, y,
                startRadius, finishRadius);
        // start the animation
        anim.setDuration(400);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.addListener(new RevealShowEndListener(callback, cardView, context, R.color.white));
        anim.start();
    }


    @Override
    public View inflateContent(int contentLayoutId) {
        // contentStub is inherited; inflating it yields the view that the binding wraps.
        contentStub.setLayoutResource(contentLayoutId);
        View view = contentStub.inflate();
        binding = GarveVelPagerBinding.bindView(view);
        // if lollipop add status bar height margin to the toolbar
        if (AppUtils.isLollipop()) {
            addStatusBarMargin(binding.toolbarBinding.toolbar);
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // setContentState is inherited; here it is called with false before the views are set up.
        setContentState(false);

        if (getView() != null) {
            Toolbar toolbar = binding.toolbarBinding.toolbar;
            //Layout params for the tag below the toolbar
            int statusBarHeight = AppUtils.getStatusBarHeight(getContext());
            final int actionBarHeight = AppUtils.getActionBarHeight(getContext());
            int dividerMargin = getResources().getDimensionPixelSize(R.dimen.thick_divider_height);
            // For example, a 4 px divider, a 24 px status bar and a 56 px action bar give a shadow
            // view 84 px tall.
            int marginShadowTop = (dividerMargin + statusBarHeight
                    + actionBarHeight);

            // A zero total leaves the shadow's layout parameters from the layout file in place.
            if (marginShadowTop > 0) {
                RelativeLayout.LayoutParams paramsBelowTooltip = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, marginShadowTop);
                binding.toolbarBackgroundShadow.setLayoutParams(paramsBelowTooltip);
            }
            // Enable options menu in toolbar
            toolbar.inflateMenu(R.menu.garvevel_pager);
            // Menu clicks go to GridToggleListener, which shrinks the current card and switches to
            // the grid.
            toolbar.setOnMenuItemClickListener(new GridToggleListener(this));
            final ViewPager pager = binding.pager;
            int pagePeek = getResources().getDimensionPixelSize(R.dimen.vouchers_pager_peek);
            // A null model gives the adapter null items; setGarveVel fills them in later.
            adapter = new GarveVelAdapter(garveVelModel != null ? garveVelModel.getItems() : null, new PagerItemListener(this));
            // Insets each page by pagePeek on the left and right, and the page margin below adds a
            // gap between pages.
            pager.setPadding(pagePeek, 0, pagePeek, 0);
            pager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.vouchers_horizontal_divider_margin));
            // The transformer receives both the pager and the adapter, so it is created after the
            // adapter.
            pager.setPageTransformer(false, new CarouselPageListener(pager, adapter));
            pager.setAdapter(adapter);
            OverScrollDecoratorHelper.setUpOverScroll(pager);
            setBackgroundColorRes(R.color.gray);
        }
        // Called after the adapter exists, because setGarveVel writes the toys into it.
        setGarveVel(garveVelModel);

        AnalyticsHelper.getInstance(getActivity().getApplication()).sendScreenName(getString(R.string.analytics_view_happy_meal_pager));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // determine parent fragment
        hostFragment = (GarveVelHostFragment) getParentFragment();
        if (hostFragment == null) {
            throw new IllegalStateException("The parent of GarveVelPagerFragment should be a fragment");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (sharedEnterTransition == null) {
                sharedEnterTransition = (Transition) this.getSharedElementEnterTransition();
            }
            if (sharedEnterTransition != null) {
                if (transitionListener3 == null) {
                    transitionListener3 = new GarveVelTransitionListener(this);
                    sharedEnterTransition.addListener(transitionListener3);
                }
            } else {
                // The adapter is created in onActivityCreated, so this reveal only happens when an
                // adapter remains from an earlier pass.
                if (adapter != null) {
                    revealCard(adapter.getCardView(0));
                }
            }
        } else {
            // Below Lollipop no reveal runs, so the grid action is enabled right away.
            readyToReveal.set(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the base error-handler layout; the pager content is inflated into its stub
        // later by inflateContent.
        View view = inflater.inflate(R.layout.fragment_common_error_handler, container, false);
        // Same transition setup as in onAttach; the null checks on the cached transition and
        // listener stop a second registration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (sharedEnterTransition == null) {
                sharedEnterTransition = (Transition) this.getSharedElementEnterTransition();
            }
            if (sharedEnterTransition != null) {
                if (transitionListener3 == null) {
                    transitionListener3 = new GarveVelTransitionListener(this);
                    sharedEnterTransition.addListener(transitionListener3);
                }
            } else {
                if (adapter != null) {
                    revealCard(adapter.getCardView(0));
                }
            }
        } else {
            readyToReveal.set(true);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the presenter, so getPresenter returns null after destroy.
        presenter = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the parent reference; onResume and the grid action dereference hostFragment, so
        // they rely on it being set in onAttach.
        hostFragment = null;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores the page the host recorded, so the carousel reopens on the same card.
        binding.pager.setCurrentItem(hostFragment.currentPosition);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Set before the superclass call runs.
        loadingPending = true;
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * A null model leaves the header picture and the adapter unchanged, but the partnership margin
     * is still applied.
     */
    public void setGarveVel(GarveVelModel garveVel) {
        if (garveVel != null) {
            this.garveVelModel = garveVel;

            AppUtils.loadPlaceholderCover(getContext(), garveVel.getCover(), R.drawable.placeholder_happy_meal_header, binding.picture);

            // Replaces the adapter's list and notifies the pager, so pages already built are
            // refreshed.
            adapter.toys = garveVel.getItems();
            adapter.notifyDataSetChanged();
        }

        if (addPartnershipPadding) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.pager.getLayoutParams();
            // Only the bottom margin changes; the other layout parameters from the layout are
            // kept.
            params.bottomMargin = getResources().getDimensionPixelSize(R.dimen.happy_meal_pager_partnership_margin_bottom);
            binding.pager.setLayoutParams(params);
        }
    }
}
