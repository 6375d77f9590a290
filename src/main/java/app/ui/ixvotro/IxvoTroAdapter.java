/*
 * Binds the rows of the menu list: each row gets its model's background colour, cover image, name
 * and description, and row 0 gets a different frame inset. The view holder records the frame's
 * layout padding when it is created, so a recycled row can have that padding restored after it has
 * served as row 0. After the text is set, a DescriptionLinesAdjuster is posted to the description
 * view, and it picks 2 or 3 lines for the title view from the description's line count. The
 * fragment assigns this adapter an itemClickListener field inherited from BaseClickableAdapter.
 */
package app.ui.ixvotro;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.databinding2.IxvoTroItemBindingBase;
import app.network.callback.BaseClickableAdapter;
import app.social.facebook.AppUtils;

import pt.mcdonalds.R;
import pt.mcdonalds.android.dao.model.Cover;
import pt.mcdonalds.android.dao.model.ixvotro.IxvoTroModel;
import pt.mcdonalds.android.util.transformations.RoundedCornersTransformation;

public class IxvoTroAdapter extends BaseClickableAdapter {

    /**
     * May be null, which getItemCount treats as an empty list.
     */
    public List<IxvoTroModel> items;

    public IxvoTroAdapter(List<IxvoTroModel> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only creates IxvoTroViewHolder.
        IxvoTroViewHolder itemHolder = (IxvoTroViewHolder) holder;
        // Only row 0 gets the thick-divider inset on every side. Other positions get back the
        // frame's padding from the layout.
        if (position == 0) {
            itemHolder.binding.frame.setPadding(
                    itemHolder.binding.frame.getContext().getResources().getDimensionPixelSize(R.dimen.thick_divider_height),
                    itemHolder.binding.frame.getContext().getResources().getDimensionPixelSize(R.dimen.thick_divider_height),
                    itemHolder.binding.frame.getContext().getResources().getDimensionPixelSize(R.dimen.thick_divider_height),
                    itemHolder.binding.frame.getContext().getResources().getDimensionPixelSize(R.dimen.thick_divider_height)
            );
        } else {
            // Restoring the padding is required because holders are recycled: a holder that last
            // showed row 0 would otherwise keep the thick inset at any other position.
            itemHolder.binding.frame.setPadding(itemHolder.framePadding[0], itemHolder.framePadding[1],
                    itemHolder.framePadding[2], itemHolder.framePadding[3]);
        }

        IxvoTroModel item = this.items.get(position);

        // A null model leaves the row with whatever colour, image and text its recycled holder
        // last showed; only the padding above has been updated.
        if (item == null)
            return;

        // Empty or null keeps the card's current colour. Any other value must parse with
        // Color.parseColor, for example "#RRGGBB".
        if (!TextUtils.isEmpty(item.getColor()))
            try {
                itemHolder.binding.cardView.setCardBackgroundColor(Color.parseColor(item.getColor()));
            } catch (IllegalArgumentException e) {
                // An unparsable colour keeps the card's current colour as well.
            }

        Cover cover = item.getCover();
        ImageView mId = itemHolder.binding.image;
        Context context = mId.getContext();
        // On Lollipop and later no corner transformation is applied. Earlier versions round all
        // corners with ixvotro_card_corner_radius.
        if (AppUtils.isLollipop()) {
            AppUtils.loadCover(context, cover,
                    0, true, true, false,
                    0, 0, null, mId);
        } else {
            AppUtils.loadCover(context,
                    cover,
                    0,
                    true, true, false,
                    0, 0, null, mId,
                    new RoundedCornersTransformation(context,
                            context.getResources().getDimensionPixelSize(R.dimen.ixvotro_card_corner_radius),
                            0,
                            RoundedCornersTransformation.CornerType.ALL));
        }

        // The name goes into the description view and the model's description into the title view;
        // the posted adjuster reads the line count of the description view.
        itemHolder.binding.description.setText(item.getName());
        itemHolder.binding.title.setText(item.getDescription());

        // Posting defers the check until after the pending layout pass, when the line count
        // reflects the new text. Example: a name that wraps to 2 lines gives the title 2 lines,
        // and a one-line name gives it 3.
        itemHolder.binding.description.post(new DescriptionLinesAdjuster(this, itemHolder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated through DataBindingUtil, so the holder receives the generated binding for
        // list_item_ixvotro.
        return new IxvoTroViewHolder(
                androidx.databinding.DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.list_item_ixvotro,
                        parent,
                        false));
    }

    public class IxvoTroViewHolder extends ViewHolder {

        public IxvoTroItemBindingBase binding;

        /**
         * Frame padding in the order left, top, right, bottom, captured from the inflated layout
         * before any row-0 override.
         */
        private final int[] framePadding = new int[4];

        public IxvoTroViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            // binding stays null unless the inflated binding is a IxvoTroItemBindingBase.
            // onBindViewHolder relies on it being set.
            if (binding instanceof IxvoTroItemBindingBase) {
                this.binding = (IxvoTroItemBindingBase) binding;
                View frame = this.binding.frame;
                framePadding[0] = frame.getPaddingLeft();
                framePadding[1] = frame.getPaddingTop();
                framePadding[2] = frame.getPaddingRight();
                framePadding[3] = frame.getPaddingBottom();
            }
        }
    }
}
