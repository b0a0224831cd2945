/*
 * Runs the goods and store search under Robolectric against the StandIn backend, with the device
 * placed at one fixed position before any screen opens. The search helper builds the search screen
 * from its route, types a word and presses enter. It then builds whatever results screen that
 * started and lets the main looper run past the debounce. The goods and stores helpers read names
 * straight from the adapters of each results page, and the stores list only exists once its tab
 * has been selected. A second search in the same test checks that a word with no match leaves an
 * empty list and the empty-state text.
 */
package com.welvavan.android.home.activity

import android.os.Looper
import android.view.KeyEvent
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.welvavan.android.home.R
import com.welvavan.android.home.fragment.SearchGoodsFragment
import com.welvavan.android.home.fragment.SearchStoreFragment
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
import support.StandIn
import support.TestBackend
import support.deviceLocatedAt
import support.routeIntent
import support.shownText
import ui.home.adapter.SearchResultGoodsAdapter
import ui.home.adapter.SearchResultStoreAdapter
import java.time.Duration

/** The search against the backend stand-in: a word finds the goods whose name holds it, and the stores that sell them. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowAMapLocationClient::class], qualifiers = "w360dp-h780dp-xxhdpi")
class SearchWordsTest {
    /**
     * Made fresh in setUp for each test and stopped in tearDown, so no answers or recorded
     * requests carry over between tests.
     */
    private lateinit var standIn: StandIn

    @Before
    fun setUp() {
        standIn = StandIn()
        // The position is set before search builds any screen, so every screen in the test starts
        // with it already in place.
        deviceLocatedAt(30.6598, 104.0633)
    }

    @After
    fun tearDown() = standIn.stop()

    /** Types [word] into the search screen, presses search and opens the results it starts. */
    private fun search(word: String): SearchResultActivity {
        // The screen is built from the intent that routeIntent makes of the ARouter postcard, so
        // it gets the same extras a real navigation would give it.
        val search = Robolectric.buildActivity(SearchActivity::class.java, routeIntent(ARouter.getInstance().build("/home/search_activity"))).setup().get()
        search.findViewById<EditText>(R.id.et_search).apply {
            setText(word)
            // Only the key-down half of enter is sent, and that alone has to start the results
            // screen.
            dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        }
        // The results screen is built from the exact intent the search screen started, so the
        // typed word reaches it the same way it would on a device.
        return Robolectric.buildActivity(SearchResultActivity::class.java, shadowOf(search).nextStartedActivity).setup().get()
            .also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) } // the word reaches the pages after a 500 ms debounce
    }

    /** The names in the results' goods list, and in its stores list once that tab has been shown. */
    private fun SearchResultActivity.goods() = (page<SearchGoodsFragment>()?.adapter as SearchResultGoodsAdapter?)?.data?.map { it.txtName }
    /**
     * Null until the store tab has been selected and its fragment has a view, which is why the
     * test selects tab 1 before calling this.
     */
    private fun SearchResultActivity.stores() = (page<SearchStoreFragment>()?.adapter as SearchResultStoreAdapter?)?.data?.map { it.storeName }
    /**
     * Takes the first attached fragment of type F and its recycler_view_result, giving null if
     * that fragment or its view doesn't exist yet.
     */
    private inline fun <reified F : Fragment> SearchResultActivity.page(): RecyclerView? =
        supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull()?.view?.findViewById(R.id.recycler_view_result)

    @Test
    fun aWordFindsTheGoodsThatHoldItAndTheirStore() {
        val found = search("麻花")
        TestBackend.idleUntil { !found.goods().isNullOrEmpty() }
        assertEquals(listOf("手工麻花 400g 重庆特产"), found.goods())
        found.window.decorView.shownText("手工麻花 400g 重庆特产")
        // Selecting the second tab is what creates the store page, so stores() has something to
        // read.
        found.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        TestBackend.idleUntil { !found.stores().isNullOrEmpty() }
        assertEquals(listOf("陈记手工麻花铺"), found.stores())
        found.window.decorView.shownText("陈记手工麻花铺")

        val none = search("蓝牙耳机")
        // Counting the query requests shows that the second search has sent its own request, since
        // the first search made one too.
        TestBackend.idleUntil { standIn.sent("app_api/app/home/query").size == 2 }
        // The condition is never true, so the looper runs for the whole 500 limit and the empty
        // answer has time to be applied.
        TestBackend.idleUntil(500) { false } // its answer lands
        // The result is an empty list rather than null, so the goods page and its adapter exist
        // and have simply been given no rows.
        assertEquals(emptyList<String>(), none.goods())
        none.window.decorView.shownText("暂无相关商品")
    }
}
