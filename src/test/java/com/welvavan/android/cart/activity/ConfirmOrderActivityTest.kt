/*
 * Drives the order confirmation screen under Robolectric against a MockWebServer that answers the
 * address list, the checkout pricing and order creation. The screen is opened through its ARouter
 * path with one store holding one line of 2 at 59.9, with 3 in stock. The screen loads addresses,
 * prices the order through checkout requests as the count changes, and on commit creates the order
 * and starts PayWayActivity. Requests are drained from the server into sent, and bodies() filters
 * them by path, so a test can compare every checkout sent so far. Each test calls serve() first,
 * which decides whether an address exists.
 */
package com.welvavan.android.cart.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.welvavan.android.cart.R
import com.welvavan.base.BaseApplication
import com.welvavan.pay.activity.PayWayActivity
import com.welvavan.universal.entity.ConfirmGoods
import com.welvavan.universal.entity.ConfirmStore
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import support.TestBackend
import support.shownRow
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class ConfirmOrderActivityTest {
    private val server = MockWebServer()
    /**
     * Kept across calls because takeRequest removes each request from the server's queue, so a
     * request read once would otherwise be gone.
     */
    private val sent = mutableListOf<Pair<String, JSONObject>>() // path, body
    private var controller: ActivityController<ConfirmOrderActivity>? = null
    private val address = """[{"id":"A1","consignee":"张三","mobile":"13900000000","address":"解放路1号","area":"湖南省长沙市芙蓉区",
        "provinceName":"湖南省","cityName":"长沙市","districtName":"芙蓉区","defaulted":true}]"""
    // the server prices the goods; the piece count it sends is not what the screen shows
    private val checkout = """{"amount":"119.80","price":119.8,"freight":10.0,"amountPayable":129.8,"totalPiece":9,"list":[{"store":{"storeType":0}}]}"""

    /**
     * Answers are set before start(), and the app is pointed at the server only once the server
     * has a URL.
     */
    private fun serve(addresses: String) {
        TestBackend.answerByPath(server, mapOf(
            "/app_api/app/user/receiver/list" to addresses,
            "/app_api/app/ent/cart/checkout/cross" to checkout,
            "/app_api/app/ent/order/create" to "\"O202612160001\"",
        ))
        server.start()
        TestBackend.pointAppAt(server)
        TestBackend.setOnline(true)
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        server.shutdown()
    }

    /** Opens the screen by its route with the goods the cart's "结算" hands over. */
    private fun open(): ConfirmOrderActivity {
        // A count of 2 and an inventory of 3 bound the quantity steps the second test walks.
        val goods = ConfirmGoods(skuID = "sku1", storeBusinessMobile = "13800000001", storeBusinessId = "b1", storeId = "s1",
            name = "五常大米 5kg", goodsId = "g1", skuName = "5kg 袋装", price = 59.9, count = 2, inventory = 3)
        val store = ConfirmStore(id = "s1", businessMobile = "13800000001", businessId = "b1", name = "五常米业旗舰店", selectedGoods = listOf(goods))
        ARouter.getInstance().build("/cart/confirm_order_activity").withParcelableArrayList("list", arrayListOf(store)).navigation()
        controller = Robolectric.buildActivity(ConfirmOrderActivity::class.java, shadowOf(BaseApplication.sApplication).nextStartedActivity).setup()
        return controller!!.get()
    }

    /** The message of the dialog last shown. */
    private fun message() = (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString()

    private fun text(activity: ConfirmOrderActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** The bodies sent to [path] so far. */
    private fun bodies(path: String): List<JSONObject> {
        // Polls with a 1 ms wait until no request is left; a request without a body is stored as
        // an empty JSON object so that parsing it does not fail.
        while (true) sent += server.takeRequest(1, TimeUnit.MILLISECONDS)?.let { it.path!! to JSONObject(it.body.readUtf8().ifEmpty { "{}" }) } ?: break
        return sent.filter { it.first == path }.map { it.second }
    }

    private fun checkouts() = bodies("/app_api/app/ent/cart/checkout/cross")

    private fun tap(activity: ConfirmOrderActivity, id: Int) {
        // The list has one row for the one store, and that row holds the line's count buttons.
        activity.findViewById<RecyclerView>(R.id.recycler_view).shownRow(0).findViewById<View>(id).performClick()
    }

    @Test
    fun confirmsTheGoodsAtTheAddressAndCreatesTheOrder() {
        serve(address)
        val activity = open()
        // The payable amount comes from the server: 119.80 for the goods plus 10.00 freight gives
        // 129.80.
        TestBackend.idleUntil { text(activity, R.id.tv_amount_payable) == "129.80" }
        assertEquals("解放路1号", text(activity, R.id.tv_address))
        assertEquals("张三", text(activity, R.id.tv_consignee))
        val first = checkouts().single()
        assertEquals("A1", first.getString("receivedId"))
        assertEquals(2, first.getJSONArray("cartItems").getJSONObject(0).getInt("quantity"))
        assertEquals("119.80", text(activity, R.id.tv_price))
        assertEquals("10.00", text(activity, R.id.tv_freight))
        // Shows 2, the line's own count, not the 9 in the checkout answer.
        assertEquals("共2件", text(activity, R.id.tv_total_piece))

        // Adding raises the count to 3 and sends a new checkout with that quantity.
        tap(activity, R.id.stv_add)
        TestBackend.idleUntil { text(activity, R.id.tv_total_piece) == "共3件" }
        assertEquals(3, checkouts().last().getJSONArray("cartItems").getJSONObject(0).getInt("quantity"))

        // Commit creates the order for the store at the chosen address, then hands the returned
        // order number and the payable amount as text to PayWayActivity and finishes the screen.
        activity.findViewById<View>(R.id.btn_commit).performClick()
        TestBackend.idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val order = bodies("/app_api/app/ent/order/create").single()
        assertEquals("b1", order.getString("businessId"))
        val store = order.getJSONArray("orderList").getJSONObject(0)
        assertEquals("A1", store.getJSONObject("shipping").getString("receivedId"))
        assertEquals(3, store.getJSONArray("orderItems").getJSONObject(0).getInt("quantity"))
        assertEquals("sku1", store.getJSONArray("orderItems").getJSONObject(0).getString("skuId"))
        val pay = shadowOf(activity).nextStartedActivity
        assertEquals(PayWayActivity::class.java.name, pay.component!!.className)
        assertEquals("O202612160001", pay.getStringExtra("orderNo"))
        assertEquals("129.80", pay.getStringExtra("money"))
        assertEquals(0, pay.getIntExtra("OrderType", -1))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun countStaysWithinOneAndTheStockAndNoAddressMeansNoOrder() {
        serve("[]")
        val activity = open()
        // With no address the screen prompts the user to add one and shows its add-address view.
        TestBackend.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("添加收货地址", message())
        ShadowDialog.getLatestDialog().dismiss()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tv_add_address).visibility)

        tap(activity, R.id.stv_add) // 3 of 3 in stock
        // Opening without an address sends no checkout, so the first one recorded comes from this
        // tap.
        TestBackend.idleUntil { checkouts().size == 1 }
        tap(activity, R.id.stv_add) // no more than the stock
        tap(activity, R.id.stv_less)
        tap(activity, R.id.stv_less)
        tap(activity, R.id.stv_less) // not below one
        TestBackend.idleUntil { checkouts().size == 3 }
        // Gives a stray fourth checkout time to arrive, so that the exact list below would catch
        // it.
        Thread.sleep(300)
        assertEquals(listOf(3, 2, 1), checkouts().map { it.getJSONArray("cartItems").getJSONObject(0).getInt("quantity") })
        // Without an address, checkouts are still sent, with an empty receivedId.
        assertEquals("", checkouts().last().getString("receivedId"))

        // Commit without an address shows the same prompt again and creates no order.
        activity.findViewById<View>(R.id.btn_commit).performClick()
        assertEquals("添加收货地址", message())
        assertTrue(bodies("/app_api/app/ent/order/create").isEmpty())
    }
}
