/*
 * Drives the food home against FoodBackend. It fixes the device location and geocode and opens the
 * route. It then reads the requests the screen sends, with backend.next, and checks their JSON
 * bodies after the first load, a search and a tab change. Last, it taps a shop row and checks the
 * started Intent.
 */
package com.welvavan.android.food

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.welvavan.android.food.activity.FoodStoreHomePageActivity
import com.welvavan.android.food.entity.StorePagePostData
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.annotation.Config
import support.ShadowAMapLocationClient
import support.ShadowGeocodeSearch
import support.TestBackend
import support.deviceGeocodes
import support.deviceLocatedAt

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowAMapLocationClient::class, ShadowGeocodeSearch::class])
class FoodMainActivityTest {
    private val backend = FoodBackend()

    @Before
    fun setUp() = backend.start()

    @After
    fun tearDown() = backend.server.shutdown()

    @Test
    fun locatesThenListsShopsSearchesAndOpensTheShop() {
        deviceLocatedAt(29.57, 106.58)
        deviceGeocodes("重庆市", "重庆市", "渝中区", 29.57, 106.58)
        val activity = openRoute(FoodMainActivity::class.java, route("/food/food_main_activity"))
        val list = activity.findViewById<RecyclerView>(R.id.rv_list)
        // Waits until row 0 is bound, so the first page has been answered before its request is
        // read.
        TestBackend.idleUntil { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.tv_store_name) != null }
        val first = JSONObject(backend.next("goods_api/food/index/getQueryIndex").body.readUtf8())
        // lat goes out as a string equal to the coordinate set above; actionType 5 belongs to the
        // default tab, against 3 for tab 1 below.
        assertEquals("29.57", first.getString("lat"))
        assertEquals(5, first.getInt("actionType"))
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("川味小馆", row.findViewById<android.widget.TextView>(R.id.tv_store_name).text.toString())

        activity.findViewById<EditText>(R.id.et_search).setText("鸡")
        // The typed text is only read back as a request after the main looper is advanced; 600 ms
        // is the time this test allows.
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertEquals("鸡", JSONObject(backend.next("goods_api/food/index/getQueryIndex").body.readUtf8()).getString("queryName"))

        activity.findViewById<TabLayout>(R.id.tab_type).getTabAt(1)!!.select()
        assertEquals(3, JSONObject(backend.next("goods_api/food/index/getQueryIndex").body.readUtf8()).getInt("actionType"))

        activity.findViewById<TabLayout>(R.id.tab_type).getTabAt(0)!!.select()
        // The tab change reloads the list, so row 0 is awaited again before the tap.
        TestBackend.idleUntil { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.tv_store_name) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(FoodStoreHomePageActivity::class.java.name, started.component!!.className)
        // The shop tap passes a StorePagePostData under START_KEY that carries the row's storeId.
        assertEquals("S1001", started.getParcelableExtra<StorePagePostData>("START_KEY")!!.storeId)
    }
}
