/*
 * Drives the hotel order list against a HotelBackend that returns three orders, o1, o2 and o3,
 * with statuses 0, 1 and 3, and accepts the deletion of o3. The first test taps each status's own
 * button in turn and checks the intent it starts: pay for o1, refund for o2, and booking again for
 * o3. It then checks that deleting o3 removes it from the adapter once the server agrees. The
 * second test swaps in a dispatcher that refuses every request and checks that the order stays in
 * the list. The third test checks that the second tab asks for status 0 and carries the same label
 * as status 0 orders.
 */
package com.welvavan.android.hotel

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.welvavan.android.hotel.activity.ConfirmHotelOrderActivity
import com.welvavan.android.hotel.activity.HotelOrderApplyRefundActivity
import com.welvavan.android.hotel.activity.HotelOrdersActivity
import com.welvavan.pay.entity.OrderType
import com.welvavan.universal.entity.HotelConfirmArouterData
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import support.TestBackend

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class HotelOrdersActivityTest {
    /**
     * Builds one order's JSON; only the id, the status and its name differ between the three rows.
     */
    private fun order(id: String, status: Int, name: String) = """{"orderId":"$id","status":$status,"statusName":"$name","amount":399.0,
        "storeId":"s1","storeName":"江景酒店","sjBusinessId":"b1","sjBusinessMobile":"13900000000","reservationQuantity":2,"reservationDays":1,
        "itemList":[{"goodsId":"g1","goodsSkuId":"k1","goodsName":"豪华大床房"}]}"""
    /**
     * The delete path holds the order id, so only deleting o3 has an answer here.
     */
    private val backend = HotelBackend(mapOf(
        "app_api/app/user/order/queryHotelOrder" to """{"dataList":[${order("o1", 0, "待付款")},${order("o2", 1, "待入住")},${order("o3", 3, "已完成")}],"total":3,"pages":1}""",
        "app_api/app/user/order/order/delete/o3" to "true")).start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun listsOrdersAndPaysRefundsDeletesAndBooksAgain() {
        ARouter.getInstance().build("/hotel/hotel_orders_activity").navigation()
        val activity = open(HotelOrdersActivity::class.java, nextStarted()!!)
        val query = JSONObject(backend.bodyOf("app_api/app/user/order/queryHotelOrder"))
        assertEquals(1, query.getInt("pageNo"))
        // The all-orders tab sends no status field at all.
        assertFalse(query.has("status"))
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // The adapter is cast to app.hotel2.HotelOrderAdapter so its data can be counted and read.
        val orders = list.adapter as app.hotel2.HotelOrderAdapter
        TestBackend.idleUntil { orders.data.size == 3 }

        // Row 0 holds o1 with status 0, which offers pay; the pay screen is told to return to the
        // order list.
        tapInRow(list, 0, R.id.btn_pay)
        val pay = nextStarted()!!
        assertEquals("com.welvavan.pay.activity.PayWayActivity", pay.component!!.className)
        assertEquals("o1", pay.getStringExtra("orderNo"))
        assertEquals(OrderType.HOTEL.type, pay.getIntExtra("OrderType", -1))
        assertEquals("/hotel/hotel_orders_activity", pay.getStringExtra("path"))

        // Row 1 holds o2 with status 1, and its refund button passes the order id as "id".
        tapInRow(list, 1, R.id.btn_apply_refund)
        val refund = nextStarted()!!
        assertEquals(HotelOrderApplyRefundActivity::class.java.name, refund.component!!.className)
        assertEquals("o2", refund.getStringExtra("id"))

        // Row 2 holds o3 with status 3; booking again sends its goodsId from itemList and its
        // storeId through a HotelConfirmArouterData parcel.
        tapInRow(list, 2, R.id.btn_buy_again)
        val again = nextStarted()!!
        assertEquals(ConfirmHotelOrderActivity::class.java.name, again.component!!.className)
        val data = again.getParcelableExtra<HotelConfirmArouterData>("data")!!
        assertEquals("g1", data.goodsId)
        assertEquals("s1", data.storeId)

        // The delete is checked twice: first that the request reached the server, then that the
        // list drops to two rows.
        tapInRow(list, 2, R.id.btn_delete_order)
        backend.bodyOf("app_api/app/user/order/order/delete/o3")
        TestBackend.idleUntil { orders.data.size == 2 }
        assertEquals(listOf("o1", "o2"), orders.data.map { it.orderId })
    }

    @Test
    fun aRefusedDeleteKeepsTheOrder() {
        ARouter.getInstance().build("/hotel/hotel_orders_activity").navigation()
        val activity = open(HotelOrdersActivity::class.java, nextStarted()!!)
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        val orders = list.adapter as app.hotel2.HotelOrderAdapter
        TestBackend.idleUntil { orders.data.size == 3 }
        // Swapped in only after the list has loaded, so every later request gets error A0400; the
        // new dispatcher records requests itself so bodyOf still sees the delete.
        backend.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                TestBackend.envelope("null", "A0400", "订单不存在").also { backend.requests.add(request) }
        }
        tapInRow(list, 2, R.id.btn_delete_order)
        backend.bodyOf("app_api/app/user/order/order/delete/o3")
        // No change is expected, so this runs for its full 2000 limit and gives a wrong removal
        // time to show.
        TestBackend.idleUntil(2000) { orders.data.size != 3 }
        // After a refused delete, all three orders are still there in their order.
        assertEquals(listOf("o1", "o2", "o3"), orders.data.map { it.orderId })
    }

    @Test
    fun aTabAsksForItsStatus() {
        ARouter.getInstance().build("/hotel/hotel_orders_activity").navigation()
        val activity = open(HotelOrdersActivity::class.java, nextStarted()!!)
        backend.bodyOf("app_api/app/user/order/queryHotelOrder")
        // Cleared after the first query so that the next bodyOf reads the query the tab sends.
        backend.requests.clear()
        val tabs = activity.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout)
        tabs.getTabAt(1)!!.select()
        // The second tab asks for status 0, the same status that o1 has under the name 待付款.
        assertEquals(0, JSONObject(backend.bodyOf("app_api/app/user/order/queryHotelOrder")).getInt("status"))
        assertEquals("待付款", tabs.getTabAt(1)!!.text)
    }
}
