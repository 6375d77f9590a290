/*
 * Wraps a single VoucherModel under the name voucher.
 */
package pt.mcdonalds.android.dao.model;

public class BaseVoucherDetailsResponse {

    public VoucherModel voucher;

    public VoucherModel getVoucher() {
        return voucher;
    }
}
