/*
 * Handles the reply to a vouchers request whose call is tracked in a VouchersDAO. Each outcome
 * first drops that call from the DAO's calls collection, then posts a VouchersEvent with its
 * second argument set to true, carrying either the voucher list or the error.
 */
package app.dao;

import app.network.callback.BaseResponseApiCallback;
import org.greenrobot.eventbus.EventBus;
import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.event.VouchersEvent;
import pt.mcdonalds.android.dao.model.VoucherListModel;

import retrofit2.Call;

public class ExclusiveVouchersCallback extends BaseResponseApiCallback<VoucherListModel> {
    public final VouchersDAO voucherDao;
    public final Call call;

    public ExclusiveVouchersCallback(VouchersDAO voucherDao, Call call) {
        this.voucherDao = voucherDao;
        this.call = call;
    }

    /**
     * There is no onNotModified override, so a 304 reply falls to the base class's empty hook and
     * posts nothing.
     */
    @Override
    public void onSuccess(VoucherListModel data) {
        voucherDao.calls.remove(call);
        String output = "Get Exclusive Vouchers Success >> " + data;

        EventBus.getDefault().post(new VouchersEvent(data.getVouchers(), true));
    }

    @Override
    public void onError(McDonaldsResponseError error) {
        voucherDao.calls.remove(call);
        String output = "Get Vouchers Failure >> " + error;

        EventBus.getDefault().post(new VouchersEvent(error, true));
    }


}
