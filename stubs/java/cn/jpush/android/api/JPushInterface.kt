// Stand-in for the JPush Android SDK (cn.jpush.android), which no registry here serves and whose push
// service cannot be had: the app starts it, and no push arrives.
package cn.jpush.android.api

import android.content.Context

object JPushInterface {
    @JvmStatic
    fun setDebugMode(debug: Boolean) {}

    @JvmStatic
    fun init(context: Context) {}
}
