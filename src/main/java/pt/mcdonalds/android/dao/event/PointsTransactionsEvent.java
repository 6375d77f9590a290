package pt.mcdonalds.android.dao.event;

import java.util.List;

import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.model.Paging;
import pt.mcdonalds.android.dao.model.PointsTransactionModel;

/**
 * getError returns the base error, which is NONE after the success constructor.
 * transactions is null after the error constructor.
 */
public class PointsTransactionsEvent
        extends PagingEvent {

    public List<PointsTransactionModel> transactions;

    public PointsTransactionsEvent(
            List<PointsTransactionModel> transactions,
            Paging paging) {
        super(paging);
        this.transactions = transactions;
    }

    public PointsTransactionsEvent(
            McDonaldsResponseError error) {
        super(error);
        this.error = error;
    }

    @Override
    public McDonaldsResponseError getError() {
        return error;
    }

    public List<PointsTransactionModel> getTransactions() {
        return transactions;
    }
}
