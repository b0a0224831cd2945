/*
 * Tests the order list screen in its online and offline modes: the first query, the row content,
 * paying, confirming receipt, switching status tabs and deleting a row, including a delete the
 * server refuses. open starts the list with a type extra taken from OrderType, and order builds
 * one order in the JSON shape of the answer. The tests wait on the adapter's data or on recorded
 * requests, since the answers arrive after the screen is built. The refused-delete test swaps the
 * dispatcher after the list has loaded, so only the delete gets the failure.
 */
package com.welvavan.android.mine.activity

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.tabs.TabLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welvavan.android.mine.R
import com.welvavan.android.user.entity.User
import com.welvavan.pay.entity.OrderType
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import support.TestBackend
import support.shownRow
import user2.UserSession

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class OrderListTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        TestBackend.pointAppAt(server)
        TestBackend.setOnline(true)
        UserSession.getInstance().saveUser(User(id = "10001", mobile = "13800000000", token = "t"))
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Builds one order with a single goods line under itmes; its amount 59.9 and quantity 1 feed
     * the price and count checks.
     */
    private fun order(id: String, status: Int, name: String) =
        """{"orderId":"$id","storeName":"好物店","status":$status,"statusName":"$name","amount":59.9,"goodsType":1,"itmes":[{"goodsId":"G1","goodsName":"保温杯","price":59.9,"quantity":1}]}"""

    /**
     * The type extra decides which query the list sends, queryOrderOnline or queryOrderOffline in
     * these tests.
     */
    private fun open(type: Int): Pair<MineOrderListActivity, RecyclerView> {
        val intent = Intent(ApplicationProvider.getApplicationContext(), MineOrderListActivity::class.java).putExtra("type", type)
        val activity = Robolectric.buildActivity(MineOrderListActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        return activity to list
    }

    /**
     * Counts the adapter's data list, that is, the loaded orders, rather than its item count.
     */
    private fun rows(list: RecyclerView) = (list.adapter as BaseQuickAdapter<*, *>).data.size

    private fun row(list: RecyclerView, pos: Int): View {
        return list.shownRow(pos)
    }

    @Test
    fun mallOrdersPayAndConfirmReceipt() {
        val backend = MineBackend(server, mapOf(
            "/app_api/app/user/order/queryOrderOnline" to """{"total":2,"list":[${order("M1", 0, "待付款")},${order("M2", 3, "待收货")}]}""",
            "/app_api/app/user/order/confirm/receipt" to "true",
        ))
        val (activity, list) = open(OrderType.ONLINE.type)
        TestBackend.idleUntil { list.adapter!!.itemCount == 2 }
        // The first query asks for page 1 with 10 per page and status 0.
        assertEquals("""{"pageNo":1,"pageSize":10,"status":0}""", backend.sent("/app_api/app/user/order/queryOrderOnline").first())
        val name = row(list, 0).findViewById<TextView>(R.id.tv_name)
        assertEquals(View.VISIBLE, name.visibility)
        assertEquals("保温杯", name.text.toString())
        assertEquals("共1件", row(list, 0).findViewById<TextView>(R.id.tv_count).text.toString())

        row(list, 0).findViewById<View>(R.id.btn_pay).performClick()
        // The pay screen is started for a result, so it is taken from the for-result queue.
        val pay = shadowOf(activity).nextStartedActivityForResult
        assertEquals("com.welvavan.pay.activity.PayWayActivity", pay.intent.component!!.className)
        assertEquals("M1", pay.intent.getStringExtra("orderNo"))
        // The order's amount 59.9 is passed as 59.90.
        assertEquals("59.90", pay.intent.getStringExtra("money"))

        // Confirming receipt goes through an alert dialog; its positive button sends the request,
        // and the main looper is then idled to run what the click posted.
        row(list, 1).findViewById<View>(R.id.btn_sign_for).performClick()
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        TestBackend.idleUntil { backend.sent("/app_api/app/user/order/confirm/receipt").isNotEmpty() }
        // The body carries only the id of the order in row 1, M2.
        assertEquals("""{"id":"M2"}""", backend.sent("/app_api/app/user/order/confirm/receipt").single())
    }

    @Test
    fun offlineStatusTabsAskForTheirStatusAndDeleteRemovesTheRow() {
        val backend = MineBackend(server, mapOf(
            "/app_api/app/user/order/queryOrderOffline" to """{"total":1,"pages":1,"list":[${order("B1", 6, "已取消")}]}""",
            "/app_api/app/user/order/order/delete/B1" to "true",
        ))
        val (activity, list) = open(OrderType.OFFLINE.type)
        TestBackend.idleUntil { rows(list) == 1 }
        // Tab 3 sends a new query with status 3 in place of the first one.
        activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(3)!!.select()
        TestBackend.idleUntil { backend.sent("/app_api/app/user/order/queryOrderOffline").size == 2 }
        TestBackend.idleUntil(300) { false } // the second page's answer replaces the list
        assertEquals("""{"pageNo":1,"pageSize":10,"status":3}""", backend.sent("/app_api/app/user/order/queryOrderOffline")[1])

        // Deleting sends one request to a path ending in the order id B1, and the wait lasts until
        // the row is gone.
        row(list, 0).findViewById<View>(R.id.btn_delete).performClick()
        TestBackend.idleUntil { rows(list) == 0 }
        assertEquals(1, backend.sent("/app_api/app/user/order/order/delete/B1").size)
    }

    @Test
    fun aRefusedDeleteKeepsTheRow() {
        // This backend serves only the first list query, because the dispatcher is replaced once
        // the row has loaded.
        MineBackend(server, mapOf("/app_api/app/user/order/queryOrderOffline" to """{"total":1,"pages":1,"list":[${order("B1", 6, "已取消")}]}"""))
        val (_, list) = open(OrderType.OFFLINE.type)
        TestBackend.idleUntil { rows(list) == 1 }
        server.dispatcher = object : Dispatcher() {
            // Every later request gets an envelope with code A0400 and a message instead of a
            // payload.
            override fun dispatch(request: RecordedRequest) = TestBackend.envelope("null", "A0400", "订单不存在")
        }
        row(list, 0).findViewById<View>(R.id.btn_delete).performClick()
        // Gives the refused delete time to remove the row, up to a limit of 2000; the check below
        // then expects the row to still be there.
        TestBackend.idleUntil(2000) { rows(list) == 0 }
        assertEquals(1, rows(list))
    }
}
