/*
 * Records uncaught exceptions to text files and then ends the process. init gathers an app and
 * device summary once, stores the target directory and the listener, and installs this object as
 * the default handler only when a directory is given. On a crash, uncaughtException calls
 * saveCrash. saveCrash builds a report from the timestamp, the summary and the stack trace, passes
 * it to the listener, then writes it to a file on a worker thread and waits for the write to
 * finish. The handler that was in place before is used only when saving fails.
 */
package app.log

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors

object CrashHandler: Thread.UncaughtExceptionHandler {

    /**
     * Stays null until init runs; a null value stops init from installing the handler.
     */
    var crashDir: String? = null
    var appInfo: String? = null
    const val FILE_SUFFIX = ".txt"
    /**
     * The handler that was in place before init, kept so that a failed save can still pass the
     * crash on to it.
     */
    var defaultHandler: Thread.UncaughtExceptionHandler? = null
    var listener: CrashListener? = null

    /**
     * 写入文件
     */
    private fun writeToFile(time: String,sb: StringBuilder){
        try {
            // Each file is named after the crash time to the second, so two crashes in the same
            // second share one file, and the append-mode writer below adds the second report after
            // the first.
            val file = File(crashDir, "$time$FILE_SUFFIX")
            val fileDir = file.parentFile
            if (fileDir != null && !fileDir.exists()) {
                fileDir.mkdirs()
            }
            file.createNewFile()
            BufferedWriter(FileWriter(file, true)).use {
                it.write(sb.toString())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 获取设备基本信息
     */
    private fun buildDeviceInfo(context: Context): String{
        // If the app's own package cannot be resolved, packageInfo is null and both version parts
        // print as "null".
        val packageInfo = try {
            context.packageManager.getPackageInfo(
                context.packageName, PackageManager.GET_ACTIVITIES)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        }
        return StringBuffer()
            .append("APP Version:")
            .append( "${packageInfo?.versionName}_"+
                    "${if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) packageInfo?.longVersionCode else packageInfo?.versionCode} \n")
            .append("OS Version:")
            .append("${Build.VERSION.RELEASE}_${Build.VERSION.SDK_INT} \n")
            .append("Vendor:")
            .append("${Build.MANUFACTURER}\n")
            .append("Model:")
            .append("${Build.MODEL}\n")
            .append("CUP ABI: ")
            .append("${Build.SUPPORTED_ABIS?.joinToString()} \n").toString()
    }

    /**
     * 保存错误信息到文件中
     */
    @SuppressLint("SimpleDateFormat")
    private fun saveCrash(thread: Thread?, ex: Throwable?): Boolean {
        // Returning false for missing input lets uncaughtException fall back to the previous
        // handler.
        if (thread == null || ex == null) {
            return false
        }
        val crashInfo = StringBuilder()
        val timeStamp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())
        crashInfo.append("$timeStamp\n")
            .append(appInfo)
        val writer = StringWriter()
        val pw = PrintWriter(writer)
        ex.printStackTrace(pw)
        pw.flush()
        pw.close()
        crashInfo.append(writer.toString())
        // The listener runs on the crashing thread, before the file is written.
        listener?.onCrash(crashInfo.toString(), ex)

        val singleThreadExecutor = Executors.newSingleThreadExecutor()
        val task = singleThreadExecutor.submit { writeToFile(timeStamp,crashInfo) }
        // Waiting on the future keeps the crashing thread alive until the report is on disk,
        // because uncaughtException kills the process as soon as this returns.
        task.get()
        return true
    }

    fun init(context: Context, dir: String?, onCrashListener: CrashListener){
        appInfo = buildDeviceInfo(context)
        crashDir = dir
        listener = onCrashListener
        // Without a directory, the device info and listener are still stored, but no handler is
        // installed, so crashes keep going to the existing handler.
        if (crashDir == null) {
            return
        }
        val file = File(crashDir!!)
        if (!file.exists()) {
            file.mkdirs()
        }
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        // The previous handler runs only when saving returns false; if saving succeeds, or fails
        // with no previous handler, the process is killed directly.
        if (!saveCrash(thread, throwable) && defaultHandler != null) {
            defaultHandler!!.uncaughtException(thread, throwable)
        } else {
            android.os.Process.killProcess(android.os.Process.myPid())
        }
    }

    interface CrashListener{
        fun onCrash(crashInfo: String, e: Throwable?)
    }
}
