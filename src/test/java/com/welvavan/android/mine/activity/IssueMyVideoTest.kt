/*
 * Posts a video and views my videos, reaching both screens from the profile tab. openFromProfile
 * hosts MineFragment in a bare AppCompatActivity, taps a cell of its live grid and builds the
 * activity that cell started. post() feeds a gallery pick back as an activity result, picks the
 * second category, sets the title and commits. The first two tests answer with canned MineBackend
 * bodies and check the exact request JSON. The third uses StandIn and expects the posted video to
 * show up in my videos.
 */
package com.welvavan.android.mine.activity

import android.app.Activity
import android.app.AlertDialog
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.welvavan.android.mine.R
import com.welvavan.android.user.entity.User
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import support.StandIn
import support.TestBackend
import support.shownRow
import user2.UserSession

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class IssueMyVideoTest {
    private val server = MockWebServer()

    @get:Rule
    val files = TemporaryFolder()

    @Before
    fun setUp() {
        server.start()
        TestBackend.pointAppAt(server)
        TestBackend.setOnline(true)
        UserSession.getInstance().saveUser(User(id = "10001", mobile = "13800000000", token = "t"))
    }

    /**
     * Only aPostedVideoIsListedInMyVideos sets it; tearDown stops it only when it was set.
     */
    private var standIn: StandIn? = null

    @After
    fun tearDown() {
        server.shutdown()
        standIn?.stop()
    }

    /** The profile tab's live grid ("发布视频", "我的视频", ...): tapping [pos] starts its screen. */
    private fun <T : Activity> openFromProfile(pos: Int, screen: Class<T>): T {
        val host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        val tab = com.welvavan.android.mine.MineFragment.newInstance("", "")
        // commitNow makes the fragment's view exist right away, so the grid can be read on the
        // next line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        val grid = tab.requireView().findViewById<RecyclerView>(R.id.recycler_view_live)
        grid.shownRow(pos).performClick()
        val started = shadowOf(host).nextStartedActivity
        // The tapped cell must have started the expected screen, and that screen is then built
        // from the same Intent.
        assertEquals(screen.name, started.component!!.className)
        return Robolectric.buildActivity(screen, started).setup().get()
    }

    /** Picks a video in the gallery (PictureSelector answers it with the thumbnail its engine made), the second
     *  category and [title], and posts it. */
    private fun post(activity: IssueMyVideoActivity, title: String) {
        // the selector ignores a tap within 600 ms of its last one (an earlier test's too) or of the clock's start
        com.luck.picture.lib.utils.DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
        // With lastClickTime at 0 and the clock moved on one second, the gap is at least 1000 ms,
        // which is past the 600 ms window.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1))
        activity.findViewById<android.view.View>(R.id.iv_cover).performClick()
        // The cover tap must start the gallery for a result; its intent is reused to deliver the
        // picked media back.
        val gallery = shadowOf(activity).nextStartedActivityForResult
        val media = LocalMedia.create().apply {
            path = files.newFile("v.mp4").apply { writeText("video") }.absolutePath
            realPath = path
            mimeType = "video/mp4"
            videoThumbnailPath = files.newFile("c.jpg").apply { writeText("jpg") }.absolutePath
        }
        // The picked media is handed back through PictureSelector.putIntentResult with RESULT_OK,
        // as if the gallery had answered.
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(media)))

        activity.findViewById<TextView>(R.id.tv_video_category).performClick()
        TestBackend.idleUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
        // Item 1 is the second category, id "2" in postAVideoPickedFromTheGallery, which the
        // request's videoCategoryId checks.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).clickOnItem(1)
        activity.findViewById<EditText>(R.id.et_title).setText(title)
        activity.findViewById<TextView>(R.id.btn_commit).performClick()
        // A successful post finishes the screen, so post() returns only after that.
        TestBackend.idleUntil { activity.isFinishing }
    }

    @Test
    fun postAVideoPickedFromTheGallery() {
        val backend = MineBackend(server, mapOf(
            "/app_api/video/getVideoCategory" to """[{"id":"1","name":"美食"},{"id":"2","name":"旅行"}]""",
            "/app_api/upload/image" to "\"https://oss.shop.example/c.jpg\"",
            "/app_api/upload/video" to "\"https://oss.shop.example/v.mp4\"",
            "/user_api/user/video/userAddVideo" to "\"V1\"",
        ))
        val activity = openFromProfile(0, IssueMyVideoActivity::class.java)
        TestBackend.idleUntil { backend.sent("/app_api/video/getVideoCategory").isNotEmpty() }

        activity.findViewById<TextView>(R.id.btn_commit).performClick()
        // Committing before any pick must stop with the choose-a-video toast.
        assertEquals("请选择视频", ShadowToast.getTextOfLatestToast())

        post(activity, "洪崖洞夜景")
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast())
        assertTrue(backend.sent("/app_api/upload/video").single().contains("video"))
        // The expected body holds the session user's id, category 2, and the URLs the image and
        // video uploads answered with, in that key order.
        assertEquals(
            """{"sjUserId":"10001","videoCategoryId":"2","videoTitle":"洪崖洞夜景","videoCover":"https://oss.shop.example/c.jpg","videoUrl":"https://oss.shop.example/v.mp4"}""",
            backend.sent("/user_api/user/video/userAddVideo").single()
        )
    }

    @Test
    fun myVideosShowFiguresAndMyPostedVideos() {
        val backend = MineBackend(server, mapOf(
            "/user_api/user/userVideoAmount" to """{"videoCount":2,"likeCount":164,"fansCount":38}""",
            "/user_api/user/video/userGetVideo" to """{"pages":1,"data":[{"id":"1","videoTitle":"重庆小面","videoCover":"","linkNumber":"128"},{"id":"2","videoTitle":"熬汤","videoCover":"","linkNumber":"36"}]}""",
        ))
        val activity = openFromProfile(1, IssueMyVideoListActivity::class.java)
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        TestBackend.idleUntil { list.adapter!!.itemCount == 2 && activity.findViewById<TextView>(R.id.tv_statistics).text.isNotEmpty() }
        assertEquals("作品 2　获赞 164　粉丝 38", activity.findViewById<TextView>(R.id.tv_statistics).text.toString())
        assertEquals("重庆小面", list.shownRow(0).findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("""{"id":"10001"}""", backend.sent("/user_api/user/userVideoAmount").single())
        // The first page is requested as pageNo 1 with pageSize 10, and the session id is sent
        // both as sjUserId and as myId.
        assertEquals("""{"sjUserId":"10001","pageNo":1,"pageSize":10,"type":0,"myId":"10001"}""", backend.sent("/user_api/user/video/userGetVideo").single())
    }

    @Test
    fun aPostedVideoIsListedInMyVideos() {
        standIn = StandIn()
        UserSession.getInstance().saveUser(User(id = "10001", mobile = "13800000000", token = "t"))
        val activity = openFromProfile(0, IssueMyVideoActivity::class.java)
        TestBackend.idleUntil { standIn!!.sent("app_api/video/getVideoCategory").isNotEmpty() }
        post(activity, "凌晨的洪崖洞")
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast())
        val mine = openFromProfile(1, IssueMyVideoListActivity::class.java)
        val list = mine.findViewById<RecyclerView>(R.id.recycler_view)
        TestBackend.idleUntil { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tv_title) != null }
        assertEquals("凌晨的洪崖洞", list.shownRow(0).findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("0", list.shownRow(0).findViewById<TextView>(R.id.tv_like_count).text.toString())
        // The list must hold exactly one video, the one just posted, with a like count of 0.
        assertEquals(1, (list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.size)
    }
}
