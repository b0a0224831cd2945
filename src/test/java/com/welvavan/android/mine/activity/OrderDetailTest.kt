/*
 * Covers two screens reached from an order: the online order detail, which loads the order and
 * adds one goods line to the cart, and the parcel tracking screen, which lists a carrier's steps.
 * Both start from an explicit intent carrying the order's identity and get their answers through
 * MineBackend. Each test checks both the screen and the request that left it. The detail test also
 * waits for the toast that follows the cart answer.
 */
package com.welvavan.android.mine.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.welvavan.android.mine.R
import com.welvavan.android.mine.entity.OrderItem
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import support.TestBackend
import support.shownRow
import support.shownText
import user2.UserSession

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class OrderDetailTest {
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

    @Test
    fun detailShowsTheOrderAndAddsAGoodsLineToTheCart() {
        val backend = MineBackend(server, mapOf(
            "/app_api/app/user/order/query/orderInfo/M1" to """{"orderNo":"M1","status":5,"statusName":"已完成","storeName":"好物店","storeId":"S1","mobile":"02000000000",
                "amountPayable":"59.90","goodsInfo":[{"skuId":"K1","goodsId":"G1","goodsName":"保温杯","skuName":"500ml","price":59.9,"quantity":1}]}""",
            "/app_api/app/user/cart/add" to "true",
        ))
        // The OrderItem id M1 ends up in the order-info path, which is why the map's key ends with
        // /M1.
        val intent = Intent(ApplicationProvider.getApplicationContext(), MineOrderDetailOnlineActivity::class.java)
            .putExtra("order", OrderItem(id = "M1", sjBusinessId = "B9", sjBusinessMobile = "13000000001"))
        val activity = Robolectric.buildActivity(MineOrderDetailOnlineActivity::class.java, intent).setup().get()
        val goods = activity.findViewById<RecyclerView>(R.id.rv_goods)
        // The single entry in goodsInfo gives one row.
        TestBackend.idleUntil { (goods.adapter?.itemCount ?: 0) == 1 }
        assertEquals("好物店", activity.findViewById<TextView>(R.id.tv_store_name).text.toString())

        goods.shownRow(0).findViewById<View>(R.id.btn_add_to_cart).performClick()
        TestBackend.idleUntil { backend.sent("/app_api/app/user/cart/add").isNotEmpty() }
        val body = backend.sent("/app_api/app/user/cart/add").single()
        // The body is checked with contains, so key order and extra fields do not matter; the
        // store id S1 comes from the order-info answer, not from the intent's business id B9.
        assertTrue(body, body.contains("\"goodsId\":\"G1\"") && body.contains("\"skuId\":\"K1\"") && body.contains("S1"))
        // The toast shows only after the cart answer has been handled, so it is waited for
        // separately.
        TestBackend.idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun parcelTrackingListsTheCarriersSteps() {
        val backend = MineBackend(server, mapOf(
            "/app_api/app/logistics/getLogistics" to """{"name":"顺丰速运","nu":"SF1234567890","data":[{"logContent":"已签收"},{"logContent":"派送中，快递员电话13911112222"}]}""",
        ))
        // Only the order id and a status name are passed in; the tracking data comes from
        // getLogistics.
        val intent = Intent(ApplicationProvider.getApplicationContext(), OrderExpressActivity::class.java)
            .putExtra("order_id", "M1").putExtra("order_status_name", "待收货")
        val activity = Robolectric.buildActivity(OrderExpressActivity::class.java, intent).setup().get()
        TestBackend.idleUntil { activity.findViewById<TextView>(R.id.tv_express_no).text.isNotEmpty() }
        assertEquals("SF1234567890", activity.findViewById<TextView>(R.id.tv_express_no).text.toString())
        assertEquals("顺丰速运", activity.findViewById<TextView>(R.id.tv_express_name).text.toString())
        // The two entries in data give two rows.
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
        // Looks for the step text anywhere on screen through shownText, not at a fixed row.
        activity.window.decorView.shownText("派送中，快递员电话13911112222")
        // MineBackend matches paths without their query, so the order id is checked on the raw
        // request; takeRequest returns the first request the server received.
        assertTrue(server.takeRequest().path!!.contains("orderId=M1"))
    }
}
