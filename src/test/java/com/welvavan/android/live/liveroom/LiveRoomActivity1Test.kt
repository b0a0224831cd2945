/*
 * Runs the live room screen end to end against a LiveBackend on MockWebServer and the Zego engine
 * as the tests use it. The cases cover a host creating a room, a host restarting their own room,
 * and an audience member joining. Within a room they cover chat and danmu, likes, gifts,
 * purchases, mic requests and invites, sound effects, stream settings, sharing, and the live
 * ending. The login_or_create extra picks the mode: 0 joins a selection_room, 1 creates a room,
 * and 2 restarts a re_room. Room events are sent through the engine's broadcast and custom command
 * calls, each tagged with a cmd number.
 */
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
import support.doubleTap
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowDialog
import android.widget.LinearLayout
import app.live.dialog.InquiryDialog
import com.opensource.svgaplayer.SVGAImageView
import app.svga.SvgaDrawable
import im.zego.zegoexpress.constants.ZegoReverbPreset
import im.zego.zegoexpress.constants.ZegoVoiceChangerPreset
import okhttp3.mockwebserver.MockResponse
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
        // the last tap of an earlier test (its clock starts again) must not count as a double tap here
        utils.ClickUtils::class.java.getDeclaredField("lastClick").apply { isAccessible = true }.setLong(null, Long.MIN_VALUE / 2)
        UserSession.getInstance().saveUser(User(id = "10001", nickname = "小周", mobile = "13800000000", token = "t"))
        // Answers every mode needs. The token is a quoted JSON string, and 8 is the count that
        // later shows as the online number.
        backend.answers["app_api/live/get/zego/rtc/room/token"] = "\"rtc-token\""
        backend.answers["app_api/live/roomNumber"] = "8"
        // The default attendee list holds only the signed-in user, 10001, with role 3 and mic and
        // camera at 2.
        backend.answers["live_show/get_stateful_list"] =
            """{"attendeeList":[{"uid":10001,"nickName":"小周","avatar":"1","role":3,"mic":2,"camera":2,"onstageState":2}],"invitedList":[],"attendeeListSeq":1,"gbPersonalStateSeq":1}"""
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Robolectric's setup() drives the activity through create, start and resume before it is
     * returned.
     */
    private fun open(intent: Intent) = Robolectric.buildActivity(LiveRoomActivity1::class.java, intent).setup().get()

    /**
     * A room owned by the signed-in user (sjUserId 10001), which goLive restarts in mode 2.
     */
    private val myRoom = RoomInfo(id = "r9", roomId = "room-9", streamId = "stream-9", subject = "周末好物", sjUserId = "10001")

    /** The verified anchor restarts the room they have (开播检查's "开始直播"). */
    private fun goLive(): LiveRoomActivity1 {
        // Adds a second attendee, 30001, off stage with mic and camera at 1, for the online-list
        // and mic cases.
        backend.answers["live_show/get_stateful_list"] =
            """{"attendeeList":[{"uid":10001,"nickName":"小周","avatar":"1","role":3,"mic":2,"camera":2,"onstageState":2},
                {"uid":30001,"nickName":"阿杰","avatar":"3","role":1,"mic":1,"camera":1,"onstageState":1}],"invitedList":[],"attendeeListSeq":1,"gbPersonalStateSeq":1}"""
        val activity = open(Intent(ApplicationProvider.getApplicationContext(), LiveRoomActivity1::class.java)
            .putExtra("login_or_create", 2).putExtra("re_room", myRoom))
        // The room is ready once the top bar is visible and the attendee list has been requested.
        // The extra 300 idle lets that list's answer be applied.
        TestBackend.idleUntil { activity.findViewById<View>(R.id.room_top_layout).visibility == View.VISIBLE && backend.sent("live_show/get_stateful_list").isNotEmpty() }
        TestBackend.idleUntil(300) { false }
        return activity
    }

    /** An audience member joins room-1 from the room list. */
    private fun join(onStage: String = ""): LiveRoomActivity1 {
        // login_room answers with the room, hosted by 20001, and with the signed-in user as role
        // 1, off stage.
        backend.answers["live_show/login_room"] =
            """{"room_info":{"id":"r1","roomId":"room-1","streamId":"s1","subject":"好物直播","hostId":20001},
                "user_info":{"uid":10001,"nickName":"小周","avatar":"2","role":1,"mic":1,"camera":1,"onstageState":1}}"""
        // The list always starts with the host, and onStage is appended inside the array after
        // that entry. A non-empty value must therefore begin with a comma, as the fourth-on-stage
        // case passes.
        backend.answers["live_show/get_stateful_list"] =
            """{"attendeeList":[{"uid":20001,"nickName":"主播","avatar":"1","role":3,"mic":2,"camera":2,"onstageState":2}$onStage],"invitedList":[],"attendeeListSeq":1,"gbPersonalStateSeq":1}"""
        val room = RoomInfo(id = "r1", roomId = "room-1", streamId = "s1", subject = "好物直播", sjUserId = "20001")
        val activity = open(Intent(ApplicationProvider.getApplicationContext(), LiveRoomActivity1::class.java)
            .putExtra("login_or_create", 0).putExtra("selection_room", room))
        // The user counts as joined once the chat view shows and the entry count has been
        // reported.
        TestBackend.idleUntil { activity.findViewById<View>(R.id.im_chat_view).visibility == View.VISIBLE && backend.sent("app_api/live/roomNumber").isNotEmpty() }
        return activity
    }

    /** What the room's server would broadcast to everyone in the room. */
    private fun broadcast(roomId: String, json: String) {
        // Sent from the test through the same engine instance the screen uses, then idled 300 so
        // the screen can handle it before the caller checks.
        ZegoExpressEngine.getEngine().sendBroadcastMessage(roomId, json, null)
        TestBackend.idleUntil(300) { false }
    }

    /** The view of the sheet (dialog fragment) showing on top. */
    private fun sheet(activity: LiveRoomActivity1): View =
        (activity.supportFragmentManager.fragments.last { it is DialogFragment } as DialogFragment).requireView()

    /**
     * Idles a second first so this click falls outside the double-tap window of any earlier click.
     * It idles again afterwards so the click's work runs before the caller looks.
     */
    private fun tap(activity: LiveRoomActivity1, id: Int) {
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS) // a tap, not a double tap
        activity.findViewById<View>(id).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun hostCreatesRoomAndGoesLive() {
        // Two categories: the picker is treated as ready at three children, and child 1 is the
        // first category, which the create request names.
        backend.answers["app_api/live/find/roomcategory"] = """[{"id":"c1","name":"美食"},{"id":"c2","name":"电商"}]"""
        backend.answers["user_api/user/live/room/addLiveRoom"] =
            """{"id":"r9","roomId":"room-9","streamId":"stream-9","subject":"周末好物","sjUserId":"10001"}"""
        // 开播检查 opens the room to create one
        val activity = open(Intent(ApplicationProvider.getApplicationContext(), LiveRoomActivity1::class.java).putExtra("login_or_create", 1))
        val name = activity.findViewById<EditText>(R.id.edit_room_name)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.create_room).visibility)
        // The default room name is the user's nickname followed by a fixed suffix.
        assertEquals("小周直播间", name.text.toString())

        name.setText("周末好物")
        // Reporting a location leads to the category picker here, and the district becomes
        // areaName in the create request.
        activity.onLocationSuccess(LatLng(29.5, 106.5), AMapLocation("").apply { province = "重庆市"; city = "重庆市"; district = "渝中区" }, null)
        val picker = { activity.supportFragmentManager.findFragmentByTag("choice_room_category") as DialogFragment? }
        TestBackend.idleUntil { (picker()?.view as? android.view.ViewGroup)?.childCount ?: 0 >= 3 }
        (picker()!!.view as android.view.ViewGroup).getChildAt(1).performClick()

        TestBackend.idleUntil { activity.findViewById<View>(R.id.room_top_layout).visibility == View.VISIBLE && backend.sent("app_api/live/roomNumber").isNotEmpty() }
        val created = backend.sent("user_api/user/live/room/addLiveRoom").single()
        assertTrue(created, created.contains("\"subject\":\"周末好物\"") && created.contains("\"categoryName\":\"美食\"") && created.contains("\"areaName\":\"渝中区\""))
        // The RTC token is requested for the new room's roomId.
        assertTrue(backend.sent("app_api/live/get/zego/rtc/room/token").single().contains("room-9"))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.create_room).visibility)
        // Publishing uses the streamId that addLiveRoom answered.
        assertEquals("stream-9", ZegoExpressEngine.getEngine().publishingStreamID)
        // the new room's mount-goods screen opens at once
        val mount = shadowOf(activity).nextStartedActivity
        assertEquals(LiveRoomMountGoodsActivity::class.java.name, mount.component?.className)
        // The mount-goods screen gets the room's id, r9, not its roomId.
        assertEquals("r9", mount.getStringExtra("start_room_id"))
    }

    @Test
    fun blankRoomNameIsRefused() {
        val activity = open(Intent(ApplicationProvider.getApplicationContext(), LiveRoomActivity1::class.java).putExtra("login_or_create", 1))
        activity.findViewById<EditText>(R.id.edit_room_name).setText("   ")
        // A whitespace-only name counts as blank, and the start button is dimmed to half alpha.
        assertEquals(0.5f, activity.findViewById<TextView>(R.id.start_live).alpha)
        activity.onLocationSuccess(LatLng(29.5, 106.5), AMapLocation(""), null)
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        // With a blank name the location callback opens no category picker.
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
        // Joining logs in with the room's roomId, not its id.
        assertTrue(backend.sent("live_show/login_room").single().contains("\"room_id\":\"room-1\""))
        val entry = backend.sent("app_api/live/roomNumber").single()
        // Type 0 reports entering; the end-of-live case expects type 1 when the host leaves.
        assertTrue(entry, entry.contains("\"type\":0") && entry.contains("\"audienceUserId\":\"10001\""))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.room_top_layout).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.bottom_layer).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.live_video).visibility)
        // The online count comes from the roomNumber answer of 8 set in setUp.
        TestBackend.idleUntil { activity.findViewById<TextView>(R.id.tv_online_num)?.text?.toString() == "8人在线" }
        assertEquals("8人在线", activity.findViewById<TextView>(R.id.tv_online_num).text.toString())
    }

    @Test
    fun chatAndDanmuReachTheRoom() {
        val activity = join()
        val input = activity.findViewById<EditText>(R.id.et_input)
        input.setText("主播好")
        tap(activity, R.id.btn_send)
        TestBackend.idleUntil(1000) { activity.findViewById<TextView>(R.id.tv_room_msg) != null }
        // A chat line reads as the sender's uid, a full-width colon and the text, and the input is
        // cleared after sending.
        assertEquals("10001：主播好", activity.findViewById<TextView>(R.id.tv_room_msg).text.toString())
        assertEquals("", input.text.toString())

        input.setText("666")
        // The danmu button sits inside the chat view and sends the text already typed into the
        // input.
        activity.findViewById<View>(R.id.im_chat_view).findViewById<View>(R.id.iv_dan_mu).performClick()
        val lane = activity.findViewById<LinearLayout>(R.id.view_dan_mu)
        TestBackend.idleUntil(1000) { lane.childCount > 0 }
        assertEquals("666", (lane.getChildAt(0) as TextView).text.toString())
    }

    @Test
    fun doubleTapLikesTheAnchor() {
        backend.answers["user_api/user/like/add"] = "true"
        val activity = join()
        val love = activity.findViewById<View>(R.id.love_layout)
        assertEquals(View.VISIBLE, love.visibility)
        // A double tap on the love layer, not a single click, sends the like.
        love.doubleTap(100f, 100f)
        TestBackend.idleUntil { backend.sent("user_api/user/like/add").isNotEmpty() }
        val like = backend.sent("user_api/user/like/add").single()
        // likeUserId is the host's id as a JSON number, and likeTargetId is the room's id, r1.
        assertTrue(like, like.contains("\"likeType\":1") && like.contains("\"likeUserId\":20001") && like.contains("\"likeTargetId\":\"r1\""))
    }

    @Test
    fun giftIsSentAndItsAnimationPlays() {
        // The gift's resource URL points back at the mock server, so downloading it also goes
        // through LiveBackend and is answered from the gift/heart.svga entry.
        backend.answers["app_api/live/queryAppGiftGoods"] = """{"data":[{"id":"g1","name":"小心心","price":1.0,"resource":"${server.url("/gift/heart.svga")}","timeOut":3000}],"total":1}"""
        backend.answers["app_api/live/give/gift"] = "1"
        backend.answers["app_api/live/roomGiftNumber"] = "1"
        backend.answers["gift/heart.svga"] = "\"svga\""
        val activity = join()
        activity.findViewById<View>(R.id.bottom_layer).findViewById<View>(R.id.iv_gift).performClick()
        TestBackend.idleUntil { activity.supportFragmentManager.findFragmentByTag("GiftGoodsDialog")?.view?.findViewById<View>(R.id.tv_gift_name) != null }
        val panel = activity.supportFragmentManager.findFragmentByTag("GiftGoodsDialog")!!.view!!
        // The label is the name, two spaces, then the price printed as a Double.
        assertEquals("小心心  1.0", panel.findViewById<TextView>(R.id.tv_gift_name).text.toString())
        // The first click selects the gift, so the send button has a gift to give.
        panel.findViewById<View>(R.id.tv_gift_name).performClick()
        panel.findViewById<View>(R.id.btn_send).performClick()
        TestBackend.idleUntil { backend.sent("app_api/live/roomGiftNumber").isNotEmpty() }
        val gift = backend.sent("app_api/live/give/gift").single()
        // anchorId is the room's sjUserId string and roomId is its roomId.
        assertTrue(gift, gift.contains("\"roomId\":\"room-1\"") && gift.contains("\"anchorId\":\"20001\"") && gift.contains("\"giftId\":\"g1\""))

        // the room's server tells everyone (cmd 1001); the gift animation plays
        broadcast("room-1", """{"cmd":1001,"data":{"giftGoods":{"id":"g1","name":"小心心","resource":"${server.url("/gift/heart.svga")}","timeOut":3000}}}""")
        val svga = activity.findViewById<SVGAImageView>(R.id.iv_svga)
        // The view is checked for visibility and animation only after it holds an SvgaDrawable.
        TestBackend.idleUntil { svga.drawable is SvgaDrawable }
        assertEquals(View.VISIBLE, svga.visibility)
        assertTrue(svga.isAnimating)
    }

    @Test
    fun goodsBoughtShowInTheRoomAndTheHostHangsGoods() {
        val activity = join()
        // cmd 5001 adds a line to the purchase lane built from nickName and goodsName.
        broadcast("room-1", """{"cmd":5001,"data":{"nickName":"阿杰","goodsName":"蜂蜜"}}""")
        val lane = activity.findViewById<LinearLayout>(R.id.dan_mu_user_buy_goods)
        assertEquals("阿杰购买了蜂蜜", lane.getChildAt(0).findViewById<TextView>(R.id.textView).text.toString())

        backend.answers["app_api/app/home/query"] = """{"data":[{"goodsId":"p1","goodsName":"蜂蜜"},{"goodsId":"p2","goodsName":"茶叶"}],"total":2}"""
        backend.answers["user_api/liveVideoGoods/addLiveAndVideoGoods"] = "true"
        val mount = Robolectric.buildActivity(LiveRoomMountGoodsActivity::class.java,
            Intent().putExtra("start_room_id", "r9").putExtra("anchor_user_id", "10001")).setup().get()
        mount.findViewById<EditText>(R.id.et_input).setText("蜂蜜")
        mount.findViewById<View>(R.id.btn_start).performClick()
        val list = mount.findViewById<LinearLayout>(R.id.recycler_view)
        // The search answer has two goods, one row each.
        TestBackend.idleUntil { list.childCount == 2 }
        assertTrue(backend.sent("app_api/app/home/query").single().contains("\"queryStr\":\"蜂蜜\""))
        // Child 1 is the second result, p2, so the hang request lists only p2.
        list.getChildAt(1).performClick()
        mount.findViewById<View>(R.id.btn_commit).performClick()
        TestBackend.idleUntil { mount.isFinishing }
        val hang = backend.sent("user_api/liveVideoGoods/addLiveAndVideoGoods").single()
        assertTrue(hang, hang.contains("\"liveId\":\"r9\"") && hang.contains("\"goodsIdList\":[\"p2\"]"))
    }

    @Test
    fun hostAgreesToAnApplyForTheMic() {
        backend.answers["live_show/onstage_request_action"] = "{}"
        goLive()
        // cmd 12006 arrives as a custom command to the host's room, carrying the applicant's uid
        // and nickName.
        ZegoExpressEngine.getEngine().sendCustomCommand("room-9", """{"cmd":12006,"data":{"uid":30001,"nickName":"阿杰"}}""", null, null)
        TestBackend.idleUntil { ShadowDialog.getLatestDialog() is InquiryDialog && ShadowDialog.getLatestDialog().isShowing }
        val dialog = ShadowDialog.getLatestDialog() as InquiryDialog
        // The prompt is the applicant's nickName, a space, then the request text.
        assertEquals("阿杰 申请与你连麦", dialog.contentView.text.toString())
        dialog.confirmView.performClick()
        TestBackend.idleUntil { !dialog.isShowing }
        val reply = backend.sent("live_show/onstage_request_action").single()
        // Agreeing answers with action 3 for target 30001 in room-9.
        assertTrue(reply, reply.contains("\"target_uid\":30001") && reply.contains("\"action\":3") && reply.contains("\"room_id\":\"room-9\""))
    }

    @Test
    fun hostSeesWhoIsOnlineAndInvitesToTheMic() {
        backend.answers["live_show/set_status"] = "{}"
        val activity = goLive()
        tap(activity, R.id.tv_online_num)
        val list = sheet(activity).findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_online)
        TestBackend.idleUntil(1000) { list.childCount == 2 }
        // Row 0 is the host, labelled with the word for "me". Row 1 is the off-stage audience
        // member, offered an invite.
        assertEquals("我", list.getChildAt(0).findViewById<TextView>(R.id.tv_host_or_mine).text.toString())
        val audience = list.getChildAt(1)
        assertEquals("阿杰", audience.findViewById<TextView>(R.id.tv_online_name).text.toString())
        assertEquals("邀请连麦", audience.findViewById<TextView>(R.id.tv_mic_status).text.toString())
        audience.findViewById<View>(R.id.cl_mic_status).performClick()
        TestBackend.idleUntil { backend.sent("live_show/set_status").isNotEmpty() }
        val invite = backend.sent("live_show/set_status").single()
        // An invite is set_status with type 4, aimed at 30001.
        assertTrue(invite, invite.contains("\"target_uid\":30001") && invite.contains("\"type\":4"))
    }

    @Test
    fun hostChangesSoundEffects() {
        val activity = goLive()
        tap(activity, R.id.iv_sound_effects)
        val reverbs = sheet(activity).findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_reverbpreset)
        TestBackend.idleUntil(1000) { reverbs.childCount >= 2 }
        // Reverb row 1 is KTV, and voice-changer row 1 maps to ETHEREAL on the engine.
        assertEquals("KTV", reverbs.getChildAt(1).findViewById<TextView>(R.id.tv_rp_name).text.toString())
        reverbs.getChildAt(1).performClick()
        val voices = sheet(activity).findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_voice_change)
        voices.getChildAt(1).performClick()
        assertEquals(ZegoReverbPreset.KTV, ZegoExpressEngine.getEngine().reverbPreset)
        assertEquals(ZegoVoiceChangerPreset.ETHEREAL, ZegoExpressEngine.getEngine().voiceChangerPreset)
    }

    @Test
    fun hostOpensStatsTurnsMicOffAndPicksResolution() {
        backend.answers["live_show/set_status"] = "{}"
        val activity = goLive()
        tap(activity, R.id.iv_more)
        sheet(activity).findViewById<View>(R.id.setting_data).performClick()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.stream_quality_info).visibility)
        // Turning stats on shows the quality panel with the bitrate in kbps.
        assertEquals("码率：1200kbps", activity.findViewById<TextView>(R.id.tv_kbs).text.toString())
        sheet(activity).findViewById<View>(R.id.setting_mic).performClick()
        assertEquals("麦克风：关", sheet(activity).findViewById<TextView>(R.id.setting_mic).text.toString())
        TestBackend.idleUntil { backend.sent("live_show/set_status").isNotEmpty() }
        val status = backend.sent("live_show/set_status").single()
        // Switching the mic off sends mic 1 with type 1, while the host's own list entry has mic 2
        // when on.
        assertTrue(status, status.contains("\"mic\":1") && status.contains("\"type\":1"))

        sheet(activity).findViewById<View>(R.id.setting_resolution).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.resolution_540).performClick()
        // The IntArray is compared with contentEquals because == on arrays compares references.
        assertTrue((ZegoExpressEngine.getEngine().videoConfig as IntArray).contentEquals(intArrayOf(540, 960, 1200000, 15)))
    }

    @Test
    fun hostSharesTheRoom() {
        backend.answers["app_api/share/createShare"] = "\"https://s.shop.example/l/9\""
        val activity = goLive()
        tap(activity, R.id.cl_yao_qing)
        TestBackend.idleUntil { backend.sent("app_api/share/createShare").isNotEmpty() }
        val share = backend.sent("app_api/share/createShare").single()
        // The share request uses type 105, with the host's sjUserId and an anchorUserId field.
        assertTrue(share, share.contains("\"type\":105") && share.contains("\"sjUserId\":\"10001\"") && share.contains("anchorUserId"))
    }

    @Test
    fun hostEndsTheLive() {
        backend.answers["user_api/user/live/room/downcast"] = "true"
        val activity = goLive()
        // Pressing back in a live room asks for confirmation instead of leaving.
        activity.onBackPressed()
        val confirm = ShadowDialog.getLatestDialog() as InquiryDialog
        assertEquals("确定要结束本场直播吗？", confirm.contentView.text.toString())
        confirm.confirmView.performClick()
        TestBackend.idleUntil { backend.requests.any { it.first == "user_api/user/live/room/downcast" } }
        assertTrue(server.requestCount > 0)
        assertTrue(activity.isFinishing)
        // The last entry-count report is the leaving one, with type 1.
        val exit = backend.sent("app_api/live/roomNumber").last()
        assertTrue(exit, exit.contains("\"type\":1"))
    }

    @Test
    fun goingOnStageAsAFourthKeepsThreeRowsAndTheRoomOpen() {
        // Three other audience members already on stage fill the three rows before the user joins
        // them.
        val activity = join(""",{"uid":30001,"nickName":"阿杰","avatar":"3","role":1,"mic":2,"camera":1,"onstageState":2},
            {"uid":30002,"nickName":"小美","avatar":"4","role":1,"mic":2,"camera":1,"onstageState":2},
            {"uid":30003,"nickName":"老王","avatar":"5","role":1,"mic":2,"camera":1,"onstageState":2}""")
        val rows = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.audience_list)
        TestBackend.idleUntil { rows.childCount == 3 }
        // the host brings the user on stage too: they take the first of the three rows
        broadcast("room-1", """{"cmd":6001,"data":{"type":3,"operatorUid":20001,"operatorName":"主播",
            "users":[{"uid":10001,"nickName":"小周","avatar":"2","role":1,"mic":2,"camera":1,"onstageState":2}]}}""")
        // The never-true condition only idles for 500, so the list update from the broadcast
        // settles before the rows are counted.
        TestBackend.idleUntil(500) { false }
        assertTrue(!activity.isFinishing)
        assertEquals(3, rows.childCount)
        assertEquals("小周", rows.getChildAt(0).findViewById<TextView>(R.id.tv_name).text.toString())
    }

    @Test
    fun audienceLeavesWhenTheLiveEnds() {
        val activity = join()
        // cmd 6006 with no data ends the room for the audience, with a toast.
        broadcast("room-1", """{"cmd":6006}""")
        assertTrue(activity.isFinishing)
        assertEquals("直播已结束", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }
}
