/*
 * Opens the food home at fixed device coordinates through the location and geocode shadows, then
 * reads the shop list as type tabs are picked and a search term is typed. Each check goes through
 * assertShows on one text view of the rows.
 */
package com.welvavan.android.food

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import support.ShadowAMapLocationClient
import support.ShadowGeocodeSearch
import support.StandIn
import support.assertShows
import support.deviceGeocodes
import support.deviceLocatedAt

/** The food home against the backend stand-in: its shops at their distance from the device, its type tabs' dishes, its search. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowAMapLocationClient::class, ShadowGeocodeSearch::class], qualifiers = "w360dp-h780dp-xxhdpi")
class FoodHomeListsTest {
    /**
     * A fresh StandIn for each test, stopped again in tearDown.
     */
    private lateinit var standIn: StandIn

    @Before
    fun setUp() {
        standIn = StandIn()
    }

    @After
    fun tearDown() = standIn.stop()

    @Test
    fun tabsAndSearchListWhatWasAsked() {
        // Set before the route opens; the 278 m distance asserted below is measured from these
        // coordinates.
        deviceLocatedAt(29.56, 106.577)
        deviceGeocodes("重庆市", "重庆市", "渝中区", 29.56, 106.577)
        val food = openRoute(FoodMainActivity::class.java, route("/food/food_main_activity"))
        val list = food.findViewById<RecyclerView>(R.id.rv_list)
        list.assertShows(R.id.tv_distance, "距278m") // 川味小馆, 278 m from the device
        val tabs = food.findViewById<TabLayout>(R.id.tab_type)
        tabs.getTabAt(1)!!.select() // 超免送
        list.assertShows(R.id.tv_goods_name, "宫保鸡丁", "水煮鱼")
        tabs.getTabAt(3)!!.select() // 购免送
        list.assertShows(R.id.tv_goods_name, "蛋炒饭")
        // Back to 超免送 before searching, so 鱼 narrows its 宫保鸡丁 and 水煮鱼 down to 水煮鱼.
        tabs.getTabAt(1)!!.select()
        food.findViewById<EditText>(R.id.et_search).setText("鱼")
        list.assertShows(R.id.tv_goods_name, "水煮鱼")
    }
}
