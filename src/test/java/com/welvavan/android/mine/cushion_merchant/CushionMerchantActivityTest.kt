/*
 * Tests the cushion-merchant flow into ConfirmOrderActivity, starting either from the goods list
 * or from a shared parent order, and on to the pay screen. Each test runs against a MockWebServer
 * whose replies come from answers(), where only the receiver-address list varies. setUp supplies
 * one default address and saves a signed-in user; tearDown clears the session. Screens opened by a
 * click are recorded on the application's shadow and rebuilt with confirmOrderFrom. Each step is
 * then checked through the Intent's values and the request bodies that the MineBackend recorded.
 */
package com.welvavan.android.mine.cushion_merchant

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.welvavan.android.mine.R
import com.welvavan.android.mine.activity.MineBackend
import com.welvavan.android.mine.entity.CushionMerchantOrder
import com.welvavan.android.user.entity.User
import com.welvavan.base.BaseApplication
import com.welvavan.pay.activity.PayWayActivity
import com.welvavan.universal.entity.ConfirmStore
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import support.TestBackend
import support.routeIntent
import user2.UserSession

@RunWith(RobolectricTestRunner::class)
class CushionMerchantActivityTest {
    private val server = MockWebServer()
    private lateinit var backend: MineBackend
    /**
     * One goods entry for the goods-list reply. specificationValues is itself a JSON string, whose
     * value becomes the shown SKU name. goodsType 80 reappears later as the order type and as the
     * pay screen's type.
     */
    private val goods = """{"goodsId":"p1","sjBusinessMobile":"13000000000","sjBusinessId":"b1","goodsName":"维维豆奶 250ml×24盒","goodsSkuId":"sku1","specificationValues":"[{\"id\":\"1\",\"value\":\"250ml×24盒\"}]","price":39.9,"goodsType":80,"storeId":"s1","storeName":"维维便利店"}"""

    /**
     * Builds the reply for each path. Only the receiver list differs between tests, so a test can
     * rebuild the backend with no address. The order-create reply is a quoted JSON string, read as
     * the order number "P100".
     */
    private fun answers(address: String) = mapOf(
        "/app_api/app/pad/get/pad/all" to """[{"padId":"pad1","padName":"普通垫"}]""",
        "/app_api/app/pad/get/pad/goods/category" to """[{"id":"c1","name":"好物","memo":"精选好物","explains":"goods"},{"id":"c3","name":"门票","explains":"tickets"}]""",
        "/app_api/app/pad/get/pad/goods" to """{"list":[$goods],"total":1}""",
        "/app_api/app/user/receiver/list" to address,
        "/app_api/app/user/order/checkout" to """{"amount":"39.90","freight":0.0,"price":39.9,"amountPayable":39.9,"list":[{"store":{"storeType":1}}]}""",
        "/app_api/app/pad/order/create" to "\"P100\"",
        "/goods_api/pad/goods/getGoodsByShare" to """{"storeInfo":{"storeId":"s1","storeName":"维维便利店","address":"解放碑1号","showType":2},"goodsListVO":{"pageNum":1,"total":1,"records":[{"id":"p1","skuId":"sku1","sjBusinessId":"b1","sjBusinessMobile":"13000000000","storeId":"s1","storeName":"维维便利店","price":39.9,"goodsName":"维维豆奶 250ml×24盒","cashTemporaryId":"T1"}]}}""",
    )

    @Before
    fun setUp() {
        server.start()
        TestBackend.pointAppAt(server)
        TestBackend.setOnline(true)
        backend = MineBackend(server, answers("""[{"id":"A1","consignee":"张三","mobile":"13900000000","address":"解放路1号","area":"湖南省长沙市芙蓉区","provinceName":"湖南省","cityName":"长沙市","districtName":"芙蓉区","defaulted":true}]"""))
        UserSession.getInstance().saveUser(User(id = "10001", mobile = "13800000000", token = "t"))
    }

    @After
    fun tearDown() {
        UserSession.getInstance().clearSession()
        server.shutdown()
    }

    /** The first goods row (not the empty view the list shows before its goods arrive). */
    private fun RecyclerView.row() = findViewHolderForAdapterPosition(0)?.itemView?.takeIf { it.findViewById<View>(R.id.tv_price) != null }

    /** The screen ARouter was asked to open, started from its Intent. */
    private fun confirmOrderFrom(intent: Intent): ConfirmOrderActivity {
        // Fails with a clear message when the Intent points at another screen, before Robolectric
        // tries to build it.
        assertEquals(ConfirmOrderActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(ConfirmOrderActivity::class.java, intent).setup().get()
    }

    @Test
    fun robsAGoodsFromTheHomeThenConfirmsAndPays() {
        val home = Robolectric.buildActivity(CushionMerchantActivity::class.java,
            routeIntent(ARouter.getInstance().build("/mine/cushion_merchant_activity"))).setup().get()
        val list = home.findViewById<RecyclerView>(R.id.recycler_view_online)
        // Waits for a real goods row, because position 0 first holds the empty view.
        TestBackend.idleUntil { list.row() != null }
        // The goods request carries the first pad's padId and the first category's id and
        // explains, that is pad1, c1 and "goods". That category's memo fills the sub-description.
        val sent = JSONObject(backend.sent("/app_api/app/pad/get/pad/goods").single())
        assertEquals("pad1", sent.getString("padId"))
        assertEquals("c1", sent.getString("padCategoryId"))
        assertEquals("goods", sent.getString("explains"))
        assertEquals("精选好物", home.findViewById<TextView>(R.id.tv_sub_description).text.toString())
        assertEquals("250ml×24盒", list.row()!!.findViewById<TextView>(R.id.tv_sku_name).text.toString())

        // Preempting starts ConfirmOrderActivity through the application context. The Intent is
        // therefore read from the application's shadow, not the activity's.
        list.row()!!.findViewById<View>(R.id.btn_preempt).performClick()
        val confirm = confirmOrderFrom(shadowOf(BaseApplication.sApplication).nextStartedActivity)
        assertEquals("垫商抢垫", confirm.goodsTypeName)
        assertEquals("pad1", confirm.padId)
        // Waits for the checkout reply, whose amountPayable of 39.9 is shown as "39.90".
        TestBackend.idleUntil { confirm.findViewById<TextView>(R.id.tv_amount_payable).text.toString() == "39.90" }
        assertEquals("张三", confirm.findViewById<TextView>(R.id.tv_receiver).text.toString())
        // Checkout is sent with the default address A1 and the goods' skuId.
        val checkout = JSONObject(backend.sent("/app_api/app/user/order/checkout").single())
        assertEquals("A1", checkout.getString("receivedId"))
        assertEquals("sku1", checkout.getJSONArray("cartItems").getJSONObject(0).getString("skuId"))

        confirm.findViewById<View>(R.id.btn_commit).performClick()
        // Committing creates the order and then starts the pay screen. Waiting for a started
        // Intent therefore covers both steps.
        TestBackend.idleUntil { shadowOf(confirm).peekNextStartedActivity() != null }
        val order = JSONObject(backend.sent("/app_api/app/pad/order/create").single())
        // type 80 is the goods' goodsType, businessMobile comes from sjBusinessMobile, and one
        // unit is ordered.
        assertEquals(80, order.getInt("type"))
        val item = order.getJSONArray("orderList").getJSONObject(0)
        assertEquals("pad1", item.getString("padId"))
        assertEquals("13000000000", item.getString("businessMobile"))
        assertEquals(1, item.getJSONArray("orderItems").getJSONObject(0).getInt("quantity"))
        assertEquals("sku1", item.getJSONArray("orderItems").getJSONObject(0).getString("skuId"))
        // The pay screen receives the created order number and the checkout amount as a string,
        // after which the confirm screen finishes.
        val pay = shadowOf(confirm).nextStartedActivity
        assertEquals(PayWayActivity::class.java.name, pay.component!!.className)
        assertEquals(80, pay.getIntExtra("type", 0))
        assertEquals("P100", pay.getStringExtra("orderNo"))
        assertEquals("39.90", pay.getStringExtra("money"))
        assertTrue(confirm.isFinishing)
    }

    @Test
    fun aSubordinateRobsTheSharedGoodsOfTheParentOrder() {
        // The parent order's orderId is what the share screen sends to getGoodsByShare.
        val parent = CushionMerchantOrder(orderId = "O9", padId = "pad1")
        val share = Robolectric.buildActivity(CushionMerchantShareActivity::class.java,
            Intent(BaseApplication.sApplication, CushionMerchantShareActivity::class.java).putExtra("parent_order", parent)).setup().get()
        val list = share.findViewById<RecyclerView>(R.id.recycler_view)
        TestBackend.idleUntil { list.row() != null }
        assertEquals("O9", JSONObject(backend.sent("/goods_api/pad/goods/getGoodsByShare").single()).getString("orderId"))
        assertEquals("维维便利店", share.findViewById<TextView>(R.id.tv_store_name).text.toString())

        // The share button opens ConfirmOrderActivity with the parent orderId as padOrderId and
        // the record's cashTemporaryId T1. Its single SKU is the only selected goods.
        list.row()!!.findViewById<View>(R.id.btn_share).performClick()
        val intent = shadowOf(BaseApplication.sApplication).nextStartedActivity
        val confirm = confirmOrderFrom(intent)
        assertEquals("垫商分享抢垫", confirm.goodsTypeName)
        assertEquals("O9", confirm.padOrderId)
        assertEquals("T1", confirm.cashTemporaryId)
        assertEquals("sku1", confirm.storeList!!.single().selectedGoods.single().skuID)
    }

    @Test
    fun withoutAParentOrderTheShareScreenAsksToChooseGoodsAndCloses() {
        // Without a parent_order extra the screen still lists goods. Its share button, though,
        // only shows a toast and closes the screen.
        val share = Robolectric.buildActivity(CushionMerchantShareActivity::class.java).setup().get()
        val list = share.findViewById<RecyclerView>(R.id.recycler_view)
        TestBackend.idleUntil { list.row() != null }
        list.row()!!.findViewById<View>(R.id.btn_share).performClick()
        assertEquals("选择商品，立即抢垫", ShadowToast.getTextOfLatestToast())
        assertTrue(share.isFinishing)
    }

    @Test
    fun withoutAnAddressTheOrderAsksForOneAndPricesNothing() {
        // A second backend on the same server answers the address list with an empty array.
        MineBackend(server, answers("[]"))
        // The store and its goods are passed directly as a parcelable list, so the goods screen is
        // skipped.
        val store = ConfirmStore(id = "s1", businessMobile = "13000000000", selectedGoods = listOf(
            com.welvavan.universal.entity.ConfirmGoods(skuID = "sku1", goodsId = "p1", count = 1, price = 39.9)))
        val confirm = confirmOrderFrom(routeIntent(ARouter.getInstance().build("/mine/confirm_order_activity")
            .withParcelableArrayList("list", arrayListOf(store)).withString("goodsTypeName", "垫商抢垫")))
        TestBackend.idleUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
        // With no address, the screen asks for one in a dialog with this title.
        assertEquals("添加收货地址", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
        confirm.findViewById<View>(R.id.btn_commit).performClick()
        // Committing without an address must not create an order.
        assertEquals(0, backend.requests.count { it.first == "/app_api/app/pad/order/create" })
    }
}
