/*
 * Binds each toy to a RecyclerView grid cell showing its circular cover, its name and a check mark
 * that is visible only when the toy is marked. Tapping a cell flips that toy's mark and rebinds
 * just that cell. Each picture gets the same transition name the pager uses at that position, so
 * GarveVelHostFragment can pair the two views in a shared-element transition.
 */
package app.garvevel;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.GridItemGarveVelBinding;
import app.image.transform.FitAllInsideCircleTransformation;
import app.network.callback.BaseClickableAdapter;
import app.social.facebook.AppUtils;

import java.util.List;

import pt.mcdonalds.R;
import pt.mcdonalds.android.dao.model.GarveVelToyModel;
import pt.mcdonalds.android.util.ImageUtils;

public class GarveVelGridAdapter extends BaseClickableAdapter {

    /**
     * Read on every bind and changed in place by onItemClick; null gives an empty grid.
     */
    public List<GarveVelToyModel> toys;

    public GarveVelGridAdapter(List<GarveVelToyModel> toys) {
        this.toys = toys;
    }

    @Override
    public int getItemCount() {
        return toys == null ? 0 : toys.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GridItemGarveVelBinding binding = GridItemGarveVelBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ToyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ToyViewHolder viewHolder = (ToyViewHolder) holder;
        GarveVelToyModel toy = toys.get(position);
        GridItemGarveVelBinding binding = viewHolder.binding;
        Context context = viewHolder.itemView.getContext();
        // The circle transformation gets the application context, while the size and colour come
        // from the cell's context.
        AppUtils.loadImage(context, toy.getCover(), R.drawable.placeholder_happy_meal_grid,
                false, true, false, 0, 0, ImageUtils.CROP_TYPE.FIT_CENTER,
                binding.picture, new FitAllInsideCircleTransformation(context.getApplicationContext(), context.getResources().getDimensionPixelSize(R.dimen.happy_meal_grid_item_picture_size),
                        ContextCompat.getColor(context, R.color.white)));
        binding.name.setText(toy.getName());
        // GONE rather than INVISIBLE, so an unmarked cell takes up no room for the mark.
        binding.checkMark.setVisibility(toy.isMarked() ? View.VISIBLE : View.GONE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Matches the pager's "shared" + position naming, which GarveVelHostFragment relies on
            // when it picks the shared view.
            binding.picture.setTransitionName("shared" + position);
        }
    }


    @Override
    public void onItemClick(View view, int position) {
        // The base click handling runs before the mark flips.
        super.onItemClick(view, position);
        GarveVelToyModel toy = toys.get(position);
        toy.setMarked(!toy.isMarked());
        // Rebinds only this cell, which shows or hides its check mark from the new flag.
        this.notifyItemChanged(position);
    }

    /**
     * Holds the binding so onBindViewHolder can reach the picture, name and check mark without
     * looking views up.
     */
    public class ToyViewHolder extends ViewHolder {

        public GridItemGarveVelBinding binding;

        public ToyViewHolder(GridItemGarveVelBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }
}
