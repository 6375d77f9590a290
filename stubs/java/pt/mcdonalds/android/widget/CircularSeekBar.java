// Stands in for the circular seek bar the app carried in this package (an outside widget with
// float progress, not served): a ring whose arc, from the top clockwise, shows progress out of
// max; dragging around the ring sets the progress and tells the listener. Layout attributes (app
// namespace, optional): cs_max, cs_progress, cs_circle_color, cs_circle_progress_color,
// cs_circle_stroke_width.
package pt.mcdonalds.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Maps a touch to progress by its angle from the view's centre, shifted by 90 degrees so that the
 * top is zero. A touch straight to the right gives 90 degrees, which is progress 25 when max is
 * 100. setProgress clamps the value to 0..max, and only when that value changes does it redraw and
 * tell the listener. onDraw sizes the ring to the shorter side, less 1.5 stroke widths for the
 * pointer dot and less the larger of the left and top padding. Each attribute is looked up by
 * name, so an app that does not declare one keeps its default.
 */
public class CircularSeekBar extends View {

    public interface OnCircularSeekBarChangeListener {
        void onProgressChanged(CircularSeekBar circularSeekBar, float progress, boolean fromUser);

        void onStopTrackingTouch(CircularSeekBar seekBar);

        void onStartTrackingTouch(CircularSeekBar seekBar);
    }

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private float max = 100f;
    private float progress;
    private OnCircularSeekBarChangeListener listener;

    public CircularSeekBar(Context context) {
        this(context, null);
    }

    public CircularSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = context.getResources().getDisplayMetrics().density;
        circlePaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        float stroke = 5 * density;
        int circleColor = Color.LTGRAY;
        int progressColor = Color.DKGRAY;
        if (attrs != null) {
            String[] names = {"cs_max", "cs_progress", "cs_circle_color", "cs_circle_progress_color", "cs_circle_stroke_width"};
            int[] ids = new int[names.length];
            for (int i = 0; i < names.length; i++) {
                ids[i] = context.getResources().getIdentifier(names[i], "attr", context.getPackageName());
            }
            for (int i = 0; i < names.length; i++) {
                if (ids[i] == 0) {
                    continue;
                }
                TypedArray a = context.obtainStyledAttributes(attrs, new int[] {ids[i]}, defStyle, 0);
                if (a.hasValue(0)) {
                    switch (i) {
                        case 0: max = a.getFloat(0, max); break;
                        case 1: progress = a.getFloat(0, 0f); break;
                        case 2: circleColor = a.getColor(0, circleColor); break;
                        case 3: progressColor = a.getColor(0, progressColor); break;
                        default: stroke = a.getDimension(0, stroke); break;
                    }
                }
                a.recycle();
            }
        }
        circlePaint.setColor(circleColor);
        circlePaint.setStrokeWidth(stroke);
        progressPaint.setColor(progressColor);
        progressPaint.setStrokeWidth(stroke);
        pointerPaint.setColor(progressColor);
    }

    public void setOnSeekBarChangeListener(OnCircularSeekBarChangeListener l) {
        listener = l;
    }

    public void setProgress(float value) {
        setProgress(value, false);
    }

    private void setProgress(float value, boolean fromUser) {
        float clamped = Math.max(0f, Math.min(max, value));
        if (clamped != progress) {
            progress = clamped;
            invalidate();
            if (listener != null) {
                listener.onProgressChanged(this, progress, fromUser);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float pointer = circlePaint.getStrokeWidth() * 1.5f;
        float inset = pointer + Math.max(getPaddingLeft(), getPaddingTop());
        float radius = Math.min(getWidth(), getHeight()) / 2f - inset;
        ring.set(getWidth() / 2f - radius, getHeight() / 2f - radius, getWidth() / 2f + radius, getHeight() / 2f + radius);
        canvas.drawOval(ring, circlePaint);
        float sweep = max > 0 ? 360f * progress / max : 0f;
        canvas.drawArc(ring, -90f, sweep, false, progressPaint);
        double angle = Math.toRadians(sweep - 90f);
        canvas.drawCircle((float) (ring.centerX() + Math.cos(angle) * ring.width() / 2),
                (float) (ring.centerY() + Math.sin(angle) * ring.height() / 2), pointer, pointerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                // fall through: the touch point sets the progress
            case MotionEvent.ACTION_MOVE:
                double degrees = Math.toDegrees(Math.atan2(event.getY() - getHeight() / 2f, event.getX() - getWidth() / 2f)) + 90;
                if (degrees < 0) {
                    degrees += 360;
                }
                setProgress((float) (degrees / 360 * max), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
