/*
 * Drives AppUpdateUtil.checkUpdate against a resumed plain Activity and reads back the AlertDialog
 * and toasts it leaves, as Robolectric records them. A version above the one the tests treat as
 * current (1.0.1, 2.0.0) returns true and opens the update dialog. Versions 1.0.0 and 0.9.9 return
 * false and open nothing, and they toast only when the second argument is true.
 */
package update

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import com.welvavan.universal.entity.AppVersionInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AppUpdateUtilTest {
    /**
     * setup() takes the activity through create, start and resume, so the update dialog has an
     * activity in front to show on.
     */
    private fun onTop() = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun aNewerVersionOffersTheDownloadOnTheActivityOnTop() {
        onTop()
        val info = AppVersionInfo(apkUrl = "https://download.shop.example/gmh.apk", versionNumber = "1.0.1", remark = "修复已知问题", updateType = 1)
        assertTrue(AppUpdateUtil.checkUpdate(info, true))
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("发现新版本 v1.0.1", shadowOf(dialog).title)
        assertEquals("修复已知问题", shadowOf(dialog).message)
        assertTrue(shadowOf(dialog).isCancelable)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The dialog dismisses itself after a button click through a message on the main looper,
        // so it stays showing until the looper runs.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun aForcedUpdateWithoutRemarkCannotBeDismissedAndShowsTheDefaultLog() {
        onTop()
        assertTrue(AppUpdateUtil.checkUpdate(AppVersionInfo(versionNumber = "2.0.0"), false))
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertFalse(shadowOf(dialog).isCancelable)
        assertTrue(shadowOf(dialog).message.startsWith("1、细节优化"))
        // AlertDialog keeps a negative button view even when no such button was set, only hidden,
        // so the test checks that it is not visible rather than that it is null.
        assertNull(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).takeIf { it.visibility == android.view.View.VISIBLE })
    }

    @Test
    fun theSameOrAnOlderVersionToastsLatestOnlyWhenAsked() {
        onTop()
        assertFalse(AppUpdateUtil.checkUpdate(AppVersionInfo(versionNumber = "1.0.0"), false))
        assertNull(ShadowToast.getLatestToast())
        assertFalse(AppUpdateUtil.checkUpdate(AppVersionInfo(versionNumber = "0.9.9"), true))
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast())
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }
}
