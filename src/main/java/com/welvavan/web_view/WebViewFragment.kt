/*
 * Hosts a WebView that loads the URL passed in newInstance's arguments, with JavaScript and DOM
 * storage turned on. Page events from the web and chrome clients come back through the
 * WebViewCallback methods. Start, finish and error are only logged, and a received title becomes
 * the activity's title when the show-title flag was set. The WebView lives from onCreateView to
 * onDestroyView.
 */
package com.welvavan.web_view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import app.log.Logger
import app.web.CallbackWebViewClient
import app.web.callback.WebViewCallback
import app.webview.WebViewChromeClient

/**
 * 加载一个网页的 WebView 页面；showTitle 为 true 时把网页标题设为所在页面的标题
 */
class WebViewFragment : Fragment(), WebViewCallback {

    companion object {
        private const val KEY_URL = "url"
        private const val KEY_SHOW_TITLE = "show_title"

        @JvmStatic
        fun newInstance(url: String?, showTitle: Boolean): WebViewFragment = WebViewFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_URL, url)
                putBoolean(KEY_SHOW_TITLE, showTitle)
            }
        }
    }

    var webView: WebView? = null
        private set

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = WebView(requireContext())
        view.settings.javaScriptEnabled = true
        view.settings.domStorageEnabled = true
        view.webViewClient = CallbackWebViewClient(this, requireContext())
        view.webChromeClient = WebViewChromeClient(this, requireContext())
        webView = view
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The URL is loaded once the view exists; a null or missing URL loads nothing.
        arguments?.getString(KEY_URL)?.let { webView?.loadUrl(it) }
    }

    override fun onDestroyView() {
        // The WebView is destroyed and the reference cleared together with the view, so webView is
        // null whenever there is no view.
        webView?.destroy()
        webView = null
        super.onDestroyView()
    }

    override fun onPageStarted(url: String?) {
        Logger.d("WebViewFragment", "onPageStarted:$url")
    }

    override fun onPageFinished(url: String?) {
        Logger.d("WebViewFragment", "onPageFinished:$url")
    }

    override fun onError() {
        Logger.d("WebViewFragment", "onError")
    }

    override fun onReceivedTitle(title: String?) {
        // A missing flag reads as false, so the title is then left alone.
        if (arguments?.getBoolean(KEY_SHOW_TITLE) == true) activity?.title = title
    }
}
