/*
 * Delivers a voucher list tagged with whether it holds only exclusive vouchers. Its three
 * constructors give a filled list, an error, or an empty-result flag. The onlyExclusives flag is
 * set on every path, so receivers have it even when the list is null.
 */
package pt.mcdonalds.android.dao.event;

import java.util.List;

import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.model.VoucherModel;

public class VouchersEvent extends BaseEvent {

    public List<VoucherModel> vouchers;
    public boolean onlyExclusives;

    public VouchersEvent(List<VoucherModel> vouchers, boolean onlyExclusives) {
        super();
        this.vouchers = vouchers;
        this.onlyExclusives = onlyExclusives;
    }

    public VouchersEvent(McDonaldsResponseError error, boolean onlyExclusives) {
        super(error);
        this.onlyExclusives = onlyExclusives;
    }

    /**
     * isEmpty goes to BaseEvent; vouchers stays null here, as in the error constructor.
     */
    public VouchersEvent(boolean isEmpty, boolean onlyExclusives) {
        super(isEmpty);
        this.onlyExclusives = onlyExclusives;
    }

    public List<VoucherModel> getVouchers() {
        return vouchers;
    }

    public boolean isOnlyExclusives() {
        return onlyExclusives;
    }

    @Override
    public String toString() {
        return "VouchersEvent{" +
                "vouchers=" + vouchers +
                ", onlyExclusives=" + onlyExclusives +
                '}';
    }
}
