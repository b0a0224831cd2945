/*
 * Follows one shop from the home list to an order. The home fragment is hosted in a bare activity,
 * and the tapped shop's page is built from the captured Intent. A dish is added and the order
 * confirmed, and the orders list is then expected to show that shop and dish first. Robolectric
 * records started activities without launching them, so each next screen is built by hand from the
 * last Intent.
 */
package com.welvavan.android.food

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welvavan.android.food.activity.FoodConfirmOrderActivity
import com.welvavan.android.food.activity.FoodOrdersActivity
import com.welvavan.android.food.activity.FoodStoreHomePageActivity
import com.welvavan.android.food.entity.StoreGoods
import com.welvavan.android.home.HomeFragment
import com.welvavan.android.user.entity.User
import com.welvavan.base.BaseApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import support.ShadowAMapLocationClient
import support.ShadowGeocodeSearch
import support.ShadowPoiSearchV2
import support.StandIn
import support.TestBackend
import support.deviceGeocodes
import support.deviceLocatedAt
import support.tapText
import user2.UserSession

/** A restaurant of the home's list against the backend stand-in: its own page and dishes, and an order of it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowAMapLocationClient::class, ShadowGeocodeSearch::class, ShadowPoiSearchV2::class], qualifiers = "w360dp-h780dp-xxhdpi")
class RestaurantOfAListTest {
    private lateinit var standIn: StandIn

    @Before
    fun setUp() {
        standIn = StandIn()
        // Puts a user with a token in the session before each test.
        UserSession.getInstance().saveUser(User(id = "10001", mobile = "13800000000", token = "t"))
    }

    @After
    fun tearDown() = standIn.stop()

    @Test
    fun aRestaurantOfTheHomeOpensItsOwnPageAndOrdersItsDishes() {
        deviceLocatedAt(29.56, 106.5772)
        deviceGeocodes("重庆市", "重庆市", "渝中区", 29.56, 106.5772)
        val main = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val home = HomeFragment.newInstance("", "")
        // commitNow attaches the fragment at once, so its view can be read on the next line.
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        val shops = home.requireView().findViewById<RecyclerView>(com.welvavan.android.home.R.id.recycler_view_offline)
        // Waits for both shops before tapping one by its name.
        TestBackend.idleUntil { shops.adapter!!.itemCount == 2 }
        shops.tapText("山城小面馆")

        // The shop tap's start is read from the application's shadow, not the host activity's.
        val intent = shadowOf(BaseApplication.sApplication).nextStartedActivity
        val page = Robolectric.buildActivity(FoodStoreHomePageActivity::class.java, intent).setup().get()
        val dishes = page.findViewById<RecyclerView>(R.id.rv_right)
        TestBackend.idleUntil { dishes.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.btn_add) != null }
        assertEquals("山城小面馆", page.findViewById<TextView>(R.id.tv_store_name).text.toString())
        // Reads the adapter's data rather than bound rows, so the order of all dishes is checked,
        // whether on screen or not.
        assertEquals(listOf("豌杂面", "红油抄手"), (dishes.adapter as BaseQuickAdapter<*, *>).data.map { (it as StoreGoods).goodsName })
        dishes.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btn_add).performClick()
        val cart = page.findViewById<View>(R.id.cart_view)
        // One 豌杂面 brings the total to 15.00.
        TestBackend.idleUntil { cart.findViewById<TextView>(R.id.tv_total_price).text.toString() == "15.00" }
        cart.findViewById<View>(R.id.btn_commit).performClick()

        val confirm = Robolectric.buildActivity(FoodConfirmOrderActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        // A filled table fee marks that the confirm screen has loaded.
        TestBackend.idleUntil { confirm.findViewById<TextView>(R.id.tv_table_fee).text.isNotEmpty() }
        confirm.findViewById<View>(R.id.cart_view).findViewById<View>(R.id.btn_commit).performClick()
        // The confirm screen finishes once the order is placed; the orders list is only opened
        // after that.
        TestBackend.idleUntil { confirm.isFinishing }

        val orders = openRoute(FoodOrdersActivity::class.java, route("/food/food_orders_activity")).findViewById<RecyclerView>(R.id.recycler_view)
        TestBackend.idleUntil { orders.findViewHolderForAdapterPosition(0) != null }
        val order = orders.findViewHolderForAdapterPosition(0)!!.itemView
        // Row 0 of the orders list is the new order: the shop's name and its one dish.
        assertEquals(listOf("山城小面馆", "豌杂面"), listOf(R.id.tv_store_name, R.id.tv_name).map { order.findViewById<TextView>(it).text.toString() })
    }
}
