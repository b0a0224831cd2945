/*
 * Drives the goods detail screen under Robolectric against a MockWebServer that answers the
 * detail, address, share, group-buy and payment-password paths. The screen is opened through its
 * ARouter path with goods, merchant mobile and store extras, plus optional group-buy extras.
 * Requests are drained into sent with their query strings. request() waits until one starting with
 * a given path has arrived and returns the newest such request. The tests cover the shown goods,
 * dialing, picking an address through an activity result, sharing by link and by poster, and
 * starting or joining a group buy. The group buy is paid through payWithPassword, which confirms a
 * dialog and then types on the pay-password keypad popup.
 */
package com.welvavan.android.cart.activity

import android.app.Activity
import android.content.ClipboardManager
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.welvavan.android.cart.R
import com.welvavan.android.mine.activity.AddressListActivity
import com.welvavan.android.mine.activity.MineCloudWarehouseActivity
import com.welvavan.android.user.entity.User
import com.welvavan.base.BaseApplication
import com.welvavan.common.ui.img.SharePosterActivity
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
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import support.TestBackend
import support.shownRow
import user2.UserSession
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class GoodsDetailActivityTest {
    private val server = MockWebServer()
    /**
     * The path keeps its query, so lookups match by prefix.
     */
    private val sent = mutableListOf<Pair<String, String>>() // path with query, body
    private var controller: ActivityController<GoodsDetailActivity>? = null
    /**
     * Two skus, so the screen reports two styles and shows the first, sku1, as selected.
     */
    private val detail = """{"id":"g1","goodsName":"五常大米 5kg","subTitle":"当季新米","price":"59.90","sales":"128",
        "redEnvelop":"5.00","thumb":"https://img.shop.example/g1.jpg","content":"<p>产地直发</p>","mobile":"4008001234",
        "storeId":"s1","storeName":"五常米业旗舰店","sjBusinessId":"b1","sjBusinessMobile":"13800000001",
        "skus":[{"id":"sku1","name":"5kg 袋装","price":59.9,"stock":200},{"id":"sku2","name":"10kg 袋装","price":109.0,"stock":80}]}"""
    /**
     * Both groups are for sku1; joining by G1001 targets the group whose starter is u2001.
     */
    private val groups = """[{"skuId":"sku1","puserId":"u2001","groupNum":"G1001","num":2,"users":[{"head":""}]},
        {"skuId":"sku1","puserId":"u2002","groupNum":"G1002","num":1,"users":[{"head":""}]}]"""

    @Before
    fun setUp() {
        TestBackend.answerByPath(server, mapOf(
            "/goods_api/ent/goods/detail/get/vo" to detail,
            "/app_api/app/user/receiver/list" to """[{"id":"A1","consignee":"张三","mobile":"13900000000","address":"解放路1号","area":"湖南省长沙市芙蓉区","defaulted":true}]""",
            "/app_api/app/user/vcr/getVcrInfoByGoodsId" to "null",
            "/app_api/share/getShareContent" to """["五常大米 只要59.90元","产地直发","粒粒饱满"]""",
            "/app_api/app/group/buy/pinTuan/list" to groups,
            "/app_api/app/group/buy/padRedEnvelopeBySkuId" to "9.9",
            "/app_api/app/group/buy/enterDumpling" to "true",
            "/app_api/user/get/payment/password/status" to "true",
            "/app_api/user/check/payment/password" to "true",
        ))
        server.start()
        TestBackend.pointAppAt(server)
        TestBackend.setOnline(true)
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        UserSession.getInstance().clearSession()
        server.shutdown()
    }

    /** Opens the detail by its route with the extras the home list or a shared code gives. */
    private fun open(vararg extras: Pair<String, String>): GoodsDetailActivity {
        val postcard = ARouter.getInstance().build("/cart/goods_detail_activity")
            .withString("goodsId", "g1").withString("businessMobile", "13800000001").withString("storeId", "s1")
        // Extras such as goodsTypeName and a group number switch the screen into group-buy mode.
        extras.forEach { postcard.withString(it.first, it.second) }
        postcard.navigation()
        controller = Robolectric.buildActivity(GoodsDetailActivity::class.java, shadowOf(BaseApplication.sApplication).nextStartedActivity).setup()
        val activity = controller!!.get()
        // Waits for the goods name, which appears only after the detail answer has been bound.
        TestBackend.idleUntil { text(activity, R.id.goods_info, R.id.tv_name) == "五常大米 5kg" }
        return activity
    }

    private fun text(activity: Activity, parent: Int, id: Int) =
        activity.findViewById<View>(parent).findViewById<TextView>(id).text.toString()

    /** The request last sent to [path] (path with query, body), waiting for it. */
    private fun request(path: String): Pair<String, String> {
        // drain() runs inside the wait so that requests arriving meanwhile are collected, and the
        // prefix match lets a path with a query count.
        TestBackend.idleUntil { drain(); sent.any { it.first.startsWith(path) } }
        return sent.last { it.first.startsWith(path) }
    }

    private fun body(path: String) = JSONObject(request(path).second)

    /**
     * Same draining as in the confirm-order test, stopping with return once the 1 ms poll comes
     * back empty.
     */
    private fun drain() { while (true) sent += server.takeRequest(1, TimeUnit.MILLISECONDS)?.let { it.path!! to it.body.readUtf8() } ?: return }

    private fun rows(activity: Activity, id: Int): RecyclerView = activity.findViewById(id)

    /** Confirms the red-envelope dialog and types 123456 on the pay-password pad. */
    private fun payWithPassword(message: String) {
        TestBackend.idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(message, dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestBackend.idleUntil { shadowOf(BaseApplication.sApplication).latestPopupWindow?.isShowing == true }
        val keys = shadowOf(BaseApplication.sApplication).latestPopupWindow!!.contentView
            .findViewById<RecyclerView>(com.welvavan.pay.R.id.keyboard_recycler_view)
        // Waits until all 12 keys are laid out, then for the password status request, before
        // typing; the assertion below shows the first six keys type 1 to 6.
        TestBackend.idleUntil { keys.childCount == 12 }
        request("/app_api/user/get/payment/password/status")
        listOf(0, 1, 2, 3, 4, 5).forEach { keys.getChildAt(it).performClick() }
        assertEquals("123456", body("/app_api/user/check/payment/password").getString("paymentPassword"))
    }

    @Test
    fun showsTheGoodsCallsTheMerchantAndPicksAnAddress() {
        val activity = open()
        // The detail is requested with the goodsId from the route extras.
        assertEquals("g1", body("/goods_api/ent/goods/detail/get/vo").getString("goodsId"))
        assertEquals("59.90", text(activity, R.id.goods_info, R.id.tv_price))
        assertEquals("送5.00红包", text(activity, R.id.goods_info, R.id.tv_red_packet))
        assertEquals("五常米业旗舰店", text(activity, R.id.detail_info, R.id.tv_merchant_name))
        assertEquals("已选：5kg 袋装", text(activity, R.id.sku_view, R.id.selected_sku_text))
        assertEquals("共2款", text(activity, R.id.sku_view, R.id.tv_sku_count))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.banner_layout).visibility)
        assertEquals(7, activity.findViewById<RecyclerView>(R.id.auto_recycler_view).adapter!!.itemCount)
        // The default address is shown as area followed by street.
        TestBackend.idleUntil { text(activity, R.id.sku_view, R.id.address_text) == "湖南省长沙市芙蓉区解放路1号" }

        activity.findViewById<View>(R.id.tv_call_service).performClick()
        // Dials the mobile from the detail answer, not the merchant mobile passed in the extras.
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:4008001234", dial.dataString)

        activity.findViewById<View>(R.id.constraint_address).performClick()
        // Picking an address starts AddressListActivity for a result; the JSON string in the
        // result replaces the shown address with its area plus street.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(AddressListActivity::class.java.name, pick.intent.component!!.className)
        assertEquals(100, pick.requestCode)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putExtra("key_address_str",
            """{"id":"A2","consignee":"李四","mobile":"13700000000","address":"人民路8号","area":"湖南省长沙市岳麓区"}"""))
        assertEquals("湖南省长沙市岳麓区人民路8号", text(activity, R.id.sku_view, R.id.address_text))
    }

    @Test
    fun sharesByLinkAndPosterAndNeedsWeChatForFriends() {
        // A user with a token, whose id 10001 appears in the copied link.
        UserSession.getInstance().saveUser(User(id = "10001", mobile = "13800000000", token = "t"))
        val activity = open()
        activity.findViewById<View>(R.id.iv_title_share).performClick()
        TestBackend.idleUntil { shadowOf(BaseApplication.sApplication).latestPopupWindow?.isShowing == true }
        // Opening the share popup requests video info for g1 through the query string.
        assertTrue(request("/app_api/app/user/vcr/getVcrInfoByGoodsId").first.endsWith("goodsId=g1"))
        var popup = shadowOf(BaseApplication.sApplication).latestPopupWindow!!.contentView
        popup.findViewById<View>(com.welvavan.common.R.id.iv_share_friend).performClick()
        // Robolectric's package manager has no WeChat installed, so sharing to friends only shows
        // this toast.
        assertEquals("您还没有安装微信!", ShadowToast.getTextOfLatestToast())
        popup.findViewById<View>(com.welvavan.common.R.id.iv_copy_url).performClick()
        val link = activity.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()
        // The copied link ends with type 1, the user id, the goods id and an empty invite code.
        assertTrue(link, link.endsWith("?type=1&userId=10001&unifiedId=g1&inviteCode="))

        Thread.sleep(600) // the title bar ignores taps within 500 ms of the last one
        activity.findViewById<View>(R.id.iv_title_share).performClick()
        // A new popup content view shows that the second tap got past the title bar's 500 ms
        // guard.
        TestBackend.idleUntil { shadowOf(BaseApplication.sApplication).latestPopupWindow!!.contentView !== popup }
        popup = shadowOf(BaseApplication.sApplication).latestPopupWindow!!.contentView
        popup.findViewById<View>(com.welvavan.common.R.id.iv_create_poster).performClick()
        // Poster creation fetches share text for the price 59.90; the first line becomes the
        // title, the remaining lines joined by newlines become the subtitle, and the thumb becomes
        // the picture.
        assertTrue(request("/app_api/share/getShareContent").first.endsWith("price=59.90"))
        TestBackend.idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val poster = shadowOf(activity).nextStartedActivity
        assertEquals(SharePosterActivity::class.java.name, poster.component!!.className)
        assertEquals("https://img.shop.example/g1.jpg", poster.getStringExtra(SharePosterActivity.EXTRA_PIC_URL))
        assertEquals("五常大米 只要59.90元", poster.getStringExtra(SharePosterActivity.EXTRA_DES_TITLE))
        assertEquals("产地直发\n粒粒饱满", poster.getStringExtra(SharePosterActivity.EXTRA_DES_SUB_TITLE))
    }

    @Test
    fun startsASuperGroupWithTheSelectedSku() {
        // With this group-number extra both open groups for the sku are listed, the count reads 2
        // and the ordinary buy button is hidden.
        val activity = open("goodsTypeName" to "超团购", "superPower_CushionOrderId_GroupNumber" to "look_detail_g1", "selectSkuId" to "sku1")
        TestBackend.idleUntil { rows(activity, R.id.recycler_view).adapter!!.itemCount == 2 }
        assertEquals("2", text(activity, R.id.group_booking, R.id.tv_count))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.btn_commit).visibility)

        activity.findViewById<View>(R.id.btn_create_pin_tuan).performClick()
        // Starting a group first asks for the red-envelope price with type 1, then pays 9.9 by
        // password, then enters with the sku id and type 1.
        val price = body("/app_api/app/group/buy/padRedEnvelopeBySkuId")
        assertEquals("sku1", price.getString("skuId"))
        assertEquals(1, price.getInt("type"))
        payWithPassword("需要支付红包:9.9")
        val start = body("/app_api/app/group/buy/enterDumpling")
        assertEquals("sku1", start.getString("id"))
        assertEquals("1", start.getString("type"))
        // Success finishes the screen and opens the cloud warehouse at index 2.
        TestBackend.idleUntil { activity.isFinishing }
        assertEquals("我要开团成功", ShadowToast.getTextOfLatestToast())
        val warehouse = shadowOf(BaseApplication.sApplication).nextStartedActivity
        assertEquals(MineCloudWarehouseActivity::class.java.name, warehouse.component!!.className)
        assertEquals(2, warehouse.getIntExtra("index", -1))
    }

    @Test
    fun joinsTheFriendsGroupFromASharedCode() {
        // A real group number plus a sharer narrows the list to that one group and shows the
        // friend invitation.
        val activity = open("goodsTypeName" to "超团购", "superPower_CushionOrderId_GroupNumber" to "G1001",
            "selectSkuId" to "sku1", "shareUserId" to "u9")
        val list = rows(activity, R.id.recycler_view)
        TestBackend.idleUntil { rows(activity, R.id.recycler_view).adapter!!.itemCount == 1 }
        assertEquals("您的好友已发起拼团，赶紧加入吧~", text(activity, R.id.group_booking, R.id.tv_count))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.btn_show_all).visibility)

        rows(activity, R.id.recycler_view).shownRow(0).findViewById<View>(R.id.btn_go_booking).performClick()
        // Joining uses type 2 and sends the group's starter, its number and the sharer as share
        // source.
        assertEquals(2, body("/app_api/app/group/buy/padRedEnvelopeBySkuId").getInt("type"))
        payWithPassword("需要支付红包:9.9")
        val join = body("/app_api/app/group/buy/enterDumpling")
        assertEquals("2", join.getString("type"))
        assertEquals("u2001", join.getString("userId"))
        assertEquals("G1001", join.getString("groupNum"))
        assertEquals("u9", join.getString("shareSourceId"))
        // a joined group reloads the list
        TestBackend.idleUntil { drain(); sent.count { it.first.startsWith("/app_api/app/group/buy/pinTuan/list") } == 2 }
        // After the reload, the list still shows only the shared group.
        assertTrue(list.adapter!!.itemCount == 1)
    }
}
