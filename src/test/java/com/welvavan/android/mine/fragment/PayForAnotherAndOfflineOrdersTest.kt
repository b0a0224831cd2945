/*
 * Covers two order lists of MineOrderListActivity. The first is the friend pay-for-another list,
 * opened by route, with share and abandon actions on its rows. The second is the offline list,
 * opened by a plain intent, whose row leads to the offline order detail. Each test registers its
 * own canned answers by path with MineBackend and asserts the JSON bodies the screens send. setUp
 * logs in user 10001, whose id appears in the share body, and the fixed screen qualifiers keep the
 * device configuration the same on every run.
 */
package com.welvavan.android.mine.fragment

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.welvavan.android.mine.R
import com.welvavan.android.mine.activity.MineBackend
import com.welvavan.android.mine.activity.MineOrderDetailOfflineActivity
import com.welvavan.android.mine.activity.MineOrderListActivity
import com.welvavan.android.user.entity.User
import com.welvavan.common.base.CommonToolBar
import com.welvavan.pay.entity.OrderType
import mine.adapter.PayForAnotherOrderAdapter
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
import org.robolectric.Shadows.shadowOf
import support.TestBackend
import support.shownRow
import support.routeIntent
import user2.UserSession

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class PayForAnotherAndOfflineOrdersTest {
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
     * Builds one order JSON with the given id, status and status name. Every order built here has
     * goodsType 100 and a single item priced at the order amount.
     */
    private fun order(id: String, status: Int, name: String) =
        """{"orderId":"$id","storeName":"好物优选","status":$status,"statusName":"$name","amount":128.0,"goodsType":100,"itmes":[{"goodsId":"G8","goodsName":"蓝牙耳机","price":128.0,"quantity":1}]}"""

    /**
     * Reads the row at a position through shownRow, so both tests look up rows the same way.
     */
    private fun row(list: RecyclerView, pos: Int): View {
        return list.shownRow(pos)
    }

    @Test
    fun payForAnotherOrdersOpenedByRouteShareAndAbandon() {
        val backend = MineBackend(server, mapOf(
            "/app_api/app/user/order/list" to """{"total":2,"pages":1,"list":[${order("F1", 0, "待代付")},${order("F2", 3, "已代付")}]}""",
            "/app_api/share/createShare" to "\"SC88\"",
            "/app_api/app/user/order/order/delete/F1" to "true",
        ))
        // the pay screen's "代付订单创建成功" leads here by route with orderType 100
        val intent = routeIntent(ARouter.getInstance().build("/mine/order_list_activity").withInt("orderType", OrderType.FRIEND_PAY_FOR_ANOTHER.type))
        val activity = Robolectric.buildActivity(MineOrderListActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // Both orders must be bound before any row is read, and the title and request body are
        // checked only once the list has loaded.
        TestBackend.idleUntil { list.adapter!!.itemCount == 2 }
        assertEquals("朋友代付", activity.findViewById<CommonToolBar>(R.id.tool_bar).tvTitle.text.toString())
        // The route's orderType 100 is sent as goodsType 100, alongside type 0 and the first page
        // of ten.
        assertEquals("""{"pageNo":1,"pageSize":10,"type":0,"goodsType":100}""", backend.sent("/app_api/app/user/order/list").single())
        assertEquals("待代付", row(list, 0).findViewById<TextView>(R.id.tv_status_name).text.toString())

        // Row 1 is F2, the already-paid order, and sharing it posts createShare.
        row(list, 1).findViewById<View>(R.id.btn_share).performClick()
        TestBackend.idleUntil { backend.sent("/app_api/share/createShare").isNotEmpty() }
        val share = backend.sent("/app_api/share/createShare").single()
        // The share body starts with type 103, the logged-in user's id, and a url field that is
        // itself a JSON string, hence the escaped quotes around orderId F2. Only the start is
        // compared, and the message argument prints the whole body if the check fails.
        assertTrue(share, share.startsWith("""{"type":103,"sjUserId":"10001","url":"{\"orderId\":\"F2\""""))

        // Abandoning row 0 deletes F1 by putting its id in the path. The wait also requires the
        // adapter to drop to one row.
        row(list, 0).findViewById<View>(R.id.btn_abandon).performClick()
        TestBackend.idleUntil { backend.sent("/app_api/app/user/order/order/delete/F1").isNotEmpty() && list.adapter!!.itemCount == 1 }
        // Only F2 remains, which shows that the abandoned row was removed and the shared row was
        // kept.
        assertEquals(listOf("F2"), (list.adapter as PayForAnotherOrderAdapter).data.map { it.id })
    }

    @Test
    fun offlineOrderRowOpensItsDetailFromTheBackend() {
        val backend = MineBackend(server, mapOf(
            "/app_api/app/user/order/queryOrderOffline" to """{"total":1,"pages":1,"list":[{"orderId":"B1","storeName":"湘味小馆","status":2,"statusName":"待使用","amount":88.0,"goodsType":2,"itmes":[]}]}""",
            "/app_api/app/user/order/query/offLineInfo/B1" to """{"orderNo":"B1","statusName":"待使用","storeName":"湘味小馆","amountPayable":88.0,"paymentMethod":"微信支付","writeOffCode":"8826 1937","goodsInfo":[{"goodsName":"双人套餐","skuName":"默认","quantity":1}]}""",
        ))
        // This list is opened with a plain intent that carries its type as the "type" extra, not
        // the route's orderType extra.
        val activity = Robolectric.buildActivity(MineOrderListActivity::class.java,
            android.content.Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), MineOrderListActivity::class.java).putExtra("type", OrderType.OFFLINE.type)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        TestBackend.idleUntil { list.adapter!!.itemCount == 1 }
        // Tapping the row starts the detail screen. Its intent is then used to build the detail
        // activity, so the order id B1 it carries ends up in the detail request path.
        row(list, 0).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MineOrderDetailOfflineActivity::class.java.name, started.component!!.className)

        val detail = Robolectric.buildActivity(MineOrderDetailOfflineActivity::class.java, started).setup().get()
        val content = detail.findViewById<TextView>(R.id.tv_content)
        TestBackend.idleUntil { content.text.contains("微信支付") }
        // Each goods line is the goods name, the sku name, then x and the quantity, so 双人套餐, 默认
        // and 1 give 双人套餐 默认 x1.
        assertTrue(content.text.contains("双人套餐 默认 x1"))
        assertTrue(content.text.contains("核销码：8826 1937"))
        // The offline detail is fetched once for the one opening.
        assertEquals(1, backend.sent("/app_api/app/user/order/query/offLineInfo/B1").size)
    }
}
