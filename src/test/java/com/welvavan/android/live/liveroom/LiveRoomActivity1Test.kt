package com.welvavan.android.live.liveroom

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import com.amap.api.location.AMapLocation
import com.amap.api.maps2d.model.LatLng
import com.welvavan.android.live.R
import com.welvavan.android.live.activity.LiveRoomMountGoodsActivity
import com.welvavan.android.live.entity.RoomInfo
import com.welvavan.android.user.entity.User
import im.zego.zegoexpress.ZegoExpressEngine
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
import support.TestBackend
import user2.UserSession

@RunWith(RobolectricTestRunner::class)
class LiveRoomActivity1Test {
    private val server = MockWebServer()
    private lateinit var backend: LiveBackend

    @Before
    fun setUp() {
        server.start()
        backend = LiveBackend(server)
        TestBackend.pointAppAt(server)
        TestBackend.setOnline(true)
        UserSession.getInstance().saveUser(User(id = "10001", nickname = "小周", mobile = "13800000000", token = "t"))
        backend.answers["app_api/live/get/zego/rtc/room/token"] = "\"rtc-token\""
        backend.answers["app_api/live/roomNumber"] = "8"
        backend.answers["live_show/get_stateful_list"] =
            """{"attendeeList":[{"uid":10001,"nickName":"小周","avatar":"1","role":3,"mic":2,"camera":2,"onstageState":2}],"invitedList":[],"attendeeListSeq":1,"gbPersonalStateSeq":1}"""
    }

    @After
    fun tearDown() = server.shutdown()

    private fun open(intent: Intent) = Robolectric.buildActivity(LiveRoomActivity1::class.java, intent).setup().get()

    @Test
    fun hostCreatesRoomAndGoesLive() {
        backend.answers["app_api/live/find/roomcategory"] = """[{"id":"c1","name":"美食"},{"id":"c2","name":"电商"}]"""
        backend.answers["user_api/user/live/room/addLiveRoom"] =
            """{"id":"r9","roomId":"room-9","streamId":"stream-9","subject":"周末好物","sjUserId":"10001"}"""
        // 开播检查 opens the room to create one
        val activity = open(Intent(ApplicationProvider.getApplicationContext(), LiveRoomActivity1::class.java).putExtra("login_or_create", 1))
        val name = activity.findViewById<EditText>(R.id.edit_room_name)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.create_room).visibility)
        assertEquals("小周直播间", name.text.toString())

        name.setText("周末好物")
        activity.onLocationSuccess(LatLng(29.5, 106.5), AMapLocation("").apply { province = "重庆市"; city = "重庆市"; district = "渝中区" }, null)
        val picker = { activity.supportFragmentManager.findFragmentByTag("choice_room_category") as DialogFragment? }
        TestBackend.idleUntil { (picker()?.view as? android.view.ViewGroup)?.childCount ?: 0 >= 3 }
        (picker()!!.view as android.view.ViewGroup).getChildAt(1).performClick()

        TestBackend.idleUntil { activity.findViewById<View>(R.id.room_top_layout).visibility == View.VISIBLE && backend.sent("app_api/live/roomNumber").isNotEmpty() }
        val created = backend.sent("user_api/user/live/room/addLiveRoom").single()
        assertTrue(created, created.contains("\"subject\":\"周末好物\"") && created.contains("\"categoryName\":\"美食\"") && created.contains("\"areaName\":\"渝中区\""))
        assertTrue(backend.sent("app_api/live/get/zego/rtc/room/token").single().contains("room-9"))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.create_room).visibility)
        assertEquals("stream-9", ZegoExpressEngine.getEngine().publishingStreamID)
        // the new room's mount-goods screen opens at once
        val mount = shadowOf(activity).nextStartedActivity
        assertEquals(LiveRoomMountGoodsActivity::class.java.name, mount.component?.className)
        assertEquals("r9", mount.getStringExtra("start_room_id"))
    }

    @Test
    fun blankRoomNameIsRefused() {
        val activity = open(Intent(ApplicationProvider.getApplicationContext(), LiveRoomActivity1::class.java).putExtra("login_or_create", 1))
        activity.findViewById<EditText>(R.id.edit_room_name).setText("   ")
        assertEquals(0.5f, activity.findViewById<TextView>(R.id.start_live).alpha)
        activity.onLocationSuccess(LatLng(29.5, 106.5), AMapLocation(""), null)
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag("choice_room_category"))
    }

    @Test
    fun audienceJoinsAndWatches() {
        backend.answers["live_show/login_room"] =
            """{"room_info":{"id":"r1","roomId":"room-1","streamId":"s1","subject":"好物直播","hostId":20001},
                "user_info":{"uid":10001,"nickName":"小周","avatar":"2","role":1,"mic":1,"camera":1,"onstageState":1}}"""
        backend.answers["live_show/get_stateful_list"] =
            """{"attendeeList":[{"uid":20001,"nickName":"主播","avatar":"1","role":3,"mic":2,"camera":2,"onstageState":2}],"invitedList":[],"attendeeListSeq":1,"gbPersonalStateSeq":1}"""
        // the room list opens the room tapped
        val room = RoomInfo(id = "r1", roomId = "room-1", streamId = "s1", subject = "好物直播", sjUserId = "20001")
        val activity = open(Intent(ApplicationProvider.getApplicationContext(), LiveRoomActivity1::class.java)
            .putExtra("login_or_create", 0).putExtra("selection_room", room))

        TestBackend.idleUntil { activity.findViewById<View>(R.id.im_chat_view).visibility == View.VISIBLE && backend.sent("app_api/live/roomNumber").isNotEmpty() }
        assertTrue(backend.sent("live_show/login_room").single().contains("\"room_id\":\"room-1\""))
        val entry = backend.sent("app_api/live/roomNumber").single()
        assertTrue(entry, entry.contains("\"type\":0") && entry.contains("\"audienceUserId\":\"10001\""))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.room_top_layout).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.bottom_layer).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.live_video).visibility)
        TestBackend.idleUntil { activity.findViewById<TextView>(R.id.tv_online_num)?.text?.toString() == "8人在线" }
        assertEquals("8人在线", activity.findViewById<TextView>(R.id.tv_online_num).text.toString())
    }
}
