/*
 * Builds the restaurant filter settings: a fixed default list of service filters is merged with
 * the filters saved in preferences and posted as a sticky OfflineUserFiltersEvent.
 * loadFiltersAsync runs the whole path on AsyncTask's executor: getDefaultFilters, then
 * loadUserFilters, then mergeFilters when saved services exist. The constructor also prepares a
 * RestaurantsService on a Retrofit instance shared through a static BaseDAO field and pointed at
 * Globals.APIARY_BASE_URL.
 */
package app.dao;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import app.social.facebook.AppUtils;
import org.greenrobot.eventbus.EventBus;
import okhttp3.OkHttpClient;
import pt.mcdonalds.android.Globals;
import pt.mcdonalds.android.dao.base.BaseDAO;
import pt.mcdonalds.android.dao.enums.FilterEnum;
import pt.mcdonalds.android.dao.event.OfflineUserFiltersEvent;
import pt.mcdonalds.android.dao.model.FilterModel;
import pt.mcdonalds.android.dao.model.UserFiltersModel;
import pt.mcdonalds.android.dao.service.RestaurantsService;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestaurantFiltersDAO extends BaseDAO<RestaurantsService> {

    public RestaurantsService restaurantsService;

    public RestaurantFiltersDAO(Context context) {
        super(context);

        if (restaurantsService == null) {
            // the shared apiary Retrofit instance is built once
            if (BaseDAO.apiaryRetrofit == null) {
                // Uses the base class's client builder and a Gson instance with BaseDAO's
                // ItemTypeAdapterFactory registered, so every service later created from this
                // shared instance parses JSON the same way.
                OkHttpClient client = BaseDAO.createClientBuilder().build();
                GsonBuilder gsonBuilder = new GsonBuilder();
                gsonBuilder.registerTypeAdapterFactory(new BaseDAO.ItemTypeAdapterFactory());
                Gson gson = gsonBuilder.create();
                BaseDAO.apiaryRetrofit = new Retrofit.Builder().baseUrl(Globals.APIARY_BASE_URL)
                        .addConverterFactory(GsonConverterFactory.create(gson)).client(client).build();
            }
            restaurantsService = BaseDAO.apiaryRetrofit.create(RestaurantsService.class);
        }
    }

    /**
     * Load the saved user filters
     *
     * @return user's filters
     */
    public static UserFiltersModel loadUserFilters(Context context) {
        // Reads the object stored under the filters key, typed through a TypeToken. The result may
        // be null, and loadFiltersAsync checks for that before merging.
        UserFiltersModel result = (UserFiltersModel) AppUtils.loadPreferenceWithType(context, "mcdonalds.restaurants.filters.key", new TypeToken<UserFiltersModel>() {
        }.getType());

        if (result != null) {
            String output = "Get user filters: " + result.getServices();
        }
        return result;
    }

    /**
     * Mutates defaultFilters in place; userFilters is only read. The probe has the LANMENEX type,
     * and its data is set to each saved filter's data in turn. A saved filter is kept only if the
     * default list removes an element equal to that probe. Result order: the kept saved filters in
     * saved order, then the remaining defaults. Example: defaults [A,B,C] and saved [C,A] give
     * [C,A,B].
     */
    public final void mergeFilters(UserFiltersModel defaultFilters, UserFiltersModel userFilters) {

        // merge services
        List<FilterModel> userSelectedServices = userFilters.getServices();
        List<FilterModel> resultMergedFilters = new ArrayList<>();

        // One probe object is reused for every saved filter, so only its data changes between
        // removals. Whether a default matches depends on FilterModel's equals, which List.remove
        // uses.
        FilterModel lanmenex = new FilterModel(FilterEnum.LANMENEX, false, false);
        for (FilterModel defFilter : userSelectedServices) {
            lanmenex.setData(defFilter.getData());
            // List.remove deletes only the first equal default, so a saved filter that appears
            // twice is kept a second time only if a second equal default remains.
            if (defaultFilters.getServices().remove(lanmenex)) {
                resultMergedFilters.add(defFilter);
            }
        }
        // Defaults that matched no saved filter follow in their original order.
        for (FilterModel defFilter : defaultFilters.getServices()) {
            resultMergedFilters.add(defFilter);
        }
        // After the services, the saved opening-until and 24-hour settings override the defaults
        // outright, and an unselected opening-until is carried over as not selected.
        defaultFilters.setServices(resultMergedFilters);

        // merge opening until
        if (userFilters.isOpeningUntilSelected())
            defaultFilters.setOpeningUntil(userFilters.getOpeningUntil());
        else
            defaultFilters.setOpeningUntilNotSelected();

        // merge 24H
        defaultFilters.setTwentyFourHoursSelected(userFilters.isTwentyFourHoursSelected());

    }

    public void loadFiltersAsync(final Context context) {
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {

                final UserFiltersModel defFilters = getDefaultFilters();
                final UserFiltersModel userFilters = loadUserFilters(context);

                // A missing saved model, or one without services, skips the merge entirely. Its
                // opening-until and 24-hour values are then ignored as well, and plain defaults
                // are posted.
                if (userFilters != null && !userFilters.getServices().isEmpty()) {
                    mergeFilters(defFilters, userFilters);
                }

                String output = "Loaded user filters: " + defFilters;

                OfflineUserFiltersEvent result = EventBus.getDefault().getStickyEvent(OfflineUserFiltersEvent.class);

                // A sticky post replaces the earlier sticky event of this class, so subscribers
                // that register later still receive the latest filters.
                EventBus.getDefault().postSticky(new OfflineUserFiltersEvent(defFilters));
            }
        });
    }


    /**
     * Each call returns a fresh list of eleven filters, all built with false, false, so
     * mergeFilters can change it in place without affecting later calls. The model's other two
     * arguments are null and -1.
     */
    public UserFiltersModel getDefaultFilters() {
        List<FilterModel> defaultFilters = new ArrayList<>();

        defaultFilters.add(new FilterModel(FilterEnum.LANMENEX, false, false));
        defaultFilters.add(new FilterModel(FilterEnum.MCDRIVE, false, false));
        defaultFilters.add(new FilterModel(FilterEnum.MCCAFE, false, false));
        defaultFilters.add(new FilterModel(FilterEnum.PEQUENO_ALMOCO, false, false));
        defaultFilters.add(new FilterModel(FilterEnum.ANIVERSARIOS, false, false));
        defaultFilters.add(new FilterModel(FilterEnum.WIFI, false, false));
        defaultFilters.add(new FilterModel(FilterEnum.ESPLANADA, false, false));
        defaultFilters.add(new FilterModel(FilterEnum.ESPACO_CRIANCAS, false, false));
        defaultFilters.add(new FilterModel(FilterEnum.FRALDARIO, false, false));
        defaultFilters.add(new FilterModel(FilterEnum.PARQUE, false, false));
        defaultFilters.add(new FilterModel(FilterEnum.VIA_VERDE_MCDRIVE, false, false));

        return new UserFiltersModel(null, -1, defaultFilters);
    }
}
