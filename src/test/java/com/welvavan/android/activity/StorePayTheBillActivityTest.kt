/*
 * Checks the pay-the-bill screen opened by route. With a store, it loads the store, keeps at most
 * two decimals of the typed amount, creates an order and passes the order number on to the pay-way
 * screen. With an empty store id, it shows a dialog, finishes when the dialog is confirmed and
 * makes no request. Replies are queued in the order the screen is expected to call: store detail
 * first, then order creation.
 */
package com.welvavan.android.activity

import android.widget.EditText
import android.widget.TextView
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.welvavan.android.R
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
import org.robolectric.shadows.ShadowDialog
import support.TestBackend
import support.routeIntent

@RunWith(RobolectricTestRunner::class)
class StorePayTheBillActivityTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        TestBackend.pointAppAt(server)
        TestBackend.setOnline(true)
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * bindUser is set to true, and the business id and mobile are fixed, so only storeId varies
     * between the tests.
     */
    private fun open(storeId: String) = Robolectric.buildActivity(StorePayTheBillActivity::class.java,
        routeIntent(ARouter.getInstance().build("/main/store_pay_the_bill_activity")
            .withString("storeId", storeId).withString("sjBusinessId", "b1").withString("sjBusinessMobile", "13000000001")
            .withBoolean("bindUser", true))).setup().get()

    @Test
    fun paysTheBillAndGoesOnToPay() {
        server.enqueue(TestBackend.envelope("""{"id":"s1","sjBusinessId":"b1","sjBusinessMobile":"13000000001","name":"维维便利店","address":"民权路28号"}"""))
        // The order-creation reply: a JSON string holding the order number.
        server.enqueue(TestBackend.envelope("\"SO1001\""))
        val activity = open("s1")
        TestBackend.idleUntil { activity.findViewById<TextView>(R.id.tv_store_name).text.isNotEmpty() }
        // Taking the store request here means the next takeRequest returns the order request.
        assertEquals("/app_api/app/store/queryStoreDetail", server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!.path)
        // The pay button stays disabled until an amount is entered.
        assertFalse(activity.findViewById<View>(R.id.btn_pay).isEnabled)

        // Digits past the second decimal are dropped in both the field and the total, so 12.345
        // becomes 12.34.
        activity.findViewById<EditText>(R.id.et_pay_money).setText("12.345")
        assertEquals("12.34", activity.findViewById<EditText>(R.id.et_pay_money).text.toString())
        assertEquals("12.34", activity.findViewById<TextView>(R.id.tv_money).text.toString())
        assertTrue(activity.findViewById<View>(R.id.btn_pay).isEnabled)
        activity.findViewById<View>(R.id.btn_pay).performClick()

        TestBackend.idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val order = server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!
        assertEquals("/app_api/app/user/order/create", order.path)
        val body = JSONObject(order.body.readUtf8())
        // The amount is sent as the string shown on screen, not as a number.
        assertEquals("12.34", body.getString("amount"))
        assertEquals("s1", body.getString("storeId"))
        val pay = shadowOf(activity).nextStartedActivity
        // The pay-way screen is matched by class name string.
        assertEquals("com.welvavan.pay.activity.PayWayActivity", pay.component!!.className)
        assertEquals("SO1001", pay.getStringExtra("orderNo"))
        assertEquals("12.34", pay.getStringExtra("money"))
        assertEquals("门店买单", pay.getStringExtra("goodsType"))
        // OrderType 1 is what this screen passes for a store bill.
        assertEquals(1, pay.getIntExtra("OrderType", -1))
    }

    @Test
    fun storeWithoutIdsSaysSoAndCloses() {
        // An empty storeId brings up the dialog instead of loading the store.
        val activity = open("")
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("暂无该店铺", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Runs the work posted by the button, so the finish has happened before it is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        // No request reached the server, so the empty id is rejected before any call is made.
        assertEquals(0, server.requestCount)
    }
}
