/*
 * Checks the WebViewClient that the WebViewFragment inside ActivityOnePixPreloadJs installs. Phone
 * and payment-app scheme links are handed to an outside activity and reported as handled, while an
 * https link returns false so the WebView loads it itself. The request helper fakes a main-frame
 * GET with a user gesture for any URL, so only the URL changes between cases.
 */
package app.web

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.welvavan.android.activity.ActivityOnePixPreloadJs
import com.welvavan.web_view.WebViewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CallbackWebViewClientTest {
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    @Test
    fun payAndPhoneLinksOfAWebPageGoToTheirAppsOthersStayInThePage() {
        val activity = Robolectric.buildActivity(ActivityOnePixPreloadJs::class.java,
            Intent().putExtra("url", "https://h5.shop.example/pay")).setup().get()
        // single() fails unless exactly one WebViewFragment exists, and that fragment's root view
        // is the WebView whose shadow holds the installed client.
        val webView = activity.supportFragmentManager.fragments.filterIsInstance<WebViewFragment>().single().view as WebView
        val client = shadowOf(webView).webViewClient

        assertTrue(client.shouldOverrideUrlLoading(webView, request("tel:4008001234")))
        // nextStartedActivity removes each intent as it is read, so every check sees the intent
        // started by the link handled just before it.
        assertEquals(Uri.parse("tel:4008001234"), shadowOf(activity).nextStartedActivity.data)
        assertTrue(client.shouldOverrideUrlLoading(webView, request("alipays://platformapi/startapp?saId=10000007")))
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)
        // An https link is not overridden, so no outside activity is started and the page loads in
        // place.
        assertFalse(client.shouldOverrideUrlLoading(webView, request("https://h5.shop.example/pay/result")))
    }
}
