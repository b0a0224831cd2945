// Stand-in for AppUpdate's download states (com.azhon.appupdate 4.x), which no registry here serves: the values
// a download manager's download() flow emits, from start to done, cancelled or failed.
package com.azhon.appupdate.base.bean

import java.io.File

sealed class DownloadStatus {
    object Start : DownloadStatus()
    data class Downloading(val max: Int, val progress: Int) : DownloadStatus()
    class Done(val apk: File) : DownloadStatus()
    object Cancel : DownloadStatus()
    data class Error(val e: Throwable) : DownloadStatus()
}
