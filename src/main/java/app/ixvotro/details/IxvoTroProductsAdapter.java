/*
 * Flattens a list of menu categories into one list of products for a RecyclerView, and supplies
 * sticky category titles through StickyHeaderAdapter. Categories are stored in a SparseArray under
 * their list index. Every position lookup walks them in order, summing product counts, so
 * positions count products only and never title rows. Product rows load the cover at a fixed
 * square size and show the product name. Title rows are created and bound separately for the
 * header decoration. The context is held through a WeakReference, so image loading is skipped once
 * that context is gone.
 */
package app.ixvotro.details;

import com.bumptech.glide.Glide;
import androidx.databinding.DataBindingUtil;
import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.LabelBinding;
import app.databinding2.PictureDescriptionBinding;
import app.network.callback.BaseClickableAdapter;
import app.social.facebook.AppUtils;
import app.ui.stickyheader.StickyHeaderAdapter;


import java.lang.ref.WeakReference;
import java.util.List;

import pt.mcdonalds.R;
import pt.mcdonalds.android.dao.model.Cover;
import pt.mcdonalds.android.dao.model.ixvotro.IxvoTroCategoryModel;
import pt.mcdonalds.android.dao.model.ixvotro.IxvoTroProductModel;
import pt.mcdonalds.android.util.ImageUtils;
import pt.thingpink.viewsminimal.TPRoundedImageView;

/**
 * Adapter for the products list.
 */
public class IxvoTroProductsAdapter extends BaseClickableAdapter
        implements StickyHeaderAdapter<IxvoTroProductsAdapter.CategoryTitleViewHolder> {

    /**
     * Null when the constructor received a null or empty list. getItemCount handles that case,
     * while getProductAt and getCategoryAt need it to be non-null.
     */
    public SparseArray<IxvoTroCategoryModel> categories;
    public final WeakReference<Context> contextRef;

    public class ProductViewHolder extends BaseClickableAdapter.ViewHolder {

        public PictureDescriptionBinding productBinding;

        public ProductViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            productBinding = (PictureDescriptionBinding) binding;
        }
    }

    /**
     * Clears the Glide load on a recycled row, so an image still loading for its old product does
     * not show up after the row is bound again.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        ProductViewHolder theHolder = (ProductViewHolder) holder;
        Glide.clear(theHolder.productBinding.picture);
    }

    /**
     * If no product covers the position, the row keeps whatever it was last bound with.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductViewHolder theHolder = (ProductViewHolder) holder;

        final IxvoTroProductModel product = getProductAt(position);
        if (product == null) {
            return;
        }

        final Cover cover = product.getCover();
        final TPRoundedImageView image = theHolder.productBinding.picture;

        final Context context = contextRef.get();
        if (context != null) {
            // The same dimension is used for both width and height, so every product picture is
            // requested as a square with fit-center cropping.
            final int size = context.getResources().getDimensionPixelSize(R.dimen.ixvotro_detail_list_item_picture_size);

            AppUtils.loadImage(context, cover, R.drawable.placeholder_category_item, true, true,
                    true, size, size, ImageUtils.CROP_TYPE.FIT_CENTER, image);
        }

        theHolder.productBinding.description.setText(product.getName());
    }

    public class CategoryTitleViewHolder extends RecyclerView.ViewHolder {

        public LabelBinding titleBinding;

        public CategoryTitleViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            titleBinding = (LabelBinding) binding;
        }
    }

    /**
     * Constructor.
     *
     * @param context         The context.
     * @param productCategory The list of categories & their products.
     */
    public IxvoTroProductsAdapter(Context context, List<IxvoTroCategoryModel> productCategory) {
        this.contextRef = new WeakReference<>(context);

        if (productCategory == null || productCategory.isEmpty()) {
            categories = null;
            return;
        }

        // Each category is stored under its index in the given list, so walking keys from 0 upward
        // follows the original order.
        categories = new SparseArray<>(productCategory.size());
        for (IxvoTroCategoryModel model : productCategory) {
            categories.put(productCategory.indexOf(model), model);
        }
    }

    @Override
    public int getItemCount() {
        if (categories == null) {
            return 0;
        }

        // Sum the size of each category's products; a missing product list counts as empty.
        int size = 0;
        if (categories != null) {
            for (int index = 0; index < categories.size(); index++) {
                IxvoTroCategoryModel model = categories.get(index);
                List<IxvoTroProductModel> products = model.getProducts();
                size += products != null ? products.size() : 0;
            }
        }
        return size;
    }

    /**
     * Returns the product at the specified position.
     *
     * @param position The position to get the product from.
     * @return The product.
     */
    public IxvoTroProductModel getProductAt(int position) {

        // Walks the categories adding up product counts until the running total passes the
        // position. Example with 3 and 2 products: position 4 gives totals 3 then 5, so it returns
        // item 4 - (5 - 2) = 1 of the second category. Needs non-null categories; a missing
        // product list counts as empty.
        int endIndex = 0;
        for (int i = 0; i < categories.size(); i++) {
            IxvoTroCategoryModel categoryModel = categories.get(i);
            List<IxvoTroProductModel> products = categoryModel.getProducts();
            if (products == null) {
                continue;
            }
            endIndex += products.size();

            if (endIndex > position) {
                return products.get(position - (endIndex - products.size()));
            }
        }

        return null;
    }

    /**
     * Returns the category at the specified position.
     *
     * @param position The position to get the category from.
     * @return The category.
     */
    public final IxvoTroCategoryModel getCategoryAt(int position) {
        // Uses the same running total as getProductAt but returns the whole category whose range
        // holds the position. With 3 and 2 products, positions 0 to 2 give the first category and
        // 3 to 4 the second. Position 5 or higher gives null.
        int endIndex = 0;
        for (int i = 0; i < categories.size(); i++) {
            IxvoTroCategoryModel category = categories.get(i);
            endIndex += category.getProducts() != null ? category.getProducts().size() : 0;
            if (endIndex > position) {
                return category;
            }
        }

        return null;
    }

    /**
     * Gives every position inside one category the same id, which is that category's index in the
     * array, and -1 when no category covers the position.
     */
    public long getCategoryId(int position) {
        IxvoTroCategoryModel category = getCategoryAt(position);
        if (category == null) {
            return -1;
        }

        return categories.indexOfValue(category);
    }

    /**
     * Builds title holders from the category title layout for the header decoration;
     * onCreateViewHolder never creates this holder type.
     */
    public RecyclerView.ViewHolder createCategoryTitleHolder(ViewGroup parent) {
        return new CategoryTitleViewHolder(DataBindingUtil.bind(LayoutInflater
                .from(parent.getContext()).inflate(
                        R.layout.list_item_menu_category_title, parent, false)));
    }

    /**
     * A position with no category sets the label text to null.
     */
    public void bindCategoryTitle(RecyclerView.ViewHolder viewHolder, int position) {
        CategoryTitleViewHolder holder = (CategoryTitleViewHolder) viewHolder;
        IxvoTroCategoryModel category = getCategoryAt(position);
        holder.titleBinding.label.setText(category != null ? category.getTitle() : null);
    }

    /**
     * Every list item is a product row, which matches the casts to ProductViewHolder in
     * onBindViewHolder and onViewRecycled.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductViewHolder(DataBindingUtil.bind(LayoutInflater
                .from(parent.getContext()).inflate(R.layout.list_item_menu_category, parent, false)));
    }
}
