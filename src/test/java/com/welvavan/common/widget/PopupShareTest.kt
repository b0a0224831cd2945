/*
 * Checks that the share popup hides its copy-link button when the share data has no copyUrl. When
 * copyUrl is set, tapping the button puts the address on the clipboard, shows a toast and reports
 * the click code to the popup's callback.
 */
package com.welvavan.common.widget

import android.content.ClipboardManager
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.welvavan.common.R
import com.welvavan.common.entity.WXShareData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PopupShareTest {
    @Test
    fun copyLinkPutsTheUrlOnTheClipboardAndOnlyShowsWithAUrl() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val withoutUrl = PopupShare(activity, WXShareData().apply { content = "分享文字" })
        withoutUrl.showPopupWindow()
        // Runs the main looper so the popup is shown and its content laid out before it is
        // inspected.
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, withoutUrl.contentView.findViewById<View>(R.id.iv_copy_url).visibility)
        withoutUrl.dismiss()

        val url = "https://share.shop.example/#/?type=106&id=1"
        val clicked = mutableListOf<Int>()
        // The trailing lambda receives each click code; the list records them in order.
        val popup = PopupShare(activity, WXShareData().apply { copyUrl = url }) { clicked += it }
        popup.showPopupWindow()
        ShadowLooper.idleMainLooper()
        popup.contentView.findViewById<View>(R.id.iv_copy_url).performClick()
        val clipboard = activity.getSystemService(ClipboardManager::class.java)
        assertEquals(url, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast())
        // The copy tap reported exactly one click, and it carried CLICK_COPY_URL.
        assertEquals(listOf(PopupShare.CLICK_COPY_URL), clicked)
    }
}
