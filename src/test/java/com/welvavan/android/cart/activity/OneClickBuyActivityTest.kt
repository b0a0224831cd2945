/*
 * Drives OneClickBuyActivity under Robolectric against a local MockWebServer, then taps spec chips
 * and buttons and checks the on-screen text, the toasts and the JSON bodies the app posts. serve
 * maps each API path to a sample JSON file and installs that map through TestBackend. It then
 * wraps the installed dispatcher so that each answered request is also queued in requests. Later,
 * sent takes requests out of that queue by path prefix. Every test calls serve before open,
 * because the screen starts sending requests as soon as it is set up.
 */
package com.welvavan.android.cart.activity

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvavan.android.cart.R
import com.welvavan.android.user.entity.User
import com.welvavan.base.BaseApplication
import com.welvavan.pay.activity.PayResultActivity
import com.welvavan.pay.entity.PayResult
import com.welvavan.pay.entity.PostGetGoodsDetail
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import support.TestBackend
import user2.UserSession
import java.io.File
import java.util.concurrent.ConcurrentLinkedQueue

@RunWith(RobolectricTestRunner::class)
class OneClickBuyActivityTest {
    /**
     * One server per test instance: setUp starts it and tearDown shuts it down, so answers and
     * recorded requests never carry over between tests.
     */
    private val server = MockWebServer()
    /**
     * A concurrent queue, because the dispatcher adds to it on the server's threads while the test
     * reads it on the main thread.
     */
    private val requests = ConcurrentLinkedQueue<RecordedRequest>()
    /**
     * Assigned only in open, so code that uses it, such as pause and resume, must run after open.
     */
    private lateinit var controller: ActivityController<OneClickBuyActivity>

    @Before
    fun setUp() {
        server.start()
        TestBackend.pointAppAt(server)
        TestBackend.setOnline(true)
        // Saves a user in the session before any screen is built in the test.
        UserSession.getInstance().saveUser(User(id = "10001", mobile = "13800000000", token = "t"))
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Maps an API path to its sample file, e.g. "/app_api/red/envelop/get/amount" reads
     * stubs/server/data/app_api/red/envelop/get/amount.json; readText throws if the file is
     * absent.
     */
    private fun sample(path: String) = File("stubs/server/data$path.json").readText()

    /** Answers every call from the stand-in's sample data, with [payMethods] for the pay ways. */
    private fun serve(payMethods: String) {
        // Nine paths answer with their sample files, the pay-method path answers with the caller's
        // payMethods text, and the two payment-password paths answer "true".
        val answers = listOf(
            "/goods_api/ent/goods/detail/get/vo", "/app_api/app/user/receiver/list", "/app_api/app/ent/cart/checkout/cross",
            "/app_api/app/ent/order/create", "/app_api/red/envelop/get/amount", "/app_api/red/envelop/balance/pay",
            "/order_api/ysepay/order/cashier/pay", "/order_api/pro/order/getOrderStatusByRequestNo", "/app_api/app/ent/cart/add/cross"
        ).associateWith { sample(it) } + ("/app_api/app/user/order/pay/method" to payMethods) +
            listOf("/app_api/user/get/payment/password/status", "/app_api/user/check/payment/password").associateWith { "true" }
        TestBackend.answerByPath(server, answers)
        // Captures the dispatcher that answerByPath just installed, so the wrapper below must be
        // assigned after that call or it would wrap the wrong dispatcher.
        val answer = server.dispatcher
        server.dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
            // The request is queued only after its answer is built, so anything sent finds has
            // already been answered.
            override fun dispatch(request: RecordedRequest) = answer.dispatch(request).also { requests.add(request) }
        }
    }

    /** Opened the way GoodsDetailActivity.buyNow opens it. */
    private fun open(addToCart: Boolean = false): OneClickBuyActivity {
        // The superpower and params extras are put as typed null Strings, so the String overload
        // is chosen and the keys exist with null values.
        val intent = Intent(BaseApplication.sApplication, OneClickBuyActivity::class.java)
            .putExtra("start_key", PostGetGoodsDetail("G1001", "13800000001", "S1001"))
            .putExtra("start_add_to_cart", addToCart)
            .putExtra("start_sku_id", "K1")
            .putExtra("start_super_power", null as String?)
            .putExtra("start_action_type", 0)
            .putExtra("start_share_user_id", "")
            .putExtra("start_cushion_order_id", "")
            .putExtra("params", null as String?)
        // setup() takes the activity through create, start and resume, so its first requests go
        // out before the wait below.
        controller = Robolectric.buildActivity(OneClickBuyActivity::class.java, intent).setup()
        val activity = controller.get()
        // Waits until the 红色 chip is rendered and, unless in add-to-cart mode, until the receiver
        // name from the sample data is shown.
        TestBackend.idleUntil { activity.chip("红色") != null && (addToCart || activity.text(R.id.tv_person_name) == "张三") }
        return activity
    }

    private fun OneClickBuyActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Searches the recycler_view hierarchy depth-first for the first TextView whose text equals
     * name exactly. It returns null when none exists yet, which open treats as not loaded.
     */
    private fun OneClickBuyActivity.chip(name: String): TextView? {
        fun find(v: View): TextView? = when {
            v is TextView && v.text.toString() == name -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        return find(findViewById<RecyclerView>(R.id.recycler_view))
    }

    private fun OneClickBuyActivity.tap(id: Int) = findViewById<View>(id).performClick()

    /** The body of the first call to [path] the app sent, waiting for it. */
    private fun sent(path: String): JSONObject {
        var request: RecordedRequest? = null
        // Matches on a path prefix, so query strings do not matter. Only the first match is
        // removed, so a second call to the same path can be found by a later sent.
        TestBackend.idleUntil { request = requests.firstOrNull { it.path!!.startsWith(path) }; request != null }
        requests.remove(request)
        // The body must be JSON, or the JSONObject constructor throws.
        return JSONObject(request!!.body.readUtf8())
    }

    @Test
    fun choosesSkuAndQuantityWithinStock() {
        serve(sample("/app_api/app/user/order/pay/method"))
        val activity = open()
        activity.tap(R.id.stv_add)
        // Tapping add or buy before any spec is chosen gives the same toast.
        assertEquals("请选择规格", ShadowToast.getTextOfLatestToast())
        activity.tap(R.id.btn_buy)
        assertEquals("请选择规格", ShadowToast.getTextOfLatestToast())

        // 蓝色 L has no stock: once 蓝色 is chosen, L cannot be chosen
        activity.chip("蓝色")!!.performClick()
        activity.chip("L")!!.performClick()
        assertEquals("1", activity.text(R.id.stv_number))
        activity.chip("M")!!.performClick()
        // Choosing M with 蓝色 is accepted and shows its own stock of 7.
        assertEquals("库存 7", activity.text(R.id.tv_inventory_number))

        // 红色 M has 3 in stock: the quantity stays between 1 and 3
        activity.chip("红色")!!.performClick()
        assertEquals("库存 3", activity.text(R.id.tv_inventory_number))
        // At quantity 1, minus keeps the quantity at 1, its lower bound.
        activity.tap(R.id.stv_less)
        assertEquals("1", activity.text(R.id.stv_number))
        // Three taps from 1 would reach 4, but the stock of 3 caps the quantity, and the last tap
        // only shows the out-of-stock toast.
        repeat(3) { activity.tap(R.id.stv_add) }
        assertEquals("3", activity.text(R.id.stv_number))
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast())
        TestBackend.idleUntil { activity.findViewById<View>(R.id.btn_buy).isEnabled }
        // The total is reformatted to two decimals, so a display of "119.8" or "119.80" compares
        // equal.
        assertEquals("119.80", activity.text(R.id.tv_total_money).let { "%.2f".format(it.toDouble()) })
    }

    @Test
    fun buysWithRedEnvelopeBalanceAndPayPassword() {
        serve(sample("/app_api/app/user/order/pay/method"))
        val activity = open()
        activity.chip("红色")!!.performClick()
        activity.chip("M")!!.performClick()
        // One tap raises the quantity from 1 to 2, the quantity the order body is expected to
        // carry below.
        activity.tap(R.id.stv_add)
        assertTrue(activity.findViewById<CheckBox>(R.id.cb_red_pack).isChecked)
        TestBackend.idleUntil { activity.findViewById<View>(R.id.btn_buy).isEnabled }
        activity.tap(R.id.btn_buy)

        // The order-create body nests the receiver id under orderList[0].shipping and the chosen
        // sku and quantity under orderItems[0].
        val order = sent("/app_api/app/ent/order/create").getJSONArray("orderList").getJSONObject(0)
        assertEquals("A1", order.getJSONObject("shipping").getString("receivedId"))
        val item = order.getJSONArray("orderItems").getJSONObject(0)
        assertEquals("K1", item.getString("skuId"))
        assertEquals(2, item.getInt("quantity"))
        assertEquals("SO202401010002", sent("/app_api/red/envelop/get/amount").getString("outTradeNo"))

        // The password keyboard lives in the most recent popup window the app showed; its 12 keys
        // are bound asynchronously, hence the wait.
        val keys = shadowOf(BaseApplication.sApplication).latestPopupWindow!!.contentView
            .findViewById<RecyclerView>(com.welvavan.pay.R.id.keyboard_recycler_view)
        TestBackend.idleUntil { keys.childCount == 12 }
        // Tapping key positions 0 to 5 is expected to enter the digits 123456, as the assertion on
        // paymentPassword below shows.
        listOf(0, 1, 2, 3, 4, 5).forEach { keys.getChildAt(it).performClick() }
        TestBackend.idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val pay = sent("/app_api/red/envelop/balance/pay")
        assertEquals("SO202401010002", pay.getString("outTradeNo"))
        assertEquals("123456", pay.getString("paymentPassword"))
        // nextStartedActivity consumes the intent, whereas the peek used in the wait leaves it in
        // place.
        val result = shadowOf(activity).nextStartedActivity
        assertEquals(PayResultActivity::class.java.name, result.component!!.className)
        assertTrue(result.getParcelableExtra<PayResult>("pay_result")!!.success)
    }

    @Test
    fun wechatMiniProgramAndAlipayYinShengAnswerUnpaid() {
        // With no channels and only WeChat and Alipay offered, WeChat starts checked and the
        // red-pack row is hidden.
        serve("""{"channels":[],"payMethods":["WX_TITLE","ALIPAY_TITLE"]}""")
        val activity = open()
        TestBackend.idleUntil { activity.findViewById<CheckBox>(R.id.cb_wx).isChecked }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.c_pay_red_pack).visibility)
        activity.chip("红色")!!.performClick()
        activity.chip("M")!!.performClick()
        TestBackend.idleUntil { activity.findViewById<View>(R.id.btn_buy).isEnabled }

        // WeChat is not installed: the mini program does not open and nothing is paid
        activity.tap(R.id.btn_buy)
        sent("/app_api/app/ent/order/create")
        // A condition that never holds makes idleUntil run the looper for its whole 1000 ms, which
        // gives a mini-program launch time to appear.
        TestBackend.idleUntil(1000) { false }
        assertEquals(null, shadowOf(activity).peekNextStartedActivity())
        // an order exists now: leaving asks first
        activity.onBackPressed()
        // Once an order exists, back press only asks; the activity finishes after btn_leave is
        // tapped.
        assertFalse(activity.isFinishing)
        shadowOf(BaseApplication.sApplication).latestPopupWindow!!.contentView.findViewById<View>(R.id.btn_leave).performClick()
        assertTrue(activity.isFinishing)

        // Alipay through the YinSheng cashier: the Alipay app opens, and on return the order is unpaid
        shadowOf(BaseApplication.sApplication.packageManager).installPackage(
            android.content.pm.PackageInfo().apply { packageName = "com.eg.android.AlipayGphone" })
        activity.findViewById<CheckBox>(R.id.cb_zfb).isChecked = true
        Thread.sleep(600)
        activity.tap(R.id.btn_buy)
        assertEquals("SO202401010002", sent("/order_api/ysepay/order/cashier/pay").getString("requestNo"))
        TestBackend.idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertTrue(shadowOf(activity).nextStartedActivity.dataString!!.startsWith("alipays://"))
        // Pausing and resuming stands in for the return from the Alipay app, after which the order
        // status is queried by requestNo.
        controller.pause().resume()
        // Runs main-looper tasks scheduled up to 2 seconds ahead, so delayed status checks fire.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
        TestBackend.idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("SO202401010002", sent("/order_api/pro/order/getOrderStatusByRequestNo").getString("requestNo"))
        // The status answer leads to a PayResult whose success is false.
        assertFalse(shadowOf(activity).nextStartedActivity.getParcelableExtra<PayResult>("pay_result")!!.success)
    }

    @Test
    fun addsTheChosenSkuToTheCart() {
        serve(sample("/app_api/app/user/order/pay/method"))
        val activity = open(addToCart = true)
        // In add-to-cart mode the buy button is relabelled, and a tap posts the chosen sku to the
        // cart-add path instead of creating an order.
        assertEquals("加入购物车", activity.text(R.id.btn_buy))
        activity.chip("红色")!!.performClick()
        activity.chip("M")!!.performClick()
        activity.tap(R.id.btn_buy)
        assertEquals("K1", sent("/app_api/app/ent/cart/add/cross").getString("skuId"))
        TestBackend.idleUntil { activity.isFinishing }
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast())
    }
}
