// Stands in for com.rd:pageindicatorview's PageIndicatorView (not served): one dot per page of
// the ViewPager it is given, the current page's dot in the selected colour, following the pager
// as it scrolls and when its adapter changes; a tap on a dot selects that page. Radius and
// stroke width are in dp.
package com.rd;

import android.animation.ValueAnimator;
import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.rd.animation.AnimationType;

public class PageIndicatorView extends View implements ViewPager.OnPageChangeListener {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private AnimationType animationType = AnimationType.NONE;
    private long animationDuration = 350L;
    private int selectedColor = Color.parseColor("#ffffff");
    private int unselectedColor = Color.parseColor("#33ffffff");
    private float radius;
    private float strokeWidth;
    private int count;
    private int selection;
    private float fillFraction = 1f;
    private ValueAnimator fillAnimator;
    private ViewPager viewPager;
    private final DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            updateCount();
        }
    };

    /**
     * XML attributes reach only View here: the library's own view also reads its indicator
     * attributes (count, radius, colours, animation and the like) from them, while this stub reads
     * none, so a layout's settings have no effect and the dot size, colours and animation keep the
     * defaults until the setters change them.
     */
    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        radius = 6 * density;
        strokeWidth = density;
    }

    public void setAnimationType(AnimationType type) {
        animationType = type == null ? AnimationType.NONE : type;
        invalidate();
    }

    public void setAnimationDuration(long durationMs) {
        animationDuration = durationMs;
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public void setUnselectedColor(int color) {
        unselectedColor = color;
        invalidate();
    }

    public void setStrokeWidth(float dp) {
        strokeWidth = dp * density;
        requestLayout();
        invalidate();
    }

    public void setRadius(int dp) {
        radius = dp * density;
        requestLayout();
        invalidate();
    }

    public void setSelection(int position) {
        if (position < 0 || (count > 0 && position >= count) || position == selection) {
            return;
        }
        selection = position;
        if (animationType == AnimationType.FILL && animationDuration > 0) {
            if (fillAnimator != null) {
                fillAnimator.cancel();
            }
            fillAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(animationDuration);
            fillAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    fillFraction = (Float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            fillAnimator.start();
        } else {
            fillFraction = 1f;
        }
        invalidate();
    }

    public void setViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
            if (viewPager.getAdapter() != null) {
                viewPager.getAdapter().unregisterDataSetObserver(adapterObserver);
            }
        }
        viewPager = pager;
        if (pager != null) {
            pager.addOnPageChangeListener(this);
            if (pager.getAdapter() != null) {
                pager.getAdapter().registerDataSetObserver(adapterObserver);
            }
            updateCount();
            selection = Math.min(pager.getCurrentItem(), Math.max(0, count - 1));
            fillFraction = 1f;
            invalidate();
        }
    }

    private void updateCount() {
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        int newCount = adapter == null ? 0 : adapter.getCount();
        if (newCount != count) {
            count = newCount;
            if (selection >= count) {
                selection = Math.max(0, count - 1);
            }
            requestLayout();
        }
        invalidate();
    }

    private float spacing() {
        return radius * 1.5f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float diameter = 2 * radius + strokeWidth;
        int width = (int) Math.ceil(count * diameter + Math.max(0, count - 1) * spacing()) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(diameter) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float diameter = 2 * radius + strokeWidth;
        float total = count * diameter + Math.max(0, count - 1) * spacing();
        float left = getPaddingLeft() + Math.max(0f, (getWidth() - getPaddingLeft() - getPaddingRight() - total) / 2f);
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            float cx = left + diameter / 2f + i * (diameter + spacing());
            if (animationType == AnimationType.FILL) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(strokeWidth);
                paint.setColor(i == selection ? selectedColor : unselectedColor);
                canvas.drawCircle(cx, cy, radius, paint);
                if (i == selection) {
                    paint.setStyle(Paint.Style.FILL);
                    canvas.drawCircle(cx, cy, radius * fillFraction, paint);
                }
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(i == selection ? selectedColor : unselectedColor);
                canvas.drawCircle(cx, cy, radius, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (viewPager == null || count == 0) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float diameter = 2 * radius + strokeWidth;
            float total = count * diameter + Math.max(0, count - 1) * spacing();
            float left = getPaddingLeft() + Math.max(0f, (getWidth() - getPaddingLeft() - getPaddingRight() - total) / 2f);
            int index = (int) ((event.getX() - left + spacing() / 2f) / (diameter + spacing()));
            if (index >= 0 && index < count) {
                viewPager.setCurrentItem(index);
            }
        }
        return true;
    }

    /**
     * Empty in this stub, so the selected dot changes only when onPageSelected arrives; the
     * library passes the scroll position and offset on, so that with interactive animation turned
     * on the indicator can follow the pager while it is dragged.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        setSelection(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
