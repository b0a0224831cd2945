/*
 * Tests the SKU screen for cushion-merchant goods, opened either with a CushionMerchantGoodsNew
 * extra or with none. The quantity buttons change the count and the red-packet line, which shows
 * price times count. Confirming finishes the screen.
 */
package com.welvavan.android.mine.cushion_merchant

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.welvavan.android.mine.R
import com.welvavan.android.mine.entity.CushionMerchantGoodsNew
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CushionMerchantSkuActivityTest {

    @Test
    fun quantityStepsUpAndTheRedPacketFollows() {
        val goods = CushionMerchantGoodsNew(goodsId = "g1", goodsName = "坚果礼盒", price = 19.9)
        val intent = Intent(ApplicationProvider.getApplicationContext(), CushionMerchantSkuActivity::class.java).putExtra("goods", goods)
        val activity = Robolectric.buildActivity(CushionMerchantSkuActivity::class.java, intent).setup().get()
        assertEquals("坚果礼盒", activity.findViewById<TextView>(R.id.tv_name).text.toString())
        // With a count of 1 the red packet equals the price, so 19.9 is shown as "19.90".
        assertEquals("送红包19.90", activity.findViewById<TextView>(R.id.tv_red).text.toString())

        Thread.sleep(510) // one click every 500 ms is taken
        activity.findViewById<View>(R.id.btn_add).performClick()
        assertEquals("2", activity.findViewById<TextView>(R.id.stv_number).text.toString())
        // 19.9 × 2 = 39.80.
        assertEquals("送红包39.80", activity.findViewById<TextView>(R.id.tv_red).text.toString())
        Thread.sleep(510)
        // Two steps down from 2 both end at 1, because the count does not drop below 1.
        activity.findViewById<View>(R.id.btn_minus).performClick()
        Thread.sleep(510)
        activity.findViewById<View>(R.id.btn_minus).performClick()
        assertEquals("1", activity.findViewById<TextView>(R.id.stv_number).text.toString())

        Thread.sleep(510)
        activity.findViewById<View>(R.id.ok).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withoutGoodsItClosesAtOnce() {
        // Started without the goods extra, the screen shows "参数有误" and finishes right away.
        val activity = Robolectric.buildActivity(CushionMerchantSkuActivity::class.java).setup().get()
        assertEquals("参数有误", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }
}
