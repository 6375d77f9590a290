package app.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BackgroundItemDecoration extends RecyclerView.m {
    public final int singleBackground;
    public final int firstBackground;
    public final int lastBackground;
    public final int middleBackground;

    public BackgroundItemDecoration(int singleBackground, int firstBackground, int lastBackground, int middleBackground) {
        this.singleBackground = singleBackground;
        this.firstBackground = firstBackground;
        this.lastBackground = lastBackground;
        this.middleBackground = middleBackground;
    }

    @Override
    public void a(Rect outRect, View view, RecyclerView parent, RecyclerView.z state) {
        int count = parent.getAdapter().a();
        // Zero items sets nothing; a single item gets singleBackground.
        if (count == 1) {
            view.setBackgroundResource(this.singleBackground);
        } else if (count > 1) {
            // First and last are checked before the middle default, so with two items neither gets
            // middleBackground.
            if (parent.e(view) == 0) {
                view.setBackgroundResource(this.firstBackground);
            } else if (parent.e(view) == count - 1) {
                view.setBackgroundResource(this.lastBackground);
            } else {
                view.setBackgroundResource(this.middleBackground);
            }
        }
        super.a(outRect, view, parent, state);
    }
}
