/*
 * Draws the adapter's items as centred text, five rows tall, and steps the current item by whole
 * rows under a drag; unlike the library's wheel it has no fling, no smooth scrolling or settling
 * animation, and draws no shadows or centre bar.
 */
package com.welvavan.common.scrollerpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import wheel.NumericWheelAdapter;
import wheel.OnWheelChangedListener;

/**
 * Stand-in for android-wheel's WheelView (the app's vendored copy of the wheel picker is not in
 * the repo): shows the current item in the middle with its neighbours above and below, and a
 * vertical drag moves the current item one item per row height. Changing the current item tells
 * the changing listeners (old, new), as the library does.
 */
public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;

    /** Text size of the items in pixels. */
    public int textSize;

    private NumericWheelAdapter adapter;
    private int currentItem = 0;
    private boolean cyclic = false;
    private String label = "";
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastTouchY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSize = (int) (16 * context.getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public NumericWheelAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(NumericWheelAdapter adapter) {
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Outside the adapter's range the index wraps on a cyclic wheel and is ignored otherwise. */
    public void setCurrentItem(int index) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        int count = adapter.getItemsCount();
        if (index < 0 || index >= count) {
            if (!cyclic) {
                return;
            }
            index = ((index % count) + count) % count;
        }
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
                listener.onChanged(this, old, currentItem);
            }
            invalidate();
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        changingListeners.remove(listener);
    }

    private int itemHeight() {
        return textSize * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize(itemHeight() * VISIBLE_ITEMS, heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (adapter == null) {
            return;
        }
        paint.setTextSize(textSize);
        int count = adapter.getItemsCount();
        float centerY = getHeight() / 2f;
        for (int offset = -VISIBLE_ITEMS / 2; offset <= VISIBLE_ITEMS / 2; offset++) {
            int index = currentItem + offset;
            if (cyclic && count > 0) {
                index = ((index % count) + count) % count;
            }
            String text = adapter.getItem(index);
            if (text == null) {
                continue;
            }
            paint.setColor(offset == 0 ? Color.BLACK : Color.GRAY);
            float baseline = centerY + offset * itemHeight() - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(offset == 0 ? text + label : text, getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Lifting the finger applies only the rows already crossed, where the library's
                // wheel would keep flinging and then settle on the nearest item.
                int rows = (int) ((lastTouchY - event.getY()) / itemHeight());
                if (rows != 0) {
                    lastTouchY -= rows * itemHeight();
                    int target = currentItem + rows;
                    if (!cyclic && adapter != null) {
                        target = Math.max(0, Math.min(adapter.getItemsCount() - 1, target));
                    }
                    setCurrentItem(target);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
