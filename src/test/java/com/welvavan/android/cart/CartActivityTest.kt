/*
 * Drives the cart screen under Robolectric against a MockWebServer whose dispatcher records every
 * request. The dispatcher answers the two cart fetches by tab index and the goods detail from a
 * stub file, and gives every other path a plain true envelope. Each test opens the screen through
 * its ARouter path and reaches the current ViewPager2 page through page, rows and row. It then
 * clicks views and asserts on the shown text, on the recorded request bodies, or on the next
 * Intent started on the application. Destinations the cart leads to are registered by route() with
 * a plain activity class, so a test only checks which class the Intent names. setUp must run
 * before open(), since the screen fetches its cart as soon as it is set up.
 */
package com.welvavan.android.cart

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.welvavan.android.user.entity.User
import com.welvavan.base.BaseApplication
import com.welvavan.base.entity.MessageEvent
import com.welvavan.universal.entity.ConfirmStore
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import support.TestBackend
import support.shownRow
import support.tapText
import com.welvavan.android.cart.activity.SkuActivity
import java.io.File
import user2.UserSession
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class CartActivityTest {
    /**
     * Started in setUp and shut down in tearDown, so each test talks to its own server.
     */
    private val server = MockWebServer()
    /**
     * The dispatcher adds to this list on the server's threads while the test thread reads it,
     * hence the copy-on-write list; tests read the newest entry with last() or search it by path.
     */
    private val requests = CopyOnWriteArrayList<RecordedRequest>()
    /**
     * Set by open() and still null if a test fails before that, which is why tearDown uses safe
     * calls.
     */
    private var controller: ActivityController<CartActivity>? = null
    /**
     * Online cart: store S1 holds I1 (2 at 39.9, stock 3) and I2 (status 1, stock 0), and store S2
     * holds I3 (1 at 128.0, stock 20). The adapter lays them out as S1, I1, I2, S2, I3 plus a
     * footer, which fixes every row position the tests use.
     */
    private val online = """{"cart":{"id":"C1"},"cartItemSize":3,"group":[
        {"store":{"id":"S1","name":"维凡优选","sjBusinessId":"B1","sjBusinessMobile":"139001"},"items":[
          {"id":"I1","cartId":"C1","goodsId":"G1","skuId":"K1","goodsName":"燕麦片","skuName":"原味","quantity":2,"price":39.9,"redEnvelop":2.5,"status":0,"stock":3},
          {"id":"I2","cartId":"C1","goodsId":"G2","skuId":"K2","goodsName":"咖啡","skuName":"美式","quantity":1,"price":59.0,"redEnvelop":4.0,"status":1,"stock":0}]},
        {"store":{"id":"S2","name":"山野茶舍","sjBusinessId":"B2","sjBusinessMobile":"139002"},"items":[
          {"id":"I3","cartId":"C1","goodsId":"G3","skuId":"K3","goodsName":"龙井","skuName":"特级","quantity":1,"price":128.0,"redEnvelop":10.0,"status":0,"stock":20}]}]}"""
    /**
     * Offline cart with one store and one line, O1 at 25.0 with a 1.0 red envelope; unlike the
     * online lines it has no skuName.
     */
    private val offline = """{"cart":{"id":"C2"},"cartItemSize":1,"group":[
        {"store":{"id":"S9","name":"街角面包房","sjBusinessId":"B9","sjBusinessMobile":"139009"},"items":[
          {"id":"O1","cartId":"C2","goodsId":"G9","skuId":"K9","goodsName":"牛角包","quantity":1,"price":25.0,"redEnvelop":1.0,"status":0,"stock":30}]}]}"""

    @Before
    fun setUp() {
        // Matches the whole path, so a path with a query string or another tab index falls to the
        // else branch and is answered with a true envelope.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Recorded before answering, so requests the test does not stub can still be
                // asserted on, or asserted absent.
                requests.add(request)
                return when (request.path) {
                    "/app_api/app/user/cart/get/current/0" -> TestBackend.envelope(online)
                    "/app_api/app/user/cart/get/current/1" -> TestBackend.envelope(offline)
                    "/goods_api/ent/goods/detail/get/vo" -> TestBackend.envelope(File("stubs/server/data/goods_api/ent/goods/detail/get/vo.json").readText())
                    else -> TestBackend.envelope("true")
                }
            }
        }
        // The server must be started before its URL is handed to the app; the saved user is the
        // one the offline test clears to trigger the login prompt.
        server.start()
        TestBackend.pointAppAt(server)
        TestBackend.setOnline(true)
        UserSession.getInstance().saveUser(User(id = "10001", mobile = "13800000000"))
    }

    @After
    fun tearDown() {
        // Ends the screen, so the app's activity list keeps nothing of this test.
        controller?.pause()?.stop()?.destroy()
        // Cleared so that the next test starts from the user its own setUp saves.
        UserSession.getInstance().clearSession()
        server.shutdown()
    }

    /** Opens the cart by its route, as goods detail and the scanner do. */
    private fun open(): CartActivity {
        // Navigation without an activity starts the Intent on the application, so it is read back
        // from the application's shadow and handed to Robolectric to build the real CartActivity.
        ARouter.getInstance().build("/cart/cart_activity").navigation()
        val intent = shadowOf(BaseApplication.sApplication).nextStartedActivity
        controller = Robolectric.buildActivity(CartActivity::class.java, intent).setup()
        val activity = controller!!.get()
        // An empty cart shows a single row, so more than one row means the cart has loaded and
        // been bound.
        TestBackend.idleUntil { rows(activity).adapter!!.itemCount > 1 }
        return activity
    }

    /** Routes a path to [target] (a plain activity), so its Intent can be read. */
    private fun route(path: String, target: Class<*> = AppCompatActivity::class.java) {
        // Adds a route group whose atlas maps the path to target; the group is the first path
        // segment, e.g. cart for /cart/confirm_order_activity. Tests choose Activity or
        // AppCompatActivity so that two routes in one test can be told apart by class name.
        ARouter.getInstance().addRouteGroup(IRouteGroup { atlas ->
            atlas[path] = RouteMeta.build(RouteType.ACTIVITY, target, path, path.split('/')[1], null, -1, Int.MIN_VALUE)
        })
    }

    private fun page(activity: Activity): View {
        // ViewPager2 keeps its pages in an inner RecyclerView at child 0; the holder at the
        // current item is the visible tab's page, so every helper below reads from the tab shown
        // now.
        val pager = activity.findViewById<ViewPager2>(R.id.view_pager)
        val rv = pager.getChildAt(0) as RecyclerView
        return rv.findViewHolderForAdapterPosition(pager.currentItem)!!.itemView
    }

    private fun rows(activity: Activity): RecyclerView = page(activity).findViewById(R.id.recycler_view)

    private fun row(activity: Activity, position: Int): View = rows(activity).shownRow(position)

    private fun text(activity: Activity, id: Int) = page(activity).findViewById<TextView>(id).text.toString()

    private fun click(activity: Activity, id: Int) = page(activity).findViewById<View>(id).performClick()

    @Test
    fun opensCartByRouteWithOnlineAndOfflineTabsAndEditMode() {
        val activity = open()
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
        // The tabs are online and offline in that order, and the request made on opening is the
        // online fetch, whose trailing 0 is the tab index.
        assertEquals(listOf("线上", "线下"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.iv_back).visibility)
        assertEquals("/app_api/app/user/cart/get/current/0", requests.last().path)

        // Edit mode swaps the checkout bar for the delete button and relabels the toggle as done.
        activity.findViewById<View>(R.id.tv_edit).performClick()
        assertEquals("完成", activity.findViewById<TextView>(R.id.tv_edit).text.toString())
        assertEquals(View.VISIBLE, page(activity).findViewById<View>(R.id.btn_delete).visibility)
        assertEquals(View.GONE, page(activity).findViewById<View>(R.id.rl_jie_suan).visibility)

        activity.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun onlineCartSelectsGoodsAndStoresChangesQuantityAndComputesTotals() {
        val activity = open()
        // rows: S1, I1, I2 (lost), S2, I3, footer
        assertEquals(6, rows(activity).adapter!!.itemCount)
        assertEquals("燕麦片", row(activity, 1).findViewById<TextView>(R.id.tv_name).text.toString())
        // Nothing is selected yet, so checkout starts disabled.
        assertFalse(page(activity).findViewById<View>(R.id.btn_commit).isEnabled)

        // Selecting I1 alone gives 2 × 39.9 = 79.80, a red envelope of 2 × 2.5 = 5.00 and one
        // selected line.
        row(activity, 1).performClick()
        assertEquals("￥79.80", text(activity, R.id.tv_total_price))
        assertEquals("赚:5.00红包", text(activity, R.id.tv_red_envelope))
        assertEquals("结算(1)", text(activity, R.id.btn_commit))

        row(activity, 3).performClick() // the store selects its goods
        // S2 brings in I3: 79.80 + 128.00 = 207.80 over two lines.
        assertEquals("￥207.80", text(activity, R.id.tv_total_price))
        assertEquals("结算(2)", text(activity, R.id.btn_commit))

        // Adding on I1 sends an update with quantity 3, still within its stock of 3; the total
        // follows once the server answers: 3 × 39.9 + 128.00 = 247.70.
        row(activity, 1).findViewById<View>(R.id.stv_add).performClick()
        TestBackend.idleUntil { requests.last().path == "/app_api/app/user/cart/update" }
        val update = JSONObject(requests.last().body.readUtf8())
        assertEquals("I1", update.getString("id"))
        assertEquals(3, update.getInt("quantity"))
        TestBackend.idleUntil { text(activity, R.id.tv_total_price) == "￥247.70" }
        assertEquals("3", row(activity, 1).findViewById<TextView>(R.id.stv_number).text.toString())
        assertEquals("￥247.70", text(activity, R.id.tv_total_price))
    }

    @Test
    fun aLinesSpecOpensThePickerThatChangesItsSkuAndCount() {
        val activity = open()
        // The spec label of I1 opens SkuActivity, which fetches the goods detail with goodsId G1.
        row(activity, 1).findViewById<View>(R.id.tv_specification).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(SkuActivity::class.java.name, intent.component!!.className)
        val sheet = Robolectric.buildActivity(SkuActivity::class.java, intent).setup().get()
        TestBackend.idleUntil { requests.any { it.path == "/goods_api/ent/goods/detail/get/vo" } }
        assertEquals("G1", JSONObject(requests.last { it.path == "/goods_api/ent/goods/detail/get/vo" }.body.readUtf8()).getString("goodsId"))
        // Choosing two options and raising the count from 2 to 3 should produce an update/sku body
        // with the line id, the new sku, the old sku K1 and the new count.
        sheet.window.decorView.tapText("蓝色")
        sheet.window.decorView.tapText("M")
        sheet.findViewById<View>(R.id.stv_add).performClick()
        sheet.findViewById<View>(R.id.btn_modify_commit).performClick()
        TestBackend.idleUntil { sheet.isFinishing }
        val change = JSONObject(requests.last { it.path == "/app_api/app/ent/cart/update/sku" }.body.readUtf8())
        // getString is also used for quantity, so the count is compared as text.
        assertEquals(listOf("I1", "K3", "K1", "3"), listOf("id", "skuId", "oldSkuId", "quantity").map(change::getString))
    }

    @Test
    fun offlineCartAsksForLoginThenSelects() {
        val activity = open()
        // Moving to the offline tab fetches with tab index 1; the wait also needs the offline rows
        // to be bound.
        activity.findViewById<ViewPager2>(R.id.view_pager).currentItem = 1
        TestBackend.idleUntil { requests.any { it.path == "/app_api/app/user/cart/get/current/1" } && rows(activity).adapter!!.itemCount > 1 }
        assertEquals("牛角包", row(activity, 1).findViewById<TextView>(R.id.tv_name).text.toString())

        // With the session cleared, select-all sends the login broadcast and selects nothing, so
        // the total stays 0.00.
        UserSession.getInstance().clearSession()
        click(activity, R.id.check_all)
        val actions = shadowOf(BaseApplication.sApplication).broadcastIntents.map(Intent::getAction)
        assertTrue("com.welvavan.app.login_GO_only" in actions)
        assertEquals("￥0.00", text(activity, R.id.tv_total_price))

        UserSession.getInstance().saveUser(User(id = "10001", mobile = "13800000000"))
        // Once the user is saved again, the same tap selects O1: a total of 25.00 and an envelope
        // of 1.00.
        click(activity, R.id.check_all)
        assertEquals("￥25.00", text(activity, R.id.tv_total_price))
        assertEquals("赚:1.00红包", text(activity, R.id.tv_red_envelop))
    }

    @Test
    fun deletingTheWholeCartShowsEmptyViewWhoseButtonGoesShopping() {
        // The empty view's shopping button leads to this path, so the path is mapped to a plain
        // Activity.
        route("/goods/online_activity", Activity::class.java)
        val activity = open()
        // Delete acts only in edit mode and, as the next test shows, only with every store
        // selected.
        activity.findViewById<View>(R.id.tv_edit).performClick()
        click(activity, R.id.check_all)
        click(activity, R.id.btn_delete)
        // Removing the whole cart leaves only the empty view's row; the request is the cart-wide
        // delete carrying cart id C1, and the bottom bar is hidden.
        TestBackend.idleUntil { rows(activity).adapter!!.itemCount == 1 }
        val delete = requests.last()
        assertEquals("/app_api/app/ent/cart/delete/car/all", delete.path)
        assertEquals("C1", JSONObject(delete.body.readUtf8()).getString("id"))
        assertEquals(View.GONE, page(activity).findViewById<View>(R.id.rl_bottom).visibility)

        // Row 0 is now the empty view, whose retry button starts the shopping route.
        row(activity, 0).findViewById<View>(R.id.tv_retry).performClick()
        val shop = shadowOf(BaseApplication.sApplication).nextStartedActivity
        assertEquals(Activity::class.java.name, shop.component!!.className)
    }

    @Test
    fun deleteDoesNothingUnlessEveryStoreIsSelected() {
        val activity = open()
        activity.findViewById<View>(R.id.tv_edit).performClick()
        // Only S2 is selected while S1 is not, so the delete tap must send nothing.
        row(activity, 3).performClick()
        click(activity, R.id.btn_delete)
        // The condition is false, so the call serves only as a pause before checking that no
        // delete request was recorded.
        TestBackend.idleUntil(300) { false }
        assertTrue(requests.none { it.path!!.contains("delete") })
    }

    @Test
    fun checkoutSendsSelectedGoodsByStoreToConfirmOrder() {
        route("/cart/confirm_order_activity")
        val activity = open()
        // Rows 1 and 4 are I1 and I3, one line from each store.
        row(activity, 1).performClick()
        row(activity, 4).performClick()
        click(activity, R.id.btn_commit)

        val intent = shadowOf(BaseApplication.sApplication).nextStartedActivity
        assertEquals(AppCompatActivity::class.java.name, intent.component!!.className)
        // The extra holds one ConfirmStore per store with selected goods, in cart order, and each
        // line carries its sku, count, price and the store's business id.
        val stores = intent.getParcelableArrayListExtra<ConfirmStore>("list")!!
        assertEquals(listOf("S1", "S2"), stores.map { it.id })
        val oats = stores[0].selectedGoods.single()
        assertEquals("K1", oats.skuID)
        assertEquals(2, oats.count)
        assertEquals(39.9, oats.price, 0.001)
        assertEquals("B1", oats.storeBusinessId)
        assertEquals("K3", stores[1].selectedGoods.single().skuID)
    }

    @Test
    fun aStoresLostGoodsStayOutOfCheckout() {
        route("/cart/confirm_order_activity")
        val activity = open()
        row(activity, 0).performClick() // S1 selects 燕麦片 and the lost 咖啡
        click(activity, R.id.btn_commit)

        val stores = shadowOf(BaseApplication.sApplication).nextStartedActivity.getParcelableArrayListExtra<ConfirmStore>("list")!!
        // I2 has status 1 and stock 0, so only K1 goes to checkout even though the store row
        // selected both lines.
        assertEquals("S1", stores.single().id)
        assertEquals(listOf("K1"), stores.single().selectedGoods.map { it.skuID })
    }

    @Test
    fun quantityStaysWithinOneAndStock() {
        val activity = open()
        row(activity, 4).findViewById<View>(R.id.stv_less).performClick() // 龙井 has 1
        TestBackend.idleUntil(300) { false }
        // At a count of 1 the minus button sends no update.
        assertTrue(requests.none { it.path!!.endsWith("/update") })
    }

    class HomeSwitch {
        var code: String? = null
        @Subscribe fun on(event: MessageEvent) { code = event.code }
    }

    @Test
    fun shortcutPopupOpensSearchMessagesShareAndHome() {
        // Search and notifications map to different classes, so each assertion shows which route
        // the popup item followed.
        route("/home/search_activity", Activity::class.java)
        route("/home/notification_activity")
        val activity = open()
        // Each popup item is reached by tapping the shortcut again and reading the latest popup
        // window from the application shadow.
        activity.findViewById<View>(R.id.iv_shortcut_enter).performClick()
        TestBackend.idleUntil(300) { false }
        val popup = { id: Int -> shadowOf(BaseApplication.sApplication).latestPopupWindow!!.contentView.findViewById<View>(id) }

        popup(R.id.ib_search).performClick()
        assertEquals(Activity::class.java.name, shadowOf(BaseApplication.sApplication).nextStartedActivity.component!!.className)

        activity.findViewById<View>(R.id.iv_shortcut_enter).performClick()
        TestBackend.idleUntil(300) { false }
        popup(R.id.ib_notification).performClick()
        assertEquals(AppCompatActivity::class.java.name, shadowOf(BaseApplication.sApplication).nextStartedActivity.component!!.className)

        activity.findViewById<View>(R.id.iv_shortcut_enter).performClick()
        TestBackend.idleUntil(300) { false }
        popup(R.id.ib_share).performClick()
        // Share only shows a toast here.
        assertEquals("去分享", ShadowToast.getTextOfLatestToast())

        val home = HomeSwitch()
        EventBus.getDefault().register(home)
        activity.findViewById<View>(R.id.iv_shortcut_enter).performClick()
        TestBackend.idleUntil(300) { false }
        popup(R.id.ib_home).performClick()
        EventBus.getDefault().unregister(home)
        // Home posts an event with code home_switch_home and starts no activity.
        assertEquals("home_switch_home", home.code)
        assertNull(shadowOf(BaseApplication.sApplication).nextStartedActivity)
    }
}
