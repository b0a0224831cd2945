/*
 * Opens the store home page by route and checks four things. It shows the store and its two
 * products from the mock backend, and re-queries products when the filter button is chosen. The
 * pay-the-bill route resolves to its activity, and a message appears when no map app can take the
 * navigation. A Dispatcher answers by path and keeps the latest request body for each path in
 * bodies, so the assertions can later read what the screen sent.
 */
package com.welvavan.android.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.location.AMapLocation
import com.amap.api.maps2d.model.LatLng
import com.welvavan.android.R
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import support.TestBackend
import support.routeIntent
import java.util.concurrent.ConcurrentHashMap

@RunWith(RobolectricTestRunner::class)
class StoreHomePageActivityTest {
    private val server = MockWebServer()
    /**
     * Holds the latest body per path. It is a concurrent map because the dispatcher writes from
     * the server's threads while the test thread reads.
     */
    private val bodies = ConcurrentHashMap<String, String>()
    private val store = """{"id":"s1","sjBusinessId":"b1","sjBusinessMobile":"13000000001","name":"维维便利店","address":"民权路28号","lat":"29.5575","lng":"106.5770","storeType":1}"""
    /**
     * Two products, only g1 with actionType 1, which the filter assertion below uses.
     */
    private val goods = """{"list":[{"id":"g1","name":"农夫山泉 550ml","price":2.0,"actionType":1,"storeId":"s1"},{"id":"g2","name":"红烧牛肉面","price":4.5,"actionType":0,"storeId":"s1"}],"total":2}"""

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // The query string is dropped, so requests that carry parameters still match the
                // bare paths below.
                val path = request.path!!.substringBefore('?')
                bodies[path] = request.body.readUtf8()
                return when (path) {
                    "/app_api/app/store/queryStoreDetail" -> TestBackend.envelope(store)
                    "/app_api/app/store/storePics" -> TestBackend.envelope("[]")
                    "/goods_api/goods/list/page" -> TestBackend.envelope(goods)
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

    private fun openByRoute(): StoreHomePageActivity {
        val intent = routeIntent(ARouter.getInstance().build("/main/store_home_page_activity")
            .withString("storeId", "s1").withString("sjBusinessId", "b1").withString("sjBusinessMobile", "13000000001"))
        return Robolectric.buildActivity(StoreHomePageActivity::class.java, intent).setup().get()
    }

    @Test
    fun showsStoreAndProductsFiltersAndNavigates() {
        val activity = openByRoute()
        val products = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // Waits until both products are bound to the list.
        TestBackend.idleUntil { products.adapter!!.itemCount == 2 }
        assertEquals("维维便利店", activity.findViewById<TextView>(R.id.tv_store_name).text.toString())
        assertEquals("s1", JSONObject(bodies["/app_api/app/store/queryStoreDetail"]!!).getString("id"))
        assertEquals("s1", JSONObject(bodies["/goods_api/goods/list/page"]!!).getString("storeId"))

        // 购免送 filters the products by actionType 1
        activity.findViewById<View>(R.id.rb_gms).performClick()
        // bodies keeps only the newest request, so this waits for a products request carrying
        // actionType 1; optInt gives -1 when the field is absent.
        TestBackend.idleUntil { JSONObject(bodies["/goods_api/goods/list/page"]!!).optInt("actionType", -1) == 1 }

        // 买单 routes to the pay-the-bill screen with the store's ids
        val pay = routeIntent(ARouter.getInstance().build("/main/store_pay_the_bill_activity").withString("storeId", "s1"))
        assertEquals(StorePayTheBillActivity::class.java.name, pay.component!!.className)

        // with the location found and no map app installed, the navigator says so
        activity.onLocationSuccess(LatLng(29.56, 106.55), AMapLocation("gps"), null)
        assertEquals("请安装地图软件", ShadowToast.getTextOfLatestToast())
    }
}
