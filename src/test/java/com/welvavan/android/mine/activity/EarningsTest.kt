/*
 * Follows the member-revenue breakdown from the earnings screen. MineEarningsActivity loads the
 * account totals, and tapping the text 会员收益 starts OtherEarningsActivity. Scrolling that list to
 * its last row must ask the same member-revenue endpoint for the next page. Rows are built by
 * row(), and MineBackend records which paths were requested.
 */
package com.welvavan.android.mine.activity

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvavan.android.mine.R
import com.welvavan.android.user.entity.User
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import support.TestBackend
import support.shownRow
import support.shownText
import support.tapText
import user2.UserSession

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class EarningsTest {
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
     * Builds one revenue entry whose orderId and goodsName derive from name, for example "O商品1"
     * and "商品1".
     */
    private fun row(name: String) = """{"orderId":"O$name","goodsName":"$name","price":"99.00","revenue":"5.00","userName":"张三","userMobile":"13900000000"}"""

    @Test
    fun assetsOpenTheMemberBreakdownWhichPagesThroughMemberRevenue() {
        val backend = MineBackend(server, mapOf(
            "/app_api/user/queryAmount" to """{"amountMyCommission":10.1,"amountMyRefund":2.2}""",
            "/app_api/user/getVipRevenue" to """{"settledRevenue":"30.00","unsettledRevenue":"8.00","total":12,"list":[${(1..10).joinToString(",") { row("商品$it") }}]}""",
        ))
        val assets = Robolectric.buildActivity(MineEarningsActivity::class.java).setup().get()
        TestBackend.idleUntil { assets.findViewById<TextView>(R.id.tv_my_total).text.isNotEmpty() }
        // The total shown is 10.1 plus 2.2, giving 12.30, and the refund is shown as ￥2.20.
        assets.window.decorView.shownText("12.30")
        assets.window.decorView.shownText("￥2.20")

        assets.window.decorView.tapText("会员收益")
        val started = shadowOf(assets).nextStartedActivity
        assertEquals(OtherEarningsActivity::class.java.name, started.component!!.className)
        val page = Robolectric.buildActivity(OtherEarningsActivity::class.java, started).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.recycler_view)
        // The wait is for at least the 10 first-page rows before anything on the page is read.
        TestBackend.idleUntil { (list.adapter?.itemCount ?: 0) >= 10 }
        assertEquals("会员收益", page.findViewById<com.welvavan.common.base.CommonToolBar>(R.id.tool_bar).tvTitle.text.toString())
        assertEquals("30.00", page.findViewById<TextView>(R.id.tv_settled_revenue).text.toString())

        // load-more asks the member stream for page 2 (not the red-envelope records)
        list.shownRow(list.adapter!!.itemCount - 1)
        TestBackend.idleUntil { backend.sent("/app_api/user/getVipRevenue").size >= 2 }
        val paths = backend.requests.map { it.first }
        // Exactly two member-revenue requests (the first page and page 2) and no consumption-list
        // request must have been made.
        assertEquals(2, paths.count { it == "/app_api/user/getVipRevenue" })
        assertEquals(0, paths.count { it == "/app_api/user/queryConsumptionList" })
    }
}
