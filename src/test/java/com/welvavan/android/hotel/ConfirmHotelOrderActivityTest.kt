/*
 * Drives the hotel order confirmation screen against a HotelBackend that answers the create-order
 * call with order H1001. Each test opens the screen with one room and a stay from 31 Dec to 2 Jan.
 * Each test then submits through commit, which fills the name and phone fields, taps the button
 * and sleeps past the 500 ms tap guard. The first test checks the total, the JSON body of the
 * order and the pay screen intent that follows. The second test checks the validation toasts in
 * order and confirms that no request reached the server.
 */
package com.welvavan.android.hotel

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import com.welvavan.android.hotel.activity.ConfirmHotelOrderActivity
import com.welvavan.android.hotel.entity.HotelRoom
import com.welvavan.pay.entity.OrderType
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class ConfirmHotelOrderActivityTest {
    /**
     * Starting happens when the test instance is built, and JUnit builds one instance per test, so
     * each test gets its own server and tearDown shuts it down.
     */
    private val backend = HotelBackend(mapOf("app_api/app/user/order/createHotelOrder" to """{"orderId":"H1001"}""")).start()
    private val room = HotelRoom(id = "g1", skuId = "k1", goodsName = "豪华大床房", price = 199.5, goodsAmount = 5,
        sjBusinessId = "b1", sjBusinessMobile = "13900000000")

    @After
    fun tearDown() = backend.stop()

    /**
     * Calendar months are zero-based, so 12 becomes 11; the time of day stays at the current time.
     */
    private fun day(y: Int, m: Int, d: Int) = Calendar.getInstance().apply { set(y, m - 1, d) }.time

    /** Opened the way the hotel page's "book" button opens it, for 31 Dec to 2 Jan. */
    private fun openForNewYear(): ConfirmHotelOrderActivity = open(ConfirmHotelOrderActivity::class.java, Intent()
        .putExtra("room", room).putExtra("store_id", "s1")
        .putExtra("START_TIME", day(2025, 12, 31)).putExtra("END_TIME", day(2026, 1, 2)))

    private fun ConfirmHotelOrderActivity.commit(name: String, phone: String) {
        findViewById<EditText>(R.id.et_name).setText(name)
        findViewById<EditText>(R.id.et_phone).setText(phone)
        findViewById<android.view.View>(R.id.btn_commit).performClick()
        Thread.sleep(600) // the button ignores taps within 500 ms of the last one
    }

    @Test
    fun booksTwoRoomsOverNewYearAndGoesOnToPay() {
        val activity = openForNewYear()
        // 31 Dec to 2 Jan gives two nights.
        assertEquals("共2晚", activity.findViewById<TextView>(R.id.tv_nights).text.toString())
        activity.findViewById<android.view.View>(R.id.iv_add).performClick()
        // After one tap on add, 798.00 is 199.5 × 4, and 4 is the same quantity the order body
        // later carries.
        assertEquals("798.00", activity.findViewById<TextView>(R.id.tv_total_price).text.toString())
        // Keeps this tap and the commit tap more than 500 ms apart.
        Thread.sleep(600)
        activity.commit("张三", "13800000000")

        // bodyOf waits until the create-order request has arrived, so reading it right after
        // commit doesn't race the request.
        val order = JSONObject(backend.bodyOf("app_api/app/user/order/createHotelOrder"))
        assertEquals("s1", order.getString("storeId"))
        assertEquals("g1", order.getString("goodsId"))
        assertEquals(4, order.getInt("quantity"))
        // The dates are sent as yyyy-MM-dd strings, whatever time of day day() left on them.
        assertEquals("2025-12-31", order.getString("checkInDate"))
        assertEquals("2026-01-02", order.getString("checkOutDate"))
        // The screen finishes once the order answer lands, and only after that is the pay intent
        // read.
        support.TestBackend.idleUntil { activity.isFinishing }
        val pay = nextStarted()!!
        assertEquals("com.welvavan.pay.activity.PayWayActivity", pay.component!!.className)
        assertEquals("H1001", pay.getStringExtra("orderNo"))
        // A default of -1 makes a missing extra fail the check instead of matching by chance.
        assertEquals(OrderType.HOTEL.type, pay.getIntExtra("OrderType", -1))
        assertEquals("/hotel/hotel_orders_activity", pay.getStringExtra("path"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun checksNameAndPhoneBeforeCreatingTheOrder() {
        val activity = openForNewYear()
        // The checks go in order: empty name, then empty phone, then a phone that is only 7
        // digits; each commit sleeps so the next tap counts.
        activity.commit("", "13800000000")
        assertEquals("请输入入住人姓名", ShadowToast.getTextOfLatestToast())
        activity.commit("张三", "")
        assertEquals("请输入联系手机号", ShadowToast.getTextOfLatestToast())
        activity.commit("张三", "1380000")
        assertEquals("手机号有误", ShadowToast.getTextOfLatestToast())
        // With the count at 1, minus leaves it at 1.
        activity.findViewById<android.view.View>(R.id.iv_less).performClick()
        assertEquals("1", activity.findViewById<TextView>(R.id.tv_num).text.toString())
        // The condition is never met, so this idles for the full 300 limit and gives any stray
        // request time to arrive before the count is checked.
        support.TestBackend.idleUntil(300) { false }
        assertEquals(0, backend.requests.size)
    }
}
