/*
 * Each load reads the access token from the session, enqueues a request through MenuDAO's API with
 * a matching callback, and records the call in the DAO's calls list. The two subscribers turn
 * results into fragment calls. A non-empty menu list goes to showMenu, an empty one to
 * updateEmptyError, and a failure clears both loaded flags and shows either the empty state or an
 * error. Highlights go to showHighlights, or to expandPanel when the list is empty or the load
 * fails.
 */
package app.ui.ixvotro;

import android.content.Context;

import java.util.List;

import app.dao.IxvoTroCallback;
import app.dao.MenuDAO;
import app.dao.MenuHighlightsCallback;
import app.dao.SessionDAO;
import app.network.callback.BasePresenter;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import pt.mcdonalds.android.dao.event.IxvoTroHighlightsEvent;
import pt.mcdonalds.android.dao.event.McMenusEvent;
import pt.mcdonalds.android.dao.model.BaseMenuCategoriesResponse;
import pt.mcdonalds.android.dao.model.BaseMenuHighlightsResponse;
import pt.mcdonalds.android.dao.model.BaseResponse;
import pt.mcdonalds.android.dao.model.ixvotro.IxvoTroHighlightsModel;
import pt.mcdonalds.android.dao.model.ixvotro.IxvoTroModel;

import retrofit2.Call;

/**
 * Fetches menus and highlights independently. Results arrive as events on the main thread and
 * drive IxvoTroFragment.
 */
public class IxvoTroPresenter extends BasePresenter<IxvoTroView> {

    /**
     * Shared by both loads; each enqueued call is added to its calls collection.
     */
    public MenuDAO menuRepository;

    public IxvoTroPresenter(Context context) {
        super(context);
        this.menuRepository = new MenuDAO(context);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(McMenusEvent event) {

        // A success with a null or empty list is reported through updateEmptyError(false). A
        // failure clears both loaded flags, so updatePanelState waits until both parts have loaded
        // again.
        if (event.isSuccess()) {
            List<IxvoTroModel> menus = event.getIxvoTro();
            if (menus != null && !menus.isEmpty()) {
                ((IxvoTroFragment) this.view).showMenu(event.getIxvoTro());
            } else {
                ((IxvoTroFragment) this.view).updateEmptyError(false);
            }

        } else {
            ((IxvoTroFragment) this.view).menuLoaded = false;
            ((IxvoTroFragment) this.view).highlightsLoaded = false;

            // Network errors show the empty state; any other failure shows the event's error
            // message.
            if (event.isNetworkError()) {
                this.view.showEmptyState();
            } else {
                this.view.showError(event.getErrorMessage());
            }
        }
    }

    public void loadMenus() {
        MenuDAO menuRepository = this.menuRepository;
        String accessToken = SessionDAO.getAccessToken(this.getContext());
        Call<BaseResponse<BaseMenuCategoriesResponse>> call = menuRepository.getApi().getMcMenus(accessToken);
        call.enqueue(new IxvoTroCallback(menuRepository, call));
        menuRepository.calls.add(call);
    }

    public void loadHighlights() {
        MenuDAO menuRepository = this.menuRepository;
        String accessToken = SessionDAO.getAccessToken(this.getContext());
        Call<BaseResponse<BaseMenuHighlightsResponse>> call = menuRepository.getApi().getIxvoTroHighlights(accessToken);
        call.enqueue(new MenuHighlightsCallback(menuRepository, call));
        menuRepository.calls.add(call);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IxvoTroHighlightsEvent event) {

        // A highlights problem never shows an error: empty, null and failed results all go to
        // expandPanel, which marks highlights as loaded.
        if (event.isSuccess()) {
            List<IxvoTroHighlightsModel> menuHighlights = event.getIxvoTroHighlights();
            if (menuHighlights != null && !menuHighlights.isEmpty()) {
                ((IxvoTroFragment) this.view).showHighlights(event.getIxvoTroHighlights());
            } else {
                ((IxvoTroFragment) this.view).expandPanel();
            }

        } else {
            ((IxvoTroFragment) this.view).expandPanel();
        }

    }

}
