/*
 * Adds the profile tab fragment to a plain AppCompatActivity and checks what it shows and where
 * its entries lead. The tests cover the user's amounts, the logged-out state, each hub entry's
 * screen, the going-live path into the real-name check, and the long-press server switch. Every
 * test points the app at its own MockWebServer, which MineBackend answers from a map of path to
 * data. Each test also clears the app-wide view model store, so no user state carries over from
 * another test. The session user is saved before openTab, so the fragment sees the intended state
 * on its first layout. Navigation is checked through the intents Robolectric records, without
 * building the next screens.
 */
package com.welvavan.android.mine

import com.welvavan.android.mine.activity.MineEarningsActivity
import com.welvavan.android.mine.activity.OtherEarningsActivity
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.welvavan.android.mine.activity.MineBackend
import com.welvavan.android.mine.activity.RedEnvelopRecordActivity
import com.welvavan.android.user.entity.User
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import support.TestBackend
import support.shownText
import support.tapText
import org.robolectric.annotation.Config
import com.welvavan.android.mine.activity.IssueMyVideoListActivity
import com.welvavan.android.mine.activity.AddressListActivity
import user2.UserSession
import android.app.AlertDialog
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.config.DomainConfig
import com.hjq.toast.Toaster
import com.welvavan.android.mine.activity.MineOrderListActivity
import com.welvavan.android.mine.activity.SettingActivity
import com.welvavan.pay.entity.OrderType
import org.junit.Assert.assertNull
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/**
 * The fixed tall phone screen keeps layout the same between runs. The grid check at the end of
 * hubEntriesOpenTheirScreens needs every cell to be laid out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class MineFragmentTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        TestBackend.pointAppAt(server)
        TestBackend.setOnline(true)
        // This runs before any fragment exists, so the tab cannot pick up a user from an earlier
        // test's view models.
        clearAppViewModels()
    }

    /** The app-wide view models (the signed-in user among them) outlive a test's app: start without them. */
    private fun clearAppViewModels() = (com.welvavan.base.vita.Vita::class.java.getDeclaredField("appStore")
        .apply { isAccessible = true }.get(com.welvavan.base.vita.vita) as androidx.lifecycle.ViewModelStore).clear()

    @After
    fun tearDown() = server.shutdown()

    private fun openTab(): Pair<AppCompatActivity, MineFragment> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = MineFragment.newInstance("", "")
        // commitNow attaches the fragment at once, so requireView works as soon as openTab
        // returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity to fragment
    }

    @Test
    fun profileShowsTheUsersFiguresAndRedEnvelopesOpenTheRecords() {
        UserSession.getInstance().saveUser(User(id = "10001", mobile = "13800000000", token = "t", nickname = "小王"))
        // Only these two paths get data. The red-envelope amount of 12.5 is expected to show with
        // two decimals, as 12.50.
        val backend = MineBackend(server, mapOf(
            "/app_api/user/queryAmount" to """{"amountRedEnvelop":12.5,"amountMyCommission":3.2,"amountMyVip":7}""",
            "/app_api/app/activity/queryCapacity" to "true",
        ))
        val (activity, fragment) = openTab()
        val root = fragment.requireView()
        val sum = root.findViewById<TextView>(R.id.tv_red_pack_general_sum)
        // The amount arrives over the network, so the test waits until the text changes.
        TestBackend.idleUntil { sum.text.toString() == "12.50" }
        assertEquals("12.50", sum.text.toString())
        // sent is keyed by path, and this shows the figure came from a queryAmount request.
        assertTrue(backend.sent("/app_api/user/queryAmount").isNotEmpty())

        root.findViewById<View>(R.id.tv_red_pack_general).performClick()
        assertEquals(RedEnvelopRecordActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun loggedOutTabShowsZerosAndEveryEntryAsksForLogin() {
        // The backend is set up with no answers, and no user is saved in this test.
        MineBackend(server, emptyMap())
        val (activity, fragment) = openTab()
        val root = fragment.requireView()
        assertEquals("登录/注册", root.findViewById<TextView>(R.id.tv_name).text.toString())
        // Logged out, the sum shows a bare 0 instead of the two-decimal form of a loaded amount.
        assertEquals("0", root.findViewById<TextView>(R.id.tv_red_pack_general_sum).text.toString())

        root.findViewById<View>(R.id.iv_setting).performClick()
        // Settings starts no screen here. Instead the last broadcast must carry the login action.
        assertNull(shadowOf(activity).nextStartedActivity)
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        assertEquals("com.welvavan.app.login_GO_only", shadowOf(app).broadcastIntents.last().action)
    }

    @Test
    fun hubEntriesOpenTheirScreens() {
        UserSession.getInstance().saveUser(User(id = "10001", mobile = "13800000000", token = "t"))
        MineBackend(server, emptyMap())
        val (activity, fragment) = openTab()
        val root = fragment.requireView()
        root.findViewById<View>(R.id.iv_setting).performClick()
        assertEquals(SettingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // an entry row opens its screen, the button in it its own
        root.tapText("我的资产")
        // Tapping the row's title opens the assets screen.
        assertEquals(MineEarningsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The button inside the row shows 0.00 because no amount was answered. It opens a
        // different screen from its row.
        root.tapText("会员收益 0.00")
        assertEquals(OtherEarningsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // the tab scrolls down to its three grids; one entry of each is tapped
        root.tapText("商圈订单")
        // Kept in a variable so its type extra can be read after the class is checked.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MineOrderListActivity::class.java.name, started.component!!.className)
        // The default of -1 means a missing extra fails the check.
        assertEquals(OrderType.OFFLINE.type, started.getIntExtra("type", -1))
        root.tapText("我的视频")
        assertEquals(IssueMyVideoListActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        root.tapText("收货地址")
        assertEquals(AddressListActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // For each grid, the number of children equals the adapter count, so no cell is left
        // un-laid-out.
        for (grid in listOf(R.id.recycler_view_order, R.id.recycler_view_live, R.id.recycler_view_common_use)) {
            root.findViewById<RecyclerView>(grid).let { assertEquals(it.adapter!!.itemCount, it.childCount) }
        }
    }

    @Test
    fun goingLiveWithThePermissionsTheAppDeclaresOpensTheRealNameCheck() {
        UserSession.getInstance().saveUser(User(id = "10001", mobile = "13800000000", token = "t"))
        // Only confirmLiveRoom is answered, with authentication false, so the dialog should offer
        // 去认证.
        MineBackend(server, mapOf("/user_api/user/live/room/confirmLiveRoom" to """{"authentication":false}"""))
        // a phone grants only what the manifest declares
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Grants exactly the permissions the package requests, no more.
        shadowOf(app).grantPermissions(*app.packageManager.getPackageInfo(app.packageName, android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions!!)
        val (_, fragment) = openTab()
        fragment.requireView().tapText("我要开播")
        // Same "xxx" tag that AuthenticationDialogTest shows the dialog under. This time it is a
        // child fragment of the tab.
        val dialog = { fragment.childFragmentManager.findFragmentByTag("xxx")?.view }
        TestBackend.idleUntil { dialog()?.let { runCatching { it.shownText("去认证") }.isSuccess } == true }
        dialog()!!.tapText("去认证")
        // The started activity is read from the application's record, not the host activity's.
        assertEquals(com.welvavan.android.live.activity.LiveAuthenticationActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun longPressOnSettingsSwitchesTheServerAndLogsOut() {
        UserSession.getInstance().saveUser(User(id = "10001", mobile = "13800000000", token = "t"))
        MineBackend(server, emptyMap())
        val (_, fragment) = openTab()
        // A long press on settings opens a list dialog of server choices.
        fragment.requireView().findViewById<View>(R.id.iv_setting).performLongClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        val list = dialog.listView
        // performItemClick needs a row view, so one is made from the adapter for position 1.
        // Picking it sets versionCode to 1 and clears the session user.
        list.performItemClick(list.adapter.getView(1, null, list), 1, 1)
        assertEquals(1, DomainConfig.versionCode)
        assertNull(UserSession.getInstance().user)
    }

    @Test
    fun localServerAddressWithoutTrailingSlashIsRefused() {
        UserSession.getInstance().saveUser(User(id = "10001", mobile = "13800000000", token = "t"))
        MineBackend(server, emptyMap())
        val (_, fragment) = openTab()
        fragment.requireView().findViewById<View>(R.id.iv_setting).performLongClick()
        val list = (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).listView
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
        // The latest alert dialog is now the address editor opened by item 0, not the list.
        val edit = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // The typed address has no trailing slash.
        firstEditText(edit.window!!.decorView)!!.setText("http://localhost:8099")
        edit.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Runs the main looper so the toast posted by the click exists before it is read.
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        assertEquals("地址有误，请参考原来的地址格式", ShadowToast.getTextOfLatestToast())
        // The user is still saved, so a refused address does not log out, unlike the pick in the
        // test before.
        assertEquals("10001", UserSession.getInstance().user?.id)
    }

    /**
     * Depth-first search: returns the view if it is an EditText. Otherwise it returns the first
     * match among the children in order, or null.
     */
    private fun firstEditText(v: View): EditText? = when (v) {
        is EditText -> v
        is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { firstEditText(v.getChildAt(it)) }
        else -> null
    }
}
