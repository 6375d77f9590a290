/*
 * RecyclerView adapter that shows one row per allergen: a name label and an icon drawn inside a
 * colored circle. onCreateViewHolder inflates list_item_allergen and wraps its binding in an
 * AllergenViewHolder, and onBindViewHolder fills that binding from the item at the given position.
 * A null list is treated as empty.
 */
package app.menu.product.details;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import androidx.core.content.ContextCompat;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.SuperscriptSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ListItemAllergenBinding;
import app.image.transform.ColoredCircleTransformation;
import app.network.callback.BaseClickableAdapter;


import java.util.List;

import pt.mcdonalds.R;
import pt.mcdonalds.android.dao.model.ixvotro.AllergenModel;

public class AllergenAdapter extends BaseClickableAdapter {

    /**
     * Held by reference and may be null, which getItemCount reports as zero rows.
     */
    public List<AllergenModel> items;

    public AllergenAdapter(List<AllergenModel> items) {
        super();
        this.items = items;
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AllergenViewHolder viewHolder = (AllergenViewHolder) holder;
        ListItemAllergenBinding binding = viewHolder.binding;

        AllergenModel item = items.get(position);

        // Set text
        TextView nameView = binding.nameView;
        Context context = nameView.getContext();

        CharSequence textSequence;
        // When a related product index exists it follows the name after a space, e.g. name "Milk"
        // and index "2" give "Milk 2"; without one the name is shown alone.
        StringBuilder sb = new StringBuilder(item.getName());
        if (!TextUtils.isEmpty(item.getRelatedProductIndex())) {
            sb.append(" ");
            sb.append(item.getRelatedProductIndex());
            sb.trimToSize();

            String orderNumberText = item.getRelatedProductIndex();
            // Show the related product index as superscript
            int orderNumberTextSize = context.getResources().getDimensionPixelSize(R.dimen.product_details_allergen_super_scripted_indicator_text_size);
            // lastIndexOf locates the appended index at the end even if the same digits also occur
            // inside the name; for "Milk 2" start is 5 and end is 6.
            int orderNumberStart = sb.toString().lastIndexOf(orderNumberText);
            int orderNumberEnd = orderNumberStart + orderNumberText.length();
            SpannableStringBuilder textToSpan = new SpannableStringBuilder(sb);

            textToSpan.setSpan(new SuperscriptSpan(), orderNumberStart, orderNumberEnd, 0);
            // A zero dimension leaves the superscript at the inherited text size instead of
            // applying an absolute size.
            if (orderNumberTextSize > 0) {
                textToSpan.setSpan(new AbsoluteSizeSpan(orderNumberTextSize), orderNumberStart, orderNumberEnd, 0);
            }
            textSequence = textToSpan;
        } else {
            sb.trimToSize();
            textSequence = sb.toString();
        }
        nameView.setText(textSequence);

        // Set icon
        ImageView iconView = binding.iconView;

        int iconResourceId = item.getResourceId();
        boolean isContained = item.isContains();
        context = iconView.getContext();

        // Contained allergens get an orange circle, the others a yellow one.
        ColoredCircleTransformation transformationCircle = new ColoredCircleTransformation(context,
                ContextCompat.getColor(context, isContained ? R.color.orange : R.color.yellow));
        // The icon is loaded by drawable resource id through Glide so the circle transformation
        // can be applied to it.
        DrawableRequestBuilder request = Glide.with(context).load(Integer.valueOf(iconResourceId));
        request.fitCenter();
        request.bitmapTransform(new Transformation[]{transformationCircle});
        request.into(iconView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AllergenViewHolder(ListItemAllergenBinding.bind(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_allergen, parent, false)));
    }

    /**
     * Non-static holder that keeps the row's binding for onBindViewHolder to fill.
     */
    public class AllergenViewHolder extends ViewHolder {

        public ListItemAllergenBinding binding;

        /**
         * The cast needs a ListItemAllergenBinding; any other binding type throws
         * ClassCastException.
         */
        public AllergenViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = (ListItemAllergenBinding) binding;
        }
    }

}
