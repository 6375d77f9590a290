/*
 * Shows a model's items in a three-column grid inside a sliding-up panel beneath a cover image, as
 * a child of a GarveVelHostFragment that can switch to a pager view. onAttach takes the host as
 * pagerFragment and, on API 21+, registers a listener on the shared-element enter transition. The
 * base-class hooks read the model from the arguments, inflate the content into a binding, and
 * create the presenter. onActivityCreated then wires the views, adapter and toolbar before binding
 * the model through showGarveVel. The host holds the shared state: lastPosition is the measured
 * panel height, with -1 meaning not yet measured, and panelState is saved on pause and read on
 * resume.
 */
package app.garvevel.grid;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.transition.Transition;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.concurrent.atomic.AtomicBoolean;

import app.databinding2.GarveVelGridBinding;
import app.garvevel.GarveVelGridAdapter;
import app.garvevel.GarveVelHostFragment;
import app.network.callback.ErrorHandlerFragment;
import app.network.callback.Presenter;
import app.social.facebook.AppUtils;
import app.social.facebook.FacebookHelper;

import pt.mcdonalds.R;
import pt.mcdonalds.android.dao.model.GarveVelModel;
import pt.mcdonalds.android.util.analytics.AnalyticsHelper;
import pt.mcdonalds.android.util.decorators.OffsetItemDecoration;
import pt.mcdonalds.android.widget.InterceptableSlidingUpPanelLayout;

/**
 * Reacts to taps on the toolbar menu through onMenuItemClick, which the toolbar calls because
 * onActivityCreated registers this fragment as its listener.
 */
public class GarveVelGridFragment extends ErrorHandlerFragment implements GarveVelGridView,
        Toolbar.OnMenuItemClickListener {

    //region View Variables
    public Toolbar toolbar;
    public ImageView image;
    public RecyclerView grid;
    public InterceptableSlidingUpPanelLayout slidingLayout;
    //endregion

    //region Collaborator Variables
    public GarveVelGridPresenter presenter;
    public GarveVelGridAdapter adapter;
    /**
     * Added in onResume and removed in onPause, so a non-null value means it is currently
     * registered on slidingLayout.
     */
    public SlidingUpPanelLayout.SimplePanelSlideListener panelListener;
    public GarveVelHostFragment pagerFragment;
    /**
     * Non-null while a GarveVelTransitionListener is registered on the enter transition. onAttach
     * and onCreateView both check it, so only one listener is added. GarveVelTransitionListener
     * clears it when the transition ends.
     */
    public Transition.TransitionListener transitionListener2;
    /**
     * Gates the toolbar pager action. A tap clears it with getAndSet(false), so later taps do
     * nothing until the transition listener, or attaching below API 21, sets it back to true.
     */
    public AtomicBoolean pagerSwitchAllowed = new AtomicBoolean(true);
    //endregion

    //region Instance Variables
    public GarveVelModel garveVel;
    /**
     * When true, showGarveVel gives the grid a larger bottom padding.
     */
    public boolean partnershipPadding;
    //endregion

    public GarveVelGridBinding binding;

    @Override
    public Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void setupViews() {
        // Fails fast when the model is missing. getBoolean returns false if the padding key is
        // absent.
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey("extra_garvevel_model")) {
            this.garveVel = arguments.getParcelable("extra_garvevel_model");
            this.partnershipPadding = arguments.getBoolean("extra_add_partnership_padding");
        }
        else {
            throw new IllegalArgumentException("There must be an argument that contains the information about the happy meal");
        }
    }

    @Override
    public void setupData() {
        // The presenter attaches this fragment as its view when it is constructed.
        presenter = new GarveVelGridPresenter(getContext(), this);
    }

    /**
     * A null model skips measuring and updating the adapter, but the partnership padding is still
     * applied. This method depends on image, adapter and binding, so it must run after
     * onActivityCreated and inflateContent have set them.
     */
    public void showGarveVel(GarveVelModel choiceModel) {
        if (choiceModel != null) {
            // Get the available height
            if (pagerFragment.lastPosition == -1) {
                // Runs only while the host has no height yet. The listener then measures the space
                // left under the header once layout has sized the views.
                ViewTreeObserver vto = binding.garveVelGrid.getViewTreeObserver();
                vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Example: a root of 1800 px minus a header of 600 px gives 1200. With a
                        // default_padding of 32 px, 1168 is stored on the host. A value of 0 or
                        // less means layout has not sized the views yet, so the listener stays
                        // registered for the next pass.
                        int pannelHeight = binding.root.getHeight() - binding.headerContainer.getHeight();
                        if (pannelHeight > 0) {
                            pagerFragment.lastPosition = pannelHeight - getResources().getDimensionPixelSize(R.dimen.default_padding);

                            ViewTreeObserver vto = binding.garveVelGrid.getViewTreeObserver();
                            // Removing the listener only after a positive measurement makes it run
                            // exactly once.
                            vto.removeGlobalOnLayoutListener(this);

                            // Below API 21 no shared-element transition runs, so the panel height
                            // is applied here instead of in GarveVelTransitionListener.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && binding.slidingLayout.getPanelHeight() != pagerFragment.lastPosition) {
                                binding.slidingLayout.setPanelHeight(pagerFragment.lastPosition);
                            }
                        }
                    }
                });
            }

            garveVel = choiceModel;
            // The cover is loaded into image, with the header placeholder shown meanwhile.
            AppUtils.loadPlaceholderCover(getContext(), choiceModel.getCover(), R.drawable.placeholder_happy_meal_header, image);

            // Update the adapter's items
            adapter.toys = choiceModel.getItems();
            // Every item is rebound, because the whole list has been replaced.
            adapter.notifyDataSetChanged();
        }

        if (partnershipPadding) {
            // The left, top and right padding are kept; only the bottom is replaced with the
            // partnership margin.
            binding.garveVelGrid.setPadding(binding.garveVelGrid.getPaddingLeft(), binding.garveVelGrid.getPaddingTop(), binding.garveVelGrid.getPaddingRight(), getResources().getDimensionPixelSize(R.dimen.happy_meal_grid_partnership_margin_bottom));
        }
    }

    @Override
    public View inflateContent(int layoutResID) {
        // contentStub comes from the base class. The binding created here is what showGarveVel,
        // onActivityCreated and the listeners read, so later code relies on this having run.
        contentStub.setLayoutResource(layoutResID);
        View view = contentStub.inflate();
        binding = GarveVelGridBinding.bind(view);
        if (AppUtils.isLollipop()) {
            // Lollipop and above get the status-bar margin on the toolbar, matching the status-bar
            // height added to the grid's top margin in onActivityCreated.
            addStatusBarMargin(binding.toolbar.toolbar);
        }
        return view;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_happy_meal_grid;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        View view = getView();
        if (view != null) {
            toolbar = (Toolbar) view.findViewById(R.id.common_toolbar);
            image = (ImageView) view.findViewById(R.id.garvevel_image);
            grid = (RecyclerView) view.findViewById(R.id.garvevel_grid);
            slidingLayout = (InterceptableSlidingUpPanelLayout) view.findViewById(R.id.garvevel_sliding_layout);

            // Set the layout manager
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false);
            grid.setLayoutManager(layoutManager);
            // Fixed size tells the RecyclerView that adapter changes never resize it, so it skips
            // a relayout on each change.
            grid.setHasFixedSize(true);

            // The adapter starts with no items; showGarveVel fills them in later.
            adapter = new GarveVelGridAdapter(null);
            grid.addItemDecoration(new OffsetItemDecoration(getContext(), R.dimen.thick_divider_height, OffsetItemDecoration.OffsetItemDecorationSide.BOTTOM));
            grid.setAdapter(adapter);

            // Sync the heights from the fragment
            if (pagerFragment.lastPosition != -1) {
                binding.slidingLayout.setPanelHeight(pagerFragment.lastPosition);
            }

            SlidingUpPanelLayout.LayoutParams params = (SlidingUpPanelLayout.LayoutParams) grid.getLayoutParams();
            int statusBarHeight = AppUtils.getStatusBarHeight(getContext());
            int actionBarHeight = AppUtils.getActionBarHeight(getContext());
            // Example: an action bar of 168 px plus a status bar of 72 px on Lollipop and above
            // gives a top margin of 240 px. Below Lollipop the margin is 168 px.
            params.topMargin = actionBarHeight + (AppUtils.isLollipop() ? statusBarHeight : 0);

            // Clearing first keeps a repeated onActivityCreated from adding the menu items twice.
            toolbar.getMenu().clear();
            toolbar.inflateMenu(R.menu.garvevel_grid);
            toolbar.setOnMenuItemClickListener(this);
            String toolbarTitle = FacebookHelper.getI18nManager(getContext()).getString(R.string.fragment_garvevel_title, R.string.i18n_fragment_garvevel_title);
            ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText(toolbarTitle);
            setBackgroundColorRes(R.color.gray);
        }

        // Bind the model to the view
        showGarveVel(garveVel);
        setContentState(false);

        Application app = getActivity().getApplication();
        // Reports the grid's screen name to analytics each time the activity is created.
        AnalyticsHelper.getInstance(app).sendScreenName(getString(R.string.analytics_view_happy_meal_grid));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The parent must be a GarveVelHostFragment; null throws here, and another parent type
        // fails the cast.
        pagerFragment = (GarveVelHostFragment) getParentFragment();
        if (pagerFragment == null) {
            throw new IllegalStateException("The parent of GarveVelPagerFragment should be a fragment");
        }

        // Below API 21 no shared-element transition runs, so nothing would re-enable the pager
        // switch later; it is allowed at once instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Transition sharedEnterTransition = (Transition) getSharedElementEnterTransition();
            if (sharedEnterTransition != null && transitionListener2 == null) {
                transitionListener2 = new GarveVelTransitionListener(this, sharedEnterTransition);
                sharedEnterTransition.addListener(transitionListener2);
            }
        }
        else {
            pagerSwitchAllowed.set(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // The common error-handler layout is the outer shell; the grid layout itself goes into it
        // through inflateContent.
        View view = inflater.inflate(R.layout.fragment_common_error_handler, container, false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Transition sharedEnterTransition = (Transition) getSharedElementEnterTransition();
            if (sharedEnterTransition != null && transitionListener2 == null) {
                transitionListener2 = new GarveVelTransitionListener(this, sharedEnterTransition);
                sharedEnterTransition.addListener(transitionListener2);
            }
        }
        else {
            pagerSwitchAllowed.set(true);
        }
        return view;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_pager:
                // Only the first tap passes until the flag is reset. The flag is cleared even when
                // gridActive is false. A blocked tap is still consumed, because the method returns
                // true.
                if (pagerSwitchAllowed.getAndSet(false)) {
                    if (pagerFragment.gridActive) {
                        pagerFragment.showPagerFragment();
                    }
                }
                return true;
        }
        // Items other than action_pager are left for other handlers.
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The panel state is stored on the host so that onResume, even in a new instance of this
        // fragment, can tell whether the panel had been opened.
        pagerFragment.panelState = slidingLayout.getPanelState();
        if (panelListener != null) {
            slidingLayout.removePanelSlideListener(panelListener);
            panelListener = null;
        }
    }

    @SuppressWarnings({"ResourceType", "ConstantConditions"})
    @Override
    public void onResume() {
        super.onResume();

        // The listener tints the toolbar green as the panel slides.
        if (panelListener == null) {
            int statusBarColor = ContextCompat.getColor(getContext(), R.color.green);
            panelListener = new GarveVelPanelSlideListener(this, statusBarColor);
            slidingLayout.addPanelSlideListener(panelListener);
        }

        SlidingUpPanelLayout.PanelState panelState = pagerFragment.panelState;
        if (binding != null) {
            // The title is shown (alpha 1) only when the panel is not collapsed and the host has a
            // saved state. Before the first pause the saved state is null, so the title stays
            // hidden.
            binding.toolbar.toolbarTitle.setAlpha(binding.slidingLayout.getPanelState() != SlidingUpPanelLayout.PanelState.COLLAPSED && panelState != null ? 1 : 0);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The flag is set before the super call so the base class sees it while handling
        // onViewCreated.
        loadingPending = true;
        super.onViewCreated(view, savedInstanceState);
    }
}
