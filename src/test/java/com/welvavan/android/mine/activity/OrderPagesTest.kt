/*
 * Robolectric tests for three order screens that need no network. Each test builds its activity
 * from an Intent: a parcelled OrderItem, an ARouter route, or no extras at all. It then reads the
 * laid-out views, clicks them, or inspects the Intents that the shadow activity recorded. The
 * qualifiers fix one screen size and density for every test.
 */
package com.welvavan.android.mine.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.welvavan.android.mine.R
import com.welvavan.android.mine.entity.OrderGoods
import com.welvavan.android.mine.entity.OrderItem
import com.welvavan.base.BaseApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import support.shownRow
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class OrderPagesTest {

    @Test
    fun writeOffCodeShowsTheOrdersStoreGoodsAndCode() {
        // The order travels as a Parcelable extra under EXTRA_ITEM. The screen shows its store
        // name and write-off code as given, and a single goods line with quantity 2 must read
        // "共2件".
        val order = OrderItem(
            id = "B2001", storeName = "湘味小馆", createTime = "2024-05-03 18:20", writeOffCode = "8826 1937",
            list = listOf(OrderGoods(goodsName = "双人套餐", price = 88.0, quantity = 2))
        )
        val intent = Intent(ApplicationProvider.getApplicationContext(), OfflineVerificationCodeActivity::class.java)
            .putExtra(OfflineVerificationCodeActivity.EXTRA_ITEM, order)
        val activity = Robolectric.buildActivity(OfflineVerificationCodeActivity::class.java, intent).setup().get()

        assertEquals("湘味小馆", activity.findViewById<TextView>(R.id.tv_store_name).text.toString())
        assertEquals("8826 1937", activity.findViewById<TextView>(R.id.tv_write_off_code).text.toString())
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        val row = list.shownRow(0)
        assertEquals("双人套餐", row.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("共2件", row.findViewById<TextView>(R.id.tv_count).text.toString())
    }

    @Test
    fun invoiceFormOpensByItsRouteAndExpandsItsMoreSection() {
        // A plain AppCompatActivity serves as the navigation context, so ARouter's start is
        // recorded on its shadow. Building InvoiceActivity from that recorded Intent proves the
        // route maps to this class.
        val host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        ARouter.getInstance().build("/mine/invoice_activity").navigation(host)
        val started = shadowOf(host).nextStartedActivity
        assertEquals(InvoiceActivity::class.java.name, started.component!!.className)

        val activity = Robolectric.buildActivity(InvoiceActivity::class.java, started).setup().get()
        val more = activity.findViewById<View>(R.id.layout_more)
        // The extra section starts hidden, and one click on iv_expand must make it visible.
        assertEquals(View.GONE, more.visibility)
        activity.findViewById<View>(R.id.iv_expand).performClick()
        assertEquals(View.VISIBLE, more.visibility)
    }

    @Test
    fun aboutPageShowsTheFilingTextAndOpensTheAgreement() {
        val activity = Robolectric.buildActivity(SettingAboutActivity::class.java).setup().get()
        // The toolbar title is "关于" followed by the app name taken from BaseApplication.
        assertEquals("关于" + BaseApplication.appName, activity.findViewById<com.welvavan.common.base.CommonToolBar>(R.id.tool_bar).tvTitle.text.toString())
        assert(activity.findViewById<TextView>(R.id.tv_content).text.contains("ICP"))
        activity.findViewById<View>(R.id.tv_look_agreement).performClick()
        // Clicking the agreement link must start an Intent with ACTION_VIEW, which is read from
        // the activity's shadow.
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)
    }
}
