/*
 * Turns the slider dialog's outcome into events on the default EventBus: an update event carrying
 * the filters model, or a cancel event with no data. Subscribers elsewhere receive them.
 */
package app.restaurants.filters;

import org.greenrobot.eventbus.EventBus;

import android.content.Context;

import app.network.callback.BasePresenter;

import pt.mcdonalds.android.dao.event.FiltersCancelEvent;
import pt.mcdonalds.android.dao.event.FiltersSliderUpdateEvent;
import pt.mcdonalds.android.dao.model.UserFiltersModel;

public class FilterSliderPresenter extends BasePresenter<FiltersListView> {

    public FilterSliderPresenter(Context context) {
        super(context);
    }

    public void postFiltersUpdate(UserFiltersModel filters) {
        EventBus.getDefault().post(new FiltersSliderUpdateEvent(filters));
    }

    public void postFiltersCancel() {
        EventBus.getDefault().post(new FiltersCancelEvent());
    }
}
