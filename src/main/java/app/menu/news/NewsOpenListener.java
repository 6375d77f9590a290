/*
 * Holds the news fragment so the adapter's spacer click handler can reach it.
 */
package app.menu.news;

public class NewsOpenListener implements NewsAdapter.NewsClickListener {

	/* Fields */
	public final NewsFragment fragment;

	/* Constructor */
	public NewsOpenListener(final NewsFragment fragment) {
		this.fragment = fragment;
	}
}
