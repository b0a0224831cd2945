/*
 * Helpers for running work on the main thread and for naming worker threads. runOnMainThread uses
 * isMainThread to choose between running the task at once and posting it to MAIN_HANDLER.
 */
package app.common;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadUtil {

    public static final byte ERROR_UNKNOWN = -1;
    public static final byte ERROR_TIMEOUT = -2;
    public static final byte ERROR_CANCELLED = -3;
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static void runOnMainThread(Runnable runnable) {
        runOnMainThread(runnable, 0);
    }

    public static void runOnMainThread(Runnable runnable, long delayMillis) {
        // Runs inline only on the main thread with no delay. From any other thread, even with a
        // zero delay, the runnable is queued and runs later.
        if (isMainThread() && delayMillis <= 0) {
            runnable.run();
        } else {
            MAIN_HANDLER.postDelayed(runnable, delayMillis);
        }
    }

    /**
     * 判断当前线程是否为主线程
     *
     * @return true 主线程
     */
    public static boolean isMainThread() {
        // A thread with no Looper gets null here, so it counts as not the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return true;
        }
        return false;
    }

    public static final class NamedThreadFactory implements ThreadFactory {
        public AtomicInteger threadCount = new AtomicInteger();

        public String namePrefix;

        public NamedThreadFactory(String namePrefix) {
            this.namePrefix = namePrefix;
        }

        public final String nextThreadName() {
            // Produces names such as "io(1)" and "io(2)". The AtomicInteger keeps the numbers
            // unique when threads are created concurrently.
            return namePrefix + "(" + threadCount.incrementAndGet() + ")";
        }

        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, nextThreadName());
        }
    }
}
