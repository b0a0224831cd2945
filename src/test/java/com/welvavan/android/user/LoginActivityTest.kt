/*
 * Drives LoginActivity under Robolectric against a MockWebServer to check phone-and-SMS login, the
 * phone-step input checks, the WeChat path that ends in binding a phone, and what happens when an
 * unrelated call gets an error envelope. Each test queues canned envelopes in the order the screen
 * is expected to call the backend, then reads the recorded requests back in that same order with
 * takeRequest. Success is judged through isLoggedIn, the token in UserSession and the broadcasts
 * the application sent. setUp has to run before open, because the app is pointed at the server
 * only after it has started.
 */
package com.welvavan.android.user

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.core.content.ContextCompat
import app.network.handleResult
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.welvavan.android.wxapi.WXEntryActivity
import com.welvavan.base.BaseApplication
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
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
import org.robolectric.shadows.ShadowToast
import android.os.Looper
import app.mine.api.SessionStore
import kotlinx.coroutines.runBlocking
import okhttp3.RequestBody.Companion.toRequestBody
import receiver.AppForegroundReceiver
import support.TestBackend
import user.isLoggedIn
import user2.UserSession

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own server, and tearDown
     * shuts it down.
     */
    private val server = MockWebServer()
    /**
     * User payload inserted into the login and bind responses; its mobile matches the phone typed
     * in the tests.
     */
    private val user = """{"id":"10001","nickname":"小维","mobile":"13800000000","mobileBinded":true}"""

    @Before
    fun setUp() {
        // The server has to start before pointAppAt, because its URL and port only exist once it
        // is running.
        server.start()
        TestBackend.pointAppAt(server)
        TestBackend.setOnline(true)
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * setup() runs the activity through create, start and resume, so its views can be found and
     * clicked right away.
     */
    private fun open() = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    /**
     * Fills in the phone, sets the agreement box, then taps next. agree defaults to true so tests
     * that don't care about the agreement get past that check.
     */
    private fun LoginActivity.phoneStep(phone: String, agree: Boolean = true) {
        findViewById<android.widget.EditText>(R.id.et_phone).setText(phone)
        findViewById<android.widget.CheckBox>(R.id.cb_agreement).isChecked = agree
        findViewById<View>(R.id.btn_next).performClick()
    }

    @Test
    fun logsInWithPhoneAndSmsCode() {
        // MockWebServer serves queued responses first in, first out: the first answers the SMS
        // send, the second answers the mobile login.
        server.enqueue(TestBackend.envelope("true"))
        server.enqueue(TestBackend.envelope("""{"jwtToken":"jwt-1","user":$user}"""))
        val activity = open()
        activity.phoneStep("13800000000")
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ll_code).visibility)

        activity.findViewById<View>(R.id.tv_get_code).performClick()
        // The button turns disabled and shows the count_sms text with 60 only after the send call
        // returns, so this wait also makes sure the first request was made.
        TestBackend.idleUntil { !activity.findViewById<View>(R.id.tv_get_code).isEnabled }
        // Waits up to 10 seconds; a null result fails the test at the !!.
        val sms = server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!
        assertEquals("/sms_api/sms/send/sms/code", sms.path)
        assertEquals("13800000000", JSONObject(sms.body.readUtf8()).getString("mobile"))
        assertEquals(activity.getString(R.string.count_sms, 60), activity.findViewById<android.widget.TextView>(R.id.tv_get_code).text.toString())

        activity.findViewById<android.widget.EditText>(R.id.et_code).setText("123456")
        // A six-digit code enables login; the five-digit case in the next test keeps it disabled.
        assertTrue(activity.findViewById<View>(R.id.btn_login).isEnabled)
        activity.findViewById<View>(R.id.btn_login).performClick()
        TestBackend.idleUntil { activity.isFinishing }

        val login = server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!
        assertEquals("/user_api/user/login/mobile", login.path)
        assertEquals("123456", JSONObject(login.body.readUtf8()).getString("code"))
        assertTrue(activity.isFinishing)
        assertTrue(isLoggedIn())
        assertEquals("jwt-1", UserSession.getInstance().newToken)
        // The shadow application records every broadcast sent, so the login_success action can be
        // looked up among their actions.
        val actions = shadowOf(BaseApplication.sApplication).broadcastIntents.map(Intent::getAction)
        assertTrue("com.welvavan.app.login_success" in actions)
    }

    @Test
    fun screenChecksAgreementPhoneAndCodeLength() {
        val activity = open()
        // With the agreement unchecked, the only effect checked is the agree_tips toast.
        activity.phoneStep("13800000000", agree = false)
        assertEquals(activity.getString(R.string.agree_tips), ShadowToast.getTextOfLatestToast())

        // Seven digits keep next disabled, so no click is tried.
        activity.findViewById<android.widget.EditText>(R.id.et_phone).setText("1380000")
        assertFalse(activity.findViewById<View>(R.id.btn_next).isEnabled)
        // Eleven digits enable next, but this number is rejected on click with mobile_phone_error
        // and the code section stays hidden.
        activity.phoneStep("12345678901")
        assertEquals(activity.getString(R.string.mobile_phone_error), ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ll_code).visibility)

        activity.phoneStep("13800000000")
        activity.findViewById<android.widget.EditText>(R.id.et_code).setText("12345")
        assertFalse(activity.findViewById<View>(R.id.btn_login).isEnabled)
    }

    @Test
    fun weChatLoginWithoutWeChatAndWithAnAuthCode() {
        // First response answers the WeChat auth-code exchange with an empty user; second answers
        // the phone bind. No SMS send is queued because the popup's code is typed in directly.
        server.enqueue(TestBackend.envelope("""{"jwtToken":"wx-token","user":{}}"""))
        server.enqueue(TestBackend.envelope("""{"jwtToken":"jwt-2","user":$user}"""))
        val activity = open()
        activity.findViewById<android.widget.CheckBox>(R.id.cb_agreement).isChecked = true
        // Robolectric has no WeChat client installed, so the click only shows this toast.
        activity.findViewById<View>(R.id.iv_login_wx).performClick()
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast())

        // WeChat hands the auth code back through WXEntryActivity; a token alone asks for a phone
        Robolectric.buildActivity(WXEntryActivity::class.java).get()
            .onResp(SendAuth.Resp().apply { errCode = 0; code = "wx-code" })
        // A popup window appearing is the sign that the token-only response led to the
        // phone-binding step.
        TestBackend.idleUntil { shadowOf(BaseApplication.sApplication).latestPopupWindow != null }
        assertEquals("wx-code", JSONObject(server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!.body.readUtf8()).getString("code"))
        // The WeChat token is kept even though the user is not counted as logged in yet.
        assertEquals("wx-token", UserSession.getInstance().newToken)
        assertFalse(isLoggedIn())

        val popup = shadowOf(BaseApplication.sApplication).latestPopupWindow.contentView
        popup.findViewById<android.widget.EditText>(R.id.et_phone).setText("13800000000")
        popup.findViewById<android.widget.EditText>(R.id.et_code).setText("654321")
        popup.findViewById<View>(R.id.btn_login).performClick()
        TestBackend.idleUntil { activity.isFinishing }
        val bind = server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!
        assertEquals("/user_api/user/bind/mobile", bind.path)
        // The bind call authenticates with the token from the WeChat exchange, sent in the
        // jwtToken header.
        assertEquals("wx-token", bind.getHeader("jwtToken"))
        assertTrue(isLoggedIn())
    }

    @Test
    fun tokenExpiryFromAnyCallOpensTheLoginScreen() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The receiver is registered on the bare host so that any LoginActivity start it makes is
        // recorded on that host's shadow.
        ContextCompat.registerReceiver(host, AppForegroundReceiver(host),
            IntentFilter().apply { AppForegroundReceiver.actions().forEach(::addAction) }, ContextCompat.RECEIVER_NOT_EXPORTED)
        server.enqueue(TestBackend.envelope("null", code = "A0230", message = "用户令牌已过期"))
        // The call goes straight through the service and handleResult, with no login screen open,
        // to show that the error envelope alone triggers the reaction.
        runBlocking { SessionStore.getInstance().service.sendSmsCode("{}".toRequestBody()).handleResult() }
        // Runs whatever work was posted to the main thread, such as the receiver's delivery,
        // before checking started activities.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LoginActivity::class.java.name, shadowOf(host).nextStartedActivity.component?.className)
    }
}
