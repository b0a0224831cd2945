/*
 * Exercises HomeFragment's home tab with a MockWebServer and shadowed AMap location, geocode and
 * POI search classes. The dispatcher records each request's path and body in requests. It serves
 * the festival file raw, answers the shop page endpoint with two fixed shops and the current
 * shopsTotal, and wraps everything else from answers with TestBackend.envelope. openHomeWithShops
 * fixes the device location and geocode before opening the fragment and waits for both shops; five
 * of the tests start from it. tearDown shuts the server and clears the chosen area in
 * LocationUserViewModel.
 */
package com.welvavan.android.home

import com.welvavan.base.vita.VitaOwner
import com.welvavan.base.vita.vita
import user.LocationUserViewModel
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.google.gson.Gson
import com.welvavan.android.home.activity.ChoiceLocationActivity
import com.welvavan.android.home.activity.ScanCaptureActivity
import com.welvavan.common.entity.NationwideArea
import ui.home.adapter.CityChoiceAdapter
import com.welvavan.base.BaseApplication
import com.welvavan.base.entity.MessageEvent
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import support.ShadowAMapLocationClient
import support.ShadowGeocodeSearch
import support.ShadowPoiSearchV2
import support.TestBackend
import support.deviceGeocodes
import support.deviceLocatedAt
import support.tapText
import ui.home.adapter.OfflineShopAdapter
import com.welvavan.android.user.entity.User
import user2.UserSession
import java.util.concurrent.CopyOnWriteArrayList

/** Home tab: nearby shops from the device's location, shop taps, shortcuts (hotels, food), festival carousel, scan. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowAMapLocationClient::class, ShadowGeocodeSearch::class, ShadowPoiSearchV2::class], qualifiers = "w360dp-h780dp-xxhdpi")
class HomeTabTest {
    private val server = MockWebServer()
    /**
     * Pairs of path and body. The body must be read inside dispatch, because the recorded
     * request's body buffer is consumed when read.
     */
    private val requests = CopyOnWriteArrayList<Pair<String, String>>()
    /**
     * Read each time the shop endpoint is answered, so a test changes it before opening the home.
     * With 12, the list is expected to ask for exactly two pages. Each answer carries the same two
     * shops, which gives 4 rows after page 2.
     */
    private var shopsTotal = 2
    /**
     * s1 is listed first and is the row tapped in the shop tests; its jsonStr extra is expected to
     * contain storeId s1.
     */
    private val shops = """[{"id":"s1","name":"山城小面馆","distance":"0.8km","sjBusinessId":"b1","sjBusinessMobile":"13800000001","storeType":3},
        {"id":"s2","name":"江景酒店","distance":"1.5km","sjBusinessId":"b2","sjBusinessMobile":"13800000002","storeType":4}]"""
    /**
     * The area tree holds only 成都市 and 重庆市, which is why tapping "深圳" in the chooser finds
     * nothing.
     */
    private val answers = mapOf(
        "/app_api/app/home/data" to """{"offlineNavs":[{"id":"1","name":"酒店住宿","icon":""},{"id":"2","name":"餐饮美食","icon":""}]}""",
        "/user_api/lottery/get/current" to """{"exists":false}""",
        "/app_api/app/ad/slideshow" to "[]",
        "/app_api/system/area/getAreaTree" to """[{"id":"510100","name":"成都市","fullName":"四川省成都市"},{"id":"500100","name":"重庆市","fullName":"重庆市"}]""",
    )

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!.substringBefore('?')
                requests.add(path to request.body.readUtf8())
                return when {
                    // the static festival file is served as it is, without the envelope
                    path == "/files/app/home/chinaFreeBuyFestivalData.json" -> MockResponse().setBody(
                        """[{"title":"成都站","imgPic":"","ing":true,"statusName":"进行中"},{"title":"重庆站","imgPic":"","ing":false,"statusName":"即将开始"}]""")
                    // Matched by suffix, so any prefix before /store/list/item/dto/page still gets
                    // the shop page.
                    path.endsWith("/store/list/item/dto/page") ->
                        TestBackend.envelope("""{"data":$shops,"total":$shopsTotal,"current":1,"pages":1}""")
                    else -> TestBackend.envelope(answers[path] ?: "null")
                }
            }
        }
        server.start()
        TestBackend.pointAppAt(server)
        TestBackend.setOnline(true)
    }

    @After
    fun tearDown() {
        server.shutdown()
        // the app's view models outlive a test's application: forget the chosen area
        vita.with(VitaOwner.None).getViewModel<LocationUserViewModel>().setLocation(null)
    }

    private fun openHomeTab(): Pair<AppCompatActivity, HomeFragment> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = HomeFragment.newInstance("", "")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity to fragment
    }

    private fun HomeFragment.list(id: Int): RecyclerView = requireView().findViewById(id)

    private fun HomeFragment.shopList() = list(R.id.recycler_view_offline)
    /**
     * Cast to OfflineShopAdapter to read its data list and its load-more module.
     */
    private fun HomeFragment.shops() = shopList().adapter as OfflineShopAdapter

    private fun openHomeWithShops(): Pair<AppCompatActivity, HomeFragment> {
        // Both are set before the fragment opens, so the first shop request uses 30.1, 107.2 and
        // the address bar shows 渝北区.
        deviceLocatedAt(30.1, 107.2)
        deviceGeocodes("重庆市", "重庆市", "渝北区", 30.1, 107.2)
        val opened = openHomeTab()
        TestBackend.idleUntil { opened.second.shops().data.size == 2 }
        return opened
    }

    @Test
    fun nearbyShopsAreListedAroundTheDevicesLocation() {
        val (_, fragment) = openHomeWithShops()
        // The first shop request is expected to send lat and lng as quoted strings and pageNo as
        // the number 1.
        val body = requests.first { it.first.endsWith("/store/list/item/dto/page") }.second
        assertTrue(body, "\"lat\":\"30.1\"" in body && "\"lng\":\"107.2\"" in body && "\"pageNo\":1" in body)
        // getChildAt(0) is the first laid-out row, which holds shop s1.
        assertEquals("山城小面馆", fragment.shopList().getChildAt(0).findViewById<TextView>(R.id.tv_goods_name).text.toString())
        assertEquals("渝北区", fragment.requireView().findViewById<TextView>(R.id.tv_address).text.toString())
    }

    @Test
    fun aChosenHotCityIsStoredWithItsPlaceAndTheHomeRelocatesToIt() {
        val (activity, fragment) = openHomeWithShops()
        fragment.requireView().findViewById<View>(R.id.tv_address).performClick()
        // Tapping the address starts ChoiceLocationActivity from the host activity; that intent is
        // used to build the chooser.
        val chooser = Robolectric.buildActivity(ChoiceLocationActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val areas = chooser.findViewById<RecyclerView>(R.id.recycler_view).adapter as CityChoiceAdapter
        TestBackend.idleUntil { areas.data.size == 2 }
        val tap = { city: String -> chooser.window.decorView.tapText(city) }
        // The geocode is changed after the chooser opens and before any tap, so the chosen city
        // resolves to 30.66, 104.07. requests is cleared so the next shop request found belongs to
        // the relocation.
        deviceGeocodes("四川省", "成都市", "锦江区", 30.66, 104.07)
        requests.clear()

        tap("深圳") // no such area: ignored
        assertFalse(chooser.isFinishing)
        tap("成都")
        TestBackend.idleUntil { chooser.isFinishing }
        // The choice is stored as Gson JSON in the app_config preferences under
        // sp_user_choice_address and is parsed back as a NationwideArea.
        val choice = Gson().fromJson(BaseApplication.sApplication.getSharedPreferences("app_config", 0)
            .getString("sp_user_choice_address", ""), NationwideArea::class.java)
        assertEquals("成都市", choice.name)
        // The stored latitude is the 30.66 from the geocode set above, compared with a 1e-9
        // tolerance.
        assertEquals(30.66, choice.poi!!.latLonPoint.latitude, 1e-9)
        // the home relocates to the chosen place, not to the device's fix (30.1, 107.2)
        TestBackend.idleUntil { requests.any { it.first.endsWith("/store/list/item/dto/page") } }
        // requests was cleared before the taps, so the first shop request here is the one sent
        // after the choice.
        assertTrue("\"lat\":\"30.66\"" in requests.first { it.first.endsWith("/store/list/item/dto/page") }.second)
        assertEquals("成都市", fragment.requireView().findViewById<TextView>(R.id.tv_address).text.toString())
    }

    @Test
    fun bottomAddressBarAsksForConsentThenForThePermission() {
        val (activity, fragment) = openHomeTab()
        // No location or geocode is set in this test, and the bottom address bar is expected to be
        // visible.
        val bar = fragment.requireView().findViewById<View>(R.id.ll_bottom_address)
        assertEquals(View.VISIBLE, bar.visibility)
        bar.performClick()
        // The tap is expected to show a consent popup first; its agree button stv_agree is then
        // clicked.
        TestBackend.idleUntil { shadowOf(BaseApplication.sApplication).latestPopupWindow != null }
        shadowOf(BaseApplication.sApplication).latestPopupWindow.contentView.findViewById<View>(R.id.stv_agree).performClick()
        // The flag is read with a default of true, so the assertion fails unless agreeing actually
        // stored false.
        assertFalse(BaseApplication.sApplication.getSharedPreferences("app_config", 0)
            .getBoolean("SP_KEY_show_first_app_agree_dialog_3", true))
        // The fine location permission is requested only after the consent has been given.
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in shadowOf(activity).lastRequestedPermission.requestedPermissions)
    }

    @Test
    fun shopTapOpensTheRestaurantPage() {
        // Saved before opening; without a user the same tap sends the login broadcast, as
        // shopTapWithoutLoginAsksForLogin checks.
        UserSession.getInstance().saveUser(User(id = "10001", mobile = "13800000000", token = "t"))
        val (activity, fragment) = openHomeWithShops()
        fragment.shopList().getChildAt(0).performClick()
        // Both the activity's shadow and the application's are checked, because the screen may be
        // started through either.
        val started = shadowOf(activity).nextStartedActivity ?: shadowOf(BaseApplication.sApplication).nextStartedActivity
        assertEquals("com.welvavan.android.food.activity.FoodStoreHomePageActivity", started.component?.className)
        assertTrue(started.getStringExtra("jsonStr")!!.contains("\"storeId\":\"s1\""))
    }

    @Test
    fun shopTapWithoutLoginAsksForLogin() {
        val (_, fragment) = openHomeWithShops()
        fragment.shopList().getChildAt(0).performClick()
        assertTrue("com.welvavan.app.login_GO_only" in shadowOf(BaseApplication.sApplication).broadcastIntents.map(Intent::getAction))
    }

    @Test
    fun reachingTheListsEndLoadsTheNextPageUntilTheLast() {
        // Set before opening because dispatch reads the field on every shop request.
        shopsTotal = 12
        val (_, fragment) = openHomeWithShops()
        // the laid-out list shows its end, which asks for page 2 of 2
        TestBackend.idleUntil { fragment.shops().data.size == 4 }
        assertTrue(requests.any { it.first.endsWith("/store/list/item/dto/page") && "\"pageNo\":2" in it.second })
        assertEquals(LoadMoreStatus.End, fragment.shops().loadMoreModule.loadMoreStatus)
        fragment.shopList()
        // The condition never holds, so this just lets 500 pass, giving any further page request
        // time to arrive before checking that none asked for page 3.
        TestBackend.idleUntil(500) { false }
        assertTrue(requests.none { "\"pageNo\":3" in it.second })
    }

    @Test
    fun shortcutsOpenHotelsOrSayComingSoon() {
        // A saved user lets the shortcut taps open their screens instead of sending the login
        // broadcast.
        UserSession.getInstance().saveUser(User(id = "10001", mobile = "13800000000", token = "t"))
        val (_, fragment) = openHomeTab()
        TestBackend.idleUntil { fragment.list(R.id.recycler_view_category).adapter?.itemCount == 2 }
        fragment.requireView().tapText("酒店住宿")
        assertEquals("com.welvavan.android.hotel.HotelMainActivity",
            shadowOf(BaseApplication.sApplication).nextStartedActivity.component?.className)
        fragment.requireView().tapText("餐饮美食")
        assertEquals("com.welvavan.android.food.FoodMainActivity",
            shadowOf(BaseApplication.sApplication).nextStartedActivity.component?.className)
        // view_001 opens nothing; it only shows the toast "敬请期待".
        fragment.requireView().findViewById<View>(R.id.view_001).performClick()
        assertEquals("敬请期待", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun festivalCarouselShowsTheServedFile() {
        val (_, fragment) = openHomeTab()
        // The festival file served above has two entries, so the carousel is expected to hold 2
        // items.
        val festival = fragment.requireView().findViewById<View>(R.id.china_free_buy_festival)
        val carousel = festival.findViewById<RecyclerView>(R.id.recycler_view_china_festival)
        TestBackend.idleUntil { carousel.adapter?.itemCount == 2 }
        assertEquals(2, carousel.adapter?.itemCount)
        assertEquals(View.VISIBLE, festival.visibility)
        assertTrue(requests.any { it.first == "/files/app/home/chinaFreeBuyFestivalData.json" })
    }

    /**
     * EventBus subscriber that keeps the msg of each MessageEvent whose code is
     * home_handle_camera_scan_result.
     */
    class ScanResults {
        val codes = mutableListOf<Any?>()
        @Subscribe fun on(event: MessageEvent) { if (event.code == "home_handle_camera_scan_result") codes.add(event.msg) }
    }

    @Test
    fun scanOpensTheCameraScreenAndPostsItsResult() {
        // The camera permission is granted before the tap, so the scan screen is started directly
        // without a permission request.
        shadowOf(BaseApplication.sApplication).grantPermissions(Manifest.permission.CAMERA)
        val (activity, fragment) = openHomeTab()
        fragment.requireView().findViewById<View>(R.id.ib_scan).performClick()
        // The scan screen is started for a result, which is what lets receiveResult hand a result
        // back to the host activity below.
        val intent = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ScanCaptureActivity::class.java.name, intent.intent.component?.className)
        val scan = Robolectric.buildActivity(ScanCaptureActivity::class.java, intent.intent).setup().get()
        assertEquals("相册", scan.findViewById<com.welvavan.common.base.CommonToolBar>(R.id.tool_bar).stvSure.text.toString())

        val results = ScanResults().also { EventBus.getDefault().register(it) }
        try {
            // A RESULT_OK with a "result" extra is expected to be posted once on EventBus under
            // home_handle_camera_scan_result, with the URL as its msg.
            shadowOf(activity).receiveResult(intent.intent, Activity.RESULT_OK, Intent().putExtra("result", "https://shop.example/s?id=s1"))
            assertEquals(listOf<Any?>("https://shop.example/s?id=s1"), results.codes)
        } finally {
            // Unregistered in finally, so the subscriber is removed from the default bus even if
            // an assertion fails.
            EventBus.getDefault().unregister(results)
        }
    }
}
