/*
 * Builds the toy screen: it reads the partnership settings to show or hide the partnership button,
 * puts the pager into the holder before any data exists, and asks the presenter to refresh.
 * GarveVelPresenter is created with this fragment as its view. It later writes garveVel here and
 * hands the model straight to whichever child fragments already exist. replaceFragment does every
 * swap: it picks the toy picture to share, updates gridActive and currentPosition, and commits the
 * child transaction.
 */
package app.garvevel;

import androidx.fragment.app.FragmentTransaction;

import android.os.Build;
import android.os.Bundle;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.FragmentGarveVelBinding;
import app.garvevel.grid.GarveVelGridFragment;
import garvevel.pager.GarveVelPagerFragment;
import app.network.callback.ErrorHandlerFragment;
import app.network.callback.Presenter;
import app.service.ServiceLocator;
import app.social.facebook.FacebookHelper;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.List;

import pt.mcdonalds.R;
import pt.mcdonalds.android.dao.model.GarveVelModel;
import pt.mcdonalds.android.dao.model.GarveVelSettings;

/**
 * Hosts either the toy pager or the toy grid in garvevel_fragment_holder and swaps them with a
 * shared picture transition. gridActive starts true, so showGridFragment returns early until
 * showPagerFragment has run once.
 */
public class GarveVelHostFragment extends ErrorHandlerFragment implements GarveVelView {

    /**
     * Created once in showPagerFragment and reused afterwards; its arguments hold garveVel as it
     * was at creation.
     */
    public GarveVelPagerFragment pagerFragment;
    /**
     * Created once in showGridFragment and reused; the presenter pushes later data through
     * showGarveVel.
     */
    public GarveVelGridFragment gridFragment;
    public GarveVelPresenter presenter;
    public GarveVelModel garveVel;
    /**
     * Set to true for the grid tag and false for the pager tag in replaceFragment.
     */
    public boolean gridActive = true;
    public FragmentGarveVelBinding binding;
    /**
     * The toy position shared in the last swap; when switching back to the pager it is reused if
     * that cell is fully visible in the grid.
     */
    public int currentPosition;
    /**
     * Set by setPartnershipVisible and copied into each child fragment's arguments when that
     * fragment is created.
     */
    public boolean addPartnershipPadding;
    public SlidingUpPanelLayout.PanelState panelState;
    public int lastPosition = -1;

    @Override
    public Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void setupData() {
        // The presenter receives this fragment as its view and casts it back to
        // GarveVelHostFragment when data arrives.
        presenter = new GarveVelPresenter(getContext(), this);
    }

    @Override
    public void trackScreen() {
        super.trackScreen();
        // Each tracked screen view shows the loading state and requests data from the server
        // again.
        showLoading();
        presenter.refresh();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_happy_meal;
    }

    @Override
    public void setupViews() {

    }

    public void showGridFragment() {
        if (gridActive) {
            return;
        }
        if (gridFragment == null) {
            GarveVelGridFragment fragment = new GarveVelGridFragment();
            Bundle arguments = new Bundle();
            arguments.putParcelable("extra_garvevel_model", garveVel);
            arguments.putBoolean("extra_add_partnership_padding", addPartnershipPadding);
            fragment.setArguments(arguments);
            gridFragment = fragment;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Transition sharedElementTransition =
                        TransitionInflater.from(getContext()).inflateTransition(R.transition.changebounds_with_arcmotion);

                // The shared picture enters the child fragment with the transition inflated from
                // resources.
                gridFragment.setSharedElementEnterTransition(sharedElementTransition);
            }
        }
        // Switching to the grid is not added to the back stack, while showPagerFragment passes
        // true.
        replaceFragment(R.id.garvevel_fragment_holder, gridFragment, "HappyMGirdFrag", false);
    }

    /**
     * Built once and reused. The first call comes from onActivityCreated, when garveVel can still
     * be null; the data arrives later through setGarveVel from GarveVelPresenter.
     */
    public final void showPagerFragment() {
        if (pagerFragment == null) {
            GarveVelPagerFragment fragment = new GarveVelPagerFragment();
            Bundle arguments = new Bundle();
            arguments.putParcelable("extra_garvevel_model", garveVel);
            arguments.putBoolean("extra_add_partnership_padding", addPartnershipPadding);
            fragment.setArguments(arguments);
            pagerFragment = fragment;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Transition sharedElementTransition =
                        TransitionInflater.from(getContext()).inflateTransition(R.transition.changebounds_with_arcmotion);

                pagerFragment.setSharedElementEnterTransition(sharedElementTransition);
            }
        }
        replaceFragment(R.id.garvevel_fragment_holder, pagerFragment, "HappyMPagerFrag", true);
    }

    /**
     * Tags must be the two literal tags used above; any other tag leaves position at 0, shares no
     * view and keeps gridActive unchanged.
     */
    public void replaceFragment(int containerId, Fragment fragment, String tag, boolean addToBackStack) {
        int position = 0;
        String id = "";
        ImageView sharedView = null;
        switch (tag) {
            case "HappyMGirdFrag":
                gridActive = true;
                if (pagerFragment != null) {
                    // Grid case: share the picture in the pager's current card. If that card is
                    // not instantiated, getCardView gives null and the swap runs without a shared
                    // element.
                    position = pagerFragment.getCurrentPosition();
                    FrameLayout cardView = pagerFragment.adapter.getCardView(position);
                    sharedView = cardView == null ? null : (ImageView) cardView.findViewById(R.id.picture);
                    id = "shared" + position;
                }
                break;
            case "HappyMPagerFrag":

                gridActive = false;
                if (gridFragment != null) {
                    RecyclerView grid = gridFragment.grid;
                    // Without a grid view both bounds are 0.
                    int firstVisible = grid != null
                            ? ((GridLayoutManager) grid.getLayoutManager()).findFirstCompletelyVisibleItemPosition()
                            : 0;
                    int lastVisible = grid != null
                            ? ((GridLayoutManager) grid.getLayoutManager()).findLastCompletelyVisibleItemPosition()
                            : 0;
                    // keep the current toy if it is fully visible, otherwise take the one after the first visible
                    if (currentPosition >= firstVisible && currentPosition <= lastVisible) {
                        position = currentPosition;
                    } else if (grid == null || (position = firstVisible + 1) >= gridFragment.adapter.getItemCount()) {
                        position = 0;
                    }
                    // A cell that is not laid out has no view holder, so nothing is shared.
                    RecyclerView.ViewHolder viewHolder = grid != null ? grid.findViewHolderForAdapterPosition(position) : null;
                    sharedView = viewHolder == null ? null : ((GarveVelGridAdapter.ToyViewHolder) viewHolder).binding.picture;
                    id = "shared" + position;
                }
                break;
        }
        // Recorded even when no child fragment existed, in which case it is 0.
        currentPosition = position;
        FragmentTransaction transaction;
        if (sharedView != null) {
            transaction = getChildFragmentManager().beginTransaction();
            // Pairs the view with the name "shared" + position, the transition name both adapters
            // give the picture at that position.
            transaction.addSharedElement(sharedView, id);
        } else {
            transaction = getChildFragmentManager().beginTransaction();
        }
        transaction.replace(containerId, fragment, tag);
        if (addToBackStack)
            transaction.addToBackStack((String) null);
        transaction.commit();
    }


    @Override
    public View inflateContent(int contentLayoutId) {
        // The binding is bound here, and setPartnershipVisible and onActivityCreated need it to
        // exist first.
        contentStub.setLayoutResource(contentLayoutId);
        View inflationView = contentStub.inflate();
        binding = FragmentGarveVelBinding.bind(inflationView);
        return binding.getRoot();
    }

    public final void setPartnershipVisible(boolean isVisible) {
        addPartnershipPadding = isVisible;
        int visibility = isVisible ? View.VISIBLE : View.GONE;
        binding.partnershipButton.setVisibility(visibility);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showLoading();
        setBackgroundColorRes(R.color.gray);
        // The settings arrive as a JSON string with a null default; a null string, a null parse
        // result or an empty partnership list all hide the button.
        String garveVelSettingsRaw = FacebookHelper.getI18nManager(getContext()).getStringOrDefault(null, "happy_meal");
        if (garveVelSettingsRaw == null) {
            setPartnershipVisible(false);
        } else {
            // Gson returns null for empty input and throws on malformed JSON.
            GarveVelSettings settings = ServiceLocator.getInstance().gson.fromJson(garveVelSettingsRaw, GarveVelSettings.class);
            if (settings == null) {
                setPartnershipVisible(false);
            } else {
                List<GarveVelSettings.GarveVelPartnership> partnerships = settings.getPartnerships();
                if (partnerships == null || partnerships.isEmpty()) {
                    setPartnershipVisible(false);
                } else {
                    // Only the first partnership is shown.
                    binding.partnershipButton.setupData(partnerships.get(0));
                    setPartnershipVisible(true);
                }
            }
        }
        // The pager is created before any data arrives, so its arguments can carry a null model.
        showPagerFragment();
        presenter.refresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
