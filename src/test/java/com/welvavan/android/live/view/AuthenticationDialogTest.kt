/*
 * Shows the authentication dialog, found by its ARouter path, in a plain FragmentActivity and
 * checks how it handles the confirmLiveRoom answer. A verified anchor gets a button that restarts
 * their own room. An unverified user is asked to verify. Each test queues its one answer before
 * openDialog, since showing the dialog sends the request that the first test asserts on.
 */
package com.welvavan.android.live.view

import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.welvavan.android.live.R
import com.welvavan.android.live.entity.RoomInfo
import com.welvavan.android.user.entity.User
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import support.TestBackend
import user2.UserSession

@RunWith(RobolectricTestRunner::class)
class AuthenticationDialogTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        TestBackend.pointAppAt(server)
        TestBackend.setOnline(true)
        // This id matches the sjUserId of the canned room in the verified case.
        UserSession.getInstance().saveUser(User(id = "10001", mobile = "13800000000", token = "t"))
    }

    @After
    fun tearDown() = server.shutdown()

    private fun openDialog(): Pair<FragmentActivity, DialogFragment> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // navigation() returns the routed object. The cast fails if the path resolves to anything
        // other than a DialogFragment.
        val dialog = ARouter.getInstance().build("/live/dialog_authentication").navigation() as DialogFragment
        // MineFragmentTest and ProfileWritesTest look the dialog up by this same tag, "xxx".
        dialog.show(activity.supportFragmentManager, "xxx")
        return activity to dialog
    }

    @Test
    fun verifiedAnchorRestartsTheirRoom() {
        server.enqueue(TestBackend.envelope("""{"authentication":true,"liveRoom":{"id":"r9","roomId":"room-9","streamId":"s9","sjUserId":"10001"}}"""))
        val (activity, dialog) = openDialog()
        // This is a lambda because the dialog's view exists only after the show is processed.
        val confirm = { dialog.requireView().findViewById<TextView>(R.id.tv_confirm) }
        // dialog.view is checked first, so requireView inside confirm() is never called before the
        // view exists. The 开始直播 label shows the answer has been applied.
        TestBackend.idleUntil { dialog.view != null && confirm().text == "开始直播" }
        assertEquals("/user_api/user/live/room/confirmLiveRoom", server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!.path)

        confirm().performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("com.welvavan.android.live.liveroom.LiveRoomActivity1", started.component?.className)
        // 2 here, with the room under re_room, while a viewer from the room list gets 0 and
        // selection_room.
        assertEquals(2, started.getIntExtra("login_or_create", 0))
        assertEquals("room-9", started.getParcelableExtra<RoomInfo>("re_room")?.roomId)
    }

    @Test
    fun unverifiedUserIsAskedToVerify() {
        server.enqueue(TestBackend.envelope("""{"authentication":false}"""))
        val (_, dialog) = openDialog()
        // The safe calls keep the wait going while the view does not exist yet.
        TestBackend.idleUntil { dialog.view?.findViewById<TextView>(R.id.tv_confirm)?.text == "去认证" }
        assertEquals("开直播需要先完成实名认证", dialog.requireView().findViewById<TextView>(R.id.tv_tips).text.toString())
    }
}
