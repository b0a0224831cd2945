/*
 * Runs two Robolectric checks. The first checks that CrashHandler is the default handler and that
 * it writes a report of an exception and its cause to the Crash folder before killing the process.
 * The second checks that saving a downloaded picture without storage permission first shows an
 * explanation popup and asks for READ_MEDIA_IMAGES.
 */
package app.log

import android.Manifest
import android.content.Intent
import android.os.Build
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.welvavan.base.BaseApplication
import com.welvavan.common.ui.img.SharePictureActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowProcess
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CrashHandlerTest {
    @Test
    fun anUncaughtCrashIsWrittenToTheCrashFolder() {
        val app = BaseApplication.sApplication
        // The handler must already be installed before the test body runs.
        assertSame(CrashHandler, Thread.getDefaultUncaughtExceptionHandler())
        // Called directly instead of throwing, so the test thread survives; the report must show
        // both the exception and its cause.
        CrashHandler.uncaughtException(Thread.currentThread(), IllegalStateException("购物车为空", RuntimeException("根因")))

        // single fails the test unless exactly one .txt report is in the folder.
        val report = File(app.externalCacheDir, "Crash").listFiles()!!.single { it.name.endsWith(".txt") }.readText()
        assertTrue(report.contains("java.lang.IllegalStateException: 购物车为空"))
        assertTrue(report.contains("java.lang.RuntimeException: 根因"))
        // The report lists the device ABIs joined with ", ", under the label spelled exactly as
        // the report writes it.
        assertTrue(report.contains("CUP ABI: ${Build.SUPPORTED_ABIS.joinToString()}"))
        // ShadowProcess records the kill instead of ending the test JVM.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()))
    }

    @Test
    fun savingAPictureWithoutStorageAccessExplainsThePermissionFirst() {
        // A real 4 by 4 PNG, so the download decodes and the image view gets a drawable.
        val png = java.io.ByteArrayOutputStream().also { android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        val server = okhttp3.mockwebserver.MockWebServer()
        server.enqueue(okhttp3.mockwebserver.MockResponse().setBody(okio.Buffer().write(png.toByteArray())))
        val intent = Intent(ApplicationProvider.getApplicationContext(), SharePictureActivity::class.java)
            .putExtra("url", server.url("/a.png").toString())
        // setup takes the activity through create, start and resume.
        val controller = Robolectric.buildActivity(SharePictureActivity::class.java, intent).setup()
        val activity = controller.get()
        // Waits until the downloaded picture is shown, because the server is shut down right
        // after.
        support.TestBackend.idleUntil { activity.findViewById<android.widget.ImageView>(com.welvavan.common.R.id.iv_picture).drawable != null }
        server.shutdown()
        // Tapping save without the permission granted must lead to the explanation popup, not to a
        // save.
        activity.findViewById<android.view.View>(com.welvavan.common.R.id.stv_title_save).performClick()

        val popup = shadowOf(BaseApplication.sApplication).latestPopupWindow.contentView
        assertEquals("存储权限使用说明", popup.findViewById<TextView>(com.welvavan.base.R.id.tv_title).text.toString())
        // Exactly one permission, the image read permission, must be requested.
        assertEquals(listOf(Manifest.permission.READ_MEDIA_IMAGES),
            shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        popup.performClick()
        controller.destroy()
    }
}
