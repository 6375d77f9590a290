/*
 * Shows points transactions as RecyclerView rows. Each row gets the message text with strong spans
 * applied, a timestamp reformatted as day.month.year, and an icon chosen by a numeric transaction
 * type. The transaction list is kept by reference in a public field, and the fragment appends
 * later pages straight into it before notifying the adapter.
 */
package app.points.history;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.databinding2.LanmenexTransactionItemBinding;
import app.network.callback.BaseClickableAdapter;
import app.social.facebook.AppUtils;

import org.joda.time.base.AbstractDateTime;
import org.joda.time.format.DateTimeFormat;

import pt.mcdonalds.R;
import pt.mcdonalds.android.dao.model.PointsTransactionModel;

public class PointsHistoryAdapter extends BaseClickableAdapter {

    /**
     * Shared with the caller, since the constructor keeps the reference it is given. The fragment
     * calls addAll on this list for later pages, so it must be a mutable list.
     */
    public List<PointsTransactionModel> transactions;

    public PointsHistoryAdapter(List<PointsTransactionModel> transactions) {
        this.transactions = transactions;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so nothing is bound until a real list is set.
        return transactions == null ? 0 : transactions.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever creates TransactionViewHolder.
        TransactionViewHolder transactionViewHolder = (TransactionViewHolder) viewHolder;
        final PointsTransactionModel transaction = transactions.get(position);
        TextView description = transactionViewHolder.binding.messageText;
        description.setText(AppUtils.applyStrongSpans(description.getContext(), transaction.getMessage(), R.string.fontRobotoHeavy));
        // A null or empty date clears the date view.
        if (!TextUtils.isEmpty(transaction.getDate())) {
            final TextView date = transactionViewHolder.binding.dateText;

            // format date
            final AbstractDateTime dateTimeValue = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ").parseDateTime(transaction.getDate());
            final String dateString = dateTimeValue != null ? dateTimeValue.toString("dd.MM.yyyy") : "";

            date.setText(dateString);
        } else {
            transactionViewHolder.binding.dateText.setText("");
        }

        // Type codes 1 to 5 each pick a drawable. Any other value clears the image, so a recycled
        // row never keeps the icon of the row it showed before.
        int type = transaction.getType();
        ImageView icon = transactionViewHolder.binding.typeIcon;
        if (icon != null) {
            switch (type) {
                case 1:
                    icon.setImageResource(R.drawable.ic_points_added);
                    break;
                case 2:
                    icon.setImageResource(R.drawable.ic_points_food);
                    break;
                case 3:
                    icon.setImageResource(R.drawable.ic_points_experience);
                    break;
                case 4:
                    icon.setImageResource(R.drawable.ic_points_transfer);
                    break;
                case 5:
                    icon.setImageResource(R.drawable.ic_points_expire);
                    break;
                default:
                    icon.setImageDrawable(null);

            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false because the RecyclerView attaches rows
        // itself. bind then wraps the inflated view in its generated binding.
        LanmenexTransactionItemBinding binding = LanmenexTransactionItemBinding.bind(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_lanmenex_transaction, parent, false));
        return new TransactionViewHolder(binding);
    }

    /**
     * Keeps the row binding so onBindViewHolder reaches the message, date and icon views directly.
     */
    public class TransactionViewHolder extends ViewHolder {

        public LanmenexTransactionItemBinding binding;

        /**
         * The binding must be a LanmenexTransactionItemBinding; any other type fails the cast.
         */
        public TransactionViewHolder(ViewDataBinding viewBinding) {
            super(viewBinding.getRoot());
            this.binding = (LanmenexTransactionItemBinding) viewBinding;
        }

    }

}
