// Stand-in for AppUpdate (com.azhon.appupdate 4.x), which no registry here serves. The update host (the apk
// download and the package installer) cannot be had: download() shows the library's update dialog, whose
// upgrade button closes it; a forced update cannot be dismissed otherwise.
package com.azhon.appupdate.manager

import android.app.Activity
import android.app.AlertDialog

class DownloadManager private constructor(private val builder: Builder) {

    class Builder(internal val activity: Activity) {
        internal var description = ""
        internal var versionName = ""
        internal var forced = false

        fun apkDescription(description: String?) = apply { this.description = description ?: "" }
        fun apkName(name: String) = this
        fun apkUrl(url: String) = this
        fun apkVersionCode(code: Int) = this
        fun apkVersionName(name: String) = apply { versionName = name }
        fun enableLog(enable: Boolean) = this
        fun forcedUpgrade(forced: Boolean) = apply { this.forced = forced }
        fun jumpInstallPage(jump: Boolean) = this
        fun showNotification(show: Boolean) = this
        fun smallIcon(icon: Int) = this
        fun build() = DownloadManager(this)
    }

    fun download() {
        AlertDialog.Builder(builder.activity)
            .setTitle("发现新版本 v${builder.versionName}")
            .setMessage(builder.description)
            .setCancelable(!builder.forced)
            .setPositiveButton("升级", null)
            .apply { if (!builder.forced) setNegativeButton("取消", null) }
            .show()
    }
}
