/*
 * Walks from the hotel list to one hotel's page and then to one room's detail, using the StandIn
 * backend and a saved user session. The device position and its geocoded city are set before the
 * hotel home is routed to. Each step opens the intent the previous screen started, through open
 * and nextStarted, so the ids chosen on one screen decide what the next one loads. The test waits
 * for each list or field to fill before tapping or asserting, because the answers arrive
 * asynchronously.
 */
package com.welvavan.android.hotel

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welvavan.android.hotel.activity.HotelHomePageActivity
import com.welvavan.android.hotel.activity.HotelRoomDetailActivity
import com.welvavan.android.hotel.entity.HotelRoom
import com.welvavan.android.user.entity.User
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import support.ShadowAMapLocationClient
import support.ShadowGeocodeSearch
import support.StandIn
import support.TestBackend
import support.deviceGeocodes
import support.deviceLocatedAt
import support.tapText
import user2.UserSession

/** The hotels against the backend stand-in: a hotel of the list opens its own page, and a room its own detail. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowAMapLocationClient::class, ShadowGeocodeSearch::class], qualifiers = "w360dp-h780dp-xxhdpi")
class HotelByIdTest {
    /**
     * Made fresh in setUp for each test and stopped in tearDown.
     */
    private lateinit var standIn: StandIn

    @Before
    fun setUp() {
        standIn = StandIn()
        // A logged-in user is saved before any screen opens, so screens that need a session find
        // one.
        UserSession.getInstance().saveUser(User(id = "10001", mobile = "13800000000", token = "t"))
    }

    @After
    fun tearDown() = standIn.stop()

    @Test
    fun aHotelOpensItsOwnPageAndARoomItsOwnDetail() {
        deviceLocatedAt(29.56, 106.57)
        deviceGeocodes("重庆市", "重庆市", "渝中区", 29.56, 106.57)
        // Navigating only records a started intent; nextStarted picks it up so open can build the
        // real screen from it.
        ARouter.getInstance().build("/hotel/hotel_main_activity").navigation()
        val hotels = open(HotelMainActivity::class.java, nextStarted()!!).findViewById<RecyclerView>(R.id.recycler_view)
        TestBackend.idleUntil { hotels.adapter!!.itemCount == 2 }
        // Taps the row that shows this name, so the hotel page that opens must be this hotel's
        // own.
        hotels.tapText("洪崖洞精品民宿")

        val page = open(HotelHomePageActivity::class.java, nextStarted()!!)
        val rooms = page.findViewById<RecyclerView>(R.id.rv_rooms)
        TestBackend.idleUntil { rooms.adapter!!.itemCount > 0 }
        assertEquals("洪崖洞精品民宿", page.findViewById<TextView>(R.id.tv_store_name).text.toString())
        // Reads the room names from the adapter's data in order, which checks both the rooms and
        // how they are ordered.
        assertEquals(listOf("临江观景双床房", "山城复式亲子房"), (rooms.adapter as BaseQuickAdapter<*, *>).data.map { (it as HotelRoom).goodsName })
        rooms.tapText("山城复式亲子房")

        val room = open(HotelRoomDetailActivity::class.java, nextStarted()!!)
        // A filled tv_total_day is taken as the sign that the room detail has loaded.
        TestBackend.idleUntil { room.findViewById<TextView>(R.id.tv_total_day).text.isNotEmpty() }
        // 山城复式亲子房 is on the 4th floor, so getting "4层" shows that the room that was tapped is the
        // one loaded.
        assertEquals(listOf("山城复式亲子房", "4层"), listOf(R.id.tv_goods_name, R.id.tv_room_floor).map { room.findViewById<TextView>(it).text.toString() })
    }
}
