/*
 * Tests the payment-method screen and the result screen against a MockWebServer of queued answers.
 * open queues the payment-method answer plus any answers the test needs next, starts
 * PayWayActivity for order O1001 as an online order, and waits until the pay button is enabled.
 * Each later step must be matched to the queue by the order of its requests. Results are read from
 * the activity the screen starts: nextStartedActivity consumes that record, so each started
 * activity can be read only once. The controller is kept so a test can pause and resume the
 * screen.
 */
package com.welvavan.pay.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvavan.base.BaseApplication
import com.welvavan.pay.R
import com.welvavan.pay.entity.OrderType
import com.welvavan.pay.entity.PayResult
import okhttp3.mockwebserver.MockWebServer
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
import org.robolectric.shadows.ShadowToast
import support.TestBackend

@RunWith(RobolectricTestRunner::class)
class PayWayActivityTest {
    private val server = MockWebServer()
    /**
     * Set by every call to open. The unpaid test uses it to pause and resume the screen.
     */
    private lateinit var controller: org.robolectric.android.controller.ActivityController<PayWayActivity>

    @Before
    fun setUp() {
        server.start()
        TestBackend.pointAppAt(server)
        TestBackend.setOnline(true)
    }

    @After
    fun tearDown() = server.shutdown()

    /** Opened the way ConfirmOrderActivity opens it. */
    private fun open(channels: String, methods: String, vararg then: okhttp3.mockwebserver.MockResponse): PayWayActivity {
        // The method answer comes first in the queue, because the screen asks for its payment
        // methods before anything else.
        server.enqueue(TestBackend.envelope("""{"channels":[$channels],"payMethods":[$methods]}"""))
        then.forEach { server.enqueue(it) }
        val intent = Intent(BaseApplication.sApplication, PayWayActivity::class.java)
            .putExtra("orderNo", "O1001").putExtra("money", "59.9").putExtra("OrderType", OrderType.ONLINE.type)
        controller = Robolectric.buildActivity(PayWayActivity::class.java, intent).setup()
        val activity = controller.get()
        // The pay button is enabled only once the methods have loaded. The request checked next is
        // therefore already served.
        TestBackend.idleUntil { activity.findViewById<View>(R.id.btn_pay).isEnabled }
        // An online order asks for its methods with type=0.
        assertEquals("/app_api/app/user/order/pay/method?type=0", server.takeRequest(5, java.util.concurrent.TimeUnit.SECONDS)!!.path)
        return activity
    }

    /**
     * Reads and removes the next started activity. It gives null if nothing was started.
     */
    private fun PayWayActivity.started(): Intent? = shadowOf(this).nextStartedActivity

    @Test
    fun paysWithRedEnvelopeBalanceAndPassword() {
        // The red-envelope channel shows the red-packet option and makes a balance request for the
        // order. The third argument answers that request.
        val activity = open("\"RED_ENVELOPE_BALANCE\"", "\"WX_TITLE\"", TestBackend.envelope("""{"amountRedEnvelop":"268.50"}"""))
        TestBackend.idleUntil { activity.findViewById<TextView>(R.id.tv_money).text.toString() == "268.50" }
        assertEquals("O1001", JSONObject(server.takeRequest(5, java.util.concurrent.TimeUnit.SECONDS)!!.body.readUtf8()).getString("outTradeNo"))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.c_pay_red_pack).visibility)

        server.enqueue(TestBackend.envelope("true")) // password is set
        server.enqueue(TestBackend.envelope("true")) // password right
        server.enqueue(TestBackend.envelope("true")) // paid
        // The pay tap first asks whether a payment password is set, then shows the key pad popup.
        activity.findViewById<View>(R.id.btn_pay).performClick()
        val keys = shadowOf(BaseApplication.sApplication).latestPopupWindow!!.contentView
            .findViewById<RecyclerView>(R.id.keyboard_recycler_view)
        TestBackend.idleUntil { keys.childCount == 12 }
        assertEquals("/app_api/user/get/payment/password/status", server.takeRequest(5, java.util.concurrent.TimeUnit.SECONDS)!!.path)
        // Tapping the first six keys enters 123456, as the password body below shows.
        listOf(0, 1, 2, 3, 4, 5).forEach { keys.getChildAt(it).performClick() }
        // Five requests in all: methods, balance, password status, password check and the payment.
        // Waiting for the fifth means the payment was sent after the check succeeded.
        TestBackend.idleUntil { server.requestCount == 5 }
        assertEquals("123456", JSONObject(server.takeRequest(5, java.util.concurrent.TimeUnit.SECONDS)!!.body.readUtf8()).getString("paymentPassword"))
        TestBackend.idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val pay = server.takeRequest(5, java.util.concurrent.TimeUnit.SECONDS)!!
        assertEquals("/app_api/red/envelop/balance/pay", pay.path)
        assertEquals("123456", JSONObject(pay.body.readUtf8()).getString("paymentPassword"))
        val result = activity.started()!!
        assertEquals(PayResultActivity::class.java.name, result.component!!.className)
        // The result screen gets a PayResult that reports success.
        assertTrue(result.getParcelableExtra<PayResult>("pay_result")!!.success)
    }

    @Test
    fun wechatMiniProgramAndAlipayAnswerUnpaid() {
        // An empty channel list hides the red-packet option, and the WeChat box starts checked.
        val activity = open("", "\"WX_TITLE\",\"ALIPAY_TITLE\"")
        assertEquals(View.GONE, activity.findViewById<View>(R.id.c_pay_red_pack).visibility)
        assertTrue(activity.findViewById<CheckBox>(R.id.cb_wx).isChecked)
        // WeChat is not installed: the mini program does not open and nothing is paid
        activity.findViewById<View>(R.id.btn_pay).performClick()
        assertEquals(null, activity.started())

        // Alipay (YinSheng cashier) needs the Alipay app
        activity.findViewById<CheckBox>(R.id.cb_zfb).isChecked = true
        // Checking Alipay clears the WeChat box, so only one method is chosen at a time.
        assertFalse(activity.findViewById<CheckBox>(R.id.cb_wx).isChecked)
        // Waits past the tap throttle after the previous pay tap, or this tap would be ignored.
        Thread.sleep(600)
        activity.findViewById<View>(R.id.btn_pay).performClick()
        assertEquals(activity.getString(com.welvavan.base.R.string.no_install_ali_pay), ShadowToast.getTextOfLatestToast())

        // on return to the screen the order status is asked and answers unpaid
        server.enqueue(TestBackend.envelope("""{"orderId":"O1001","status":0}"""))
        // Returning to the screen triggers the order status query queued above.
        controller.pause().resume()
        // Moves the looper clock two seconds so a delayed status check can run.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
        TestBackend.idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("/order_api/pro/order/getOrderStatusByRequestNo", server.takeRequest(5, java.util.concurrent.TimeUnit.SECONDS)!!.path)
        val result = activity.started()!!.getParcelableExtra<PayResult>("pay_result")!!
        // Status 0 is reported as a failed PayResult.
        assertFalse(result.success)
    }

    @Test
    fun unionPayH5NeedsItsAppAndNoWayAsksForOne() {
        // No channels and no methods: the UnionPay box is only checked by the test itself.
        val activity = open("", "")
        activity.findViewById<CheckBox>(R.id.cb_ysf).isChecked = true
        activity.findViewById<View>(R.id.btn_pay).performClick()
        assertEquals(activity.getString(com.welvavan.base.R.string.no_install_union_pay), ShadowToast.getTextOfLatestToast())
        activity.findViewById<CheckBox>(R.id.cb_ysf).isChecked = false
        // Waits past the tap throttle, as above.
        Thread.sleep(600)
        activity.findViewById<View>(R.id.btn_pay).performClick()
        // With nothing checked, the pay tap asks the user to choose a method.
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun payResultShowsFailureAndPayAgainCancels() {
        // A failed result with its message. The order number extra is what the result screen is
        // started with.
        val intent = Intent(BaseApplication.sApplication, PayResultActivity::class.java)
            .putExtra("pay_result", PayResult(false, "支付未完成")).putExtra("start_order_no", "O1001")
        val activity = Robolectric.buildActivity(PayResultActivity::class.java, intent).setup().get()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ll_fail).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ll_success).visibility)
        assertEquals("支付未完成", activity.findViewById<TextView>(R.id.tv_error_msg).text.toString())
        activity.findViewById<View>(R.id.btn_go_pay).performClick()
        // Pay again closes the result screen with RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun friendPaysForAnotherOpensPayWay() {
        // Started without extras. The commit tap must still open PayWay with the friend
        // pay-for-another order type.
        val activity = Robolectric.buildActivity(FriendPayForAnotherActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.btn_commit).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(PayWayActivity::class.java.name, next.component!!.className)
        assertEquals(OrderType.FRIEND_PAY_FOR_ANOTHER.type, next.getIntExtra("OrderType", -1))
        assertEquals("", next.getStringExtra("orderNo"))
    }
}
