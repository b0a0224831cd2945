/*
 * Tests the second cloud-warehouse screen. It lists the signed-in user's cushion orders under a
 * total earnings figure and lets one order be shared. The MineBackend answers the earnings total,
 * one page of orders, the share-code request and the share income. tearDown clears the session, so
 * the user saved inside the test cannot leak into other tests.
 */
package com.welvavan.android.mine.cushion_merchant

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.welvavan.android.mine.R
import com.welvavan.android.mine.activity.MineBackend
import com.welvavan.android.user.entity.User
import com.welvavan.base.BaseApplication
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import support.TestBackend
import support.routeIntent
import user2.UserSession

@RunWith(RobolectricTestRunner::class)
class MineCloudWarehouse2ActivityTest {
    private val server = MockWebServer()
    private lateinit var backend: MineBackend

    @Before
    fun setUp() {
        server.start()
        TestBackend.pointAppAt(server)
        TestBackend.setOnline(true)
        backend = MineBackend(server, mapOf(
            "/user_api/user/deposit/log/get/order/earningsTotal" to "88.5",
            "/app_api/app/pad/order/get/order" to """{"list":[{"orderId":"P1","storeName":"好物店","goodsName":"坚果礼盒","padShareCountdown":"30","createTime":"2024-05-01 10:00:00"}],"total":1}""",
            "/app_api/share/createShare" to "\"share-code\"",
            "/app_api/app/pad/order/share/getShareIncome" to "1.5",
        ))
    }

    @After
    fun tearDown() {
        UserSession.getInstance().clearSession()
        server.shutdown()
    }

    @Test
    fun listsMyCushionOrdersAndSharesOne() {
        // The user must be saved before the screen is built.
        UserSession.getInstance().saveUser(User(id = "10001", mobile = "13800000000", token = "t"))
        val activity = Robolectric.buildActivity(MineCloudWarehouse2Activity::class.java,
            routeIntent(ARouter.getInstance().build("/mine/mine_cloud_warehouse_act_2").withInt("index", 0))).setup().get()
        // Waits for both the first order row and the earnings total, because they come from two
        // separate requests.
        TestBackend.idleUntil { activity.findViewById<RecyclerView>(R.id.recycler_view)?.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.tv_goods_name) != null && activity.findViewById<TextView>(R.id.tv_price).text.isNotEmpty() }
        // The plain reply body 88.5 is shown with two decimals.
        assertEquals("88.50", activity.findViewById<TextView>(R.id.tv_price).text.toString())
        // The first page is requested with pageNo 1.
        assertEquals(1, JSONObject(backend.sent("/app_api/app/pad/order/get/order").single()).getInt("pageNo"))
        val row = activity.findViewById<RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("坚果礼盒", row.findViewById<TextView>(R.id.tv_goods_name).text.toString())

        // Sharing requests a share code and the share income, and shows a popup window.
        row.findViewById<View>(R.id.btn_share).performClick()
        val app = shadowOf(BaseApplication.sApplication)
        TestBackend.idleUntil { app.latestPopupWindow != null && backend.requests.any { it.first == "/app_api/app/pad/order/share/getShareIncome" } }
        val share = JSONObject(backend.sent("/app_api/share/createShare").single())
        // The share request's type is 113, and its url is a JSON string that carries the orderId
        // P1.
        assertEquals(113, share.getInt("type"))
        assertEquals("P1", JSONObject(share.getString("url")).getString("orderId"))
        assertEquals(1, backend.requests.count { it.first == "/app_api/app/pad/order/share/getShareIncome" })
        // The share flow asks for the income exactly once and sends nothing to any order delete
        // path.
        assertEquals(0, backend.requests.count { it.first.contains("/order/delete/") })
    }
}
