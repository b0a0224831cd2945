/*
 * Drives the consume screens under Robolectric against a MockWebServer, with a logged-in user.
 * Screens are opened from ARouter postcards turned into intents by routeIntent. Each test first
 * checks the requests a screen fires when it starts, which may arrive in either order and are
 * compared as sets. It then taps rows and buttons and checks both the request bodies sent and the
 * activities started. Answers are either mapped by path through answerByPath or queued in order
 * with enqueue. With queued answers, every request must be accounted for in order, including
 * reloads.
 */
package com.welvavan.consume

import support.shownRow
import org.robolectric.annotation.Config
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.welvavan.android.user.entity.User
import com.welvavan.consume.group.GroupLotteryActivity
import com.welvavan.consume.order.OrderExpressActivity
import com.welvavan.consume.order.TicketOrderActivity
import com.welvavan.consume.ticket.TicketConsumeActivity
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

/**
 * The fixed screen size and density give the lists a known height, so shownRow can reach the rows
 * the tests tap.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class ConsumeScreensTest {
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
     * Reads a TextView's text as a String, so it compares equal to string literals.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun ticketGoodsPickAGradeAndFillTheCart() {
        // The second grade has an empty title and no threshold. The grade list drops it, which is
        // why one row is expected below.
        TestBackend.answerByPath(server, mapOf(
            "/app_api/app/ent/goods/subject/list/vos" to """{"list":[{"goodsName":"观影套餐","sales":8,"price":39.9}],"total":1}""",
            "/app_api/app/ent/ticket/types2" to """[{"id":"g1","title":"VIP档","threshold":"500","leftStock":3,"quantity":1},{"id":"g0","title":"","quantity":1}]""",
            "/app_api/app/ent/cart/get/current/cross" to """{"cartItemSize":1,"group":[{"store":{"id":"s1","name":"维维影城"},
            "items":[{"goodsName":"观影套餐","price":39.9,"quantity":2,"storeName":"维维影城","storeId":"s1"}]}]}"""))
        val activity = Robolectric.buildActivity(TicketConsumeActivity::class.java,
            routeIntent(ARouter.getInstance().build("/consume/ticket_home").withString("entId", "e1")
                .withString("storeId", "s1").withString("businessMobile", "13000000001").withString("goodsId", "p1"))).setup().get()
        val goods = activity.findViewById<RecyclerView>(R.id.recycler_view)
        val grades = activity.findViewById<RecyclerView>(R.id.list)
        TestBackend.idleUntil { goods.adapter!!.itemCount > 0 && grades.adapter!!.itemCount > 0 }
        // The goods list and the grade list are requested together when the screen starts. Their
        // order is not fixed, so the paths are compared as a set.
        val first = (1..2).map { server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!! }
        assertEquals(setOf("/app_api/app/ent/goods/subject/list/vos", "/app_api/app/ent/ticket/types2"), first.map { it.path }.toSet())
        val page = first.first { it.path == "/app_api/app/ent/goods/subject/list/vos" }
        // The entId extra is sent under the key etId.
        assertEquals("e1", JSONObject(page.body.readUtf8()).getString("etId"))
        assertEquals(1, grades.adapter!!.itemCount)
        assertEquals("销量 8", goods.shownRow(0).text(R.id.sales))
        // The grade's price label comes from its threshold "500", not from a price field.
        assertEquals("500元", grades.shownRow(0).text(R.id.tv_price))
        grades.shownRow(0).findViewById<View>(R.id.add).performClick()

        activity.findViewById<View>(R.id.btn_commit).performClick()
        // The cart count shown is the quantity in the cart answer, 2, displayed as 共2件.
        TestBackend.idleUntil { activity.window.decorView.text(R.id.tv_count) == "共2件" }
        val cart = server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!
        assertEquals("/app_api/app/ent/cart/get/current/cross", cart.path)
        val body = JSONObject(cart.body.readUtf8())
        // The cart request names the grade tapped above as selectedTicketId.
        assertEquals("g1", body.getString("selectedTicketId"))
        assertEquals(2, body.getInt("quantity"))
    }

    @Test
    fun ticketOrdersPayTrackAndConfirm() {
        // Row 0 is unpaid (status 0) and row 1 awaits receipt (status 3). Only row 1 has an
        // orderNoSn for tracking.
        server.enqueue(TestBackend.envelope("""{"list":[{"orderId":"o1","outTradeNo":"SO1","amount":39.9,"status":0,"statusName":"待付款","storeName":"维维影城"},
            {"orderId":"o2","outTradeNo":"SO2","amount":10.0,"status":3,"statusName":"待收货","orderNoSn":"SN2"}],"total":2}"""))
        val activity = Robolectric.buildActivity(TicketOrderActivity::class.java,
            routeIntent(ARouter.getInstance().build("/consume/ticket_order"))).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        TestBackend.idleUntil { list.adapter!!.itemCount == 2 }
        assertEquals("/app_api/app/ent/order/queryEntOrders", server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!.path)
        // An unpaid order has no sign-for button.
        assertEquals(View.GONE, list.shownRow(0).findViewById<View>(R.id.btn_sign_for).visibility)
        list.shownRow(0).findViewById<View>(R.id.btn_pay).performClick()
        val pay = shadowOf(activity).nextStartedActivity
        // The payment screen is checked by its class name string, and it is given the outTradeNo
        // SO1 rather than the orderId, with type 1.
        assertEquals("com.welvavan.pay.activity.PayWayActivity", pay.component!!.className)
        assertEquals("SO1", pay.getStringExtra("orderNo"))
        assertEquals(1, pay.getIntExtra("type", -1))

        list.shownRow(1).findViewById<View>(R.id.btn_tracking).performClick()
        val express = shadowOf(activity).nextStartedActivity
        assertEquals(OrderExpressActivity::class.java.name, express.component!!.className)
        // Tracking passes the order's orderNoSn to the express screen.
        assertEquals("SN2", express.getStringExtra("orderNoSn"))

        // Queued in the order they will be asked: first the confirm answer, then the order list's
        // reload, which comes back empty.
        server.enqueue(TestBackend.envelope("true"))
        server.enqueue(TestBackend.envelope("""{"list":[],"total":0}"""))
        list.shownRow(1).findViewById<View>(R.id.btn_sign_for).performClick()
        val confirm = server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!
        assertEquals("/app_api/app/ent/order/confirm/receipt", confirm.path)
        val body = JSONObject(confirm.body.readUtf8())
        // Confirming receipt sends the orderId as id, with type 101.
        assertEquals("o2", body.getString("id"))
        assertEquals(101, body.getInt("type"))
        // An empty list after the confirm shows that the list reloaded once the confirm succeeded.
        TestBackend.idleUntil { list.adapter!!.itemCount == 0 }

        server.enqueue(TestBackend.envelope("""[{"time":"2026-12-01 10:00:00","context":"已签收"}]"""))
        val track = Robolectric.buildActivity(OrderExpressActivity::class.java, express).setup().get()
        val steps = track.findViewById<RecyclerView>(R.id.recycler_view)
        TestBackend.idleUntil { steps.adapter!!.itemCount == 1 }
        // Drops the order list's reload request, still unread from the confirm step, so the next
        // take is the express lookup.
        server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!
        // The express lookup puts SN2 in its path.
        assertEquals("/goods_api/supply/chain/goods/getExpress/SN2", server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!.path)
    }

    @Test
    fun groupLotteryShowsPrizesDrawsAndBuysAChance() {
        TestBackend.answerByPath(server, mapOf(
            "/user_api/lottery/get/current" to """{"lotteryVO":{"id":7,"sequenceDesc":"第7期","status":1},"lotteryRoundVO":{"id":70},
            "prizes":[{"name":"红包","price":8.8}],"chance":1}""",
            "/app_api/app/goods/detail/lottery/goodsPlatform" to """[{"goodsId":"p9","skuId":"k9","name":"抽奖券","price":9.9,"businessMobile":"13000000001"}]""",
            "/user_api/user/lotteryUserDetail/cashPrize/roundId/70" to "true",
            "/user_api/user/lotteryUserDetail/cashPrize/list/70" to """{"amount":"88.00","list":[{"nickName":"小维","amount":"8.80"}]}""",
            "/user_api/user/lotteryUserDetail/winLottery" to """{"win":true,"prizeName":"红包","amount":"8.8"}""",
            "/app_api/app/user/order/createPlatformRecharge" to "\"LO1\""))
        val activity = Robolectric.buildActivity(GroupLotteryActivity::class.java,
            routeIntent(ARouter.getInstance().build("/consume/group_lottery_activity"))).setup().get()
        // The balance text is filled from the cashPrize list answer, so waiting for it covers the
        // startup requests.
        TestBackend.idleUntil { activity.window.decorView.text(R.id.balance_text).isNotEmpty() }
        val paths = (1..4).map { server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!.path }.toSet()
        // The two cashPrize paths end in 70, the round id from lotteryRoundVO, so they are only
        // sent after get/current has answered.
        assertEquals(setOf("/user_api/lottery/get/current", "/app_api/app/goods/detail/lottery/goodsPlatform",
            "/user_api/user/lotteryUserDetail/cashPrize/roundId/70", "/user_api/user/lotteryUserDetail/cashPrize/list/70"), paths)
        assertEquals("第7期", activity.window.decorView.text(R.id.title))
        // Shows 待领取红包 followed by the list answer's amount 88.00.
        assertEquals("待领取红包 88.00", activity.window.decorView.text(R.id.balance_text))

        activity.findViewById<View>(R.id.participation).performClick()
        TestBackend.idleUntil { activity.window.decorView.text(R.id.winner_text).isNotEmpty() }
        val draw = server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!
        assertEquals("/user_api/user/lotteryUserDetail/winLottery", draw.path)
        // The draw sends the current round id, 70.
        assertEquals(70, JSONObject(draw.body.readUtf8()).getInt("roundId"))
        // The result joins the winLottery answer's prizeName and amount: 红包 and 8.8.
        assertEquals("恭喜抽中红包 8.8", activity.window.decorView.text(R.id.winner_text))

        val vouchers = activity.findViewById<RecyclerView>(R.id.recycler)
        // Tapping the voucher row first creates a platform recharge order, then starts payment.
        // That is why the test waits for the start rather than checking it straight away.
        vouchers.shownRow(0).performClick()
        TestBackend.idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val order = JSONObject(server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!.body.readUtf8())
        // The order is created for the voucher's skuId k9.
        assertEquals("k9", order.getString("skuId"))
        val pay = shadowOf(activity).nextStartedActivity
        assertEquals("com.welvavan.pay.activity.PayWayActivity", pay.component!!.className)
        assertEquals("LO1", pay.getStringExtra("orderNo"))
        // The recharge order's number LO1 from the answer becomes orderNo, and the type is 60.
        assertEquals(60, pay.getIntExtra("type", -1))
    }
}
