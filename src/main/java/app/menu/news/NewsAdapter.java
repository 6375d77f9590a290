/*
 * Feeds a RecyclerView with a spacer row followed by one card per news item, so adapter position p
 * (p ≥ 1) shows newsList.get(p - 1). Position 0 is a type 0 holder whose frame is sized to the
 * fragment's header layout, or collapsed to zero height when no header is shown. Every other
 * position loads a cover image into a card. The spacer height is measured once and cached in
 * headerHeight, and a card's image request is cleared when its holder is recycled. Taps on the
 * spacer image reach the fragment through the NewsOpenListener passed in as clickListener.
 */
package app.menu.news;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.List;

import app.network.callback.BaseClickableAdapter;
import app.databinding2.CardBinding;
import app.databinding2.FrameImageBaseBinding;
import app.social.facebook.AppUtils;

import pt.mcdonalds.R;
import pt.mcdonalds.android.dao.model.Cover;
import pt.mcdonalds.android.dao.model.news.NewsContentModel;
import pt.mcdonalds.android.util.transformations.RoundedCornersTransformation;

public class NewsAdapter extends BaseClickableAdapter {
	public interface NewsClickListener {}

	/* Fields */
	public List<NewsContentModel> newsList;

	public RelativeLayout parentLayout;
	public NewsClickListener clickListener;

	/**
	 * Top margin applied only to the first card (position 1); every other card gets 0.
	 */
	public int topMargin = 0;

	/**
	 * When false, the spacer row is collapsed to zero height.
	 */
	public boolean expanded = true;
	/**
	 * Cached spacer height; -1 means it has not been measured yet.
	 */
	public int headerHeight = -1;

	/* Constructor */
	public NewsAdapter(RelativeLayout headerLayout, final boolean expanded, final int margin, List<NewsContentModel> news, final NewsClickListener clickListener) {
		this.parentLayout = headerLayout;
		this.newsList = news;

		this.topMargin = margin;
		this.clickListener = clickListener;

		this.expanded = expanded;
	}

	@Override
	public void onViewRecycled(RecyclerView.ViewHolder holder) {
		// Spacer holders bind a layout that is not a CardBinding, so their binding stays null and
		// is skipped. Card holders cancel their pending image load before the view is reused.
		final NewsViewHolder newsHolder = (NewsViewHolder) holder;
		if (newsHolder.binding != null) {
			Glide.clear(newsHolder.binding.picture);
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		final NewsViewHolder newsHolder = (NewsViewHolder) holder;
		switch (getItemViewType(position)) {
			case 0:
				// With no header the spacer is collapsed to 0. Otherwise it is sized once to the
				// header's measured height minus one pixel, e.g. 400 gives 399. A measured 0 gives
				// -1, so the next bind measures again.
				if (!expanded) {
					final ViewGroup.LayoutParams params = ((EmptyViewHolder) newsHolder).binding3.frameLayout.getLayoutParams();
					params.height = 0;
					((EmptyViewHolder) newsHolder).binding3.frameLayout.setLayoutParams(params);
				} else if (parentLayout != null && headerHeight == -1) {
					headerHeight = parentLayout.getMeasuredHeight() - 1;
					final ViewGroup.LayoutParams params = ((EmptyViewHolder) newsHolder).binding3.frameLayout.getLayoutParams();
					params.height = headerHeight;
					((EmptyViewHolder) newsHolder).binding3.frameLayout.setLayoutParams(params);
				}
				return;

			case 1:
				// Position 0 never reaches this case because getItemViewType maps it to type 0;
				// item p reads newsList[p - 1].
				final NewsContentModel news = (position == 0) ? null : newsList.get(position - 1);
				if (news != null) {
					final Cover cover = news.getCover();
					final ImageView view = newsHolder.binding.picture;
					final CardView card = newsHolder.binding.card;
					final Context context = view.getContext();

					// On Lollipop and newer, corner-overlap prevention stays on and the image is
					// loaded into a NewsImageTarget. On older versions the bitmap is
					// center-cropped and given rounded corners of li_news_picture_corner_radius,
					// and corner-overlap prevention is turned off.
					if (AppUtils.isLollipop()) {
						card.setPreventCornerOverlap(true);
						AppUtils.loadImageIntoTarget(context, cover, R.drawable.placeholder_image_default, true, true, false, null, new NewsImageTarget(this, view));

					} else {
						final int radius = (int) context.getResources().getDimension(R.dimen.li_news_picture_corner_radius);
						AppUtils.loadImageTransformed(context, cover, R.drawable.placeholder_image_default, true, true, false, 0, 0, null, view, new CenterCrop(context),
							new RoundedCornersTransformation(context, radius, 0, RoundedCornersTransformation.CornerType.ALL));
						card.setPreventCornerOverlap(false);
					}

					// The margin is set in both branches because holders are reused; a card first
					// bound at position 1 would otherwise keep topMargin elsewhere.
					final ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) card.getLayoutParams();
					if (position == 1) {
						layoutParams.topMargin = topMargin;
					} else {
						layoutParams.topMargin = 0;
					}

					card.setLayoutParams(layoutParams);
				}
				break;
		}
	}

	@Override
	public int getItemCount() {
		// One extra row for the spacer: 3 news give 4 rows. A null list gives 0 rows, with no
		// spacer either.
		return (newsList == null) ? 0 : newsList.size() + 1;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		// Type 0 inflates the spacer layout into an EmptyViewHolder; any other type inflates a
		// news card.
		if (viewType == 0) {
			return new EmptyViewHolder(DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.list_item_empty_news, viewGroup, false));
		}

		return new NewsViewHolder(DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.list_item_news, viewGroup, false));
	}

	@Override
	public int getItemViewType(final int position) {
		if (position == 0) {
			return 0;
		}
		return 1;
	}

	/* ViewHolders */
	public class NewsViewHolder extends BaseClickableAdapter.ViewHolder {
		/**
		 * Stays null for the spacer holder, whose binding is not a CardBinding.
		 */
		public CardBinding binding;

		public NewsViewHolder(ViewDataBinding binding) {
			super(binding.getRoot());
			if (binding instanceof CardBinding) {
				this.binding = (CardBinding) binding;
			}
		}

	}

	public class EmptyViewHolder extends NewsViewHolder {
		/**
		 * The spacer layout's binding; the cast throws if any other binding is passed in.
		 */
		public FrameImageBaseBinding binding3;

		public EmptyViewHolder(ViewDataBinding binding) {
			super(binding);
			binding3 = (FrameImageBaseBinding) binding;
			binding3.imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Tapping the spacer image calls NewsFragment.resetScroll. For that cast to
					// hold, clickListener must be a NewsOpenListener.
					if ((clickListener != null)) {
						NewsFragment.resetScroll(((NewsOpenListener) clickListener).fragment);
					}
				}
			});
		}
	}
}
