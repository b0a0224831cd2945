/*
 * Runs the cushion merchant team screen through one join flow against a MockWebServer. setUp
 * points the app at the server and registers canned answers for the team query and for order
 * creation. The test opens the screen by route with a groupingId and checks the rows built from
 * the query answer. It then taps the join button and checks the order body that was posted and the
 * pay screen that was started.
 */
package com.welvavan.android.mine.cushion_merchant_team

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.welvavan.android.mine.R
import com.welvavan.android.mine.activity.MineBackend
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

@RunWith(RobolectricTestRunner::class)
class CushionMerchantTeamActivityTest {
    /**
     * JUnit creates a fresh instance for each test, so each test gets its own server, and tearDown
     * shuts it down.
     */
    private val server = MockWebServer()
    private lateinit var backend: MineBackend

    @Before
    fun setUp() {
        server.start()
        TestBackend.pointAppAt(server)
        TestBackend.setOnline(true)
        backend = MineBackend(server, mapOf(
            "/app_api/cushion/merchant/team/queryInformation" to """{"groupingList":[{"groupingId":"g1","goodsId":"99","amount":199.0,"firstHeadUrl":"","residueCount":2}],"myGroupingList":[]}""",
            "/app_api/app/user/order/createOrder" to """{"orderNo":"T1001","amount":"0"}""",
        ))
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun joinsAnOpenTeamAndGoesToPay() {
        val intent = routeIntent(ARouter.getInstance().build("/mine/cushion_merchant_team_activity").withString("groupingId", "g1"))
        val activity = Robolectric.buildActivity(CushionMerchantTeamActivity::class.java, intent).setup().get()
        val all = activity.findViewById<RecyclerView>(R.id.rv_all_team)
        // The first team row is bound only after the query answer arrives, so this waits for it
        // before anything is read.
        TestBackend.idleUntil { all.findViewHolderForAdapterPosition(0) != null }
        // takeRequest returns the first request the server received, so the screen's first call
        // must be the team query carrying the groupingId from the route extra.
        assertEquals("/app_api/cushion/merchant/team/queryInformation?groupingId=g1", server.takeRequest().path)
        val row = all.findViewHolderForAdapterPosition(0)!!.itemView
        // residueCount 2 in the answer becomes the shortfall text 差2人.
        assertEquals("差2人", row.findViewById<TextView>(R.id.tv_satisfy_count).text.toString())
        val my = activity.findViewById<RecyclerView>(R.id.rv_my_team).findViewHolderForAdapterPosition(0)!!.itemView
        // myGroupingList is empty, yet the my-team list still binds a row at position 0 with its
        // open-team button shown.
        assertEquals(View.VISIBLE, my.findViewById<View>(R.id.btn_open_team).visibility)

        row.findViewById<View>(R.id.btn_pin_tuan).performClick()
        TestBackend.idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        // single() fails the test unless exactly one order was created for the one tap.
        val order = JSONObject(backend.sent("/app_api/app/user/order/createOrder").single())
        assertEquals("g1", order.getString("groupingId"))
        assertEquals("99", order.getJSONArray("orders").getJSONObject(0).getJSONArray("orderItems").getJSONObject(0).getString("goodsId"))
        val pay = shadowOf(activity).nextStartedActivity
        assertEquals("com.welvavan.pay.activity.PayWayActivity", pay.component!!.className)
        // The pay screen takes orderNo from the createOrder answer. money comes from the
        // grouping's amount 199.0 formatted to two places, not from the order answer's amount "0".
        assertEquals(11, pay.getIntExtra("type", -1))
        assertEquals("T1001", pay.getStringExtra("orderNo"))
        assertEquals("199.00", pay.getStringExtra("money"))
    }
}
