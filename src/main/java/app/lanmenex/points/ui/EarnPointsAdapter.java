/*
 * Shows ways to earn points in a RecyclerView, each row with a label and a points value, and gives
 * all rows' points columns one shared width. On the first binding pass it attaches a
 * ColumnWidthListener to each row. Those listeners record the widest column in widthState and,
 * once all positions are measured, mark it ready and call notifyDataSetChanged. On the second pass
 * the stored width is applied. The items list is assigned from outside, and a null list counts as
 * zero items.
 */
package app.lanmenex.points.ui;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.EarnPointsItemBinding;
import app.network.callback.BaseClickableAdapter;

import java.lang.ref.WeakReference;
import java.util.List;

import pt.mcdonalds.android.dao.model.lanmenex.EarnPointsModel;

public class EarnPointsAdapter
        extends BaseClickableAdapter {

    // region Variables

    public WidthState widthState;

    /**
     * May be null. getItemCount then reports 0 and onBindViewHolder binds nothing.
     */
    public List<EarnPointsModel> items;

    // endregion

    // region Constructor

    public EarnPointsAdapter(final Context context) {
        new WeakReference<Context>(context);
        // WidthState pre-fills its map from getItemCount. Here items is still null, so the map
        // starts empty, and positions read as false until a listener measures them.
        this.widthState = new WidthState();
    }

    // endregion

    // region RecyclerView.Adapter Implementation

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        EarnPointsViewHolder vh = (EarnPointsViewHolder) holder;
        EarnPointsItemBinding binding = vh.binding;

        EarnPointsModel points = items == null ? null : items.get(position);

        if (points != null) {
            binding.title.setText(points.getLabel());
            binding.pointsLayout.setPoints(points.getPoints());

            // Before the shared width is known, measuring waits until after layout. Once ready,
            // the stored width overrides the row's own layout width, so all columns line up.
            if (!widthState.ready) {
                binding.pointsLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                        new ColumnWidthListener(this, binding, position));
            } else {
                ViewGroup.LayoutParams layoutParams = binding.pointsLayout.getLayoutParams();
                layoutParams.width = widthState.width;

                binding.pointsLayout.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent,
                                                        final int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        EarnPointsItemBinding binding = EarnPointsItemBinding.inflateItem(inflater, parent, false);

        return new EarnPointsViewHolder(binding);
    }

    // endregion

    // region Nested Classes

    public class WidthState {
        /**
         * Maps each row position to whether its points layout has been measured.
         */
        public SparseBooleanArray measured;
        /**
         * Set by ColumnWidthListener after it has checked every position. While false, each bind
         * attaches another measuring listener.
         */
        public boolean ready;
        /**
         * Widest points layout seen so far, in pixels. Starts at 0 and only grows.
         */
        public int width;

        public WidthState() {
            measured = new SparseBooleanArray();

            for (int i = 0; i < getItemCount(); i ++) {
                 measured.put(i, false);
            }
        }
    }

    public class EarnPointsViewHolder
            extends BaseClickableAdapter.ViewHolder {

        public EarnPointsItemBinding binding;

        public EarnPointsViewHolder(EarnPointsItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    // endregion

}
