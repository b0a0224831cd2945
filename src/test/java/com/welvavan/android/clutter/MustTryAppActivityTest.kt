/*
 * Tests MustTryAppActivity as opened from a shared goods link, against a MockWebServer that
 * answers a fixed set of paths in TestBackend envelopes. The server records, per path, the last
 * POST body or the full GET path in bodies. Tests open the screen with a StartAppShareGoods extra,
 * wait through TestBackend.idleUntil, then check rendered views and what was sent. The pad-goods
 * answer depends on the body: a price field gets one item, page 1 gets ten of twelve, and any
 * other page gets the last two, which drives both paging and the cash-coupon search.
 */
package com.welvavan.android.clutter

import android.content.Intent
import app.store.adapters.StoreNearbyAdapter
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.amap.api.location.AMapLocation
import com.amap.api.maps2d.model.LatLng
import com.google.android.material.tabs.TabLayout
import com.welvavan.android.R
import com.welvavan.android.activity.StoreHomePageActivity
import com.welvavan.universal.entity.StartAppShareGoods
import com.welvavan.universal.widget.LinePageIndicator
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import support.TestBackend
import java.util.concurrent.ConcurrentHashMap

@RunWith(RobolectricTestRunner::class)
class MustTryAppActivityTest {
    private val server = MockWebServer()
    /**
     * Keeps only the latest request per path, so tests remove a key in order to notice the next
     * call.
     */
    private val bodies = ConcurrentHashMap<String, String>()

    /**
     * Builds count goods objects joined by commas, with ids from from to from + count - 1; for
     * example, goods(11, 2) gives p11 and p12.
     */
    private fun goods(from: Int, count: Int) = (from until from + count).joinToString(",") {
        """{"goodsId":"p$it","goodsSkuId":"sku$it","goodsName":"垫商好物$it","price":19.9,"storeId":"s1","storeName":"维维便利店","list":["垫商专享"]}"""
    }

    @Before
    fun setUp() {
        // The dispatcher is set before start, so the first request the screen makes is already
        // answered by it.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // The query is stripped for the map key, while a GET stores its full path with the
                // query so tests can check the parameters.
                val path = request.path!!.substringBefore('?')
                val body = request.body.readUtf8()
                bodies[path] = if (request.method == "GET") request.path!! else body
                return when (path) {
                    "/app_api/user/createScanReferrer" -> TestBackend.envelope("true")
                    "/app_api/share/appStoreOrGoods" -> TestBackend.envelope(
                        """{"goodsId":"g1","goodsName":"农夫山泉 550ml×12瓶","sjBusinessMobile":"13000000000","price":19.9,"content":["整箱包邮"],"phoneNumber":"13812345678"}""")
                    "/app_api/share/recommendation" -> TestBackend.envelope(
                        """{"goodsId":"p0","goodsSkuId":"sku0","goodsName":"维维豆奶 250ml×24盒","price":39.9,"storeId":"s1","storeName":"维维便利店","list":["分享赚佣"]}""")
                    "/app_api/app/pad/get/pad/goods/category" -> TestBackend.envelope(
                        """[{"id":"c1","name":"好物","explains":"goods"},{"id":"c2","name":"现金券","explains":"cashCoupon"}]""")
                    "/app_api/app/pad/get/pad/all" -> TestBackend.envelope("""[{"padId":"pad1","padName":"普通垫"}]""")
                    "/app_api/app/pad/get/pad/goods" -> {
                        // A pad-goods body that is not JSON makes this throw inside the
                        // dispatcher; a price field is checked before pageNo.
                        val json = JSONObject(body)
                        if (json.has("price")) TestBackend.envelope("""{"list":[${goods(50, 1)}],"total":1}""")
                        else if (json.getInt("pageNo") == 1) TestBackend.envelope("""{"list":[${goods(1, 10)}],"total":12}""")
                        else TestBackend.envelope("""{"list":[${goods(11, 2)}],"total":12}""")
                    }
                    "/app_api/share/nearbyStore" -> TestBackend.envelope(
                        """{"list":[{"storeId":"s1","name":"维维便利店","sjBusinessId":"b1","sjBusinessMobile":"13000000001","sales":128,"distance":"0.8"}],"total":1}""")
                    else -> TestBackend.envelope(null, "A0404", "not found")
                }
            }
        }
        server.start()
        TestBackend.pointAppAt(server)
        TestBackend.setOnline(true)
    }

    @After
    fun tearDown() = server.shutdown()

    /** As the shared link opens it (BrowserOpenHelper): an Intent with start_content. */
    private fun openSharedGoods(): MustTryAppActivity {
        val share = StartAppShareGoods(type = 1, userId = "u9", unifiedId = "g1", inviteCode = "WV8804")
        val intent = Intent(ApplicationProvider.getApplicationContext(), MustTryAppActivity::class.java)
            .putExtra(MustTryAppActivity.EXTRA_START_CONTENT, share)
        return Robolectric.buildActivity(MustTryAppActivity::class.java, intent).setup().get()
    }

    @Test
    fun sharedGoodsRecommendationPagedGoodsAndNearbyStores() {
        val activity = openSharedGoods()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // Ten items means page 1 has arrived; the recommended name comes from a separate call.
        TestBackend.idleUntil { list.adapter!!.itemCount >= 10 && activity.findViewById<TextView>(R.id.tv_recommend_name).text.isNotEmpty() }

        assertEquals("WV8804", JSONObject(bodies["/app_api/user/createScanReferrer"]!!).getString("inviteCode"))
        assertEquals("g1", JSONObject(bodies["/app_api/share/appStoreOrGoods"]!!).getString("unifiedId"))
        assertEquals("农夫山泉 550ml×12瓶", activity.findViewById<TextView>(R.id.tv_goods_name).text.toString())
        // The participation label shows phoneNumber with its middle four digits masked.
        assertEquals("参与138****5678的分享", activity.findViewById<TextView>(R.id.btn_goods_participation).text.toString())
        assertEquals("维维豆奶 250ml×24盒", activity.findViewById<TextView>(R.id.tv_recommend_name).text.toString())
        // The two categories in the answer give two tabs, and the first, c1, is the one requested
        // by default.
        assertEquals(2, activity.findViewById<TabLayout>(R.id.tab_layout).tabCount)
        val goodsBody = JSONObject(bodies["/app_api/app/pad/get/pad/goods"]!!)
        assertEquals("pad1", goodsBody.getString("padId"))
        assertEquals("c1", goodsBody.getString("padCategoryId"))
        val indicator = activity.findViewById<LinePageIndicator>(R.id.line_page_indicator)
        // The indicator counts one page per loaded item: 10 after page 1.
        assertEquals(10, indicator.totalPage)

        // swiping to the end of the goods pages loads page 2; the indicator counts 12 pages, each once
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        TestBackend.idleUntil { list.adapter!!.itemCount >= 12 }
        assertEquals(2, JSONObject(bodies["/app_api/app/pad/get/pad/goods"]!!).getInt("pageNo"))
        assertEquals(12, indicator.totalPage)

        // with the location found, the nearby stores come; a tap opens the store's home page
        activity.onLocationSuccess(LatLng(29.56, 106.55), AMapLocation("gps"), null)
        val stores = activity.findViewById<RecyclerView>(R.id.recycler_view_store)
        // Waits for a bound view holder as well as the data, so the click below lands on a real
        // item view.
        TestBackend.idleUntil { (stores.adapter as StoreNearbyAdapter).data.size == 1 && stores.findViewHolderForAdapterPosition(0) != null }
        assertEquals(29.56, JSONObject(bodies["/app_api/share/nearbyStore"]!!).getDouble("lat"), 1e-6)
        stores.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(StoreHomePageActivity::class.java.name, next.component!!.className)
        assertEquals("s1", next.getStringExtra("storeId"))
    }

    @Test
    fun cashCouponSearchesOnlyANumericAmount() {
        val activity = openSharedGoods()
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
        TestBackend.idleUntil { tabs.tabCount == 2 && bodies.containsKey("/app_api/app/pad/get/pad/goods") }
        tabs.getTabAt(1)!!.select()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.content_input_red).visibility)
        // Choosing the second tab sends a goods request with explains cashCoupon; its key is then
        // removed so that only a later call can set it again.
        TestBackend.idleUntil { JSONObject(bodies["/app_api/app/pad/get/pad/goods"]!!).getString("explains") == "cashCoupon" }
        bodies.remove("/app_api/app/pad/get/pad/goods")

        val amount = activity.findViewById<EditText>(R.id.et_red)
        amount.setText("5.5")
        activity.findViewById<View>(R.id.btn_red_search).performClick()
        // idleUntil returns after 500 ms without a request, and the null check then shows that
        // "5.5" sent nothing.
        TestBackend.idleUntil(500) { bodies.containsKey("/app_api/app/pad/get/pad/goods") }
        assertNull(bodies["/app_api/app/pad/get/pad/goods"])

        amount.setText("50")
        Thread.sleep(510) // clicks within 500 ms of the last one are dropped
        activity.findViewById<View>(R.id.btn_red_search).performClick()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // The request now has a price, so the answer holds the single item p50.
        TestBackend.idleUntil { list.adapter!!.itemCount == 1 }
        val sent = JSONObject(bodies["/app_api/app/pad/get/pad/goods"]!!)
        assertEquals(50, sent.getInt("price"))
        assertEquals("cashCoupon", sent.getString("explains"))
    }
}
