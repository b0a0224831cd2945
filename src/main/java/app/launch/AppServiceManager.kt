package app.launch

import android.content.Context

/** The work the main screen starts once the app is up: reading a shared token from the clipboard. */
object AppServiceManager {
    fun start(context: Context) {
        ClipBoardHelper.handleClipboard(context)
    }

    fun stop() {
        ClipBoardHelper.cancelScope()
    }
}
