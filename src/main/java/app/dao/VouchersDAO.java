/*
 * Requests the regular voucher list and single voucher details through VouchersService, and
 * reports results as VouchersEvent and VoucherDetailsEvent on the default EventBus. The list
 * request is conditional: the Last-Modified header of a successful reply is saved under
 * LAST_MODIFIED_TIMESTAMP_REGULAR in shared_vouchers_list and in lastModified.
 * VoucherTimestampRefresher reads it back before calling fetchVouchers. Requests are tracked in
 * the calls collection, and both the callbacks here and ExclusiveVouchersCallback remove their
 * call when done.
 */
package app.dao;

import android.content.Context;

import app.dao.requests.interceptors.BaseRetrofitDAO;
import app.network.callback.BaseResponseApiCallback;
import org.greenrobot.eventbus.EventBus;
import okhttp3.Headers;
import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.event.VoucherDetailsEvent;
import pt.mcdonalds.android.dao.event.VouchersEvent;
import pt.mcdonalds.android.dao.model.BaseResponse;
import pt.mcdonalds.android.dao.model.BaseVoucherDetailsResponse;
import pt.mcdonalds.android.dao.model.VoucherListModel;
import pt.mcdonalds.android.dao.service.VouchersService;

import retrofit2.Call;

/**
 * Voucher list DAO
 */
public class VouchersDAO extends BaseRetrofitDAO<VouchersService> {

    /**
     * Created on the first getApi call, after initCacheDir; the constructor triggers that call.
     */
    public VouchersService vouchersService;

    /**
     * Also written by VoucherTimestampRefresher just before a fetch. fetchVouchers takes the
     * timestamp as an argument and never reads this field.
     */
    public String lastModified;

    public VouchersDAO(Context context) {
        super(context);

        getApi();
    }

    public VouchersService getApi() {
        if (vouchersService == null) {
            initCacheDir();
            vouchersService = getRetrofit().create(VouchersService.class);
        }

        return vouchersService;
    }

    /**
     * Fetch vouchers
     *
     * @param timestamp stored "Last-Modified" value
     */
    public final void fetchVouchers(String timestamp, String voucherId) {
        final Call<BaseResponse<VoucherListModel>> request = getApi().getVouchers(timestamp, voucherId);
        request.enqueue(new BaseResponseApiCallback<VoucherListModel>() {
            @Override
            public void onSuccess(VoucherListModel data) {}

            @Override
            public void onSuccess(VoucherListModel data, Headers headers) {
                calls.remove(request);

                Context context = contextRef.get();

                String output = "Get Vouchers Success >> " + data;

                if (context != null && headers != null) {
                    // A reply without this header stores null in both places, replacing the
                    // previous timestamp.
                    String lastModified = headers.get("Last-Modified");

                    context.getSharedPreferences("shared_vouchers_list", Context.MODE_PRIVATE).edit()
                            .putString("LAST_MODIFIED_TIMESTAMP_REGULAR", lastModified).apply();
                    VouchersDAO.this.lastModified = lastModified;
                }

                // The false flag sets these events apart from ExclusiveVouchersCallback, which
                // posts the same event type with true.
                EventBus.getDefault().post(new VouchersEvent(data.getVouchers(), false));
            }

            @Override
            public void onNotModified() {
                calls.remove(request);

                // A 304 reply posts an event that carries only flags, and the saved timestamp is
                // kept.
                EventBus.getDefault().post(new VouchersEvent(true, false));
            }

            @Override
            public void onError(McDonaldsResponseError error) {
                calls.remove(request);
                String output = "Get Vouchers Failure >> " + error;

                EventBus.getDefault().post(new VouchersEvent(error, false));
            }
        });

        calls.add(request);
    }

    /**
     * @return BaseResponseApiCallback for voucher details requests
     */
    public final BaseResponseApiCallback<BaseVoucherDetailsResponse> createCallback(final Call<BaseResponse<BaseVoucherDetailsResponse>> request) {
        // The returned callback only removes the request from calls; it neither enqueues the
        // request nor adds it, so the caller does both.
        return new BaseResponseApiCallback<BaseVoucherDetailsResponse>() {
            @Override
            public void onSuccess(BaseVoucherDetailsResponse data) {
                calls.remove(request);

                String output = "Get Voucher Success >> " + data;

                EventBus.getDefault().post(new VoucherDetailsEvent(data.getVoucher()));
            }

            @Override
            public void onError(McDonaldsResponseError error) {
                calls.remove(request);
                String output = "Get Voucher Failure >> " + error;

                EventBus.getDefault().post(new VoucherDetailsEvent(error));
            }
        };
    }

    /**
     * Removes whichever preferences key is passed, for example LAST_MODIFIED_TIMESTAMP_REGULAR,
     * yet clears lastModified for any key. Nothing changes when the context is gone.
     */
    public void clearCache(String key) {
        Context context = contextRef.get();

        if (context != null) {
            context.getSharedPreferences("shared_vouchers_list", Context.MODE_PRIVATE).edit()
                    .remove(key).apply();

            lastModified = null;
        }
    }
}
