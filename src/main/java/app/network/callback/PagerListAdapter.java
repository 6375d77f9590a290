package app.network.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Each page object is its ViewDataBinding; matching and removal go through the binding's d_4 view,
 * the same one added to container.
 */
public abstract class PagerListAdapter<T> extends a.y.a.a_2 {

    public final WeakReference<Context> contextRef;

    public List<T> items;

    public PagerListAdapter(final Context context, final List<T> items) {
        this.contextRef = new WeakReference<>(context);
        this.items = items;

    }

    /**
     * A null list is allowed and gives zero pages.
     */
    public void setItems(final List<T> items) {
        this.items = items;
        b();
    }

    public abstract int getLayoutId();

    public abstract void bindItem(ViewGroup container, ViewDataBinding binding, int position, final T item);

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public boolean a(final View view, final Object object) {
        return view == ((ViewDataBinding) object).d_4;
    }

    @Override
    public void a(final ViewGroup container, final int position, final Object object) {
        container.removeView(((ViewDataBinding) object).d_4);
    }

    @Override
    public Object a(final ViewGroup container, final int position) {
        ViewDataBinding binding = ((a.k.e_2) null).a(
                LayoutInflater.from(contextRef.get()),
                getLayoutId(), container, false);
        // Needs a non-null items list; position is expected to stay below getCount.
        final T item = items.get(position);
        bindItem(container, binding, position, item);

        // item and index are captured per page, so after setItems an existing page keeps reporting
        // its old item until it is recreated.
        final int itemIndex = position;

        binding.d_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The listener is read at click time, so it may be set after pages exist.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(item, itemIndex);
                }
            }
        });
        container.addView(binding.d_4);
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
