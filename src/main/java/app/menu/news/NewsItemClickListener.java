/*
 * Turns a row tap into opening the news details screen. The spacer row opens the featured news
 * with no shared image. A card at position p opens fragment.newsList.get(p - 1) and passes its
 * picture view for the shared transition. A position with no attached holder, or a spacer tap
 * while no news is featured, does nothing.
 */
package app.menu.news;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.network.callback.ViewBinder;

import pt.mcdonalds.R;

public class NewsItemClickListener implements ViewBinder {

	/* Fields */
	public final NewsFragment fragment;

	/* Constructor */
	public NewsItemClickListener(final NewsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void bind(View view, ViewGroup parent, int position) {
		final NewsAdapter.NewsViewHolder holder = ((NewsAdapter.NewsViewHolder) fragment.binding.list.findViewHolderForAdapterPosition(position));

		if(holder instanceof NewsAdapter.EmptyViewHolder) {
			if(fragment.selectedNews != null) {
				NewsFragment.openNewsDetails(fragment, fragment.selectedNews, null);
			}
		} else if(holder != null) {
			NewsFragment.openNewsDetails(fragment, fragment.newsList.get(position - 1), (ImageView) view.findViewById(R.id.picture));
		}
	}
}
