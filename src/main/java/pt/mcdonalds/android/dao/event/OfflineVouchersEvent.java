/*
 * Delivers vouchers in one of three outcomes, a list, an error or a content-empty flag, with the
 * last two going to BaseEvent. Every constructor records the onlyExclusives value the caller
 * passed, so each outcome still carries it.
 */
package pt.mcdonalds.android.dao.event;

import java.util.List;

import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.model.VoucherModel;

public class OfflineVouchersEvent
        extends BaseEvent {

    public List<VoucherModel> vouchers;
    public boolean onlyExclusives;

    public OfflineVouchersEvent(List<VoucherModel> vouchers,
            boolean onlyExclusives) {
        this.vouchers = vouchers;
        this.onlyExclusives = onlyExclusives;
    }

    public OfflineVouchersEvent(
            McDonaldsResponseError mcDonaldsResponseError,
            boolean onlyExclusives) {
        super(mcDonaldsResponseError);
        this.onlyExclusives = onlyExclusives;
    }

    /**
     * Both parameters are booleans, so argument order matters: contentEmpty comes first. vouchers
     * stays null here.
     */
    public OfflineVouchersEvent(boolean contentEmpty,
            boolean onlyExclusives) {
        super(contentEmpty);
        this.onlyExclusives = onlyExclusives;
    }

    /**
     * Null unless the list constructor was used.
     */
    public List<VoucherModel> getVouchers() {
        return vouchers;
    }

    public boolean isOnlyExclusives() {
        return onlyExclusives;
    }

    @Override
    public String toString() {
        return "OfflineVouchersEvent{"
                + "vouchers=" + vouchers
                + ", onlyExclusives=" + onlyExclusives
                + '}';
    }
}
