package app.vouchers.details;

import app.network.callback.BaseView;

import pt.mcdonalds.android.dao.model.VoucherModel;

public interface VoucherDetailsView extends BaseView {

  /**
   * Display the voucher details for the specified {@link VoucherModel}.
   *
   * @param voucher The {@link VoucherModel} extracted from the API response.
   */
  void showVoucher(VoucherModel voucher);

  /**
   * Used when the request succeeds but carries no voucher.
   */
  void showVoucherMissing();
}
