package app.garvevel;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import app.dao.GarveVelDAO;
import app.dao.GarveVelRefreshTask;
import app.garvevel.grid.GarveVelGridFragment;
import garvevel.pager.GarveVelPagerFragment;
import app.network.callback.BasePresenter;
import app.social.facebook.FileStorage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.ThreadMode;

import pt.mcdonalds.android.dao.base.BaseDAO;
import pt.mcdonalds.android.dao.event.GarveVelEvent;
import pt.mcdonalds.android.dao.event.OfflineGarveVelEvent;
import pt.mcdonalds.android.dao.model.GarveVelModel;
import pt.mcdonalds.android.dao.model.GarveVelToyModel;

public class GarveVelPresenter extends BasePresenter<GarveVelView> {

    /**
     * The latest model; set only in the main-thread OfflineGarveVelEvent handler, and read by
     * start, pause and restoreToyMarks.
     */
    public GarveVelModel garveVel;
    public GarveVelDAO repository;

    public GarveVelPresenter(Context context, GarveVelView view) {
        super(context);
        // The view is attached before the DAO is built; both event handlers use it later.
        attachView(view);
        repository = new GarveVelDAO(context);
    }


    @Override
    public void start() {
        // Has no effect until garveVel has been set by an OfflineGarveVelEvent.
        restoreToyMarks();
    }

    /**
     * With fromServer, the repository fetches directly when it holds a Last-Modified value, otherwise through
     * GarveVelRefreshTask on AsyncTask's pool. Without it, the cached file is read and the
     * result, even null, is sent as an OfflineGarveVelEvent.
     */
    public void loadGarveVel(boolean fromServer) {
        if (fromServer) {
            GarveVelDAO repository = this.repository;
            if (!TextUtils.isEmpty(repository.lastModified)) {
                repository.fetchActiveGarveVel(true, true);
            } else {
                AsyncTask.execute(new GarveVelRefreshTask(repository, true, true));
            }
        } else {
            Context context = getContext();
            if (context != null) {
                GarveVelModel garveVel = (GarveVelModel) FileStorage.loadObject(context, "happy_meal_list");
                String logMessage = "Get happy meal: " + garveVel;
                // A missing stored model, or one with no items, clears the repository cache; the
                // event is posted either way.
                if (garveVel == null || garveVel.getItems() == null || garveVel.getItems().isEmpty())
                    repository.clearCache();
                EventBus.getDefault().post(new OfflineGarveVelEvent(garveVel));
            }
        }
    }

    /**
     * ASYNC mode runs this off the main thread, so the file reads and writes stay off the UI. It
     * touches no views and only posts a main-thread event.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(GarveVelEvent event) {
        if (event.isSuccess()) {
            Context context = getContext();
            if (context != null) {
                // For a cached result the stored file is read again through loadGarveVel(false),
                // which posts the event itself.
                if (event.isCached()) {
                    loadGarveVel(false);
                } else {
                    GarveVelModel garveVel = event.getGarveVel();
                    // A fresh model that is null or has no items deletes the saved file and clears
                    // the cache. It is still posted, and the main handler then stops the view.
                    if (garveVel == null || garveVel.getItems() == null || garveVel.getItems().isEmpty()) {
                        FileStorage.deleteObject(context, "happy_meal_list");
                        repository.clearCache();
                    } else {
                        String logMessage = "Save happy meal: " + garveVel;
                        FileStorage.saveObject(context, "happy_meal_list", garveVel);
                    }
                    EventBus.getDefault().post(new OfflineGarveVelEvent(garveVel));
                }
            }
        } else {
            // A failure travels as an OfflineGarveVelEvent carrying the error, and the main
            // handler passes it to handleError.
            EventBus.getDefault().post(new OfflineGarveVelEvent(event.getError()));
        }
    }

    public void refresh() {
        loadGarveVel(true);
    }

    /**
     * Writes the ids of the marked toys under a key suffixed with the campaign id, and adds the id
     * to the campaign history set. For campaign c1 with t1 and t3 marked, the key ending in _c1
     * gets {t1, t3}. An empty set is written too, so clearing every mark is saved.
     */
    @Override
    public void pause() {
        if (garveVel != null && garveVel.getItems() != null) {
            List<GarveVelToyModel> toys = garveVel.getItems();
            Set<String> checkedToyIds = new HashSet<>(toys.size());
            for (GarveVelToyModel toy : toys) {
                if (toy.isMarked()) {
                    checkedToyIds.add(toy.getId());
                }
            }
            BaseDAO dao = repository;
            String id = garveVel.getId();
            Context context = (Context) dao.contextRef.get();
            if (context != null) {
                Set<String> campaignIds = context.getSharedPreferences("happy_meal_history", Context.MODE_PRIVATE)
                        .getStringSet("happy_meal_history.campaign_ids", null);
                if (campaignIds == null) {
                    campaignIds = new HashSet<>();
                }
                // The set returned by getStringSet must not be changed, so a copy is edited and
                // written back.
                campaignIds = new HashSet<>(campaignIds);
                campaignIds.add(id);
                context.getSharedPreferences("happy_meal_history", Context.MODE_PRIVATE).edit()
                        .putStringSet("happy_meal_history.campaign_ids", campaignIds).apply();
                String toysKey = "happy_meal_history.campaign.toys_ids".concat("_").concat(id);
                context.getSharedPreferences("happy_meal_history", Context.MODE_PRIVATE).edit().putStringSet(toysKey, checkedToyIds).apply();
            }
        }
    }

    /**
     * Returns at once while garveVel is null. If the repository reports the old single-campaign
     * storage, its campaign id and toy ids are first copied into the history store and the old
     * keys removed. The marks stored for the current campaign are then applied.
     */
    public final void restoreToyMarks() {
        if (garveVel == null) {
            return;
        }
        String migrationLog = "Migration required: " + repository.hasGarveVelCampaign();
        boolean migrationRequired = repository.hasGarveVelCampaign();
        Set<String> toyIds = null;
        if (migrationRequired) {
            // move the marks of the old single campaign storage into the campaign history
            Context context = repository.contextRef.get();
            if (context != null) {
                String campaignId = context.getSharedPreferences("happy_meal", Context.MODE_PRIVATE).getString("hm_campaign_id", null);
                Set<String> oldToyIds = context.getSharedPreferences("happy_meal", Context.MODE_PRIVATE).getStringSet("hm_toys_ids", null);
                Set<String> campaignIds = context.getSharedPreferences("happy_meal_history", Context.MODE_PRIVATE)
                        .getStringSet("happy_meal_history.campaign_ids", null);
                if (campaignIds == null) {
                    campaignIds = new HashSet<>();
                }
                campaignIds = new HashSet<>(campaignIds);
                campaignIds.add(campaignId);
                context.getSharedPreferences("happy_meal_history", Context.MODE_PRIVATE).edit()
                        .putStringSet("happy_meal_history.campaign_ids", campaignIds).apply();
                String toysKey = "happy_meal_history.campaign.toys_ids".concat("_").concat(campaignId);
                context.getSharedPreferences("happy_meal_history", Context.MODE_PRIVATE).edit().putStringSet(toysKey, oldToyIds).apply();
            }

            Context oldStorageContext = repository.contextRef.get();
            if (oldStorageContext != null) {
                oldStorageContext.getSharedPreferences("happy_meal", Context.MODE_PRIVATE).edit().remove("hm_campaign_id").apply();
                oldStorageContext.getSharedPreferences("happy_meal", Context.MODE_PRIVATE).edit().remove("hm_toys_ids").apply();
            }
        }
        BaseDAO dao = repository;
        String id = garveVel.getId();
        Context context = (Context) dao.contextRef.get();
        if (context != null) {
            String toysKey = "happy_meal_history.campaign.toys_ids".concat("_").concat(id);
            toyIds = context.getSharedPreferences("happy_meal_history", Context.MODE_PRIVATE).getStringSet(toysKey, null);
        }
        // An absent or empty stored set leaves every toy's flag as it arrived. A non-empty set
        // marks exactly the toys whose ids it holds and unmarks the rest.
        if (toyIds != null && !toyIds.isEmpty()) {
            List<GarveVelToyModel> toys = garveVel.getItems();
            for (GarveVelToyModel toy : toys) {
                toy.setMarked(toyIds.contains(toy.getId()));
            }
        }
    }

    /**
     * Runs on the main thread because it updates the host fragment and its children.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OfflineGarveVelEvent event) {
        if (event.isSuccess()) {
            garveVel = event.getGarveVel();
            // A null model, or one without toys, stops the view instead of showing content.
            if (garveVel == null) {
                view.stop();
            } else {
                List<GarveVelToyModel> toys = garveVel.getItems();
                if (toys == null || toys.isEmpty()) {
                    view.stop();
                } else {
                    restoreToyMarks();
                    // Requires the attached view to be a GarveVelHostFragment; any other
                    // GarveVelView fails with ClassCastException.
                    GarveVelHostFragment fragment = (GarveVelHostFragment) view;
                    // Switches the host from its loading state to content when content is not yet
                    // shown.
                    if (!fragment.isContentShown()) {
                        fragment.setContentState(false);
                    }
                    // Stored on the host so that a child fragment created later gets the model in
                    // its arguments.
                    fragment.garveVel = garveVel;
                    GarveVelPagerFragment pagerFragment = fragment.pagerFragment;
                    if (pagerFragment != null) {
                        pagerFragment.setGarveVel(garveVel);
                    }
                    GarveVelGridFragment gridFragment = fragment.gridFragment;
                    if (gridFragment != null) {
                        gridFragment.showGarveVel(garveVel);
                    }
                }
            }
        } else {
            handleError(event.getError());
        }
    }



}
