/*
 * Opens a full-screen WebView that POSTs form fields to a payment page. start packs the url, title
 * and fields into the intent; onCreate unpacks them, URL-encodes each value and posts the joined
 * body.
 */
package com.welvavan.pay

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import java.net.URLEncoder

/**
 * H5 支付页：把 params 作为表单 POST 到 url（支付宝 / 云闪付 H5 收银台）
 */
class PayWebViewActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_URL = "url"
        const val EXTRA_TITLE = "title"
        const val EXTRA_PARAMS = "params"

        @JvmStatic
        fun start(context: Context, url: String, title: String, params: Map<String, String>) {
            context.startActivity(Intent(context, PayWebViewActivity::class.java).apply {
                putExtra(EXTRA_URL, url)
                putExtra(EXTRA_TITLE, title)
                // Copied into a HashMap so the map can travel as a Serializable extra.
                putExtra(EXTRA_PARAMS, HashMap(params))
            })
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        setContentView(webView)
        title = intent.getStringExtra(EXTRA_TITLE).orEmpty()
        webView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps page navigation inside this WebView.
        webView.webViewClient = WebViewClient()
        @Suppress("UNCHECKED_CAST")
        val params = intent.getSerializableExtra(EXTRA_PARAMS) as? HashMap<String, String> ?: hashMapOf()
        // Only values are encoded: {"a": "1 2"} becomes "a=1+2".
        val body = params.entries.joinToString("&") { "${it.key}=${URLEncoder.encode(it.value, "UTF-8")}" }
        webView.postUrl(intent.getStringExtra(EXTRA_URL).orEmpty(), body.toByteArray())
    }
}
