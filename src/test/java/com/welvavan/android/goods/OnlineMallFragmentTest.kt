/*
 * Runs the online mall tab against a MockWebServer whose MallBackend dispatcher answers a category
 * tree and a paged goods list sized by total. standInRoutes points the ARouter paths the tab
 * navigates to at StandInScreen, so a test can read the started Intent instead of opening real
 * screens. Each test hosts the fragment through openTab and waits with TestBackend.idleUntil. It
 * then checks the goods request bodies that MallBackend collects, the list rows, or the started
 * Intent.
 */
package com.welvavan.android.goods

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.welvavan.android.user.entity.User
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.welvavan.base.BaseApplication
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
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
import user2.UserSession
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** A plain activity that answers a route, so a test can read the Intent. */
class StandInScreen : AppCompatActivity()

/**
 * Each path gets its own route group mapping it to StandInScreen, with the first path segment as
 * the group: /home/notification_activity goes into group home. A path with no '/' throws on
 * split('/')[1].
 */
fun standInRoutes(vararg paths: String) {
    // ARouter keeps the context of the first test's application; navigation must start from this test's one
    Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
        .apply { isAccessible = true }.set(null, BaseApplication.sApplication)
    paths.forEach { path ->
    ARouter.getInstance().addRouteGroup(IRouteGroup { atlas ->
        atlas[path] = RouteMeta.build(RouteType.ACTIVITY, StandInScreen::class.java, path, path.split('/')[1], null, -1, Int.MIN_VALUE)
    })
    }
}

/** Answers like the backend stand-in: categories, and a goods page of [perPage] of [total] goods for each pageNo. */
class MallBackend(private val total: Int = 12) : Dispatcher() {
    /**
     * Every goods request body in arrival order; tests read the newest with last(). It is a
     * blocking queue because MockWebServer calls dispatch on its own threads.
     */
    val goodsBodies = LinkedBlockingQueue<JSONObject>()
    private val firstPageServed = CountDownLatch(1)
    /**
     * Matches the exact request path, so a path carrying a query string falls through to the A0404
     * answer. The category wait gives up after 3 s and answers anyway, since the await's result is
     * dropped.
     */
    override fun dispatch(request: RecordedRequest): MockResponse = when (request.path) {
        // The categories answer after the first goods page, so the tab's own reload is the last one
        "/goods_api/goods/category/tree" -> firstPageServed.await(3, TimeUnit.SECONDS).let { TestBackend.envelope(
            """[{"id":"c1","name":"精选","grade":1},{"id":"c2","name":"数码","grade":1,
               "childrenlist":[{"id":"c21","name":"手机","grade":2},{"id":"c22","name":"华为","grade":3}]}]""") }
        "/goods_api/goods/list/page" -> {
            // The body is recorded before the answer is sent, so a test that sees the list change
            // also finds that request in goodsBodies.
            val body = JSONObject(request.body.readUtf8()).also { goodsBodies.add(it) }
            val page = body.getInt("pageNo"); val cat = body.optString("categoryId")
            // Ten goods per page, numbered from (pageNo - 1) * 10 + 1 and cut at total. With total
            // 12, page 1 gives 1 to 10, page 2 gives 11 and 12, and page 3 gives none. Names join
            // categoryId and the number, as in c1 商品1. The mobile is 1380000000 followed by the
            // number, so g1 carries 13800000001.
            val goods = (1..10).map { (page - 1) * 10 + it }.filter { it <= total }.joinToString(",") {
                """{"id":"g$it","goodsName":"$cat 商品$it","sjBusinessMobile":"1380000000$it","storeId":"s$it","price":9.9,"actionType":3}"""
            }
            // The latch opens only after this answer is built, which holds the category tree back
            // until a goods page is ready.
            TestBackend.envelope("""{"dataList":[$goods],"total":$total,"current":$page}""").also { firstPageServed.countDown() }
        }
        else -> TestBackend.envelope("null", "A0404", "未知接口")
    }
}

@RunWith(RobolectricTestRunner::class)
class OnlineMallFragmentTest {
    private val server = MockWebServer()
    private val backend = MallBackend()

    @Before
    fun setUp() {
        // The dispatcher is set before start, so no request reaches the server's default
        // dispatcher.
        server.dispatcher = backend
        server.start()
        TestBackend.pointAppAt(server)
        TestBackend.setOnline(true)
        // The routes that the notification button and a goods tap open.
        standInRoutes("/home/notification_activity", "/cart/goods_detail_activity")
    }

    @After
    fun tearDown() = server.shutdown()

    /** The mall tab as MainActivity adds it. */
    private fun openTab(): AppCompatActivity {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, OnlineMallFragment.newInstance("Home", "")).commitNow()
        return activity
    }

    /**
     * Reads only attached children, so it sees the rows on screen, not the adapter's data;
     * mapNotNull drops children without tv_goods_name.
     */
    private fun AppCompatActivity.goodsNames(): List<String> {
        val list = findViewById<RecyclerView>(R.id.recycler_view)
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tv_goods_name)?.text?.toString() }
    }

    @Test
    fun browsesCategoriesAndGoodsAndOpensNotifications() {
        val activity = openTab()
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout_fixed)
        // Two category tabs, and a first row from c1, the first tab's id.
        TestBackend.idleUntil { tabs.tabCount == 2 && activity.goodsNames().firstOrNull() == "c1 商品1" }
        assertEquals("数码", tabs.getTabAt(1)!!.text)
        assertEquals("c1 商品1", activity.goodsNames().first())

        tabs.getTabAt(1)!!.select()
        TestBackend.idleUntil { activity.goodsNames().firstOrNull() == "c2 商品1" }
        // Selecting tab 1 reloads from page 1 with its own id, c2.
        val last = backend.goodsBodies.last()
        assertEquals("c2", last.getString("categoryId"))
        assertEquals(1, last.getInt("pageNo"))

        activity.findViewById<View>(R.id.ib_notification).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(StandInScreen::class.java.name, next.component!!.className)
    }

    @Test
    fun pagesToTheLastPageAndOpensGoodsDetail() {
        // A user in the session, so a goods tap navigates instead of asking for login.
        UserSession.getInstance().user = User(id = "10001", mobile = "13800000000")
        val activity = openTab()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        val adapter = list.adapter as goods.adapter.OnlineMallGoodsAdapter
        TestBackend.idleUntil { adapter.data.firstOrNull()?.name == "c1 商品1" }

        // BRVAH looks again 50 ms after a page whether the list is full before it pages further
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Scrolling to the end asks for page 2. Ten plus two goods makes 12, MallBackend's total,
        // and the load-more state is then End.
        list.scrollToPosition(adapter.itemCount - 1)
        TestBackend.idleUntil { adapter.data.size == 12 }
        assertEquals(2, backend.goodsBodies.last().getInt("pageNo"))
        assertEquals(LoadMoreStatus.End, adapter.loadMoreModule.loadMoreStatus)

        list.scrollToPosition(0)
        TestBackend.idleUntil { activity.goodsNames().isNotEmpty() && list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(StandInScreen::class.java.name, detail.component!!.className)
        // The extras come from good g1: its id, its business mobile and its storeId.
        assertEquals("g1", detail.getStringExtra("goodsId"))
        assertEquals("13800000001", detail.getStringExtra("businessMobile"))
        assertEquals("s1", detail.getStringExtra("storeId"))
    }

    @Test
    fun goodsTapWithoutLoginAsksForLogin() {
        // With no user, the tap must start nothing and send the login broadcast instead.
        UserSession.getInstance().user = null
        val activity = openTab()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        TestBackend.idleUntil { activity.goodsNames().isNotEmpty() && list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        val actions = shadowOf(BaseApplication.sApplication).broadcastIntents.map { it.action }
        assertTrue("com.welvavan.app.login_GO_only" in actions)
    }

    @Test
    fun categoryPopupChoiceReloadsFirstPageOfThatCategory() {
        val activity = openTab()
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout_fixed)
        TestBackend.idleUntil { tabs.tabCount == 2 && activity.goodsNames().firstOrNull() == "c1 商品1" }
        // rb_ghs switches the type so goods requests carry actionType 0; optInt with -1 passes
        // over bodies that lack it.
        activity.findViewById<View>(R.id.rb_ghs).performClick()
        TestBackend.idleUntil { backend.goodsBodies.last().optInt("actionType", -1) == 0 }

        (activity.findViewById<ViewGroup>(R.id.rl_top_category)).getChildAt(0).performClick()
        // The category popup is read from the application's shadow as the latest PopupWindow.
        val popup = shadowOf(BaseApplication.sApplication).latestPopupWindow
        TestBackend.idleUntil { popup.isShowing }
        val titles = popup.contentView.findViewById<RecyclerView>(R.id.recycler_category_title)
        TestBackend.idleUntil { titles.findViewHolderForAdapterPosition(1) != null }
        // Title 1 is 数码; its children list has the 手机 header at 0 and the 华为 item, id c22, at 1.
        titles.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val children = popup.contentView.findViewById<RecyclerView>(R.id.recycler_category_sub)
        TestBackend.idleUntil { children.findViewHolderForAdapterPosition(1) != null }
        assertEquals("手机", children.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.header_title).text)
        children.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        TestBackend.idleUntil { activity.goodsNames().firstOrNull() == "c22 商品1" }
        // Choosing c22 reloads page 1 of that category and keeps actionType 0 from rb_ghs. It also
        // closes the popup and moves the tab row to tab 1.
        val last = backend.goodsBodies.last()
        assertEquals(1, last.getInt("pageNo"))
        assertEquals(0, last.getInt("actionType"))
        assertFalse(popup.isShowing)
        assertEquals(1, tabs.selectedTabPosition)
    }
}
