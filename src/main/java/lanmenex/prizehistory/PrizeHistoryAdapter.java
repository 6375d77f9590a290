/*
 * Shows prize history entries in a RecyclerView: each row gets its message with strong spans
 * styled, its date reformatted to day.month.year, and an icon picked by type. The constructor
 * gives every initial entry a rising order number from a running counter. insertSorted later uses
 * those numbers to put an entry back at its earlier place, or appends it with a fresh number when
 * its order is negative. The prizes list is public and is also edited directly by the fragment,
 * which must send the matching notify call itself.
 */
package lanmenex.prizehistory;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.databinding2.LanmenexTransactionItemBinding;
import app.network.callback.BaseClickableAdapter;
import app.social.facebook.AppUtils;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import pt.mcdonalds.R;
import pt.mcdonalds.android.dao.model.PrizeHistoryModel;

public class PrizeHistoryAdapter extends BaseClickableAdapter {

  /**
   * Running source of order numbers; it starts at 0 and only grows, so numbers handed out by one
   * adapter never repeat.
   */
  public int orderCounter = 0;

  public List<PrizeHistoryModel> prizes;

  /**
   * Numbers the entries 0, 1, 2, ... in the order given, so list position and order agree at the
   * start. Expects a non-null list.
   */
  public PrizeHistoryAdapter(List<PrizeHistoryModel> prizes) {
    for (PrizeHistoryModel prizeHistoryModel : prizes) {
      prizeHistoryModel.setOrder(nextOrder());
    }
    this.prizes = prizes;
  }

  @Override
  public int getItemCount() {
    // A null list counts as empty instead of throwing.
    return prizes == null ? 0 : prizes.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    PrizeHistoryViewHolder prizeHistoryHolder = (PrizeHistoryViewHolder) holder;
    PrizeHistoryModel prizeHistoryModel = prizes.get(position);
    TextView messageText = prizeHistoryHolder.binding.messageText;
    messageText.setText(AppUtils.applyStrongSpans(messageText.getContext(), prizeHistoryModel.getMessage(), R.string.fontRobotoHeavy));
    if (!TextUtils.isEmpty(prizeHistoryModel.getDate())) {
      // Expects text with seconds and a numeric zone offset such as +0100; Joda throws
      // IllegalArgumentException on text that does not match.
      DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ");
      DateTime dateTime = fmt.parseDateTime(prizeHistoryModel.getDate());
      prizeHistoryHolder.binding.dateText.setText(dateTime != null ? dateTime.toString("dd.MM.yyyy") : "");
    } else {
      prizeHistoryHolder.binding.dateText.setText("");
    }
    int type = prizeHistoryModel.getType();
    // Skipped when the binding has no typeIcon view.
    if (prizeHistoryHolder.binding.typeIcon != null) {
      // Type 1 shows the experience-points icon and 2 the trophy. Any other value clears the icon
      // so a recycled row does not keep the previous entry's image.
      switch (type) {
        case 1:
          prizeHistoryHolder.binding.typeIcon.setImageResource(R.drawable.ic_points_experience);
          break;
        case 2:
          prizeHistoryHolder.binding.typeIcon.setImageResource(R.drawable.ic_trophy);
          break;
        default:
          prizeHistoryHolder.binding.typeIcon.setImageDrawable(null);
          break;
      }
    }
  }

  public class PrizeHistoryViewHolder extends BaseClickableAdapter.ViewHolder {
    public LanmenexTransactionItemBinding binding;

    public PrizeHistoryViewHolder(ViewDataBinding binding) {
      super(binding.getRoot());
      this.binding = (LanmenexTransactionItemBinding) binding;
    }
  }

  /**
   * Returns the current value, then increments it, so the first call yields 0.
   */
  public int nextOrder() {
    return orderCounter++;
  }

  /**
   * Entries with a negative order are numbered and appended. The others are placed before the
   * first existing entry with a larger order, found by a linear scan; if none is larger they go
   * last. Example: orders [0, 1, 3] and an entry with order 2 end up as [0, 1, 2, 3] at index 2.
   * An equal order goes after the existing one because the test is strict. Each insert is notified
   * at its own position.
   */
  public void insertSorted(List<PrizeHistoryModel> models) {
    if (models == null) return;
    PrizeHistoryModel model;
    for (int i = 0; i < models.size(); i++) {
      model = models.get(i);
      if (model.getOrder() < 0) {
        model.setOrder(nextOrder());
        prizes.add(model);
        notifyItemInserted(prizes.size() - 1);
      } else {
        boolean inserted = false;
        for (int j = 0; j < prizes.size(); j++) {
          PrizeHistoryModel existingModel = prizes.get(j);
          if (model.getOrder() < existingModel.getOrder()) {
            prizes.add(j, model);
            notifyItemInserted(j);
            //sort it in the list
            inserted = true;
            break;
          }
        }
        if (!inserted) {
          //throw it at the end of the list
          prizes.add(model);
          notifyItemInserted(prizes.size() - 1);
        }
      }
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Inflated against the parent for layout params but not attached, because RecyclerView
    // attaches rows itself.
    LanmenexTransactionItemBinding binding = LanmenexTransactionItemBinding
        .bind(LayoutInflater.from(parent.getContext())
            .inflate(R.layout.list_item_lanmenex_transaction, parent, false));
    return new PrizeHistoryViewHolder(binding);
  }
}
