/*
 * Hosts the mall fragment in a bare activity, and a store home page built from a routed Intent.
 * Through assertShows, it checks that each type radio button and each category tab narrows the
 * goods list to the goods that StandIn serves for it.
 */
package com.welvavan.android.goods

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.welvavan.android.activity.StoreHomePageActivity
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import support.StandIn
import support.assertShows
import support.routeIntent

/** The mall's goods lists against the backend stand-in: its type and category tabs, and a store home's type tabs, list only their goods. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class MallTabsTest {
    private lateinit var standIn: StandIn

    @Before
    fun setUp() {
        standIn = StandIn()
    }

    @After
    fun tearDown() = standIn.stop()

    @Test
    fun eachTypeAndCategoryTabListsOnlyItsGoods() {
        val mall = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        mall.supportFragmentManager.beginTransaction().add(android.R.id.content, OnlineMallFragment.newInstance("Home", "")).commitNow()
        val goods = mall.findViewById<RecyclerView>(R.id.recycler_view)
        // The opening list holds only this one good.
        goods.assertShows(R.id.tv_goods_name, "奉节脐橙 5斤装 新鲜当季水果") // 精品主推, 超免送
        mall.findViewById<View>(R.id.rb_chs).performClick() // 超划算
        goods.assertShows(R.id.tv_goods_name, "手工麻花 400g 重庆特产")
        // rb_all lifts the type filter, and all four goods come back.
        mall.findViewById<View>(R.id.rb_all).performClick()
        goods.assertShows(R.id.tv_goods_name, "奉节脐橙 5斤装 新鲜当季水果", "手工麻花 400g 重庆特产", "男士洁面乳 120g 控油保湿", "竹纤维抽纸 10包整箱")
        // Tab 1 lists the goods of its category and its subcategories, two here.
        mall.findViewById<TabLayout>(R.id.tab_layout_fixed).getTabAt(1)!!.select() // 食品生鲜, with its subcategories
        goods.assertShows(R.id.tv_goods_name, "每日坚果 750g 混合果仁", "苏打饼干 1kg 整箱")

        // The store home is built from an Intent of its route with the storeId, the way a
        // navigation would start it.
        val store = Robolectric.buildActivity(StoreHomePageActivity::class.java, routeIntent(ARouter.getInstance()
            .build("/main/store_home_page_activity").withString("storeId", "880412815679438848"))).setup().get()
        val own = store.findViewById<RecyclerView>(R.id.recycler_view)
        // The store's own list has four goods, two of them the category's goods from above.
        own.assertShows(R.id.tv_goods_name, "每日坚果 750g 混合果仁", "苏打饼干 1kg 整箱", "保湿面霜 50g 补水滋润", "竹炭牙刷 4支装 软毛")
        store.findViewById<View>(R.id.rb_gms).performClick() // 购免送
        // rb_gms narrows it to the one 购免送 good.
        own.assertShows(R.id.tv_goods_name, "竹炭牙刷 4支装 软毛")
    }
}
