/*
 * Tests the home fragment against a MockWebServer that answers fixed JSON by path, wrapped with
 * TestBackend.envelope. Paths under /files/ get a bare "[]" instead. Each request path, with its
 * query stripped, is appended to paths, so tests can count home data loads and confirm the lottery
 * request. The first test checks the category nav's layout on a 360dp xxhdpi screen and that a
 * refresh reloads home data. The second taps a category with no saved user and expects the login
 * broadcast.
 */
package com.welvavan.android.home

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.welvavan.base.BaseApplication
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import support.TestBackend
import support.shownText
import support.tapText
import android.graphics.Rect
import org.robolectric.annotation.Config
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class HomeFragmentTest {
    private val server = MockWebServer()
    /**
     * dispatch runs on the server's threads while the test reads on the main thread, so the list
     * must allow concurrent adds and reads.
     */
    private val paths = CopyOnWriteArrayList<String>()
    /**
     * Paths missing from this map are answered with "null" as their data.
     */
    private val answers = mapOf(
        "/app_api/app/home/data" to """{"offlineNavs":[{"id":"1","name":"酒店住宿","icon":""},{"id":"2","name":"餐饮美食","icon":""},{"id":"3","name":"休闲娱乐","icon":""}],
            "onlineData":{"superFreeBuyList":[{"id":"g1","goodsName":"大米","sales":12}]},"centerBannerData":[]}""",
        "/user_api/lottery/get/current" to """{"exists":false}""",
        "/app_api/app/ad/slideshow" to "[]",
    )

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // The query is dropped so the recorded path matches the map keys whatever
                // parameters the app adds.
                val path = request.path!!.substringBefore('?')
                paths.add(path)
                return if (path.startsWith("/files/")) MockResponse().setBody("[]")
                else TestBackend.envelope(answers[path] ?: "null")
            }
        }
        server.start()
        TestBackend.pointAppAt(server)
        TestBackend.setOnline(true)
    }

    @After
    fun tearDown() = server.shutdown()

    private fun openHomeTab(): Pair<AppCompatActivity, HomeFragment> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = HomeFragment.newInstance("", "")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity to fragment
    }

    private fun HomeFragment.nav(): RecyclerView = requireView().findViewById(R.id.recycler_view_category)

    @Test
    fun homePageShowsTheNavGridAndReloadsOnPullToRefresh() {
        val (_, fragment) = openHomeTab()
        // Three offlineNavs are served but 2 adapter items are expected, so adapter items do not
        // map one to one onto categories.
        TestBackend.idleUntil { fragment.nav().adapter?.itemCount == 2 }
        assertEquals(2, fragment.nav().adapter?.itemCount)
        assertTrue("/user_api/lottery/get/current" in paths)
        // both categories share the first page of the nav, side by side on the phone's screen
        val hotel = Rect().also { fragment.requireView().shownText("酒店住宿").getGlobalVisibleRect(it) }
        val food = Rect().also { fragment.requireView().shownText("餐饮美食").getGlobalVisibleRect(it) }
        // 1080 is the screen width in pixels: 360dp at xxhdpi, which is 3x, gives 360 × 3 = 1080.
        // hotel.right <= food.left with equal tops means the two categories sit left to right on
        // one row inside the screen.
        assertTrue("$hotel $food", hotel.right <= food.left && food.right <= 1080 && hotel.top == food.top)

        // Counting before the refresh lets the check detect one additional load rather than the
        // initial one.
        val before = paths.count { it == "/app_api/app/home/data" }
        val refresh = requireNotNull(fragment.view?.findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.smart_refresh))
        // the pull gesture ends in the layout's refresh listener (no header is installed in this build)
        val listener = com.scwang.smart.refresh.layout.SmartRefreshLayout::class.java.getDeclaredField("mRefreshListener")
            .apply { isAccessible = true }.get(refresh) as com.scwang.smart.refresh.layout.listener.OnRefreshListener
        listener.onRefresh(refresh)
        TestBackend.idleUntil { paths.count { it == "/app_api/app/home/data" } > before }
        assertTrue(paths.count { it == "/app_api/app/home/data" } > before)
    }

    @Test
    fun navTapWithoutLoginAsksForLogin() {
        val (_, fragment) = openHomeTab()
        TestBackend.idleUntil { fragment.nav().adapter?.itemCount == 2 }
        fragment.requireView().tapText("酒店住宿")
        val actions = shadowOf(BaseApplication.sApplication).broadcastIntents.map(Intent::getAction)
        // No user is saved in this class, so the tap is expected to send this broadcast action
        // instead of opening a screen.
        assertTrue("com.welvavan.app.login_GO_only" in actions)
    }
}
