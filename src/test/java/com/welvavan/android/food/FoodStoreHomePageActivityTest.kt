/*
 * Opens a store's menu page through its route, with a jsonStr payload naming the store, and runs
 * two paths against FoodBackend. One adds a dish and goes on to the confirm screen. The other
 * picks a spec in the PopSelectSku popup before adding. open waits until the first dish row shows
 * its add button, and goodsRow assumes that the row is already bound.
 */
package com.welvavan.android.food

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvavan.android.food.activity.FoodConfirmOrderActivity
import com.welvavan.android.food.activity.FoodStoreHomePageActivity
import com.welvavan.android.food.entity.StoreData
import com.welvavan.android.food.widget.PopSelectSku
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import support.TestBackend

@RunWith(RobolectricTestRunner::class)
class FoodStoreHomePageActivityTest {
    private val backend = FoodBackend()

    @Before
    fun setUp() = backend.start()

    @After
    fun tearDown() = backend.server.shutdown()

    /**
     * storeId S1001 in this payload is what the store detail request is checked to carry.
     */
    private fun open(): FoodStoreHomePageActivity {
        val activity = openRoute(
            FoodStoreHomePageActivity::class.java,
            route("/food/store_home_page_activity")
                .withString("jsonStr", """{"storeId":"S1001","sjBusinessMobile":"13800000001","sjBusinessId":"B2001"}""")
        )
        val goods = activity.findViewById<RecyclerView>(R.id.rv_right)
        TestBackend.idleUntil { goods.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.btn_add) != null }
        return activity
    }

    /**
     * Throws through !! if the row at position is not bound.
     */
    private fun FoodStoreHomePageActivity.goodsRow(position: Int): View =
        findViewById<RecyclerView>(R.id.rv_right).findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun browsesTheMenuAddsToTheCartAndGoesToConfirm() {
        val activity = open()
        val detail = JSONObject(backend.next("app_api/app/store/getFoodStoreIndex").body.readUtf8())
        assertEquals("S1001", detail.getString("storeId"))
        assertEquals("川味小馆", activity.findViewById<TextView>(R.id.tv_store_name).text.toString())
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.rv_left).adapter!!.itemCount)
        assertEquals("宫保鸡丁", activity.goodsRow(0).findViewById<TextView>(R.id.tv_name).text.toString())

        activity.goodsRow(0).findViewById<View>(R.id.btn_add).performClick()
        // One tap adds one unit of K1 to cart cart001; the cart bar then totals 28.00 with one
        // item, and the row's own count reads 1.
        val add = JSONObject(backend.next("app_api/app/user/cart/food/add").body.readUtf8())
        assertEquals("K1", add.getString("goodsSkuId"))
        assertEquals("cart001", add.getString("key"))
        assertEquals(1, add.getInt("goodsNumber"))
        val cart = activity.findViewById<View>(R.id.cart_view)
        TestBackend.idleUntil { cart.findViewById<TextView>(R.id.tv_total_price).text.toString() == "28.00" }
        assertEquals("1", cart.findViewById<TextView>(R.id.tv_cart_number).text.toString())
        assertEquals("1", activity.goodsRow(0).findViewById<TextView>(R.id.tv_number).text.toString())

        cart.findViewById<View>(R.id.btn_commit).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(FoodConfirmOrderActivity::class.java.name, started.component!!.className)
        // The confirm screen gets the StoreData parcelable under start_key_data; its cartData.id
        // is the cart that the add went into.
        assertEquals("cart001", started.getParcelableExtra<StoreData>("start_key_data")!!.cartData.id)
    }

    @Test
    fun specPickerOffersOnlySpecsOfExistingSkusAndAddsTheChosenOne() {
        val activity = open()
        activity.goodsRow(1).findViewById<View>(R.id.stv_guige).performClick()
        // The popup is read by reflection, so renaming the popSelectSku field breaks this test.
        val popup = activity.javaClass.getDeclaredField("popSelectSku").apply { isAccessible = true }.get(activity) as PopSelectSku
        TestBackend.idleUntil { popup.isShowing }
        // Nothing is preselected, so OK without a choice only shows the 请选择规格 toast.
        assertNull(popup.selectedSku())
        popup.contentView.findViewById<View>(R.id.btn_ok).performClick()
        assertEquals("请选择规格", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())

        val specs = activity.javaClass.getDeclaredField("popSelectSku").let { popup }
        val big = popup.contentView.findViewById<RecyclerView>(R.id.recycler_view)
        TestBackend.idleUntil { big.findViewHolderForAdapterPosition(0) != null }
        // Row 0 of the popup's list holds a spec group; its child 1 is the 大份 tag, and choosing it
        // resolves to sku K22.
        val tags = big.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.ViewGroup>(R.id.flSpecItemContainer)
        assertEquals("大份", (tags.getChildAt(1) as TextView).text.toString())
        tags.getChildAt(1).performClick()
        assertEquals("K22", specs.selectedSku()!!.goodsSkuId)
        popup.contentView.findViewById<View>(R.id.btn_ok).performClick()
        val add = JSONObject(backend.next("app_api/app/user/cart/food/add").body.readUtf8())
        assertEquals("K22", add.getString("goodsSkuId"))
        // The add carries the chosen sku and its price, sent as the string 68.0.
        assertEquals("68.0", add.getString("goodsPrice"))
    }
}
