/*
 * Delivers one voucher model, or an error, in which case the voucher stays null.
 */
package pt.mcdonalds.android.dao.event;

import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.model.VoucherModel;

public class VoucherDetailsEvent extends BaseEvent {

    public VoucherModel voucher;

    /**
     * Success path; nothing is passed to BaseEvent.
     */
    public VoucherDetailsEvent(VoucherModel voucher) {
        super();
        this.voucher = voucher;
    }

    public VoucherDetailsEvent(McDonaldsResponseError error) {
        super(error);
    }

    public VoucherModel getVoucher() {
        return voucher;
    }
}
