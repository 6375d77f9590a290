/*
 * ViewPager adapter that inflates one data-bound page per list item, lets the subclass bind it,
 * and reports page taps to an optional listener.
 */
package app.network.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.PagerAdapter;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Each page object is its ViewDataBinding; matching and removal go through the binding's root view,
 * the same one added to container.
 */
public abstract class PagerListAdapter<T> extends PagerAdapter {

    public final WeakReference<Context> contextRef;

    public List<T> items;

    public PagerListAdapter(final Context context, final List<T> items) {
        this.contextRef = new WeakReference<>(context);
        this.items = items;

    }

    public void setItems(final List<? extends T> items) {
        // The given list is kept by reference. notifyDataSetChanged alone does not rebuild pages
        // that already exist, because the default getItemPosition keeps them in place.
        this.items = (List<T>) items;
        notifyDataSetChanged();
    }

    public abstract int getLayoutId();

    public abstract void bindItem(ViewGroup container, ViewDataBinding binding, int position, final T item);

    @Override
    public int getCount() {
        // Zero pages while items is null.
        return items == null ? 0 : items.size();
    }

    @Override
    public boolean isViewFromObject(final View view, final Object object) {
        return view == ((ViewDataBinding) object).getRoot();
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        container.removeView(((ViewDataBinding) object).getRoot());
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // The page is inflated with attachToRoot false and added to the container by hand
        // afterwards, so the binding root is exactly the view that isViewFromObject and
        // destroyItem compare.
        ViewDataBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(contextRef.get()),
                getLayoutId(), container, false);
        final T item = items.get(position);
        bindItem(container, binding, position, item);

        final int itemIndex = position;

        // The item and index are captured when the page is created. The listener field is read at
        // tap time, so a listener set later still reaches pages already built.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(item, itemIndex);
                }
            }
        });
        container.addView(binding.getRoot());
        return binding;
    }

    public PagerItemClickListener<T> onItemClickListener;

    public void setOnItemClickListener(final PagerItemClickListener<T> itemClickListener) {
        this.onItemClickListener = itemClickListener;
    }

    public interface PagerItemClickListener<T> {
        void onItemClick(T item, final int position);
    }

}
