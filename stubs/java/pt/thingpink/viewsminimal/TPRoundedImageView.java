// Stands in for the app maker's own widget library (pt.thingpink.viewsminimal, never published):
// an image view drawn inside a rounded rectangle. Layout attribute (app namespace): cornerRadius
// (a dimension); without it the corners are rounded to half the shorter side, a circle or a
// pill.
package pt.thingpink.viewsminimal;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class TPRoundedImageView extends AppCompatImageView {

    private final Path clip = new Path();
    private final RectF bounds = new RectF();
    private float cornerRadius = -1f;

    public TPRoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TPRoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        int attr = context.getResources().getIdentifier("cornerRadius", "attr", context.getPackageName());
        if (attrs != null && attr != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[] {attr}, defStyle, 0);
            cornerRadius = a.getDimension(0, -1f);
            a.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(0, 0, getWidth(), getHeight());
        float radius = cornerRadius >= 0 ? cornerRadius : Math.min(getWidth(), getHeight()) / 2f;
        clip.reset();
        clip.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        int saved = canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restoreToCount(saved);
    }
}
