// Stand-in for AppUpdate's ApkUtil (com.azhon.appupdate 4.x), which no registry here serves.
package com.azhon.appupdate.util

import android.content.Context
import java.io.File

object ApkUtil {
    /** Deletes an apk left by an earlier download; true when there was one. */
    @JvmStatic
    fun deleteOldApk(context: Context, path: String): Boolean = File(path).let { it.exists() && it.delete() }
}
