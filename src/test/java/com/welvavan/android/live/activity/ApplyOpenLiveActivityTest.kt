/*
 * Takes the live-notice application screen through its form against a LiveBackend on
 * MockWebServer. The test enters a subject, picks a cover and a trailer as local files, and
 * chooses start and end times through the date and time dialogs. It then checks the uploads and
 * the notice payload sent on commit. A second case commits with no cover and checks that nothing
 * reaches the server at all. setUp starts the server and installs the dispatcher before pointing
 * the app at it, and saves a user session before each case.
 */
package com.welvavan.android.live.activity

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.widget.EditText
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.welvavan.android.live.R
import com.welvavan.android.live.liveroom.LiveBackend
import com.welvavan.android.user.entity.User
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import support.TestBackend
import support.routeIntent
import user2.UserSession
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ApplyOpenLiveActivityTest {
    private val server = MockWebServer()
    private lateinit var backend: LiveBackend

    @Before
    fun setUp() {
        server.start()
        backend = LiveBackend(server)
        TestBackend.pointAppAt(server)
        TestBackend.setOnline(true)
        UserSession.getInstance().saveUser(User(id = "10001", mobile = "13800000000", token = "t"))
    }

    @After
    fun tearDown() = server.shutdown()

    private fun open() = Robolectric.buildActivity(ApplyOpenLiveActivity::class.java,
        routeIntent(ARouter.getInstance().build("/live/apply_open_live_activity"))).setup().get()

    /**
     * Clicks the picker button, takes the intent the screen started for a result, and answers that
     * same request with RESULT_OK and a three-byte file in the cache dir. This gives the screen a
     * real file uri to read.
     */
    private fun pick(activity: ApplyOpenLiveActivity, button: Int, name: String) {
        activity.findViewById<TextView>(button).performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        val file = File(activity.cacheDir, name).apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    /**
     * The date is always in month 11, which is December because DatePickerDialog months are
     * zero-based. The minutes are always 30, so only the day and hour vary.
     */
    private fun pickTime(activity: ApplyOpenLiveActivity, row: Int, day: Int, hour: Int) {
        activity.findViewById<android.view.View>(row).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2026, 11, day) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling after the date's OK lets the time dialog open, so the next getLatestDialog
        // returns it and not the date dialog.
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(hour, 30) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun anchorSubmitsALiveNoticeWithTrailerAndCover() {
        // LiveBackend splices answers in as raw JSON, so each upload URL is written as a quoted
        // JSON string.
        backend.answers["app_api/upload/video"] = "\"https://oss.shop.example/notice/trailer.mp4\""
        backend.answers["app_api/upload/cover"] = "\"https://oss.shop.example/notice/cover.jpg\""
        backend.answers["user_api/user/live/notice/addLiveNotice"] = "true"
        val activity = open()
        activity.findViewById<EditText>(R.id.et_subject).setText("年货节专场")
        pick(activity, R.id.btn_select_cover, "cover.jpg")
        pick(activity, R.id.btn_select_video, "trailer.mp4")
        pickTime(activity, R.id.rl_select_start_time, 20, 19)
        pickTime(activity, R.id.rl_select_end_time, 20, 21)
        // Day 20 of month 11 at hour 19, minute 30 gives 2026-12-20 19:30:00.
        assertEquals("2026-12-20 19:30:00", activity.findViewById<TextView>(R.id.tv_start_ym).text.toString())

        activity.findViewById<TextView>(R.id.btn_commit).performClick()
        TestBackend.idleUntil { activity.isFinishing }
        // A size of 1 rules out a repeated video upload.
        assertEquals(1, backend.sent("app_api/upload/video").size)
        val notice = backend.sent("user_api/user/live/notice/addLiveNotice").single()
        // These are substring checks on the raw body, so field order does not matter. The end time
        // comes from the second pick at hour 21.
        assertTrue(notice, notice.contains("\"subject\":\"年货节专场\"") && notice.contains("\"cover\":\"https://oss.shop.example/notice/cover.jpg\"")
            && notice.contains("\"video\":\"https://oss.shop.example/notice/trailer.mp4\"") && notice.contains("\"endTime\":\"2026-12-20 21:30:00\""))
        assertEquals("直播预告已提交", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun noticeWithoutCoverIsNotSent() {
        val activity = open()
        activity.findViewById<EditText>(R.id.et_subject).setText("年货节专场")
        activity.findViewById<TextView>(R.id.btn_commit).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("上传封面失败", ShadowToast.getTextOfLatestToast())
        // The request list is empty, so the missing cover stops the commit before any upload is
        // attempted.
        assertTrue(backend.requests.isEmpty())
    }
}
