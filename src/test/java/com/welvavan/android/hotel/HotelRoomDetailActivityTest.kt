/*
 * Opens the hotel room screen for a three-night stay that crosses a year end, against a fake
 * backend that answers the room query and the store detail. It then checks the request the screen
 * sent, the total and room flags it shows, and the booking screen it starts. The backend starts
 * when the test instance is built and is stopped after each test.
 */
package com.welvavan.android.hotel

import android.content.Intent
import android.widget.TextView
import com.welvavan.android.hotel.activity.ConfirmHotelOrderActivity
import com.welvavan.android.hotel.activity.HotelRoomDetailActivity
import com.welvavan.android.hotel.entity.HotelRoom
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import support.TestBackend
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class HotelRoomDetailActivityTest {
    /**
     * Room data for the fake backend. The price of 199.5 feeds the total, and roomWifi "1" and
     * roomWindow "0" are the flags behind the two labels asserted below.
     */
    private val room = """{"id":"g1","goodsName":"豪华大床房","price":199.5,"goodsAmount":5,"skuId":"k1","sjBusinessId":"b1","sjBusinessMobile":"13900000000",
        "content":{"content":"<p>大床</p>"},"goodsHotelEntity":{"roomArea":"35","roomFloor":"8层","roomWifi":"1","roomWindow":"0","roomSmoke":"0"}}"""
    private val backend = HotelBackend(mapOf("goods_api/hotel/index/queryByGoodsId" to room,
        "app_api/app/store/queryStoreDetail" to """{"mobile":"023-6000000"}""")).start()

    @After
    fun tearDown() = backend.stop()

    /**
     * Calendar months are zero-based, so m - 1 turns 12 into December. Only the date fields are
     * set, so the time of day stays at the current clock reading.
     */
    private fun day(y: Int, m: Int, d: Int) = Calendar.getInstance().apply { set(y, m - 1, d) }.time

    @Test
    fun showsTheRoomForAStayOverNewYearAndBooksItAtItsStore() {
        val intent = Intent()
            .putExtra("start_store_id", "s1").putExtra("start_business_id", "b1")
            .putExtra("start_business_mobile", "13900000000").putExtra("start_goods_id", "g1")
            .putExtra("START_TIME", day(2025, 12, 30)).putExtra("END_TIME", day(2026, 1, 2))
        val activity = open(HotelRoomDetailActivity::class.java, intent)
        val body = JSONObject(backend.bodyOf("goods_api/hotel/index/queryByGoodsId"))
        assertEquals("g1", body.getString("goodsId"))
        // The START_TIME extra is sent as a plain yyyy-MM-dd date.
        assertEquals("2025-12-30", body.getString("checkInDate"))
        val total = activity.findViewById<TextView>(R.id.tv_total_day)
        TestBackend.idleUntil { total.text.isNotEmpty() }
        // Dec 30 to Jan 2 is 3 nights, and 3 × 199.5 = 598.50, shown with two decimals.
        assertEquals("3晚共:￥598.50", total.text.toString())
        assertEquals("有WIFI", activity.findViewById<TextView>(R.id.tv_room_wifi).text.toString())
        assertEquals("无窗", activity.findViewById<TextView>(R.id.tv_room_window).text.toString())

        activity.findViewById<android.view.View>(R.id.btn_commit).performClick()
        val book = nextStarted()!!
        assertEquals(ConfirmHotelOrderActivity::class.java.name, book.component!!.className)
        // The store id reaches the booking screen from the start_store_id extra under a new key.
        assertEquals("s1", book.getStringExtra("store_id"))
        assertEquals("g1", book.getParcelableExtra<HotelRoom>("room")!!.id)
    }
}
