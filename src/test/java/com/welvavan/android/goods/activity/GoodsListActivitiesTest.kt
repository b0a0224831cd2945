/*
 * Drives the online and offline goods list screens under Robolectric against a MockWebServer whose
 * dispatcher is a MallBackend. Each screen is opened through ARouter with a "type" extra. setUp
 * points the app at the server and passes the detail and search paths to standInRoutes, so later
 * taps are checked only by the class and extras of the intent they start. The online test reads
 * the JSON bodies MallBackend keeps in goodsBodies to see which actionType and pageNo each tab
 * sends. The offline test checks that its empty hint appears without any request reaching the
 * server.
 */
package com.welvavan.android.goods.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.welvavan.android.goods.MallBackend
import com.welvavan.android.goods.R
import com.welvavan.android.goods.StandInScreen
import com.welvavan.android.goods.standInRoutes
import com.welvavan.base.BaseApplication
import okhttp3.mockwebserver.MockWebServer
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
import support.TestBackend

@RunWith(RobolectricTestRunner::class)
class GoodsListActivitiesTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own server and its own
     * MallBackend with an empty goodsBodies.
     */
    private val server = MockWebServer()
    private val backend = MallBackend()

    @Before
    fun setUp() {
        // Set before start and before any screen opens, so the very first request a screen makes
        // is already answered by MallBackend.
        server.dispatcher = backend
        server.start()
        TestBackend.pointAppAt(server)
        TestBackend.setOnline(true)
        // Taps that lead to these two paths are later expected to start StandInScreen, which lets
        // the tests inspect the intent without running the real detail or search screens.
        standInRoutes("/cart/goods_detail_activity", "/home/search_activity")
    }

    @After
    fun tearDown() = server.shutdown()

    /** Opens the screen the way the app does: ARouter path with the `type` extra. */
    private fun <T : Activity> openRoute(path: String, type: Int, screen: Class<T>): T {
        // navigation() is called without a context, so the started intent is read from the
        // application's shadow. Checking its class before building the activity from that same
        // intent makes sure the route maps to the expected screen, with the "type" extra included.
        ARouter.getInstance().build(path).withInt("type", type).navigation()
        val intent: Intent = shadowOf(BaseApplication.sApplication).nextStartedActivity
        assertEquals(screen.name, intent.component!!.className)
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    /**
     * A bound row that lacks R.id.tv_goods_name counts as null, so idleUntil keeps waiting until a
     * real goods row is bound at that position.
     */
    private fun RecyclerView.row(position: Int): View? = findViewHolderForAdapterPosition(position)?.itemView
        ?.takeIf { it.findViewById<View>(R.id.tv_goods_name) != null }

    @Test
    fun onlineListByMarketingTypeOpensGoodsDetail() {
        // Type 2 is expected to check the rb_chs tab and to send actionType 2 in the first goods
        // request.
        val activity = openRoute("/goods/online_activity", 2, OnlineActivity::class.java)
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(activity.findViewById<RadioButton>(R.id.rb_chs).isChecked)
        TestBackend.idleUntil { list.row(0) != null }
        assertEquals(2, backend.goodsBodies.last().getInt("actionType"))
        // The name and the price "9.90" are the texts MallBackend's first item is expected to show
        // after the screen formats it.
        assertEquals("0 商品1", list.row(0)!!.findViewById<TextView>(R.id.tv_goods_name).text.toString())
        assertEquals("9.90", list.row(0)!!.findViewById<TextView>(R.id.tv_price).text.toString())

        // "全部" leaves the marketing type out of the query and starts again at page 1
        activity.findViewById<View>(R.id.rb_all).performClick()
        // Requiring exactly two recorded bodies makes the wait cover the reload started by rb_all,
        // not the first page that was already shown.
        TestBackend.idleUntil { backend.goodsBodies.size == 2 && list.row(0) != null }
        assertFalse(backend.goodsBodies.last().has("actionType"))
        assertEquals(1, backend.goodsBodies.last().getInt("pageNo"))

        // Row 1 of the reloaded list is the item whose detail extras are g2, 13800000002 and s2.
        list.row(1)!!.performClick()
        val detail = shadowOf(BaseApplication.sApplication).nextStartedActivity
        assertEquals(StandInScreen::class.java.name, detail.component!!.className)
        assertEquals("g2", detail.getStringExtra("goodsId"))
        assertEquals("13800000002", detail.getStringExtra("businessMobile"))
        assertEquals("s2", detail.getStringExtra("storeId"))
    }

    @Test
    fun offlineListOpensOnItsTypeTabWithoutAskingTheBackend() {
        // Type 3 is expected to check rb_gms instead of rb_chs.
        val activity = openRoute("/goods/offline_activity", 3, OfflineActivity::class.java)
        assertTrue(activity.findViewById<RadioButton>(R.id.rb_gms).isChecked)
        TestBackend.idleUntil { activity.findViewById<TextView>(com.welvavan.base.R.id.tv_empty) != null }
        assertEquals("暂无商品", activity.findViewById<TextView>(com.welvavan.base.R.id.tv_empty).text.toString())
        // A request count of 0 shows that the empty hint "暂无商品" is drawn without any network call.
        assertEquals(0, server.requestCount)

        activity.findViewById<View>(R.id.tv_search).performClick()
        assertEquals(StandInScreen::class.java.name,
            shadowOf(BaseApplication.sApplication).nextStartedActivity.component!!.className)
        // The back icon finishes the screen, so isFinishing is true right after the click.
        activity.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(activity.isFinishing)
    }
}
