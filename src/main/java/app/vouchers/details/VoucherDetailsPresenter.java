package app.vouchers.details;

import android.content.Context;

import org.greenrobot.eventbus.Subscribe;

import app.dao.SessionDAO;
import app.dao.VouchersDAO;
import app.network.callback.BasePresenter;

import org.greenrobot.eventbus.ThreadMode;

import pt.mcdonalds.android.dao.event.VoucherDetailsEvent;
import pt.mcdonalds.android.dao.model.BaseResponse;
import pt.mcdonalds.android.dao.model.BaseVoucherDetailsResponse;
import pt.mcdonalds.android.dao.model.VoucherModel;

import retrofit2.Call;

/**
 * The presenter class responsible for returning the details data of the specified voucher.
 */

public class VoucherDetailsPresenter extends BasePresenter<VoucherDetailsView> {

  // region Attributes.
  public final VouchersDAO apiClient;
  // endregion

  /**
   * How to create new instances of this presenter.
   *
   * @param context A context instance used as reference.
   */
  public VoucherDetailsPresenter(Context context) {
    super(context);

    apiClient = new VouchersDAO(context);
  }

  /**
   * Attempt to load the voucher details data from the API, passing the voucher ID for lookup.
   *
   * @param voucherId   The identifier of the voucher to load from the API.
   * @param isExclusive Specified if the voucher is exclusive app wide.
   */
  public void loadVoucher(String voucherId, boolean isExclusive) {
    String sessionToken = SessionDAO.getSessionToken(getContext());
    // Exclusive vouchers use a separate endpoint. Both requests send the same voucher id, 1 and
    // the session token.
    if (isExclusive) {
      Call<BaseResponse<BaseVoucherDetailsResponse>> exclusiveVoucher =
          apiClient.getApi().getExclusiveVoucher(voucherId, 1, sessionToken);
      exclusiveVoucher.enqueue(apiClient.createCallback(exclusiveVoucher));
      apiClient.calls.add(exclusiveVoucher);
    } else {
      Call<BaseResponse<BaseVoucherDetailsResponse>> voucher = apiClient.getApi().getVoucher(voucherId, 1, sessionToken);
      voucher.enqueue(apiClient.createCallback(voucher));
      apiClient.calls.add(voucher);
    }
  }

  /**
   * ThreadMode.MAIN runs this handler on the main thread, where the view methods below are called.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(VoucherDetailsEvent event) {

    // A successful response without a voucher is shown as missing, not as an error. Only failed
    // events go to handleError.
    if (event.isSuccess()) {

      VoucherModel voucherDetails = event.getVoucher();
      if (voucherDetails == null) {
        view.showVoucherMissing();
      } else {
        view.showVoucher(voucherDetails);
      }
    } else {
      handleError(event.getError());
    }
  }
}
