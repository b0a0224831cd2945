/*
 * Tests two pay-success popups hosted on a bare AppCompatActivity, against a MockWebServer. The
 * server answers createShare with a link, getShareIncome with 0.5 and nearbyStore with one store,
 * and records the last body or GET path per path. The first test shows PaySuccessShare for order
 * o1, taps share, waits for the share sheet, checks the createShare body and the income query,
 * then checks that cancelling the sheet also dismisses the pay-success popup. The second test
 * follows PaySuccessShareSuccess's go-shopping button into StoreNearbyActivity and feeds it a
 * location.
 */
package com.welvavan.android.clutter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.store.adapters.StoreNearbyAdapter
import com.amap.api.location.AMapLocation
import com.amap.api.maps2d.model.LatLng
import com.welvavan.android.activity.StoreNearbyActivity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.welvavan.android.R
import com.welvavan.android.user.entity.User
import com.welvavan.base.BaseApplication
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import support.TestBackend
import user2.UserSession
import java.util.concurrent.ConcurrentHashMap

@RunWith(RobolectricTestRunner::class)
class PaySuccessShareTest {
    private val server = MockWebServer()
    /**
     * Path without query mapped to the last POST body, or to the full path with its query for a
     * GET.
     */
    private val requests = ConcurrentHashMap<String, String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!.substringBefore('?')
                requests[path] = if (request.method == "GET") request.path!! else request.body.readUtf8()
                return when (path) {
                    "/app_api/share/createShare" -> TestBackend.envelope("\"https://share.shop.example/#/?type=113&id=o1\"")
                    "/app_api/app/pad/order/share/getShareIncome" -> TestBackend.envelope("0.5")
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

    @Test
    fun shareSendsTheOrderAndOpensTheShareSheet() {
        // The share body is expected to carry this saved user's id as sjUserId.
        UserSession.getInstance().saveUser(User(id = "10001", mobile = "13800000000", token = "t"))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = PaySuccessShare(activity, "o1")
        dialog.showPopupWindow()
        // Runs pending main-looper work, so the popup is shown before its button is tapped.
        ShadowLooper.idleMainLooper()
        dialog.contentView.findViewById<View>(R.id.btn_share).performClick()
        val app = shadowOf(BaseApplication.sApplication)
        // Waits until the latest popup is the share sheet, recognised by its tv_cancel view.
        TestBackend.idleUntil { app.latestPopupWindow?.contentView?.findViewById<View>(com.welvavan.common.R.id.tv_cancel) != null }

        val share = JSONObject(requests["/app_api/share/createShare"]!!)
        assertEquals(113, share.getInt("type"))
        assertEquals("10001", share.getString("sjUserId"))
        // The url field is itself a JSON string, parsed again to read orderId.
        assertEquals("o1", JSONObject(share.getString("url")).getString("orderId"))
        // getShareIncome is a GET, so the recorded value is the path with its query, ending in
        // orderId=o1.
        assertTrue(requests["/app_api/app/pad/order/share/getShareIncome"]!!.endsWith("orderId=o1"))
        val sheet = app.latestPopupWindow.contentView
        assertEquals("垫商分享赚佣", sheet.findViewById<TextView>(com.welvavan.common.R.id.tv_title).text.toString())

        // cancelling the share sheet closes the pay-success popup too
        sheet.findViewById<View>(com.welvavan.common.R.id.tv_cancel).performClick()
        // Lets the dismissal run before isShowing is checked.
        ShadowLooper.idleMainLooper()
        assertTrue(!dialog.isShowing)
    }
    @Test
    fun afterSharingGoShoppingListsTheNearbyStores() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = PaySuccessShareSuccess(activity)
        dialog.showPopupWindow()
        ShadowLooper.idleMainLooper()
        dialog.contentView.findViewById<View>(R.id.btn_go_shopping).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(StoreNearbyActivity::class.java.name, intent.component!!.className)

        val nearby = Robolectric.buildActivity(StoreNearbyActivity::class.java, intent).setup().get()
        // The location is delivered by calling the callback directly, which triggers the
        // nearbyStore request with lat 29.56.
        nearby.onLocationSuccess(LatLng(29.56, 106.55), AMapLocation("gps"), null)
        val list = nearby.findViewById<RecyclerView>(R.id.recycler_view)
        TestBackend.idleUntil { (list.adapter as StoreNearbyAdapter).data.size == 1 }
        assertEquals(29.56, JSONObject(requests["/app_api/share/nearbyStore"]!!).getDouble("lat"), 1e-6)
        assertEquals("维维便利店", (list.adapter as StoreNearbyAdapter).data[0].name)
    }
}
