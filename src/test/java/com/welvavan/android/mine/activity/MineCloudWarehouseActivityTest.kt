/*
 * Tests the cloud warehouse order list: its first query, a row's remaining count, the detail
 * screen opened from a row, the share request sent from that detail, and loading the next page
 * when the list is scrolled to its end. setUp installs a MineBackend for the warehouse and share
 * paths. The paging test replaces the server's dispatcher with its own, which answers by page
 * number. tearDown clears the session because the first test saves a user whose id and invite code
 * must show up in the share body.
 */
package com.welvavan.android.mine.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.welvavan.android.mine.R
import com.welvavan.android.user.entity.User
import com.welvavan.base.BaseApplication
import mine.adapter.SuperPowerOrderAdapter
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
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
import support.routeIntent
import user2.UserSession
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class MineCloudWarehouseActivityTest {
    private val server = MockWebServer()
    private lateinit var backend: MineBackend

    @Before
    fun setUp() {
        server.start()
        TestBackend.pointAppAt(server)
        TestBackend.setOnline(true)
        backend = MineBackend(server, mapOf(
            "/app_api/app/activity/warehouse" to """[{"orderId":"W1","orderType":3,"statusName":"进行中","storeName":"好物店","shopName":"坚果礼盒","shopPrice":"59.90","piece":10,"sellPiece":4,"remainPiece":6,"sjGoodsId":"g9","sjBusinessMobile":"13900000000","storeId":"s1","skuId":"k1","businessMobile":"13900000000"}]""",
            "/app_api/share/createShare" to "\"share-text\"",
        ))
    }

    @After
    fun tearDown() {
        // Clears the user saved inside a test so that it does not carry over into the next one.
        UserSession.getInstance().clearSession()
        server.shutdown()
    }

    @Test
    fun listsMyWarehouseOrdersAndSharesOneFromItsDetail() {
        // The inviteCode ABC is checked later, inside the share url.
        UserSession.getInstance().saveUser(User(id = "10001", mobile = "13800000000", token = "t", inviteCode = "ABC"))
        // The list is opened through its route with index 0, and the requests it then sends carry
        // status 1.
        val list = Robolectric.buildActivity(MineCloudWarehouseActivity::class.java,
            routeIntent(ARouter.getInstance().build("/mine/mine_cloud_warehouse_act").withInt("index", 0))).setup().get()
        fun rv() = list.findViewById<RecyclerView>(R.id.recycler_view)
        // Waits until row 0 is bound and has its remaining-count view, which shows only once the
        // answer is displayed.
        TestBackend.idleUntil { rv()?.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.tv_residue_number) != null }
        val body = JSONObject(backend.sent("/app_api/app/activity/warehouse").first())
        assertEquals(1, body.getInt("status"))
        // The page size here is 3, not the 10 used by the other lists in these tests.
        assertEquals(3, body.getInt("pageSize"))
        val row = rv().findViewHolderForAdapterPosition(0)!!.itemView
        // The row shows 6, which is the answer's remainPiece and also piece 10 minus sellPiece 4.
        assertEquals("剩余6件", row.findViewById<TextView>(R.id.tv_residue_number).text.toString())

        row.performClick()
        // The detail screen is built from the intent the row click started; its price is the
        // shopPrice string "59.90" behind the currency sign.
        val detail = Robolectric.buildActivity(MineOrderDetailYunCangActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        assertEquals("坚果礼盒", detail.findViewById<TextView>(R.id.shop_name).text.toString())
        assertEquals("￥59.90", detail.findViewById<TextView>(R.id.price_text).text.toString())

        detail.findViewById<View>(R.id.share_button).performClick()
        val app = shadowOf(BaseApplication.sApplication)
        // The share step ends in a popup window, so the wait is on the application's latest popup
        // rather than on the request.
        TestBackend.idleUntil { app.latestPopupWindow != null }
        // The url field of the share body is itself a JSON string, which is parsed again below to
        // reach the order fields.
        val share = JSONObject(backend.sent("/app_api/share/createShare").single())
        assertEquals(100, share.getInt("type"))
        assertEquals("10001", share.getString("sjUserId"))
        val order = JSONObject(share.getString("url"))
        // cushionOrderId is the orderId W1 and goodsId is the sjGoodsId g9, with the saved user's
        // invite code added.
        assertEquals("W1", order.getString("cushionOrderId"))
        assertEquals("g9", order.getString("goodsId"))
        assertEquals("ABC", order.getString("inviteCode"))
    }

    @Test
    fun ordersPastTheFirstPageLoadAtTheEndOfTheList() {
        val pages = CopyOnWriteArrayList<JSONObject>()
        // Replaces the MineBackend dispatcher installed in setUp; every request reaching it is
        // parsed as JSON with a pageNo, so only page queries are expected here.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val page = JSONObject(request.body.readUtf8()).also { pages.add(it) }
                // Page 1 answers with 3 orders, a full page at pageSize 3, so the list asks for
                // more; page 2 answers with 1, which gives 4 rows.
                val names = if (page.getInt("pageNo") == 1) listOf("坚果礼盒", "核桃仁", "腰果") else listOf("开心果")
                return TestBackend.envelope(names.joinToString(",", "[", "]") { """{"orderId":"$it","statusName":"进行中","shopName":"$it"}""" })
            }
        }
        val list = Robolectric.buildActivity(MineCloudWarehouseActivity::class.java,
            routeIntent(ARouter.getInstance().build("/mine/mine_cloud_warehouse_act").withInt("index", 0))).setup().get()
        val rv = list.findViewById<RecyclerView>(R.id.recycler_view)
        val orders = rv.adapter as SuperPowerOrderAdapter
        TestBackend.idleUntil { orders.data.size == 3 }
        rv.scrollToPosition(orders.itemCount - 1) // the user scrolls to the end of the list
        TestBackend.idleUntil { orders.data.size == 4 }
        // Exactly two page requests were made, numbered 1 and 2, and both carry status 1 and page
        // size 3.
        assertEquals(listOf(1, 2), pages.map { it.getInt("pageNo") })
        assertTrue(pages.all { it.getInt("status") == 1 && it.getInt("pageSize") == 3 })
        // The fourth row comes from page 2 and is added after the first three.
        assertEquals("开心果", orders.data.last().shopName)
    }
}
