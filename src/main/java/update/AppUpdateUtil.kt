/*
 * Decides whether the server-reported app version is newer than the installed versionName and,
 * through checkUpdate, starts the APK download. Both checks split the versions on dots and compare
 * the first three segments as integers, left to right; the first differing segment decides, and
 * equal or undecidable versions count as not newer. Only checkUpdate shows the latest-version
 * toast and hands a newer version to startDownload, which drives the download manager from the top
 * activity.
 */
package update

import android.app.Activity
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import app.log.AppManager
import app.log.Logger
import com.welvavan.base.BaseApplication
import com.welvavan.common.R
import com.welvavan.universal.entity.AppVersionInfo
import com.hjq.toast.Toaster
import com.azhon.appupdate.manager.DownloadManager
import com.azhon.appupdate.util.ApkUtil

object AppUpdateUtil {

    /**
     * 检测版本
     *
     * @param info                 版本信息
     * @param isShowNewVersionTip 是否显示新版本提示
     */
    fun checkUpdate(info: AppVersionInfo?, isShowNewVersionTip: Boolean): Boolean {
        // Null info counts as up to date, and the toast is shown only when isShowNewVersionTip is
        // true.
        if (info == null) {
            if (isShowNewVersionTip) {
                Toaster.show(R.string.latest_version)
            }
            return false
        }

        val newVersionCode: String = info.versionNumber

        //当前版本号
        val currentVersion = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            // From API 33 the PackageInfoFlags overload is used, because the int-flag overload is
            // deprecated there.
            BaseApplication.sApplication.packageManager
                .getPackageInfo(
                    BaseApplication.sApplication.packageName,
                    PackageManager.PackageInfoFlags.of(0)
                ).versionName

        } else {
            @Suppress("DEPRECATION") val packageInfo: PackageInfo? =
                BaseApplication.sApplication.packageManager.getPackageInfo(
                    BaseApplication.sApplication.packageName,
                    0
                )
            // A missing versionName falls back to 1.0.0, which still has the three segments the
            // loop reads.
            packageInfo?.versionName ?: "1.0.0"
        }


        // An empty server version counts as up to date, with the same optional toast as a null
        // info.
        if (TextUtils.isEmpty(newVersionCode)) {
            if (isShowNewVersionTip) {
                Toaster.show(R.string.latest_version)
            }
            return false
        }

        var isNewerVersion = false

        try {
            val newVersion = newVersionCode.split(".")
            val oldVersion = currentVersion.split(".")

            for (i in 0..2) {
                val oldNumber = oldVersion[i].toIntOrNull()
                val newNumber = newVersion[i].toIntOrNull()
                // Non-numeric segments are skipped: installed 1.2.3 against server 1.2b.4 skips
                // index 1 and is decided at index 2 (3 < 4, newer).
                if (oldNumber == null || newNumber == null) continue

                // Installed 1.10.0 against server 1.9.5 stops here at index 1 since 10 > 9, unlike
                // string ordering.
                if (oldNumber > newNumber) {
                    isNewerVersion = false
                    break
                }

                // Installed 1.2.9 against server 1.3.0 ties at index 0 and stops here at index 1
                // (2 < 3), so the update is newer.
                if (oldNumber < newNumber) {
                    isNewerVersion = true
                    break
                }
            }

            if (isNewerVersion) {

                var updateLog = info.remark
                val url = info.apkUrl

                // An empty remark is replaced by a generic two-line changelog, so the download
                // manager always gets a description.
                if (TextUtils.isEmpty(info.remark)) {
                    updateLog = "" +
                            "1、细节优化，追求极致体验\n" +
                            "2、功能升级，提供优质服务"
                }

                // Whether the upgrade is forced comes from isMustUpdate() and is passed to the
                // download manager's forcedUpgrade option.
                startDownload(
                    url = url,
                    version = newVersionCode,
                    description = updateLog,
                    isForce = info.isMustUpdate()
                )
            }

            // The toast appears only when nothing newer was found.
            if (!isNewerVersion && isShowNewVersionTip) {
                Toaster.show(R.string.latest_version)
            }
        } catch (e: Exception) {
            // Any failure, including one thrown from startDownload, is logged and returned as
            // false without a toast.
            Logger.e("AppUpdateUtil", e.message)
            return false
        }

        // true means a newer version was found and its download was started.
        return isNewerVersion
    }


    /**
     * 检测版本是否有新版本
     */
    fun isNewerVersion(info: AppVersionInfo?): Boolean {
        if (info == null) {
            return false
        }

        val newVersionCode: String = info.versionNumber

        //当前版本号
        val currentVersion = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            BaseApplication.sApplication.packageManager
                .getPackageInfo(
                    BaseApplication.sApplication.packageName,
                    PackageManager.PackageInfoFlags.of(0)
                ).versionName

        } else {
            @Suppress("DEPRECATION") val packageInfo: PackageInfo? =
                BaseApplication.sApplication.packageManager.getPackageInfo(
                    BaseApplication.sApplication.packageName,
                    0
                )
            packageInfo?.versionName ?: "1.0.0"
        }

        if (TextUtils.isEmpty(newVersionCode)) {
            return false
        }

        try {
            val newVersion = newVersionCode.split(".").toTypedArray()
            val oldVersion = currentVersion.split(".").toTypedArray()

            for (i in 0..2) {
                // Unlike checkUpdate, toInt throws on a non-numeric segment, so such versions
                // yield false instead of being skipped.
                val oldNumber = oldVersion[i].toInt()
                val newNumber = newVersion[i].toInt()

                if (oldNumber > newNumber) {
                    return false
                }

                if (oldNumber < newNumber) {
                    return true
                }
            }
        } catch (e: Exception) {
            return false
        }

        // All three segments equal means the installed version is not older.
        return false
    }

    private fun startDownload(url: String, version: String, description: String?, isForce: Boolean) {
        // The download manager runs against whichever activity AppManager reports on top.
        val currentActivity: Activity = AppManager.getInstance().topActivity

        // Removes the previous gmh.apk from the external cache first; this name must match apkName
        // below for the cleanup to hit the downloaded file.
        Logger.e(
            "updateApk",
            "删除旧安装包:" + ApkUtil.deleteOldApk(
                currentActivity,
                "${currentActivity.externalCacheDir?.path}/${"gmh.apk"}"
            )
        )

        DownloadManager.Builder(currentActivity)
            .enableLog(BaseApplication.isDebug)
            .jumpInstallPage(true)
            .apkDescription(description) //设置更新内容
            .showNotification(true)
            .forcedUpgrade(isForce) //是否强制升级
            .apkName("gmh.apk") //设置apk名字
            .apkUrl(url) //设置下载地址
            .apkVersionCode(Int.MAX_VALUE)
            .apkVersionName(version) //设置最新版
            .smallIcon(com.welvavan.base.R.drawable.ic_app_logo)
            .build()
            .download()
    }
}
