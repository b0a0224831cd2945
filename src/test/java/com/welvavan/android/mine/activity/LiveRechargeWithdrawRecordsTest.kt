/*
 * Drives three screens of the earnings and wallet area under Robolectric against a MockWebServer,
 * and checks both what each screen shows and the exact JSON bodies it sends. Each test installs a
 * MineBackend with canned answers per path and builds the first activity. It waits with
 * TestBackend.idleUntil until the answers are on screen, then follows clicks into the next
 * activity by taking the intent the previous one started. The live-income test covers a tab switch
 * that queries again, the recharge test a route-opened screen that creates an order and hands it
 * to the pay screen, and the withdraw test the records list reached from the toolbar.
 */
package com.welvavan.android.mine.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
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
import org.robolectric.shadows.ShadowToast
import support.TestBackend
import support.shownRow
import support.routeIntent
import user2.UserSession

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class LiveRechargeWithdrawRecordsTest {
    /**
     * JUnit builds a new test instance for each test method, so every test gets its own server,
     * started in setUp and shut down in tearDown.
     */
    private val server = MockWebServer()

    /**
     * The server is started before the app is pointed at it, and a user is saved so that screens
     * needing a signed-in user send their requests.
     */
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
     * Reads the text of one view inside the row that shownRow returns for pos, so a check fails if
     * that row has no such TextView.
     */
    private fun texts(list: RecyclerView, pos: Int, id: Int): String {
        return list.shownRow(pos).findViewById<TextView>(id).text.toString()
    }

    @Test
    fun assetsOpenLiveIncomeWithGiftAndLikeRecords() {
        // MineBackend answers any path missing from this map with a null payload; queryAmount is
        // listed so the assets screen gets a commission value.
        val backend = MineBackend(server, mapOf(
            "/app_api/user/queryAmount" to """{"amountMyCommission":10.1}""",
            "/app_api/user/deposit/log/queryLiveIncome" to """{"giftAmount":"36.00","likeAmount":"4.20","totalAmount":"40.20"}""",
            "/app_api/user/deposit/log/queryUserDepositLogByGiveGitList" to """{"pages":1,"list":[{"nickname":"阿杰","remark":"赠送 火箭×1","amount":"26.00","createTime":"2024-05-05 20:41:52"}]}""",
        ))
        val assets = Robolectric.buildActivity(MineEarningsActivity::class.java).setup().get()
        assets.findViewById<View>(R.id.btn_amountLive).performClick()
        // The live-income screen is built from the intent the assets screen started on the click,
        // so whatever that intent carries goes along.
        val page = Robolectric.buildActivity(OtherEarningsActivity::class.java, shadowOf(assets).nextStartedActivity).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.recycler_view)
        // The total and the gift list come from separate requests, so the wait holds until both
        // have landed: the total reads 40.20 and the adapter holds the single record.
        TestBackend.idleUntil { page.findViewById<TextView>(R.id.tv_total_money).text == "40.20" && (list.adapter as BaseQuickAdapter<*, *>).data.size == 1 }
        // The record's amount "26.00" is shown with a leading plus sign.
        assertEquals("+26.00", texts(list, 0, R.id.tv_money))
        val month = page.findViewById<TextView>(R.id.tv_time).text
        // The month is read back from the screen rather than computed, so the check does not
        // depend on the test clock; bodies are compared as whole strings, so key order and spacing
        // matter as well.
        assertEquals("""{"createTime":"$month"}""", backend.sent("/app_api/user/deposit/log/queryLiveIncome").single())
        assertEquals("""{"createTime":"$month","pageNo":1,"pageSize":10}""", backend.sent("/app_api/user/deposit/log/queryUserDepositLogByGiveGitList").single())

        // Selecting the second tab makes the screen ask for the gift list again; the wait counts
        // requests because the answer is unchanged.
        page.findViewById<TabLayout>(R.id.earnings_live_tab).getTabAt(1)!!.select()
        TestBackend.idleUntil { backend.sent("/app_api/user/deposit/log/queryUserDepositLogByGiveGitList").size == 2 }
        // The second query keeps the month and paging and adds type 13.
        assertEquals("""{"createTime":"$month","pageNo":1,"pageSize":10,"type":13}""", backend.sent("/app_api/user/deposit/log/queryUserDepositLogByGiveGitList")[1])
    }

    @Test
    fun rechargeByRouteOrdersTheChosenAmountAndOpensPay() {
        val backend = MineBackend(server, mapOf(
            "/app_api/app/goods/detail/goodsPlatform" to """[{"id":"K50","sjGoodsId":"P9","sjBusinessMobile":"13000000001","name":"50红包","price":50.0},{"id":"K100","sjGoodsId":"P9","sjBusinessMobile":"13000000001","name":"100红包","price":100.0}]""",
            "/app_api/app/user/order/createPlatformRecharge" to "\"LO1001\"",
        ))
        // The screen is opened from its route path, with routeIntent supplying the start intent
        // for that route.
        val activity = Robolectric.buildActivity(RedEnvelopRechargeActivity::class.java,
            routeIntent(ARouter.getInstance().build("/mine/red_envelop_recharge_activity"))).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        TestBackend.idleUntil { (list.adapter as BaseQuickAdapter<*, *>).data.size == 2 }
        // Row 1 holds the second goods item, whose price 100.0 is shown with two decimals after
        // the currency sign.
        assertEquals("￥100.00", texts(list, 1, R.id.tv_price))

        activity.findViewById<View>(R.id.btn_commit).performClick()
        // With nothing chosen, commit shows this toast, and no order request is expected yet.
        assertEquals("请选择充值金额", ShadowToast.getTextOfLatestToast())

        list.shownRow(1).performClick()
        activity.findViewById<View>(R.id.btn_commit).performClick()
        // The wait is on the next started activity rather than on the request, because the pay
        // screen starts only after createPlatformRecharge has answered.
        TestBackend.idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        // skuId is the chosen item's id K100, while goodsId and businessMobile come from its
        // sjGoodsId and sjBusinessMobile fields.
        assertEquals("""{"businessMobile":"13000000001","goodsId":"P9","skuId":"K100"}""", backend.sent("/app_api/app/user/order/createPlatformRecharge").single())
        val pay = shadowOf(activity).nextStartedActivity
        assertEquals("com.welvavan.pay.activity.PayWayActivity", pay.component!!.className)
        // orderNo is the string the create call returned, and money is the chosen price 100.0
        // formatted as 100.00.
        assertEquals("LO1001", pay.getStringExtra("orderNo"))
        assertEquals("100.00", pay.getStringExtra("money"))
        assertEquals(99, pay.getIntExtra("OrderType", 0))
    }

    @Test
    fun withdrawRecordsShowAmountFeeAndStatus() {
        val backend = MineBackend(server, mapOf(
            "/app_api/user/getSystemWithdrawFeeConfig/findConfigByUserType/1" to """{"rate":0.05}""",
            "/app_api/user/payouts/queryuser" to """{"userWithdrawsDTOList":[{"amount":100.0,"createTime":"2024-05-02 09:30:00","statusName":"已到账"}]}""",
        ))
        val withdraw = Robolectric.buildActivity(WithdrawDepositActivity::class.java).setup().get()
        // The fee rate arrives only after its request answers; the wait ends once tv_rate contains
        // 0.05.
        TestBackend.idleUntil { withdraw.findViewById<TextView>(R.id.tv_rate).text.contains("0.05") }
        // The records screen is reached through the toolbar's stvSure view rather than through a
        // button in the layout.
        withdraw.findViewById<com.welvavan.common.base.CommonToolBar>(R.id.tool_bar).stvSure.performClick()
        val records = Robolectric.buildActivity(WithdrawDepositRecodeActivity::class.java, shadowOf(withdraw).nextStartedActivity).setup().get()
        val list = records.findViewById<RecyclerView>(R.id.recycler_view)
        TestBackend.idleUntil { (list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.isNotEmpty() }
        assertEquals("提现 ￥100.00", texts(list, 0, R.id.tv_money))
        // The record itself carries no fee; 5.00 equals its amount 100.0 times the configured rate
        // 0.05.
        assertEquals("手续费 ￥5.00", texts(list, 0, R.id.tv_fee))
        assertEquals("已到账", texts(list, 0, R.id.tv_status_name))
        // The records request carries only paging, with no status or user field.
        assertEquals("""{"pageNo":1,"pageSize":10}""", backend.sent("/app_api/user/payouts/queryuser").single())
    }
}
