package com.welvavan.android.goods

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.welvavan.android.user.entity.User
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
import java.util.concurrent.LinkedBlockingQueue

/** Screens of other areas that are not in the build yet: the route is answered by a plain activity. */
class StandInScreen : AppCompatActivity()

fun standInRoutes(vararg paths: String) = paths.forEach { path ->
    ARouter.getInstance().addRouteGroup(IRouteGroup { atlas ->
        atlas[path] = RouteMeta.build(RouteType.ACTIVITY, StandInScreen::class.java, path, path.split('/')[1], null, -1, Int.MIN_VALUE)
    })
}

/** Answers like the backend stand-in: categories, and a goods page of [perPage] of [total] goods for each pageNo. */
class MallBackend(private val total: Int = 12) : Dispatcher() {
    val goodsBodies = LinkedBlockingQueue<JSONObject>()
    override fun dispatch(request: RecordedRequest): MockResponse = when (request.path) {
        "/goods_api/goods/category/tree" -> TestBackend.envelope(
            """[{"id":"c1","name":"精选","grade":1},{"id":"c2","name":"数码","grade":1,
               "childrenlist":[{"id":"c21","name":"手机","grade":2},{"id":"c22","name":"华为","grade":3}]}]""")
        "/goods_api/goods/list/page" -> {
            val body = JSONObject(request.body.readUtf8()).also { goodsBodies.add(it) }
            val page = body.getInt("pageNo"); val cat = body.optString("categoryId")
            val goods = (1..10).map { (page - 1) * 10 + it }.filter { it <= total }.joinToString(",") {
                """{"id":"g$it","goodsName":"$cat 商品$it","sjBusinessMobile":"1380000000$it","storeId":"s$it","price":9.9,"actionType":3}"""
            }
            TestBackend.envelope("""{"dataList":[$goods],"total":$total,"current":$page}""")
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
        server.dispatcher = backend
        server.start()
        TestBackend.pointAppAt(server)
        TestBackend.setOnline(true)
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

    private fun AppCompatActivity.goodsNames(): List<String> {
        val list = findViewById<RecyclerView>(R.id.recycler_view)
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tv_goods_name)?.text?.toString() }
    }

    @Test
    fun browsesCategoriesAndGoodsAndOpensNotifications() {
        val activity = openTab()
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout_fixed)
        TestBackend.idleUntil { tabs.tabCount == 2 && activity.goodsNames().firstOrNull() == "c1 商品1" }
        assertEquals("数码", tabs.getTabAt(1)!!.text)
        assertEquals("c1 商品1", activity.goodsNames().first())

        tabs.getTabAt(1)!!.select()
        TestBackend.idleUntil { activity.goodsNames().firstOrNull() == "c2 商品1" }
        val last = backend.goodsBodies.last()
        assertEquals("c2", last.getString("categoryId"))
        assertEquals(1, last.getInt("pageNo"))

        activity.findViewById<View>(R.id.ib_notification).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(StandInScreen::class.java.name, next.component!!.className)
    }
}
