/*
 * Base screen with a collapsing toolbar. setBaseLayout sets the collapsing layout. initViews first
 * lets the parent set up its views, then inflates the toolbar-content and overlay stubs and finds
 * the app bar, collapsing toolbar and coordinator. Subclasses supply the toolbar layout and may
 * override the overlay layout and onOffsetChanged, which receives the app bar's offset changes
 * once it is registered.
 */
package app.network.callback;

import android.view.View;
import android.view.ViewStub;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import pt.mcdonalds.R;
import pt.mcdonalds.android.widget.BlockingCoordinatorLayout;

public abstract class BaseCollapsingActivity extends ErrorHandlerActivity implements BaseView, AppBarLayout.OnOffsetChangedListener {

    public CollapsingToolbarLayout collapsingToolbar;

    public AppBarLayout appBarLayout;

    public BlockingCoordinatorLayout coordinatorLayout;

    public ViewStub toolbarStub2;

    public ViewStub overlayStub;


    public abstract int getToolbarContentLayoutId();

    @Override
    public void setBaseLayout() {
        setContentView(R.layout.activity_common_error_handler_collapsing_toolbar);
    }

    @Override
    public void initViews() {

        super.initViews();

        toolbarStub2 = (ViewStub) findViewById(R.id.toolbar_content_stub);
        // The stub field must be set before this call; inflateToolbarStub returns null when the
        // layout has no such stub.
        inflateToolbarStub(getToolbarContentLayoutId());

        overlayStub = (ViewStub) findViewById(R.id.overlay_content);
        inflateOverlay(getOverlayLayoutId());

        appBarLayout = (AppBarLayout) findViewById(R.id.appbar_layout);
        // The listener is added only when the layout has an app bar; onDestroy removes it
        // under the same check.
        if (appBarLayout != null) {

            appBarLayout.addOnOffsetChangedListener(this);
        }

        collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        coordinatorLayout = (BlockingCoordinatorLayout) findViewById(R.id.rootLayout);

    }

    /**
     * Empty hook; i is the app bar's vertical offset, 0 when fully expanded and negative as it
     * collapses.
     */
    @Override
    public void onOffsetChanged(final AppBarLayout appBarLayout, final int i) {
    }

    public int getOverlayLayoutId() {
        return R.layout.common_overlay_layout;
    }

    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    public CollapsingToolbarLayout getCollapsingToolbar() {
        return collapsingToolbar;
    }

    /**
     * A ViewStub can be inflated only once because it removes itself from its parent, so calling
     * this or inflateOverlay again after initViews fails.
     */
    public View inflateToolbarStub(final int toolbarLayoutId) {
        if (toolbarStub2 == null) {
            return null;
        }
        toolbarStub2.setLayoutResource(toolbarLayoutId);
        return toolbarStub2.inflate();
    }

    public View inflateOverlay(final int overlayLayoutId) {
        if (overlayStub == null) {
            return null;
        }
        overlayStub.setLayoutResource(overlayLayoutId);
        return overlayStub.inflate();
    }

    /**
     * Needs initViews to have found both the coordinator and the app bar. Disabling also collapses
     * the app bar through setExpanded(false); enabling expands it.
     */
    public void setScrollEnabled(final boolean enabled) {
        getCoordinatorLayout().setAllowForScroll(enabled);
        getCoordinatorLayout().setEnabled(enabled);
        getAppBarLayout().setExpanded(enabled);
    }

    public BlockingCoordinatorLayout getCoordinatorLayout() {
        return coordinatorLayout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (appBarLayout != null) {
            appBarLayout.removeOnOffsetChangedListener(this);
        }
    }

}
