/*
 * Opens ActivityOnePixPreloadJs through its ARouter path with a URL for a page on the mock server.
 * It checks that the window is one pixel square and does not take touches, that the WebView loads
 * that URL with JavaScript enabled, and that the activity finishes by itself after ten seconds of
 * virtual time.
 */
package com.welvavan.android.activity

import android.view.WindowManager
import android.webkit.WebView
import com.alibaba.android.arouter.launcher.ARouter
import com.welvavan.web_view.WebViewFragment
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import support.TestBackend
import support.routeIntent
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ActivityOnePixPreloadJsTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        TestBackend.pointAppAt(server)
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun loadsThePageInAOnePixelUntouchableWindowAndClosesAfterTenSeconds() {
        val url = server.url("/pay/amountInput.html").toString()
        // The URL travels as the url string extra on the route.
        val intent = routeIntent(ARouter.getInstance().build("/app/one_pix_activity").withString("url", url))
        val activity = Robolectric.buildActivity(ActivityOnePixPreloadJs::class.java, intent).setup().get()

        val attributes = activity.window.attributes
        assertEquals(1, attributes.width)
        assertEquals(1, attributes.height)
        assertTrue(attributes.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE != 0)
        // The fragment is looked up by its tag, and its webView is the view the page loads into.
        val fragment = activity.supportFragmentManager.findFragmentByTag("webViewFragment") as WebViewFragment
        val webView: WebView = fragment.webView!!
        // The shadow records the last URL passed to the WebView, so this checks the URL that was
        // requested, not whether the page rendered.
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        assertTrue(webView.settings.javaScriptEnabled)

        // Advancing 9 s and then 1 s more places the close between the two: the activity is still
        // open at 9 s and finishing by 10 s.
        ShadowLooper.idleMainLooper(9, TimeUnit.SECONDS)
        assertFalse(activity.isFinishing)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(activity.isFinishing)
    }
}
