/*
 * Drives the app's start-up flow under Robolectric. It covers WelcomeActivity with its consent
 * popup, picture and video ad screens, deep links, push extras and clipboard share tokens, then
 * MainActivity's tabs, events, recreation and back handling. Every test answers HTTP by path from
 * a MockWebServer seeded with answers and marks the device online. It then alternates UI actions
 * with settle, so that both main-thread work and background network replies complete. Intents that
 * one screen starts are fed by hand into Robolectric.buildActivity for the next screen, and the
 * consent Preference key decides whether the consent popup appears.
 */
package com.welvavan.android

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import cn.jpush.android.api.NotificationMessage
import com.welvavan.android.activity.SplashPictureActivity
import com.welvavan.android.activity.StoreHomePageActivity
import com.welvavan.android.cart.CartActivity
import com.welvavan.android.cart.CartViewPageFragment
import com.welvavan.android.clutter.MustTryAppActivity
import com.welvavan.android.goods.OnlineMallFragment
import com.welvavan.android.home.HomeFragment
import com.welvavan.android.jpush.MyJPushReceiver
import com.welvavan.android.mine.MineFragment
import com.welvavan.android.user.entity.User
import com.welvavan.android.video.VideoSplashActivity
import com.welvavan.android.video.VideoViewPageFragment
import com.welvavan.base.BaseApplication
import com.welvavan.base.entity.MessageEvent
import com.welvavan.universal.entity.StartAppShareGoods
import com.welvavan.consume.group.GroupLotteryActivity
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockWebServer
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import preference.Preference
import support.TestBackend
import user2.UserSession

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val server = MockWebServer()
    private val app get() = ApplicationProvider.getApplicationContext<BaseApplication>()

    /**
     * Default replies for the two calls a start makes. One is an open-screen video with id -1 and
     * an empty thumb, which the cold-start test expects to lead straight to MainActivity. The
     * other is version 9.9.9, which the tabs test expects to bring up the update dialog.
     */
    private val answers = mapOf(
        "/app_api/app/home/getOpenScreenVideo" to """{"id":"-1","thumb":""}""",
        "/app_api/app/download/get/android/apk/version" to """{"apkUrl":"","appVersion":"9.9.9","remark":"修复问题","updateType":1}""")

    @Before
    fun setUp() {
        server.start()
        TestBackend.pointAppAt(server)
        TestBackend.setOnline(true)
        // Tests that need a different reply call this again with a map that overrides one path.
        TestBackend.answerByPath(server, answers)
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Twenty rounds of 100 ms on the virtual main-looper clock with a real 20 ms sleep after each:
     * about 2 s of virtual time and 400 ms of wall time. The sleeps let network threads deliver
     * replies that the next idle step then handles.
     */
    private fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS); Thread.sleep(20) }

    /**
     * Stores false under the consent key, the same value the cold-start test finds after tapping
     * agree, so the start skips the consent popup.
     */
    private fun agreed() { var agreed by Preference("SP_KEY_SHOW_FIRST_APP_AGREE_DIALOG_1", true); agreed = false }

    /**
     * Removes and returns every start the application has recorded, oldest first, so a later call
     * sees only starts made since this one.
     */
    private fun started() = generateSequence { shadowOf(app).nextStartedActivity }.toList()

    /** The request the backend had on [path]. */
    private fun sent(path: String) = generateSequence { server.takeRequest(1, TimeUnit.SECONDS) }.first { it.path!!.startsWith(path) }

    /** The status [block] ends the process with (the exit itself is stopped), or null. */
    @Suppress("DEPRECATION")
    private fun exitStatus(block: () -> Unit): Int? {
        var status: Int? = null
        // Everything is allowed except System.exit, which records its status and throws, so the
        // test JVM keeps running.
        System.setSecurityManager(object : SecurityManager() {
            // Overridden to allow every permission, so installing this manager restricts nothing
            // besides exit.
            override fun checkPermission(perm: java.security.Permission?) {}
            override fun checkExit(code: Int) { status = code; throw SecurityException("exit") }
        })
        // The SecurityException thrown by checkExit is swallowed. The manager is removed in
        // finally, even if the block fails another way, so later tests run without it.
        try { block() } catch (e: SecurityException) { } finally { System.setSecurityManager(null) }
        return status
    }

    /**
     * Reaches into the layout set by setContentView: the content frame's first child is cast to a
     * ViewGroup and its child at index is returned. The ad tests use index 1 for the picture
     * screen's skip text and index 0 for the view tapped on the video screen.
     */
    private fun child(activity: android.app.Activity, index: Int): View =
        (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(index)

    @Test
    fun coldStartAsksForConsentThenOpensTheMainScreen() {
        // The launcher intent makes WelcomeActivity see an ordinary start, with no link or push
        // extras.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, launch).setup().get()
        // The consent dialog is a popup window, so it is found through the application shadow
        // rather than the activity.
        val consent = shadowOf(app).latestPopupWindow.contentView
        consent.findViewById<View>(com.welvavan.android.home.R.id.stv_agree).performClick()
        settle()
        // The first request after agreeing is the open-screen video query.
        assertEquals("/app_api/app/home/getOpenScreenVideo", server.takeRequest(10, TimeUnit.SECONDS)!!.path)
        assertEquals(MainActivity::class.java.name, shadowOf(welcome).nextStartedActivity.component!!.className)
        // getValue is called directly on the delegate, with no owning property; false means the
        // consent has been stored.
        assertFalse(Preference("SP_KEY_SHOW_FIRST_APP_AGREE_DIALOG_1", true).getValue(null, ::app))
    }

    @Test
    fun deepLinkReachesTheMainScreen() {
        var agreed by Preference("SP_KEY_SHOW_FIRST_APP_AGREE_DIALOG_1", true)
        agreed = false
        // A deep link on an ACTION_VIEW intent, started with consent already stored so no popup
        // interrupts it.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("goumianhui://open?appId=1001&inviteCode=abc"))
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, link).setup().get()
        settle()
        val main = shadowOf(welcome).nextStartedActivity
        // WelcomeActivity passes the whole link string on to MainActivity under uriStr, inside the
        // bundle extra.
        assertEquals("goumianhui://open?appId=1001&inviteCode=abc",
            main.getBundleExtra("app_open_push_extra_bundle")!!.getString("uriStr"))
        // logged out: the referrer waits for the login, which the link asks for
        Robolectric.buildActivity(MainActivity::class.java, main).setup()
        settle()
        // Only the broadcast is checked here; no login screen is opened in this test.
        assertTrue("com.welvavan.app.login_GO" in shadowOf(app).broadcastIntents.map { it.action })
    }

    @Test
    fun aSharedLinkWithAWordForItsTypeOpensTheTryScreenAsTypeOne() {
        agreed()
        // Logging in first lets the link be acted on at once instead of waiting for a login.
        UserSession.getInstance().saveUser(User(id = "10001", mobile = "13800000000", token = "t"))
        // type has a non-numeric value; the assertion below expects the screen to receive type 1.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("goumianhui://open?appId=1001&type=abc&inviteCode=abc"))
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, link).setup().get()
        settle()
        Robolectric.buildActivity(MainActivity::class.java, shadowOf(welcome).nextStartedActivity).setup()
        settle()
        // last() takes the newest start, which is the screen the link led to.
        val opened = started().last()
        assertEquals(MustTryAppActivity::class.java.name, opened.component!!.className)
        assertEquals(1, opened.getParcelableExtra<StartAppShareGoods>(MustTryAppActivity.EXTRA_START_CONTENT)!!.type)
    }

    @Test
    fun tabsSwitchAndTheVideoTabNeedsALogin() {
        // Built with no intent and no saved user, so the user is logged out.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        val nav = main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.nav_view)
        // The one visible fragment in the content container; single fails if zero or two of them
        // are visible.
        fun shown() = main.supportFragmentManager.fragments.single { !it.isHidden && it.id == R.id.fcv_content }
        assertTrue(shown() is HomeFragment)
        // The cart item exists in the menu but is hidden.
        assertFalse(nav.menu.findItem(R.id.navigation_cart).isVisible)
        nav.selectedItemId = R.id.navigation_dashboard
        settle()
        assertTrue(shown() is OnlineMallFragment)
        // While logged out, choosing the live tab keeps the mall tab shown and only sends the
        // login_GO_only broadcast.
        nav.selectedItemId = R.id.navigation_live
        settle()
        assertTrue(shown() is OnlineMallFragment)
        assertTrue("com.welvavan.app.login_GO_only" in shadowOf(app).broadcastIntents.map { it.action })
        UserSession.getInstance().saveUser(User(id = "10001", mobile = "13800000000", token = "t"))
        nav.selectedItemId = R.id.navigation_live
        settle()
        assertTrue(shown() is VideoViewPageFragment)
        // The home_switch_mine event selects the mine tab without a tap on the navigation bar.
        EventBus.getDefault().post(MessageEvent("home_switch_mine", ""))
        settle()
        assertTrue(shown() is MineFragment)
        // the backend has a newer version: the update dialog
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun theChosenTabIsShownAgainAfterTheScreenIsRecreated() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        fun nav() = controller.get().findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.nav_view)
        nav().selectedItemId = R.id.navigation_mine
        settle()
        // recreate destroys the activity and builds a new one from its saved state, so the
        // assertions below read what that state restored.
        controller.recreate()
        settle()
        assertTrue(controller.get().supportFragmentManager.fragments.single { !it.isHidden && it.id == R.id.fcv_content } is MineFragment)
        assertEquals(R.id.navigation_mine, nav().selectedItemId)
    }

    @Test
    fun refusingTheConsentTwiceExitsAndAgreeingOnTheSecondAsksAgain() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, launch).setup().get()
        fun text() = shadowOf(app).latestPopupWindow.contentView.findViewById<TextView>(com.welvavan.android.home.R.id.content).text.toString()
        fun tap(id: Int) = shadowOf(app).latestPopupWindow.contentView.findViewById<View>(id).performClick()
        // The first refusal shows a warning text. Agreeing from that text returns to the consent
        // text, and two refusals in a row exit with status 0 while the key stays true and nothing
        // is started.
        tap(com.welvavan.android.home.R.id.stv_refuse)
        settle()
        assertTrue(text().contains("将无法继续使用"))
        tap(com.welvavan.android.home.R.id.stv_agree)
        settle()
        assertTrue(text().startsWith("亲爱的用户"))
        tap(com.welvavan.android.home.R.id.stv_refuse)
        settle()
        assertEquals(0, exitStatus { tap(com.welvavan.android.home.R.id.stv_refuse) })
        assertTrue(Preference("SP_KEY_SHOW_FIRST_APP_AGREE_DIALOG_1", true).getValue(null, ::app))
        assertNull(shadowOf(welcome).nextStartedActivity)
    }

    @Test
    fun aPictureAdFromTheBackendShowsBeforeTheMainScreen() {
        agreed()
        // A backend ad of adType 101 whose thumb is an image served by the mock server.
        TestBackend.answerByPath(server, answers + ("/app_api/app/home/getOpenScreenVideo" to
            """{"id":"7","thumb":"${server.url("/ad.png")}","enabled":true,"adType":101}"""))
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        // Waits until WelcomeActivity starts the ad screen for a result.
        TestBackend.idleUntil { shadowOf(welcome).peekNextStartedActivityForResult() != null }
        val ad = shadowOf(welcome).nextStartedActivityForResult
        assertEquals(SplashPictureActivity::class.java.name, ad.intent.component!!.className)
        val splash = Robolectric.buildActivity(SplashPictureActivity::class.java, ad.intent).setup().get()
        // The child at index 1 is the skip text, and tapping it sets the splash's result.
        assertEquals("跳过", (child(splash, 1) as TextView).text)
        child(splash, 1).performClick()
        // receiveResult hands the splash's result code and intent to WelcomeActivity, which then
        // goes on to the main screen.
        shadowOf(welcome).receiveResult(ad.intent, shadowOf(splash).resultCode, shadowOf(splash).resultIntent)
        settle()
        assertEquals(MainActivity::class.java.name, shadowOf(welcome).nextStartedActivity.component!!.className)
    }

    @Test
    fun tappingAVideoAdOpensTheTicketHomeOnTheMainScreen() {
        agreed()
        TestBackend.answerByPath(server, answers + ("/app_api/app/home/getOpenScreenVideo" to
            """{"id":"8","thumb":"${server.url("/ad.mp4")}","enabled":true,"adType":100}"""))
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        TestBackend.idleUntil { shadowOf(welcome).peekNextStartedActivityForResult() != null }
        val ad = shadowOf(welcome).nextStartedActivityForResult
        assertEquals(VideoSplashActivity::class.java.name, ad.intent.component!!.className)
        val video = Robolectric.buildActivity(VideoSplashActivity::class.java, ad.intent).setup().get()
        // Tapping the video itself, not skipping it, adds a route path to the main-screen intent.
        child(video, 0).performClick()
        shadowOf(welcome).receiveResult(ad.intent, shadowOf(video).resultCode, shadowOf(video).resultIntent)
        settle()
        val main = shadowOf(welcome).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertEquals("/ticket/ticket_home_activity", main.getStringExtra("app_open_aroute_path"))
    }

    @Test
    fun theHiddenCartTabOpensOnItsEventWithoutABadgeAndBackTwiceExits() {
        // A logged-in user, because the cart tab's event is acted on here.
        UserSession.getInstance().saveUser(User(id = "10001", mobile = "13800000000", token = "t"))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        // The cart tab stays hidden in the menu, but this event still shows its fragment.
        EventBus.getDefault().post(MessageEvent("home_switch_cart", ""))
        settle()
        assertTrue(main.supportFragmentManager.fragments.single { !it.isHidden && it.id == R.id.fcv_content } is CartViewPageFragment)
        // getBadge returns null when no badge was ever created for the item.
        assertNull(main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.nav_view).getBadge(R.id.navigation_cart))
        // The first back press only shows the toast. The second follows at once with no settle, so
        // it falls within the exit window and ends the process with status 0.
        main.onBackPressed()
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast())
        assertEquals(0, exitStatus { main.onBackPressed() })
    }

    @Test
    fun anOpenedNotificationShowsItsScreenOnAColdAndAWarmStart() {
        agreed()
        val extras = """{"action":"tuantuan_award","data":"1"}"""
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java,
            Intent(app, WelcomeActivity::class.java).putExtra("notification_extras", extras)).setup().get()
        settle()
        Robolectric.buildActivity(MainActivity::class.java, shadowOf(welcome).nextStartedActivity).setup()
        settle()
        assertEquals(GroupLotteryActivity::class.java.name, started().last().component!!.className)
        // while the main screen runs, the receiver hands the extras to it
        MyJPushReceiver().onNotifyMessageOpened(app, NotificationMessage().apply { notificationExtras = extras })
        settle()
        // The drain at 425 removed earlier starts, so this list holds only what the receiver
        // caused: exactly one GroupLotteryActivity.
        assertEquals(listOf(GroupLotteryActivity::class.java.name), started().map { it.component?.className })
    }

    @Test
    fun aScannedAddToCartCodeAddsTheGoodsAndOpensTheCart() {
        // The cart-add call answers true, which leads to the success toast.
        TestBackend.answerByPath(server, answers + ("/app_api/app/user/cart/add" to "true"))
        Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        // A scan result whose applet_data JSON the screen parses into the goods, sku, quantity and
        // store of an addToCart request.
        EventBus.getDefault().post(MessageEvent("home_handle_camera_scan_result",
            """goumianhui://scan?applet_data={"type":"addToCart","goodsId":"G1","skuId":"K1","quantity":"2","storeId":"S1","businessId":"B1","businessMobile":"13800000000"}"""))
        TestBackend.idleUntil { ShadowToast.showedToast("添加到购物车成功") }
        assertTrue(ShadowToast.showedToast("添加到购物车成功"))
        // sent skips other requests until it finds the cart-add one, whose body must carry the
        // scanned goodsId.
        assertTrue(sent("/app_api/app/user/cart/add").body.readUtf8().contains(""""goodsId":"G1""""))
        assertTrue(CartActivity::class.java.name in started().map { it.component?.className })
    }

    @Test
    fun aShareTokenOnTheClipboardOpensTheSharedStore() {
        val clipboard = app.getSystemService(ClipboardManager::class.java)
        // A share token is put on the clipboard before MainActivity starts.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "￥AbC123￥"))
        TestBackend.answerByPath(server, answers + ("/app_api/share/getUserShare" to
            """{"type":98,"sjUserId":"u1","data":"{\"storeId\":\"S1\",\"businessId\":\"B1\",\"businessMobile\":\"13800000000\",\"storeType\":1}"}"""))
        val opened = mutableListOf<Intent>()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        settle() // the clipboard is read a second after the start
        // started() drains the recorded starts, so each check adds them to opened. The wait ends
        // once a StoreHomePageActivity intent has appeared.
        TestBackend.idleUntil { opened.addAll(started()); opened.any { it.component?.className == StoreHomePageActivity::class.java.name } }
        // The code parameter is the whole clipboard text, including its surrounding symbols.
        assertEquals("￥AbC123￥", sent("/app_api/share/getUserShare").requestUrl!!.queryParameter("code"))
        // The storeId extra comes from the JSON string nested in the reply's data field.
        assertEquals("S1", opened.last { it.component?.className == StoreHomePageActivity::class.java.name }.getStringExtra("storeId"))
    }
}
