// Stand-in for the Toaster library (com.hjq.toast), which no registry here serves: shows a real Toast.
package com.hjq.toast

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.widget.Toast

object Toaster {
    private lateinit var application: Application

    @JvmStatic
    fun init(application: Application) {
        this.application = application
    }

    /** Shows a string resource id as its text, anything else as its string form; null or empty shows nothing. */
    @JvmStatic
    fun show(text: Any?) {
        val message: CharSequence = when (text) {
            null -> return
            is Int -> application.getString(text)
            is CharSequence -> text
            else -> text.toString()
        }
        if (message.isEmpty()) return
        val toast = Runnable { Toast.makeText(application, message, Toast.LENGTH_SHORT).show() }
        if (Looper.myLooper() == Looper.getMainLooper()) toast.run() else Handler(Looper.getMainLooper()).post(toast)
    }
}
