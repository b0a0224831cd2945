package launcher

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens a web page (an agreement, a policy) in the browser. */
object PageLauncher {
    @JvmStatic
    fun openWebPage(context: Context, url: String, title: String, showTitle: Boolean) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
