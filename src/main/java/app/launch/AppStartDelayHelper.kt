package app.launch

import app.log.Logger
import android.app.Activity

/**
 * App 启动后延迟执行的操作。
 *
 * 目前只记录一条日志。
 */
object AppStartDelayHelper {

    const val TAG = "APPStartDelayOneSecondHelper"

    /** App 启动后延迟的毫秒数 */
    const val DELAY_MS = 1 * 1000L

    /**
     * 在 App 启动稳定后执行延迟任务。
     *
     * @param mainActivity 当前主 Activity
     */
    fun onAppStarted(mainActivity: Activity) {
        // The message says one second, matching DELAY_MS of 1000 milliseconds.
        Logger.log(TAG, "APP启动一秒钟后")
    }
}
