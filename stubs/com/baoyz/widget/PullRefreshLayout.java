// Stand-in for com.baoyz.widget.PullRefreshLayout (baoyz's pull-to-refresh library, which no registry
// here serves): a container around one scrolling child. Dragging the child down while it shows its top
// moves it with the finger; let go past the threshold and it stays down, a ring in the set colour shows
// that it is refreshing, and onRefresh is called, until setRefreshing(false). Every refresh style looks
// the same here. Only the members the app calls.
package com.baoyz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class PullRefreshLayout extends FrameLayout {
    private final int touchSlop;
    private final int refreshDistance;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnRefreshListener listener;
    private boolean refreshing;
    private int refreshStyle;
    private float initialY;
    private boolean dragging;
    private float offset;

    public PullRefreshLayout(Context context) {
        this(context, null);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshDistance = (int) (64 * density);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * density);
        setWillNotDraw(false);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setRefreshStyle(int type) {
        refreshStyle = type;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        // The child jumps to its offset at once, while the library animates it to the refresh or
        // start position.
        setOffset(refreshing ? refreshDistance : 0);
    }

    private View getTarget() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private boolean canPull() {
        View target = getTarget();
        return isEnabled() && !refreshing && target != null && !target.canScrollVertically(-1);
    }

    private void setOffset(float value) {
        offset = value;
        View target = getTarget();
        if (target != null) {
            target.setTranslationY(offset);
        }
        invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canPull()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getY() - initialY > touchSlop) {
                    dragging = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = ev.getY();
                return canPull();
            case MotionEvent.ACTION_MOVE:
                if (!canPull() && !dragging) {
                    return false;
                }
                dragging = true;
                setOffset(Math.max(0, (ev.getY() - initialY) / 2));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return false;
                }
                dragging = false;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && offset >= refreshDistance) {
                    setRefreshing(true);
                    // The listener runs as soon as the finger lifts; the library calls it after
                    // its slide-into-place animation ends.
                    if (listener != null) {
                        listener.onRefresh();
                    }
                } else {
                    setOffset(0);
                }
                return true;
        }
        return false;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (offset > 0) {
            float radius = refreshDistance / 4f;
            float centerY = Math.min(offset, refreshDistance) / 2f;
            // While refreshing, the ring is drawn whole and still, while the library's refresh
            // drawables animate.
            float sweep = refreshing ? 360f : 360f * Math.min(1f, offset / refreshDistance);
            canvas.drawArc(getWidth() / 2f - radius, centerY - radius, getWidth() / 2f + radius, centerY + radius,
                    -90f, sweep, false, paint);
        }
    }

    public interface OnRefreshListener {

        void onRefresh();
    }
}
