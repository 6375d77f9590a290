/*
 * Shows the restaurant service filters as a grid of round icons with labels. Each cell is bound
 * from a FilterModel in the shared services list. The selected and active states decide the circle
 * colour and whether the selection overlay is shown. The list is the same object the fragment's
 * filters hold, so service toggles made elsewhere appear after a notify call on this adapter.
 */
package app.restaurants.filters;

import com.bumptech.glide.Glide;
import androidx.databinding.DataBindingUtil;
import androidx.core.content.ContextCompat;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.DrawableRequestBuilder;

import app.databinding2.FilterItemBindingBase;
import app.image.transform.ColoredCircleTransformation;
import app.network.callback.BaseClickableAdapter;

import java.util.List;

import pt.mcdonalds.R;
import pt.mcdonalds.android.dao.model.FilterModel;

/**
 * Restaurants filter list adapter
 */
public class FiltersAdapter extends BaseClickableAdapter {
    /**
     * Public and reassignable: the fragment swaps in a new list and then calls
     * notifyDataSetChanged.
     */
    public List<FilterModel> services;

    public FiltersAdapter(final List<FilterModel> services) {
        this.services = services;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the grid shows no cells until a list is assigned.
        return services == null ? 0 : services.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder collection, final int position) {
        ServiceViewHolder productViewHolder = (ServiceViewHolder) collection;
        FilterModel product = services.get(position);
        // The data's resource is a drawable id that Glide loads directly.
        final int iconId = product.getData().resource;
        final ImageView image = productViewHolder.binding.image;
        final Context context = image.getContext();
        final Context applicationContext = context.getApplicationContext();

        // Selected is checked before active, so an item that is both gets the yellow circle and
        // the visible selection overlay.
        if (product.isSelected()) {
            final ColoredCircleTransformation selectedServiceTransformation = new ColoredCircleTransformation(applicationContext, ContextCompat.getColor(context, R.color.yellow));
            final DrawableRequestBuilder request = Glide.with(context).load(iconId);
            // dontAnimate stops Glide from running a transition each time a cell is rebound, for
            // example after notifyItemChanged.
            request.dontAnimate();
            request.bitmapTransform(selectedServiceTransformation);
            request.into(image);
            productViewHolder.binding.imageSelection.setVisibility(View.VISIBLE);
        } else if (product.isActive()) {
            final ColoredCircleTransformation activeServiceTransformation = new ColoredCircleTransformation(applicationContext, ContextCompat.getColor(context, R.color.yellow));
            final DrawableRequestBuilder request = Glide.with(context).load(iconId);
            request.dontAnimate();
            request.bitmapTransform(activeServiceTransformation);
            request.into(image);
            productViewHolder.binding.imageSelection.setVisibility(View.GONE);
        } else {
            final ColoredCircleTransformation transformation = new ColoredCircleTransformation(applicationContext, ContextCompat.getColor(context, R.color.gray_services));
            final DrawableRequestBuilder request = Glide.with(context).load(iconId);
            request.dontAnimate();
            request.bitmapTransform(transformation);
            request.into(image);
            productViewHolder.binding.imageSelection.setVisibility(View.GONE);
        }

        // The label is set on every bind because recycled holders keep the text from their last
        // item.
        productViewHolder.binding.label.setText(product.getData().filterName);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        final FilterItemBindingBase binding = DataBindingUtil.inflate(inflater, R.layout.filter_item_restaurant, parent, false);
        return new ServiceViewHolder(binding);
    }

    public class ServiceViewHolder extends BaseClickableAdapter.ViewHolder {

        public FilterItemBindingBase binding;

        public ServiceViewHolder(final FilterItemBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
