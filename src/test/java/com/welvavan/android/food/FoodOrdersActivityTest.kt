/*
 * Opens the food orders list against FoodBackend and works through each row action: pay, refund,
 * confirm receipt, buy again and opening the detail. Each action is checked by the request it
 * sends, read with backend.next, or by the Intent it starts, read from the activity's shadow. The
 * row helper fetches a row afresh before each use, since refunds and tab changes reload the list.
 */
package com.welvavan.android.food

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvavan.android.food.activity.FoodOrderDetailActivity
import com.welvavan.android.food.activity.FoodOrdersActivity
import com.welvavan.android.food.activity.FoodStoreHomePageActivity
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

@RunWith(RobolectricTestRunner::class)
class FoodOrdersActivityTest {
    private val backend = FoodBackend()

    @Before
    fun setUp() = backend.start()

    @After
    fun tearDown() = backend.server.shutdown()

    /**
     * Scrolls the row into view so it gets bound, then waits for btn_pay. findViewById finds
     * btn_pay even when it is GONE, so this waits only for binding, not for a payable order.
     */
    private fun FoodOrdersActivity.row(position: Int): View {
        val list = findViewById<RecyclerView>(R.id.recycler_view).apply { scrollToPosition(position) }
        TestBackend.idleUntil { list.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<View>(R.id.btn_pay) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun listsOrdersAndPaysRefundsConfirmsBuysAgainAndOpensTheDetail() {
        val activity = openRoute(FoodOrdersActivity::class.java, route("/food/food_orders_activity"))
        assertEquals("待付款", activity.row(0).findViewById<TextView>(R.id.tv_status_name).text.toString())
        assertEquals(View.VISIBLE, activity.row(0).findViewById<View>(R.id.btn_pay).visibility)
        assertEquals(View.GONE, activity.row(1).findViewById<View>(R.id.btn_pay).visibility)
        // The first load, on the default tab, sends no status; tab 2 below sends status 1.
        assertEquals(false, JSONObject(backend.next("app_api/app/user/order/queryFoodOrder").body.readUtf8()).has("status"))

        activity.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout).getTabAt(2)!!.select()
        assertEquals(1, JSONObject(backend.next("app_api/app/user/order/queryFoodOrder").body.readUtf8()).getInt("status"))

        activity.row(0).findViewById<View>(R.id.btn_pay).performClick()
        // Read from the for-result queue: request code 1234 and PayWayActivity, with the order
        // number, money as the string 30.0 and OrderType 110 as extras.
        val pay = shadowOf(activity).nextStartedActivityForResult
        assertEquals(1234, pay.requestCode)
        assertEquals("com.welvavan.pay.activity.PayWayActivity", pay.intent.component!!.className)
        assertEquals("F202501010001", pay.intent.getStringExtra("orderNo"))
        assertEquals("30.0", pay.intent.getStringExtra("money"))
        assertEquals(110, pay.intent.getIntExtra("OrderType", 0))
        // Drains the plain started-activity queue, so the later reads see only the buy-again and
        // detail starts.
        shadowOf(activity).nextStartedActivity

        activity.row(1).findViewById<View>(R.id.btn_refund).performClick()
        assertEquals("F202501010002", JSONObject(backend.next("app_api/app/user/order/foodOrderRefund").body.readUtf8()).getString("orderId"))
        // A refund is followed by a list reload, which is read off here.
        backend.next("app_api/app/user/order/queryFoodOrder")

        activity.row(3).findViewById<View>(R.id.btn_confirm).performClick()
        assertEquals("F202501010004", JSONObject(backend.next("app_api/app/user/order/foodOrderConfirmReceipt").body.readUtf8()).getString("orderId"))

        activity.row(2).findViewById<View>(R.id.btn_buy_again).performClick()
        // Buy again first clears cart cart001 and then adds sku K1; only after both requests is
        // the store page start awaited.
        backend.next("app_api/app/user/cart/food/clear/cart001")
        assertEquals("K1", JSONObject(backend.next("app_api/app/user/cart/food/add").body.readUtf8()).getString("goodsSkuId"))
        TestBackend.idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(FoodStoreHomePageActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        activity.row(1).findViewById<View>(R.id.ll_content).performClick()
        val detailIntent = shadowOf(activity).nextStartedActivity
        assertEquals("F202501010002", detailIntent.getStringExtra("id"))
        val detail = Robolectric.buildActivity(FoodOrderDetailActivity::class.java, detailIntent).setup().get()
        // The detail screen is built by hand from the captured Intent; a non-empty store name
        // marks that it has loaded.
        TestBackend.idleUntil { detail.findViewById<TextView>(R.id.tv_store_name).text.isNotEmpty() }
        // The detail request carries orderId as a URL query parameter, not in a JSON body.
        assertEquals("F202501010002", backend.next("app_api/app/user/order/FoodOrderDetails").requestUrl!!.queryParameter("orderId"))
        assertEquals("核销码 83920571", detail.findViewById<TextView>(R.id.tv_code).text.toString())
    }
}
