/*
 * Tests the picture-share and poster-share screens against a MockWebServer queued with three
 * copies of a PNG generated at run time. The picture test loads an image by its address, opens the
 * share sheet, then saves the image through a shadow ContentResolver whose output stream for the
 * inserted row is captured. The poster tests check three things: start launches nothing when the
 * poster address is empty, sharing waits until both the poster and the QR code are drawn, and
 * sharing is refused while the poster has not loaded. The app's shadow supplies the latest popup,
 * which is the share sheet.
 */
package com.welvavan.common.ui.img

import android.Manifest
import android.content.ContentUris
import android.content.Intent
import android.provider.MediaStore
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.welvavan.base.BaseApplication
import com.welvavan.common.R
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import support.TestBackend
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
class ShareImageActivitiesTest {
    private val server = MockWebServer()
    /**
     * A getter, so every use reads the shadow of the application that is current at that moment.
     */
    private val app get() = shadowOf(BaseApplication.sApplication)

    @Before
    fun setUp() {
        // The 40x60 bitmap is compressed to real PNG bytes, so the image loader gets a decodable
        // image.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Queued responses are served in order, one per request, whatever path is asked for.
        repeat(3) { server.enqueue(MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(png.toByteArray()))) }
        server.start()
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun aPictureIsShownSharedByItsAddressAndSavedToTheAlbum() {
        val url = server.url("/files/store/front.png").toString()
        val intent = Intent(ApplicationProvider.getApplicationContext(), SharePictureActivity::class.java)
            .putExtra("url", url).putExtra("name", "店铺门头")
        val activity = Robolectric.buildActivity(SharePictureActivity::class.java, intent).setup().get()
        TestBackend.idleUntil { activity.findViewById<ImageView>(R.id.iv_picture).drawable != null }
        // The image was fetched from the exact path given in the url extra.
        assertEquals("/files/store/front.png", server.takeRequest().path)

        activity.findViewById<View>(R.id.stv_title_share).performClick()
        TestBackend.idleUntil { app.latestPopupWindow != null }
        assertNotNull(app.latestPopupWindow.contentView.findViewById(R.id.iv_share_friend))

        // Saving to the album checks this permission first.
        app.grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val album = ByteArrayOutputStream()
        val resolver = shadowOf(BaseApplication.sApplication.contentResolver)
        // Registers a stream for the image row with id 1, the row the save is expected to insert,
        // so the bytes the save writes land in album.
        resolver.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), album)
        // The share tap came just before, and taps inside the throttle window are ignored, so the
        // save tap has to wait past it.
        Thread.sleep(600) // one tap every 500 ms
        activity.findViewById<View>(R.id.stv_title_save).performClick()
        TestBackend.idleUntil { ShadowToast.getTextOfLatestToast() == "保存成功" }
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        // Exactly one row was inserted, named from the name extra plus ".jpg".
        assertEquals("店铺门头.jpg", resolver.insertStatements.single().contentValues.getAsString(MediaStore.Images.Media.DISPLAY_NAME))
        assert(album.size() > 0)
    }

    @Test
    fun aPosterWithItsQrCodeIsSharedOnceBothAreReady() {
        val context = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // With an empty poster address, start launches nothing, as the null check below shows.
        SharePosterActivity.start(context, "", "https://share.shop.example/store/8")
        assertNull(shadowOf(context).nextStartedActivity)
        SharePosterActivity.start(context, server.url("/files/poster.png").toString(), "https://share.shop.example/store/8")
        val intent = shadowOf(context).nextStartedActivity
        val activity = Robolectric.buildActivity(SharePosterActivity::class.java, intent).setup().get()
        // The title is the app name followed by "APP".
        assertEquals("${BaseApplication.appName}APP", activity.findViewById<TextView>(R.id.tv_title).text.toString())

        TestBackend.idleUntil {
            activity.findViewById<ImageView>(R.id.iv_poster).drawable != null && activity.findViewById<ImageView>(R.id.iv_qr_code).drawable != null
        }
        // The share is only tried once both images are drawn. Without WeChat it ends in the toast,
        // and the sheet is left showing.
        activity.findViewById<View>(R.id.iv_share_friend).performClick()
        TestBackend.idleUntil { ShadowToast.getTextOfLatestToast() == "您还没有安装微信!" }
        assertEquals("您还没有安装微信!", ShadowToast.getTextOfLatestToast())
        assertNotNull(app.latestPopupWindow)
    }

    @Test
    fun sharingBeforeThePosterHasLoadedIsRefused() {
        // With the server stopped, the poster never loads.
        server.shutdown()
        val context = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        SharePosterActivity.start(context, "http://127.0.0.1:9/poster.png", "https://share.shop.example/store/8")
        val activity = Robolectric.buildActivity(SharePosterActivity::class.java, shadowOf(context).nextStartedActivity).setup().get()
        activity.findViewById<View>(R.id.iv_share_circle).performClick()
        // Checked without idling, so the refusal happens synchronously inside the click.
        assertEquals("图片还在加载中", ShadowToast.getTextOfLatestToast())
        activity.findViewById<View>(R.id.tv_cancel).performClick()
        // Cancel finishes the poster screen.
        assert(activity.isFinishing)
    }
}
