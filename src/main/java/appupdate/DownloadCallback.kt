package appupdate

import java.io.File

/**
 * 下载监听类
 */
interface DownloadCallback {

    /** 开始 */
    fun start()

    /** 成功 */
    fun onSuccess(apk: File)

    /** 异常 */
    fun onError(e: Throwable)

    /** 进度更新 */
    fun onProgress(max: Int, progress: Int)

    /** 取消 */
    fun cancel()
}
