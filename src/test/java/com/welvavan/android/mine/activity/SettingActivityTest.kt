/*
 * Tests the settings screen: changing the nickname, cancelling the account and logging out. Each
 * test starts from a signed-in user saved in UserSession, and the MineBackend answers both the
 * update path and the delete path with "null". tearDown stops the server and also empties the
 * app-wide view models, so no test inherits another's user.
 */
package com.welvavan.android.mine.activity

import android.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.welvavan.android.mine.R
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
import org.robolectric.shadows.ShadowAlertDialog
import support.TestBackend
import user2.UserSession

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {
    private val server = MockWebServer()
    private lateinit var backend: MineBackend

    @Before
    fun setUp() {
        server.start()
        TestBackend.pointAppAt(server)
        TestBackend.setOnline(true)
        // The mobile saved here is what the nickname request later sends as phone.
        UserSession.getInstance().saveUser(User(id = "10001", mobile = "13800000000", token = "t", nickname = "小王"))
        backend = MineBackend(server, mapOf("/app_api/user/updateUser" to "null", "/app_api/user/delete_user" to "null"))
    }

    @After
    fun tearDown() {
        server.shutdown()
        clearAppViewModels()
    }

    /** The app-wide view models (the signed-in user among them) outlive a test's app: start without them. */
    private fun clearAppViewModels() = (com.welvavan.base.vita.Vita::class.java.getDeclaredField("appStore")
        .apply { isAccessible = true }.get(com.welvavan.base.vita.vita) as androidx.lifecycle.ViewModelStore).clear()

    /**
     * Searches the view tree depth-first and returns the first EditText, so the test need not know
     * the dialog's layout. Returns null when the tree holds none.
     */
    private fun edit(v: View): EditText? = when (v) {
        is EditText -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { edit(v.getChildAt(it)) }
        else -> null
    }

    @Test
    fun newNicknameIsShownKeptAndSent() {
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.tv_title_modify_nickname).performClick()
        // The nickname dialog is taken as the latest AlertDialog that Robolectric tracked.
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        edit(dialog.window!!.decorView)!!.setText("老王")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Runs the pending main-looper work so the new nickname reaches the TextView and the
        // session before the asserts.
        org.robolectric.shadows.ShadowLooper.idleMainLooper()

        assertEquals("老王", activity.findViewById<TextView>(R.id.tv_nickname).text.toString())
        assertEquals("老王", UserSession.getInstance().user!!.nickname)
        TestBackend.idleUntil { backend.sent("/app_api/user/updateUser").isNotEmpty() }
        // The raw string is compared, so the body must hold exactly the new nickname and the saved
        // mobile as phone, in this key order.
        assertEquals("""{"nickname":"老王","phone":"13800000000"}""", backend.sent("/app_api/user/updateUser").single())
    }

    @Test
    fun cancellingTheAccountAsksTheServerAndLogsOut() {
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // The toolbar's stvSure button opens a confirmation dialog. Pressing that dialog's
        // positive button sends the delete request.
        activity.findViewById<com.welvavan.common.base.CommonToolBar>(R.id.tool_bar).stvSure.performClick()
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        TestBackend.idleUntil { backend.sent("/app_api/user/delete_user").isNotEmpty() }
        assertTrue(backend.sent("/app_api/user/delete_user").isNotEmpty())
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // After deletion, the last broadcast recorded on the application's shadow must carry the
        // logout action.
        assertEquals("com.welvavan.app.login_out_broadcast", shadowOf(app).broadcastIntents.last().action)
    }

    @Test
    fun loggingOutDropsTheSession() {
        // the receiver MainActivity registers for the app's broadcasts
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // Registers the receiver, not exported, for every action that
        // AppForegroundReceiver.actions lists. The session checks below depend on this receiver
        // reacting once logout is clicked.
        androidx.core.content.ContextCompat.registerReceiver(host, receiver.AppForegroundReceiver(host),
            android.content.IntentFilter().apply { receiver.AppForegroundReceiver.actions().forEach(::addAction) },
            androidx.core.content.ContextCompat.RECEIVER_NOT_EXPORTED)
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.btn_logout).performClick()
        org.robolectric.shadows.ShadowLooper.idleMainLooper()

        assertEquals(null, UserSession.getInstance().user)
        // After logout the token reads as an empty string, not null.
        assertEquals("", UserSession.getInstance().newToken)
    }
}
