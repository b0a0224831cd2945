/*
 * Checks that each state tab of the cloud warehouse screen, and each mode of the members screen,
 * shows its own rows. A fresh StandIn is made for every test and stopped after it. Screens open
 * either with routeIntent from an ARouter postcard or with a plain Intent.
 */
package com.welvavan.android.mine.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.welvavan.android.mine.R
import com.welvavan.base.BaseApplication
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

/** Against the backend stand-in, the cloud warehouse's state tabs and the members screens split their lists. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class StatusTabsTest {
    private lateinit var standIn: StandIn

    @Before
    fun setUp() {
        standIn = StandIn()
    }

    @After
    fun tearDown() = standIn.stop()

    @Test
    fun eachTabListsItsOwn() {
        // The route's index 0 opens the first tab.
        val warehouse = Robolectric.buildActivity(MineCloudWarehouseActivity::class.java,
            routeIntent(ARouter.getInstance().build("/mine/mine_cloud_warehouse_act").withInt("index", 0))).setup().get()
        // Looks the list up again on each call instead of keeping one reference.
        fun orders() = warehouse.findViewById<RecyclerView>(R.id.recycler_view)
        orders().assertShows(R.id.tv_goods_name, "坚果礼盒") // 进行中
        // After a state's check box is clicked, the same recycler_view must show that state's
        // goods.
        warehouse.findViewById<View>(R.id.cb_completed).performClick()
        orders().assertShows(R.id.tv_goods_name, "有机燕麦片")
        warehouse.findViewById<View>(R.id.cb_after_sale).performClick()
        orders().assertShows(R.id.tv_goods_name, "手工红糖")

        // START_KEY selects the mode of MineMemberAndCushionActivity. Each mode opens a new
        // activity and expects its own member name in tv_name.
        listOf(0 to "王五", 1 to "赵六").forEach { (mode, member) -> // 我拓的会员, 我拓的垫商
            val intent = Intent(BaseApplication.sApplication, MineMemberAndCushionActivity::class.java).putExtra("START_KEY", mode)
            Robolectric.buildActivity(MineMemberAndCushionActivity::class.java, intent).setup().get()
                .findViewById<RecyclerView>(R.id.recycler_view).assertShows(R.id.tv_name, member)
        }
    }
}
