// Stands in for the app's title page indicator (CustomTitlePageIndicator, built on the
// ViewPagerIndicator library, which is served only as an apklib and lacks this class): a row with
// the title of every page of its ViewPager (the adapter's getPageTitle); the current page's title
// is opaque and underlined, the line following the pager as it scrolls; a tap on a title selects
// its page.
package com.viewpagerindicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class CustomTitlePageIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float lineHeight;
    private ViewPager viewPager;
    private int current;
    private float offset;
    private final DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            buildTitles();
        }
    };

    public CustomTitlePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
        TypedValue accent = new TypedValue();
        boolean themed = context.getTheme().resolveAttribute(
                context.getResources().getIdentifier("colorAccent", "attr", context.getPackageName()), accent, true);
        linePaint.setColor(themed && accent.type >= TypedValue.TYPE_FIRST_COLOR_INT ? accent.data : Color.BLACK);
    }

    public void setViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
            if (viewPager.getAdapter() != null) {
                viewPager.getAdapter().unregisterDataSetObserver(adapterObserver);
            }
        }
        viewPager = pager;
        if (pager == null) {
            removeAllViews();
            return;
        }
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        pager.addOnPageChangeListener(this);
        pager.getAdapter().registerDataSetObserver(adapterObserver);
        current = pager.getCurrentItem();
        buildTitles();
    }

    private void buildTitles() {
        removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int page = i;
            TextView title = new TextView(getContext());
            CharSequence text = adapter.getPageTitle(i);
            title.setText(text == null ? "" : text);
            title.setGravity(Gravity.CENTER);
            title.setSingleLine(true);
            int pad = (int) (lineHeight * 3);
            title.setPadding(pad, pad, pad, pad);
            title.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(page);
                }
            });
            addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        select(Math.min(current, Math.max(0, adapter.getCount() - 1)));
    }

    private void select(int position) {
        current = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
            getChildAt(i).setAlpha(i == position ? 1f : 0.5f);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getChildCount() == 0) {
            return;
        }
        View title = getChildAt(current);
        float left = title.getLeft();
        float right = title.getRight();
        if (offset > 0 && current + 1 < getChildCount()) {
            View next = getChildAt(current + 1);
            left += (next.getLeft() - left) * offset;
            right += (next.getRight() - right) * offset;
        }
        canvas.drawRect(left, getHeight() - lineHeight, right, getHeight(), linePaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        current = position;
        offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        offset = 0;
        select(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
