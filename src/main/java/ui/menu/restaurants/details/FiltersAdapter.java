/*
 * RecyclerView adapter that shows one icon-and-label row per FilterModel, inflating a
 * RestaurantServiceItemBinding for each holder. On bind, Glide loads the filter's drawable
 * resource and draws it through a ColoredCircleTransformation with animation turned off. The
 * circle is yellow when the filter is selected or active and gray otherwise. The label text is the
 * filter data's name.
 */
package ui.menu.restaurants.details;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.RestaurantServiceItemBinding;
import app.network.callback.BaseClickableAdapter;
import app.image.transform.ColoredCircleTransformation;

import java.util.List;

import pt.mcdonalds.R;
import pt.mcdonalds.android.dao.model.FilterModel;

public class FiltersAdapter extends BaseClickableAdapter {

  public class FilterViewHolder extends BaseClickableAdapter.ViewHolder {

    public RestaurantServiceItemBinding binding;

    public FilterViewHolder(RestaurantServiceItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

  }

  public final List<FilterModel> filters;

  public FiltersAdapter(List<FilterModel> filters) {
    this.filters = filters;
  }

  @Override
  public int getItemCount() {
    // A null list gives zero rows, so onBindViewHolder is never called and filters.get cannot meet
    // a null list.
    return filters == null ? 0 : filters.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    // The cast holds because onCreateViewHolder only ever creates FilterViewHolder instances.
    FilterViewHolder viewHolder = (FilterViewHolder) holder;
    FilterModel filter = filters.get(position);
    int res = filter.getData().resource;


    ImageView imageView = viewHolder.binding.image;
    // The application context ties each Glide request to the app's lifetime rather than to the
    // hosting activity.
    Context context = imageView.getContext().getApplicationContext();
    // Selected is checked first. An unselected but active filter gets the same yellow circle, and
    // only a filter that is neither gets gray.
    if (filter.isSelected()) {
      ColoredCircleTransformation st = new ColoredCircleTransformation(context,
        ContextCompat.getColor(context, R.color.yellow));

      DrawableRequestBuilder request = Glide.with(context).load(Integer.valueOf(res));
      // Turning off animation stops recycled rows from fading in each time they are bound again.
      request.dontAnimate();
      request.bitmapTransform(new Transformation[]{st});
      request.into(imageView);

    } else {
      if (filter.isActive()) {
        ColoredCircleTransformation st = new ColoredCircleTransformation(context,
          ContextCompat.getColor(context, R.color.yellow));

        DrawableRequestBuilder request = Glide.with(context).load(Integer.valueOf(res));
        request.dontAnimate();
        request.bitmapTransform(new Transformation[]{st});
        request.into(imageView);

      } else {
        ColoredCircleTransformation st = new ColoredCircleTransformation(context,
          ContextCompat.getColor(context, R.color.gray_services));

        DrawableRequestBuilder request = Glide.with(context).load(Integer.valueOf(res));
        request.dontAnimate();
        request.bitmapTransform(new Transformation[]{st});
        request.into(imageView);
      }

    }
    viewHolder.binding.label.setText(filter.getData().filterName);

  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new FilterViewHolder(RestaurantServiceItemBinding
      .inflate(LayoutInflater.from(parent.getContext()), parent, false));
  }

}
