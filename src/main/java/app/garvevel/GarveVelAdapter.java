/*
 * Supplies one ViewPager page per toy, showing the toy's circular cover, its name, a counter built
 * from the one-based position and the page count, and a check button bound to the toy's marked
 * flag. While pages exist it keeps each page's CardView in a list indexed by position, along with
 * a base elevation, and exposes both through CarouselItemSource. Each page's click goes to a
 * ToyClickListener that writes the new mark back into the same toys list.
 */
package app.garvevel;

import androidx.viewpager.widget.PagerAdapter;
import androidx.core.content.ContextCompat;
import android.content.Context;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.databinding2.PagerItemGarveVelBinding;
import app.image.transform.FitAllInsideCircleTransformation;
import app.social.facebook.AppUtils;
import app.vouchers.carousel.CarouselItemSource;

import java.util.ArrayList;
import java.util.List;

import pt.mcdonalds.R;
import pt.mcdonalds.android.dao.model.GarveVelToyModel;
import pt.mcdonalds.android.util.ImageUtils;

public class GarveVelAdapter extends PagerAdapter implements CarouselItemSource {

    /**
     * Holds 0 until the first page is inflated, then the elevation of that first card; returned as
     * the base elevation.
     */
    public float cardElevation;
    public List<GarveVelToyModel> toys;
    public final PagerListener listener;
    /**
     * Created on the first instantiateItem with getCount() null slots. A slot holds a card while
     * its page exists and is reset to null in destroyItem.
     */
    public List<CardView> cardViews;

    /**
     * The toys list is kept by reference, and ToyClickListener writes marks straight into it;
     * pagerListener may be null, which ToyClickListener checks.
     */
    public GarveVelAdapter(List<GarveVelToyModel> toys, PagerListener pagerListener) {
        this.toys = toys;
        this.listener = pagerListener;

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PagerItemGarveVelBinding binding = PagerItemGarveVelBinding.inflate(LayoutInflater.from(container.getContext()), container, false);
        if (binding == null)
            return null;
        GarveVelToyModel toy = toys.get(position);
        Context context = binding.picture.getContext();
        AppUtils.loadImage(context, toy.getCover(), R.drawable.placeholder_happy_meal_pager,
                false, true, false, 0, 0, ImageUtils.CROP_TYPE.FIT_CENTER,
                binding.picture,
                new FitAllInsideCircleTransformation(binding.picture.getContext(), binding.picture.getContext().getResources().getDimensionPixelSize(R.dimen.happy_meal_pager_item_picture_size), ContextCompat.getColor(binding.picture.getContext(), R.color.white)));
        binding.name.setText(toy.getName());
        TextView textView = binding.counter;
        context = textView.getContext();
        // The counter is one-based, so position 0 shows 1.
        int index = position + 1;
        String ordinalStr = String.valueOf(index);
        // The formatted counter gets the slab bold font, with ordinalStr passed as the text to
        // style.
        SpannableStringBuilder counterStr = AppUtils.buildRobotoSpan(context, R.string.fontRobotoSlabBold, context.getString(R.string.happy_meal_pager_item_counter,
                index, getCount()), ordinalStr);
        // Colours only the first ordinalStr.length() characters yellow; for position 9, index 10
        // colours characters 0 and 1. This presumes the formatted text starts with the number.
        counterStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.yellow)), 0, ordinalStr.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(counterStr);
        binding.check.setChecked(toy.isMarked());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The name "shared" + position matches the name set by GarveVelGridAdapter and the one
            // GarveVelHostFragment passes to addSharedElement, which lets the picture animate
            // between pager and grid.
            binding.picture.setTransitionName("shared" + position);
        }
        CardView cardView = binding.card;
        // 0f means no elevation has been read yet, so later pages reuse the first card's value.
        if (cardElevation == 0f) {
            cardElevation = cardView.getCardElevation();
        }
        // Lets the card rise to four times its base elevation; a base of 4px gives a maximum of
        // 16px.
        cardView.setMaxCardElevation(cardElevation * 4f);

        // The list size is fixed at the count seen here, and set(position) below needs position to
        // stay below that size.
        if (cardViews == null) {
            cardViews = new ArrayList<>(getCount());
            for (int i = 0; i < getCount(); i++) {
                cardViews.add(null);
            }
        }
        cardViews.set(position, cardView);
        View parent = binding.getRoot();

        // Each page gets its own listener that captures its position.
        parent.setOnClickListener(new ToyClickListener(this, position));
        // The page view is added to the container and also returned as the key that
        // isViewFromObject compares.
        container.addView(parent);
        return parent;
    }

    @Override
    public int getCount() {
        return toys == null ? 0 : toys.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (!(object instanceof View))
            return;
        View pagerItem = (View) object;
        container.removeView(pagerItem);
        // The range check guards the set call when position lies outside the list.
        if (position >= 0 && position < cardViews.size())
            cardViews.set(position, null);
    }

    @Override
    public float getBaseElevation() {
        return cardElevation;
    }

    @Override
    public CardView getCardView(int position) {
        // Returns null when the position is past the list or its page does not currently exist.
        if (cardViews == null || position >= cardViews.size())
            return null;
        return cardViews.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key object is the page view itself, so matching is by identity.
        return view == object;
    }

    /**
     * Has no methods. ToyClickListener casts it to PagerItemListener to reach the host fragment.
     */
    public interface PagerListener {
    }



}
