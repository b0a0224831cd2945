/*
 * Covers SearchActivity and SearchResultActivity against a server that answers the goods and store
 * queries with fixed JSON and records every path and body. Typing a padded query and pressing
 * Enter is expected to start the results with all whitespace removed, while a blank query starts
 * nothing. The results test grants location permissions, turns on high-accuracy mode and simulates
 * a GPS fix through Robolectric's LocationManager shadow. It then checks the goods and store
 * request bodies and the rows they produce. The goods field lets the last test serve an empty list
 * to reach the empty hint.
 */
package com.welvavan.android.home.activity

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.welvavan.android.home.R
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
import org.robolectric.annotation.Config
import support.ShadowAMapLocationClient
import support.TestBackend
import support.routeIntent
import support.shownText
import java.util.concurrent.CopyOnWriteArrayList

/** Search with history, hot words and ranking; goods and store results. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowAMapLocationClient::class], qualifiers = "w360dp-h780dp-xxhdpi")
class SearchActivityTest {
    private val server = MockWebServer()
    private val requests = CopyOnWriteArrayList<Pair<String, String>>()
    /**
     * Read on every goods query, so a test that changes it must do so before opening the results.
     */
    private var goods = """[{"id":"g1","txtName":"五常大米 5kg","price":"59.90","actionType":1,"sales":128,"type":1}]"""

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!.substringBefore('?')
                requests.add(path to request.body.readUtf8())
                return when (path) {
                    "/app_api/app/home/query" -> TestBackend.envelope("""{"data":$goods,"total":1}""")
                    "/app_api/app/home/queryHomeStore" -> TestBackend.envelope(
                        """{"data":[{"id":"s1","storeName":"山城小面馆","sales":320,"distance":820.0,"list":[{"id":"g2","name":"豌杂面"}]}],"total":1}""")
                    else -> TestBackend.envelope("null")
                }
            }
        }
        server.start()
        TestBackend.pointAppAt(server)
        TestBackend.setOnline(true)
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Advances the main looper's clock by ms, running anything posted with a delay up to that
     * time.
     */
    private fun idleFor(ms: Long) = shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms))

    private fun openResults(query: String): SearchResultActivity =
        Robolectric.buildActivity(SearchResultActivity::class.java,
            android.content.Intent(BaseApplication.sApplication, SearchResultActivity::class.java).putExtra("searchContent", query))
            .setup().get().also { idleFor(600) } // the query reaches the pages after the input's 500 ms debounce

    @Test
    fun typingAQuerySavesHistoryAndOpensTheResults() {
        val screen = Robolectric.buildActivity(SearchActivity::class.java,
            routeIntent(ARouter.getInstance().build("/home/search_activity"))).setup()
        val search = screen.get()
        // Checked right after setup with no wait. Every path besides the two queries is answered
        // with null data, yet 5 hot words, 5 ranking rows and 3 tabs are expected.
        assertEquals(5, search.findViewById<RecyclerView>(R.id.recycler_view_search_hot).adapter?.itemCount)
        assertEquals(5, search.findViewById<RecyclerView>(R.id.recycler_view_list).adapter?.itemCount)
        assertEquals(3, search.findViewById<TabLayout>(R.id.tab_layout).tabCount)

        val input = search.findViewById<EditText>(R.id.et_search)
        // " 大 米\n" is expected to reach the results as "大米", so the inner space is removed as well
        // as the outer whitespace.
        input.setText(" 大 米\n")
        input.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        val started = shadowOf(search).nextStartedActivity
        assertEquals(SearchResultActivity::class.java.name, started.component?.className)
        assertEquals("大米", started.getStringExtra("searchContent"))
        // The history list shown after resume is expected to contain the query just searched.
        screen.pause().resume() // back from the results
        search.findViewById<View>(R.id.recycler_view_search_history).shownText("大米")
    }

    @Test
    fun blankQueryIsNotSearched() {
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val input = search.findViewById<EditText>(R.id.et_search)
        // The input holds only spaces and a newline, so Enter is expected to start no activity at
        // all.
        input.setText(" \n ")
        input.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        assertEquals(null, shadowOf(search).nextStartedActivity)
    }

    @Test
    fun resultsListGoodsAndStoresAroundTheDevice() {
        val app = BaseApplication.sApplication
        // Both permissions and high-accuracy mode are set so the location provider is enabled. The
        // simulated GPS fix 29.6, 106.5 is then the last known location.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        Settings.Secure.putInt(app.contentResolver, Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY)
        shadowOf(app.getSystemService(LocationManager::class.java))
            .simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 29.6; longitude = 106.5 })
        val results = openResults("大米")
        TestBackend.idleUntil { requests.any { it.first == "/app_api/app/home/query" } }
        val goodsBody = requests.first { it.first == "/app_api/app/home/query" }.second
        // queryName is sent as the trimmed query string and pageNo as the number 1.
        assertTrue(goodsBody, "\"queryName\":\"大米\"" in goodsBody && "\"pageNo\":1" in goodsBody)
        val screen = results.window.decorView
        TestBackend.idleUntil { screen.findViewById<TextView>(R.id.tv_name) != null }
        screen.shownText("五常大米 5kg")

        // Tab 1 is the store tab; selecting it is what sends the queryHomeStore request.
        results.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        TestBackend.idleUntil { requests.any { it.first == "/app_api/app/home/queryHomeStore" } }
        val storeBody = requests.first { it.first == "/app_api/app/home/queryHomeStore" }.second
        // The store query carries the simulated latitude 29.6 as a quoted string together with the
        // query text.
        assertTrue(storeBody, "\"lat\":\"29.6\"" in storeBody && "\"queryName\":\"大米\"" in storeBody)
        TestBackend.idleUntil { screen.findViewById<TextView>(R.id.tv_store_name) != null }
        screen.shownText("山城小面馆")
    }

    @Test
    fun emptyGoodsResultShowsTheEmptyHint() {
        // Set before openResults, so the very first goods answer has an empty data list.
        goods = "[]"
        val results = openResults("没有的东西")
        TestBackend.idleUntil { results.findViewById<TextView>(com.welvavan.base.R.id.tv_empty) != null }
        results.window.decorView.shownText("暂无相关商品")
    }
}
