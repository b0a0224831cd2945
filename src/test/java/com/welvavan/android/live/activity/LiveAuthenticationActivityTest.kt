/*
 * Fills in the real-name verification screen against a LiveBackend and checks the add request it
 * sends on commit. The detail endpoint answers with null data, and the test waits until that
 * request has been made before it types anything. Each ID photo is picked as a local file and
 * uploaded, and the upload answer is swapped between the two picks so each photo gets its own URL.
 */
package com.welvavan.android.live.activity

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.widget.EditText
import android.widget.RadioButton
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
import support.TestBackend
import support.routeIntent
import user2.UserSession
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LiveAuthenticationActivityTest {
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

    private fun pickPhoto(activity: LiveAuthenticationActivity, button: Int, name: String) {
        activity.findViewById<TextView>(button).performClick()
        // The picker's start-for-result request is answered with RESULT_OK and a three-byte file
        // uri from the cache dir.
        val request = shadowOf(activity).nextStartedActivityForResult
        val photo = File(activity.cacheDir, name).apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
    }

    @Test
    fun anchorSubmitsRealNameVerification() {
        backend.answers["user_api/user/id/authentication/detail"] = "null"
        backend.answers["user_api/user/id/authentication/add"] = "true"
        val activity = Robolectric.buildActivity(LiveAuthenticationActivity::class.java,
            routeIntent(ARouter.getInstance().build("/live/live_authentication_activity"))).setup().get()
        TestBackend.idleUntil { backend.sent("user_api/user/id/authentication/detail").isNotEmpty() }

        activity.findViewById<EditText>(R.id.et_name).setText("周晓")
        // Picking the woman button shows up as "sex":2 in the payload checked at the end.
        activity.findViewById<RadioButton>(R.id.rb_sex_woman).performClick()
        activity.findViewById<EditText>(R.id.et_nation).setText("汉")
        activity.findViewById<EditText>(R.id.et_address).setText("重庆市渝中区解放碑")
        activity.findViewById<EditText>(R.id.et_id_card_number).setText("500103199001011234")
        activity.findViewById<TextView>(R.id.tv_birthday).performClick()
        val date = ShadowDialog.getLatestDialog() as DatePickerDialog
        // Month 0 is January because DatePickerDialog months are zero-based, so the label reads
        // 1990-01-01.
        date.updateDate(1990, 0, 1)
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("1990-01-01", activity.findViewById<TextView>(R.id.tv_birthday).text.toString())

        backend.answers["app_api/upload/image"] = "\"https://oss.shop.example/id/front.jpg\""
        pickPhoto(activity, R.id.btn_select_card_front, "front.jpg")
        // Waits on the number of recorded uploads, which is 1 after the front photo and 2 after
        // the back.
        TestBackend.idleUntil { backend.sent("app_api/upload/image").size == 1 }
        ShadowLooper.idleMainLooper()
        // The dispatcher reads answers when each request arrives, so the answer is switched only
        // after the front upload is recorded. Switching earlier would hand the front photo the
        // back URL.
        backend.answers["app_api/upload/image"] = "\"https://oss.shop.example/id/back.jpg\""
        pickPhoto(activity, R.id.btn_select_card_back, "back.jpg")
        TestBackend.idleUntil { backend.sent("app_api/upload/image").size == 2 }
        // The condition never holds, so this only keeps idling up to the 500 limit before commit.
        TestBackend.idleUntil(500) { false }

        activity.findViewById<TextView>(R.id.btn_commit).performClick()
        TestBackend.idleUntil { activity.isFinishing }
        val sent = backend.sent("user_api/user/id/authentication/add").single()
        // Substring checks on the raw body, so field order is free. Each ID field must carry the
        // URL answered for its own upload.
        assertTrue(sent, sent.contains("\"name\":\"周晓\"") && sent.contains("\"sex\":2") && sent.contains("\"birthday\":\"1990-01-01\"")
            && sent.contains("\"idCardNumber\":\"500103199001011234\"")
            && sent.contains("\"idCardFront\":\"https://oss.shop.example/id/front.jpg\"") && sent.contains("\"idCardBack\":\"https://oss.shop.example/id/back.jpg\""))
    }
}
