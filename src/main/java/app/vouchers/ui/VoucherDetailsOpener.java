package app.vouchers.ui;

import pt.mcdonalds.android.dao.model.VoucherModel;

/**
 * Opens the details screen of a voucher tapped in the carousel.
 */
public interface VoucherDetailsOpener {

    void openVoucherDetails(VoucherModel voucher);
}
