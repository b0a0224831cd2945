package app.web.callback

/**
 * Page events that CallbackWebViewClient and WebViewChromeClient hand on to their screen.
 */
interface WebViewCallback {
    fun onPageStarted(url: String?)

    fun onPageFinished(url: String?)

    fun onError()

    fun onReceivedTitle(title: String?)
}
