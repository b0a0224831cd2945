/*
 * Opens FoodConfirmOrderActivity through its ARouter path with a FoodConfirmArouterData parcel,
 * with FoodBackend answering from sample files. It checks the request order: clearing cart001,
 * adding sku K1, and confirming by cartId. It then checks the store name and the per-person fee,
 * the diner counter, the total, and that committing creates the order with two diners and hands
 * off to PayWayActivity.
 */
package com.welvavan.android.food

import android.view.View
import android.widget.TextView
import com.welvavan.android.food.activity.FoodConfirmOrderActivity
import com.welvavan.universal.entity.FoodConfirmArouterData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import support.TestBackend

@RunWith(RobolectricTestRunner::class)
class FoodConfirmOrderActivityTest {
    private val backend = FoodBackend()

    @Before
    fun setUp() = backend.start()

    @After
    fun tearDown() = backend.server.shutdown()

    @Test
    fun countsDinersAddsTheTableFeeCreatesTheOrderAndGoesToPay() {
        val data = FoodConfirmArouterData("S1001", "13800000001", "B2001", 3, "G1", "K1", 1)
        // openRoute builds the activity from the intent that the ARouter navigation started.
        val activity = openRoute(FoodConfirmOrderActivity::class.java, route("/food/confirm_order_activity").withParcelable("data", data))
        val fee = activity.findViewById<TextView>(R.id.tv_table_fee)
        TestBackend.idleUntil { fee.text.isNotEmpty() }
        // backend.next skips requests on other paths and consumes those it returns, so these calls
        // must follow the app's sending order.
        backend.next("app_api/app/user/cart/food/clear/cart001")
        assertEquals("K1", org.json.JSONObject(backend.next("app_api/app/user/cart/food/add").body.readUtf8()).getString("goodsSkuId"))
        assertEquals("cart001", backend.next("app_api/app/user/order/confirmFoodOrder").requestUrl!!.queryParameter("cartId"))
        assertEquals("川味小馆", activity.findViewById<TextView>(R.id.tv_store_name).text.toString())
        assertEquals("2.0元/人", fee.text.toString())

        activity.findViewById<View>(R.id.btn_reduce).performClick()
        // One tap on reduce shows 0 diners.
        assertEquals("0", activity.findViewById<TextView>(R.id.tv_people_number).text.toString())
        activity.findViewById<View>(R.id.btn_add).performClick()
        activity.findViewById<View>(R.id.btn_add).performClick()
        // After two taps on add, the total is ￥32.0, which includes the table fee of 2.0 per
        // person.
        assertEquals("￥32.0", activity.findViewById<TextView>(R.id.tv_total_price).text.toString())

        activity.findViewById<View>(R.id.cart_view).findViewById<View>(R.id.btn_commit).performClick()
        val create = backend.next("app_api/app/user/order/createFoodOrder").requestUrl!!
        assertEquals("cart001", create.queryParameter("cartId"))
        assertEquals("2", create.queryParameter("peopleNumber"))
        TestBackend.idleUntil { activity.isFinishing }
        val pay = shadowOf(activity).nextStartedActivity
        assertEquals("com.welvavan.pay.activity.PayWayActivity", pay.component!!.className)
        assertEquals("F202501010001", pay.getStringExtra("orderNo"))
        // The pay screen receives the money as "32.00" with two decimals, while the total view
        // shows "￥32.0".
        assertEquals("32.00", pay.getStringExtra("money"))
        assertEquals(110, pay.getIntExtra("OrderType", 0))
        assertEquals("/food/food_orders_activity", pay.getStringExtra("path"))
    }
}
