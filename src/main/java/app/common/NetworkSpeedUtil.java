/*
 * Measures this app's download and upload speed by sampling its per-uid TrafficStats totals once a
 * second on a dedicated HandlerThread. init resolves the uid, takes the first totals and
 * timestamp, and schedules speedTask. Each run of speedTask shifts the current totals and time
 * into the last and previous fields, reads new ones, and stores formatted speeds in rxSpeed and
 * txSpeed for getRxSpeed and getTxSpeed, then reposts itself. release stops the thread and clears
 * the counters, so it must come after init.
 */
package app.common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.HandlerThread;

import java.text.NumberFormat;

/**
 * 获取应用网络下载速度工具类
 *
 */
public class NetworkSpeedUtil {

    /**
     * 该应用的uid
     */
    public static int uid = -1;
    /**
     * 下载总流量
     */
    public static long rxBytes;
    /**
     * 上传总流量
     */
    public static long txBytes;
    /**
     * 上次下载总流量
     */
    public static long lastRxBytes;
    /**
     * 上次上传总流量
     */
    public static long lastTxBytes;
    /**
     * 上次统计时间
     */
    public static long prevTime;
    /**
     * 当前统计时间
     */
    public static long lastTime;
    public static HandlerThread thread;
    public static Handler handler;
    public static String rxSpeed;
    public static String txSpeed;

    /**
     * 计算某段时间内的网络速度
     *
     * @param lastTime     单位ms
     * @param currentTime  单位ms
     */
    public static String calcSpeed(long lastBytes, long currentBytes, long lastTime, long currentTime) {
        return formatSpeed(lastBytes,currentBytes,lastTime,currentTime);
    }

    public static String formatSpeed(long lastBytes, long currentBytes, long lastTime, long currentTime) {
        // Speed is bytes per second over the measured interval. For example, 2,500,000 bytes in
        // 2000 ms gives 1,250,000 B/s, shown as "1.25 MB/s", while 50,000 bytes in 1000 ms gives
        // "50 KB/s". Units step by 1000, not 1024.
        long speed = (long) ((currentBytes - lastBytes) / ((currentTime - lastTime) / 1000.0));
        String size = "";
        if (speed >= 1000000) {
            // NumberFormat.getInstance follows the default locale, so the decimal and grouping
            // separators vary with the device language.
            NumberFormat nf = NumberFormat.getInstance();
            nf.setMaximumFractionDigits(2);
            size = nf.format(speed / (float) 1000000.0);
            return size + " MB/s";
        } else if (speed >= 1000) {
            // 如果size小于1M的话，就显示单位为KB
            NumberFormat nf = NumberFormat.getInstance();
            nf.setMaximumFractionDigits(0);
            size = nf.format(speed / (float) 1000);
            return size + " KB/s";
        } else {
            size = "" + speed;
            return size + " B/s";
        }
    }

    public static int getAppUid(Context context) {
        // Returns -1 when the package name cannot be resolved; this local variable shadows the
        // static uid field.
        int uid = -1;
        try {
            android.content.pm.PackageManager pm = context.getPackageManager();
            android.content.pm.ApplicationInfo ai = pm.getApplicationInfo(context.getPackageName(),
                    android.content.pm.PackageManager.GET_ACTIVITIES);
            uid = ai.uid;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return uid;
    }

    public static void init(Context context) {
        uid = getAppUid(context);
        rxBytes = TrafficStats.getUidRxBytes(uid);
        txBytes = TrafficStats.getUidTxBytes(uid);
        lastRxBytes = rxBytes;
        lastTxBytes = txBytes;
        // On the first init lastTime is still 0, so prevTime becomes 0; the first speedTask run
        // replaces both before any speed is computed.
        prevTime = lastTime;
        lastTime = System.currentTimeMillis();
        thread = new HandlerThread("NetworkSpeedUtil");
        thread.start();
        handler = new Handler(thread.getLooper());
        // The first sample is taken one second after init.
        handler.postDelayed(speedTask, 1000);
    }

    public static Runnable speedTask = new Runnable() {
        @Override
        public void run() {
            // The old totals and time must move into the last and previous fields before the new
            // readings overwrite them, or the computed delta would be zero.
            setLastRxBytes(getRxBytes());
            setLastTxBytes(getTxBytes());
            setRxBytes(TrafficStats.getUidRxBytes(getUid()));
            setTxBytes(TrafficStats.getUidTxBytes(getUid()));
            setPrevTime(getLastTime());
            setLastTime(System.currentTimeMillis());
            // TrafficStats returns UNSUPPORTED when per-uid counters are unavailable; in that case
            // both speeds are set to that marker text.
            if (getRxBytes() == TrafficStats.UNSUPPORTED || getTxBytes() == TrafficStats.UNSUPPORTED) {
                setRxSpeed("UNSUPPORTED");
                setTxSpeed("UNSUPPORTED");
            } else {
                setRxSpeed(calcSpeed(getLastRxBytes(), getRxBytes(), getPrevTime(), getLastTime()));
                setTxSpeed(calcSpeed(getLastTxBytes(), getTxBytes(), getPrevTime(), getLastTime()));
            }
            // Reposting from inside the task makes a one-second loop. The speed uses the measured
            // timestamps, so a late run does not skew it. A run that sees a null handler schedules
            // no further run.
            try {
                if (getHandler() != null) {
                    getHandler().postDelayed(getSpeedTask(), 1000);
                }
            } catch (Exception e) {
                //Ignore
            }

        }
    };

    public static void release() {
        // Quitting the looper drops any pending speedTask; prevTime, lastTime and the speed
        // strings keep their last values.
        thread.quit();
        handler = null;
        uid = -1;
        rxBytes = 0;
        txBytes = 0;
        lastRxBytes = 0;
        lastTxBytes = 0;
    }

    public static String getRxSpeed() {
        return rxSpeed;
    }

    public static String getTxSpeed() {
        return txSpeed;
    }

    public static long getLastRxBytes() {
        return lastRxBytes;
    }

    public static long setLastRxBytes(long lastRxBytes) {
        return NetworkSpeedUtil.lastRxBytes = lastRxBytes;
    }

    public static long getRxBytes() {
        return rxBytes;
    }

    public static Handler getHandler() {
        return handler;
    }

    public static long setRxBytes(long rxBytes) {
        return NetworkSpeedUtil.rxBytes = rxBytes;
    }

    public static Runnable getSpeedTask() {
        return speedTask;
    }

    public static long getLastTxBytes() {
        return lastTxBytes;
    }

    public static long setLastTxBytes(long lastTxBytes) {
        return NetworkSpeedUtil.lastTxBytes = lastTxBytes;
    }

    public static long getTxBytes() {
        return txBytes;
    }

    public static long setTxBytes(long txBytes) {
        return NetworkSpeedUtil.txBytes = txBytes;
    }

    public static int getUid() {
        return uid;
    }

    public static long getPrevTime() {
        return prevTime;
    }

    public static long setPrevTime(long prevTime) {
        return NetworkSpeedUtil.prevTime = prevTime;
    }

    public static long getLastTime() {
        return lastTime;
    }

    public static long setLastTime(long lastTime) {
        return NetworkSpeedUtil.lastTime = lastTime;
    }

    public static String setRxSpeed(String rxSpeed) {
        return NetworkSpeedUtil.rxSpeed = rxSpeed;
    }

    public static String setTxSpeed(String txSpeed) {
        return NetworkSpeedUtil.txSpeed = txSpeed;
    }
}
