/*
 * Static debounce checks that return true when a call comes inside a time window after the last
 * recorded tap. They use elapsedRealtime, so wall-clock changes have no effect. Each method keeps
 * its own timestamp, shared by all callers.
 */
package app.common;

import android.os.SystemClock;
import android.view.ViewConfiguration;

public class TapDetector {

    public static long lastTapTime = 0;
    public static long lastCustomTapTime = 0;

    /**
     * 双击判断
     */
    public static boolean isDoubleClick() {
        long currentTap = now();
        long interval = currentTap - lastTapTime;
        // Only a false result records the time, so the window is measured from the last accepted
        // tap, not from every call.
        if (0 < interval && interval < ViewConfiguration.getLongPressTimeout()) {
            return true;
        }
        lastTapTime = currentTap;
        return false;
    }

    /**
     * 双击判断
     * @param timeOutGap 自定义时间
     */
    public static boolean isDoubleClickWithin(long timeOutGap) {
        long currentTap = now();
        long interval = currentTap - lastCustomTapTime;
        // Example with timeOutGap 500: calls at times 1000, 1300 and 1600 give false, true and
        // false. The call at 1300 is not recorded, so the call at 1600 is 600 after 1000.
        if (0 < interval && interval < timeOutGap) {
            return true;
        }
        lastCustomTapTime = currentTap;
        return false;
    }

    public static long now() {
        return SystemClock.elapsedRealtime();
    }
}
