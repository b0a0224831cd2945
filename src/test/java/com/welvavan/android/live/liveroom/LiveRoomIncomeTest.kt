/*
 * Takes a viewer from the room list into a live room and checks two results against the StandIn
 * backend. The first test sends a gift from the gift panel and then reads the live income on the
 * earnings screens. The second double-taps the picture to send a like. Each test starts with a
 * fresh StandIn and a saved signed-in user. enterRoom must return before any room view is touched,
 * because it waits for the chat view and the roomNumber request. Each next screen is built from
 * the intent the screen before it started.
 */
package com.welvavan.android.live.liveroom

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.welvavan.android.live.R
import com.welvavan.android.mine.R as MineR
import com.welvavan.android.mine.activity.MineEarningsActivity
import com.welvavan.android.mine.activity.OtherEarningsActivity
import com.welvavan.android.user.entity.User
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import support.StandIn
import support.TestBackend
import support.doubleTap
import support.routeIntent
import support.shownText
import support.tapText
import user2.UserSession

/** A viewer's gift and like in a live room, against the backend stand-in, and the live income that counts the gifts. */
@RunWith(RobolectricTestRunner::class)
class LiveRoomIncomeTest {
    /**
     * Made anew in setUp and stopped in tearDown, so sent() in a test lists only the requests that
     * test caused.
     */
    private lateinit var standIn: StandIn

    @Before
    fun setUp() {
        standIn = StandIn()
        // Saved before any screen is built, so the list, the room and the earnings screens all
        // start signed in.
        UserSession.getInstance().saveUser(User(id = "10001", mobile = "13800000000", token = "t", nickname = "小维"))
    }

    @After
    fun tearDown() = standIn.stop()

    /** The room list's 新鲜水果产地直发, joined as a viewer. */
    private fun enterRoom(): LiveRoomActivity1 {
        val rooms = Robolectric.buildActivity(RoomListActivity::class.java,
            routeIntent(ARouter.getInstance().build("/live/room_list_activity"))).setup().get()
        // shownText is wrapped in runCatching, so while the list is still loading a failed lookup
        // means not yet shown and does not fail the test.
        TestBackend.idleUntil { runCatching { rooms.findViewById<RecyclerView>(R.id.room_list).shownText("新鲜水果产地直发") }.isSuccess }
        rooms.findViewById<View>(R.id.room_list).tapText("新鲜水果产地直发")
        // The room is built from the intent the tap actually started, so it gets whatever extras
        // the list put there.
        val room = Robolectric.buildActivity(LiveRoomActivity1::class.java, shadowOf(rooms).nextStartedActivity).setup().get()
        // Both conditions are needed: the visible chat view shows the room is laid out, and a sent
        // roomNumber request shows the join reached the backend before the test acts.
        TestBackend.idleUntil { room.findViewById<View>(R.id.im_chat_view).visibility == View.VISIBLE && standIn.sent("app_api/live/roomNumber").isNotEmpty() }
        return room
    }

    @Test
    fun giftGivenCountsInTheMonthsLiveIncome() {
        val room = enterRoom()
        room.findViewById<View>(R.id.bottom_layer).findViewById<View>(R.id.iv_gift).performClick()
        // This is a lambda, not a value, because the fragment tagged GiftGoodsDialog and its view
        // exist only after the click is processed, so each call looks them up again.
        val panel = { room.supportFragmentManager.findFragmentByTag("GiftGoodsDialog")?.view }
        // The label, with its two spaces, must match the gift cell's text exactly, or the wait
        // never ends.
        TestBackend.idleUntil { panel()?.let { runCatching { it.shownText("火箭  99.0") }.isSuccess } == true }
        panel()!!.tapText("火箭  99.0")
        panel()!!.findViewById<View>(R.id.btn_send).performClick()
        // The income is read only after the give/gift request has been seen, so the figures below
        // already count the gift.
        TestBackend.idleUntil { standIn.sent("app_api/live/give/gift").isNotEmpty() }

        val assets = Robolectric.buildActivity(MineEarningsActivity::class.java).setup().get()
        assets.findViewById<View>(MineR.id.btn_amountLive).performClick()
        // The income screen is built from the intent that the live-amount button started on the
        // assets screen.
        val income = Robolectric.buildActivity(OtherEarningsActivity::class.java, shadowOf(assets).nextStartedActivity).setup().get()
        val header = { id: Int -> income.findViewById<TextView>(id).text.toString() }
        TestBackend.idleUntil { header(MineR.id.tv_total_money) == "136.20" }
        assertEquals(listOf("136.20", "礼物 135.00", "点赞 1.20"), listOf(MineR.id.tv_total_money, MineR.id.tv_price_01, MineR.id.tv_price_02).map(header))
    }

    @Test
    fun doubleTapOnThePictureLikesTheAnchor() {
        val room = enterRoom()
        val love = room.findViewById<ViewGroup>(R.id.love_layout)
        love.doubleTap(100f, 100f)
        // The heart is read from the last child, which is the view the double tap has just added
        // to love_layout.
        assertEquals("\u2764", (love.getChildAt(love.childCount - 1) as TextView).text.toString())
        TestBackend.idleUntil { standIn.sent("user_api/user/like/add").isNotEmpty() }
        TestBackend.idleUntil(1000) { false } // its answer comes back
        // A regex pulls out only the likeType field of the body. single() also fails if more than
        // one like request was sent.
        assertEquals(""""likeType":1""", Regex(""""likeType":\d""").find(standIn.sent("user_api/user/like/add").single())!!.value)
        // The like's answer must not end in the "视频不存在" toast.
        assertNotEquals("视频不存在", ShadowToast.getTextOfLatestToast())
    }
}
