// Stand-in for MMKV (com.tencent.mmkv), whose native library does not load on a desktop JVM. The app only
// initialises it and stores nothing in it: initialize returns the folder MMKV would use.
package com.tencent.mmkv

import android.content.Context

object MMKV {
    @JvmStatic
    fun initialize(context: Context): String = context.filesDir.absolutePath + "/mmkv"
}
