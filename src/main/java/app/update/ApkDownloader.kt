/*
 * Declares the three abstract steps that every APK downloader subclass supplies: setup, a download
 * reported as a DownloadStatus flow, and release.
 */
package app.update

import com.azhon.appupdate.base.bean.DownloadStatus
import kotlinx.coroutines.flow.Flow

abstract class ApkDownloader {
    abstract fun initialize()

    abstract fun downloadApk(apkUrl: String, apkName: String): Flow<DownloadStatus>

    abstract fun release()
}
