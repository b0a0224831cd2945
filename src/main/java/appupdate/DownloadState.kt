/*
 * Defines idle (0) and running (1) download state constants plus a state-change callback.
 */
package appupdate

interface DownloadState {

    companion object DownloadStateCompanion {

        /** 没有下载 */
        const val STATE_IDLE = 0

        /** 下载中 */
        const val STATE_RUNNING = 1
    }

    /** 状态回调 */
    fun onStateChanged(id: Int)

}
