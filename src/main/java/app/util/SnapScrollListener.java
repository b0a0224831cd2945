/*
 * Watches a RecyclerView's scrolling and tells a SnapListener when the item the SnapHelper would
 * snap to changes. In MODE_ALWAYS it checks on every scroll callback. In MODE_IDLE it checks when
 * scrolling stops, and also on scroll callbacks until a first position has been recorded.
 * notifySnap keeps the last position it saw, so the same position is never reported twice in a
 * row.
 */
package app.util;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import androidx.annotation.NonNull;

public class SnapScrollListener extends RecyclerView.OnScrollListener {

    public interface SnapListener {
        void onSnap(int position);
    }

    public @interface SnapMode {
    }

    public static final int MODE_ALWAYS = 0;
    public static final int MODE_IDLE = 1;

    public final SnapHelper snapHelper;
    public final int snapMode;
    public final boolean notifyOnFirstSnap;
    public final SnapListener listener;
    public int snapPosition;

    public SnapScrollListener(SnapHelper snapHelper,
                              @SnapMode int snapMode,
                              boolean notifyOnFirstSnap,
                              SnapListener listener) {
        this.snapHelper = snapHelper;
        this.snapMode = snapMode;
        this.notifyOnFirstSnap = notifyOnFirstSnap;
        this.listener = listener;
        this.snapPosition = RecyclerView.NO_POSITION;
    }

    public final int findSnapPosition(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            // Without a layout manager or a snap view the result is NO_POSITION, which notifySnap
            // treats like any other change.
            return RecyclerView.NO_POSITION;
        }
        View snapView = snapHelper.findSnapView(layoutManager);
        if (snapView == null) {
            return RecyclerView.NO_POSITION;
        }
        return layoutManager.getPosition(snapView);
    }

    public final void notifySnap(int snapPosition) {
        if (this.snapPosition != snapPosition) {
            // The first position after NO_POSITION is reported only if notifyOnFirstSnap is set,
            // but later changes always are, including a change back to NO_POSITION. That change
            // resets hasSnapped, so the next position counts as a first snap again.
            if (notifyOnFirstSnap && !hasSnapped()) {
                listener.onSnap(snapPosition);
            } else if (hasSnapped()) {
                listener.onSnap(snapPosition);
            }
            this.snapPosition = snapPosition;
        }
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (snapMode == MODE_IDLE && newState == RecyclerView.SCROLL_STATE_IDLE) {
            notifySnap(findSnapPosition(recyclerView));
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (snapMode == MODE_ALWAYS) {
            notifySnap(findSnapPosition(recyclerView));
        } else if (!hasSnapped()) {
            notifySnap(findSnapPosition(recyclerView));
        }
    }

    public final boolean hasSnapped() {
        return !(snapPosition == RecyclerView.NO_POSITION);
    }
}
