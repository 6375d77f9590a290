/*
 * Exposes a lazily created Retrofit service through three getters that return the same instance.
 * It also holds two shared callbacks that turn paginated responses into EventBus events. Each
 * callback posts only while some subscriber is registered for its event class; otherwise the
 * result is dropped. A null body is reported as an error event built from a newly constructed
 * error object, so subscribers handle either items with pagination or an error. release cancels
 * the DAO's tracked calls.
 */
package app.dao;

import android.content.Context;

import java.util.List;

import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.base.BaseDAO;
import pt.mcdonalds.android.dao.event.PointsTransactionsEvent;
import pt.mcdonalds.android.dao.event.PrizesHistoryEvent;
import pt.mcdonalds.android.dao.model.BasePagination;
import pt.mcdonalds.android.dao.model.Pagination;
import pt.mcdonalds.android.dao.model.PointsTransactionModel;
import pt.mcdonalds.android.dao.model.PrizeHistoryModel;
import pt.mcdonalds.android.dao.service.LanmeNexService;

import app.network.callback.BaseResponseApiCallback;

/**
 * The service is created on the first getLanmeNexService call, not in the constructor.
 */
public class LanmeNexDAO extends BaseDAO<LanmeNexService> {

    /**
     * Null until the first getter call; getApi and getService both route through
     * getLanmeNexService.
     */
    public LanmeNexService lanmeNexService;

    public LanmeNexDAO(Context context) {
        super(context);
    }

    public LanmeNexService getLanmeNexService() {
        if (lanmeNexService == null) {
            lanmeNexService = getRetrofit().create(LanmeNexService.class);
        }
        return lanmeNexService;
    }

    public LanmeNexService getApi() {
        return getLanmeNexService();
    }

    public LanmeNexService getService() {
        return getLanmeNexService();
    }

    /**
     * Cancels the requests tracked by the base DAO; lanmeNexService is left in place.
     */
    public void release() {
        cancelCalls();
    }

    /**
     * One instance serves every points-transactions request made with it; it holds no per-call
     * state and removes nothing from calls.
     */
    public BaseResponseApiCallback<BasePagination<List<PointsTransactionModel>>> transactionsCallback = new BaseResponseApiCallback<BasePagination<List<PointsTransactionModel>>>() {

        @Override
        public void onSuccess(BasePagination<List<PointsTransactionModel>> response) {
            // If no PointsTransactionsEvent subscriber is registered, the response is discarded.
            if (org.greenrobot.eventbus.EventBus.getDefault().hasSubscriberForEvent(PointsTransactionsEvent.class)) {
                if (response != null) {
                    List<PointsTransactionModel> transactions = response.getItems();
                    Pagination pagination = response.getPagination();
                    org.greenrobot.eventbus.EventBus.getDefault().post(new PointsTransactionsEvent(transactions, pagination));
                } else {
                    // An empty body is reported as an error, so subscribers see one of two shapes:
                    // items with pagination, or an error.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new PointsTransactionsEvent(new McDonaldsResponseError()));
                }
            }
        }

        @Override
        public void onError(McDonaldsResponseError error) {
            if (org.greenrobot.eventbus.EventBus.getDefault().hasSubscriberForEvent(PointsTransactionsEvent.class)) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new PointsTransactionsEvent(error));
            }
        }
    };

    /**
     * Same flow as transactionsCallback, but for prize history and PrizesHistoryEvent.
     */
    public BaseResponseApiCallback<BasePagination<List<PrizeHistoryModel>>> prizesHistoryCallback = new BaseResponseApiCallback<BasePagination<List<PrizeHistoryModel>>>() {

        @Override
        public void onSuccess(BasePagination<List<PrizeHistoryModel>> response) {
            if (org.greenrobot.eventbus.EventBus.getDefault().hasSubscriberForEvent(PrizesHistoryEvent.class)) {
                // A null body becomes an error event, as in transactionsCallback.
                if (response != null) {
                    List<PrizeHistoryModel> transactions = response.getItems();
                    Pagination pagination = response.getPagination();
                    org.greenrobot.eventbus.EventBus.getDefault().post(new PrizesHistoryEvent(transactions, pagination));
                } else {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new PrizesHistoryEvent(new McDonaldsResponseError()));
                }
            }

        }

        @Override
        public void onError(McDonaldsResponseError error) {
            // The error is dropped when nobody listens for PrizesHistoryEvent.
            if (org.greenrobot.eventbus.EventBus.getDefault().hasSubscriberForEvent(PrizesHistoryEvent.class)) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new PrizesHistoryEvent(error));
            }
        }
    };

}
