/*
 * Lays out a winners list as one header row followed by one row per winner, with the last row
 * styled as a footer. The row count is winners.size() + 1, and row n binds winners.get(n - 1), so
 * the header has no model behind it. Each winner row reformats its date, loads a masked badge
 * through Glide, picks an icon from winnerType and chooses rounded backgrounds so the rows read as
 * one card. winners, description and winnerType are public fields set from outside the adapter.
 */
package app.experience.detail.winners;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import androidx.core.content.ContextCompat;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;


import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.List;

import app.databinding2.WinnerHeaderItemBinding;
import app.databinding2.WinnerItemBinding;
import app.image.transform.MaskTransformation;
import app.network.callback.BaseClickableAdapter;
import app.social.facebook.AppUtils;

import pt.mcdonalds.R;
import pt.mcdonalds.android.dao.model.Cover;
import pt.mcdonalds.android.dao.model.lanmenex.WinnerModel;

/**
 * Display the winners for the experience.
 */
public class WinnersAdapter extends BaseClickableAdapter {

    /**
     * Weak, so the adapter does not keep the context alive.
     */
    public final WeakReference<Context> contextRef;
    /**
     * Null means no rows at all, not even the header.
     */
    public List<WinnerModel> winners;
    public String description;
    /**
     * 1 shows a person icon, 2 a clock icon, and any other value no icon.
     */
    public int winnerType;

    public WinnersAdapter(Context context, List<WinnerModel> winners) {
        this.contextRef = new WeakReference<>(context);
        this.winners = winners;
    }
    @Override
    public int getItemViewType(int position) {
        int viewType;
        // Example: with 3 winners there are 4 rows, so row 0 is the header, rows 1 and 2 are cells
        // and row 3 is the footer; with 1 winner, row 1 is the footer; with an empty list the only
        // row is the header, because position 0 is checked first.
        if (position == 0) {
            viewType = CellType.HEADER;
        } else if (position == getItemCount() - 1) {
            viewType = CellType.FOOTER;
        } else {
            viewType = CellType.CELL;
        }
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewDataBinding binding;
        // Only the header has its own layout; cell and footer share WinnerItemBinding and differ
        // only in the backgrounds set at bind time.
        if (viewType == CellType.HEADER) {
            binding = WinnerHeaderItemBinding.inflate(inflater, parent, false);
        }  else {
            binding = WinnerItemBinding.inflate(inflater, parent, false);
        }

        return new WinnerViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        // The extra row is the header, so an empty list still gives 1 row.
        return winners == null ? 0 : winners.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        WinnerViewHolder holder = (WinnerViewHolder) viewHolder;
        WinnerModel winner;
        switch (holder.getItemViewType()) {
            case CellType.HEADER:
                ((WinnerHeaderItemBinding) holder.binding).title.setText(description);
                break;
            case CellType.CELL:
            case CellType.FOOTER:
                // Offset by one because row 0 is the header.
                winner = winners.get(position - 1);
                WinnerItemBinding binding = (WinnerItemBinding) holder.binding;
                binding.subtitle.setText(winner.getName());

                // Parsed with the pattern yyyy-MM-dd'Z' and shown as dd.MM.yyyy; without a context
                // the plain formatted date is shown instead of the winners_date_string text.
                Date date = AppUtils.parseDate(winner.getDate(), "yyyy-MM-dd'Z'");
                final String dateStr = AppUtils.formatDate(date, "dd.MM.yyyy");
                String sDate = dateStr;

                final Context context = contextRef.get();
                if (context != null) {
                    // The resource string takes the formatted date as its format argument.
                    sDate = context.getString(R.string.winners_date_string, sDate);
                }
                binding.title.setText(sDate);
                Cover cover = winner.getProfileImg();
                // Both branches mask the badge with lanmenex_mask. Without a profile image,
                // placeholder_winners is the source.
                if (cover != null && cover.getImage() != null) {
                    DrawableTypeRequest request = Glide.with(contextRef.get()).load(cover.getImage());
                    // placeholder_winners also covers the time the load takes and a failed load.
                    request.placeholder(R.drawable.placeholder_winners);
                    request.bitmapTransform(new Transformation[]{new MaskTransformation(contextRef.get().getApplicationContext(), R.drawable.lanmenex_mask)});
                    request.error(R.drawable.placeholder_winners);
                    request.into(binding.badge);
                } else {
                    DrawableRequestBuilder request = Glide.with(contextRef.get()).load(Integer.valueOf(R.drawable.placeholder_winners));
                    request.bitmapTransform(new Transformation[]{new MaskTransformation(contextRef.get().getApplicationContext(), R.drawable.lanmenex_mask)});
                    request.into(binding.badge);
                }

                // Null clears any icon a recycled row still shows.
                Drawable iconDrawable = null;
                switch (winnerType) {
                    case 1:
                        iconDrawable = ContextCompat.getDrawable(contextRef.get().getApplicationContext(), R.drawable.ic_winner_person);
                        break;
                    case 2:
                        iconDrawable = ContextCompat.getDrawable(contextRef.get().getApplicationContext(), R.drawable.ic_winner_clock);
                        break;
                }
                binding.points.setCompoundDrawablesWithIntrinsicBounds(iconDrawable, null, null, null);
                binding.points.setText(winner.getMoment());

                // Show or hide the additional info icon and text if it exists
                int visibility;
                if (winner.isShowThings()) {
                    visibility = View.VISIBLE;
                } else {
                    visibility = View.GONE;
                }

                // Both views follow the winner's flag on every bind, so a recycled row does not
                // keep an earlier winner's visibility.
                binding.icon.setVisibility(visibility);
                binding.image.setVisibility(visibility);

                // Counts rows, header included, so 2 means exactly one winner.
                int winnersAmount = getItemCount();
                // Only CELL and FOOTER rows reach this switch, because the header binds in the
                // outer HEADER case.
                switch (holder.getItemViewType()) {
                    case CellType.HEADER:
                    case CellType.CELL:
                        if (winnersAmount == 2) {
                            binding.getRoot().setBackgroundResource(R.drawable.shape_all_rounded_white_rectangle);
                        } else {
                            // position is compared with the constant 1, so the first winner row,
                            // at position 1, gets the top-rounded shape and later cells get the
                            // faded rectangle.
                            if (position == CellType.HEADER) {
                                binding.getRoot().setBackgroundResource(R.drawable.shape_text_background_top_rounded_white_rectangle);
                            } else {
                                binding.getRoot().setBackgroundResource(R.drawable.shape_text_background_white_rectangle_faded);
                            }
                        }
                        // Clearing the container and hiding the top space undoes footer styling
                        // that a recycled row may carry.
                        binding.container.setBackgroundResource(0);
                        binding.topSpace.setVisibility(View.GONE);
                        break;
                    case CellType.FOOTER:
                        if (winnersAmount == 2) {
                            // Single item, should be composed by header and footer
                            binding.getRoot().setBackgroundResource(R.drawable.shape_all_rounded_white_rectangle);
                            binding.container.setBackgroundResource(0);
                            binding.topSpace.setVisibility(View.GONE);
                        } else {
                            // With several winners the footer moves the rounded bottom onto the
                            // container and shows the space above it.
                            binding.getRoot().setBackgroundResource(0);
                            binding.container.setBackgroundResource(R.drawable.shape_bottom_rounded_white_rectangle);
                            binding.topSpace.setVisibility(View.VISIBLE);
                        }
                        break;
                }
                break;
        }
    }



    /**
     * Row-type codes returned by getItemViewType. They are not positions, but HEADER's value 1
     * equals the first winner row's position, and the background choice in onBindViewHolder relies
     * on that.
     */
    static class CellType {
        final static int HEADER = 1;
        final static int CELL = 0;
        final static int FOOTER = 2;
    }

    public class WinnerViewHolder extends BaseClickableAdapter.ViewHolder {

        /**
         * Holds either a WinnerHeaderItemBinding or a WinnerItemBinding; onBindViewHolder casts it
         * by the holder's view type.
         */
        public ViewDataBinding binding;

        public WinnerViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
