package com.welvavan.android

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.welvavan.android.goods.OnlineMallFragment
import com.welvavan.android.home.HomeFragment
import com.welvavan.android.mine.MineFragment
import com.welvavan.android.user.entity.User
import com.welvavan.android.video.VideoViewPageFragment
import com.welvavan.base.BaseApplication
import com.welvavan.base.entity.MessageEvent
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockWebServer
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import preference.Preference
import support.TestBackend
import user2.UserSession

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val server = MockWebServer()
    private val app get() = ApplicationProvider.getApplicationContext<BaseApplication>()

    @Before
    fun setUp() {
        server.start()
        TestBackend.pointAppAt(server)
        TestBackend.setOnline(true)
        TestBackend.answerByPath(server, mapOf(
            "/app_api/app/home/getOpenScreenVideo" to """{"id":"-1","thumb":""}""",
            "/app_api/app/download/get/android/apk/version" to """{"apkUrl":"","appVersion":"9.9.9","remark":"修复问题","updateType":1}"""))
    }

    @After
    fun tearDown() = server.shutdown()

    private fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS); Thread.sleep(20) }

    @Test
    fun coldStartAsksForConsentThenOpensTheMainScreen() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, launch).setup().get()
        val consent = shadowOf(app).latestPopupWindow.contentView
        consent.findViewById<View>(com.welvavan.android.home.R.id.stv_agree).performClick()
        settle()
        assertEquals("/app_api/app/home/getOpenScreenVideo", server.takeRequest(10, TimeUnit.SECONDS)!!.path)
        assertEquals(MainActivity::class.java.name, shadowOf(welcome).nextStartedActivity.component!!.className)
        assertFalse(Preference("SP_KEY_SHOW_FIRST_APP_AGREE_DIALOG_1", true).getValue(null, ::app))
    }

    @Test
    fun deepLinkReachesTheMainScreen() {
        var agreed by Preference("SP_KEY_SHOW_FIRST_APP_AGREE_DIALOG_1", true)
        agreed = false
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("goumianhui://open?appId=1001&inviteCode=abc"))
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, link).setup().get()
        settle()
        val main = shadowOf(welcome).nextStartedActivity
        assertEquals("goumianhui://open?appId=1001&inviteCode=abc",
            main.getBundleExtra("app_open_push_extra_bundle")!!.getString("uriStr"))
        // logged out: the referrer waits for the login, which the link asks for
        Robolectric.buildActivity(MainActivity::class.java, main).setup()
        settle()
        assertTrue("com.welvavan.app.login_GO" in shadowOf(app).broadcastIntents.map { it.action })
    }

    @Test
    fun tabsSwitchAndTheVideoTabNeedsALogin() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        val nav = main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.nav_view)
        fun shown() = main.supportFragmentManager.fragments.single { !it.isHidden && it.id == R.id.fcv_content }
        assertTrue(shown() is HomeFragment)
        assertFalse(nav.menu.findItem(R.id.navigation_cart).isVisible)
        nav.selectedItemId = R.id.navigation_dashboard
        settle()
        assertTrue(shown() is OnlineMallFragment)
        nav.selectedItemId = R.id.navigation_live
        settle()
        assertTrue(shown() is OnlineMallFragment)
        assertTrue("com.welvavan.app.login_GO_only" in shadowOf(app).broadcastIntents.map { it.action })
        UserSession.getInstance().saveUser(User(id = "10001", mobile = "13800000000", token = "t"))
        nav.selectedItemId = R.id.navigation_live
        settle()
        assertTrue(shown() is VideoViewPageFragment)
        EventBus.getDefault().post(MessageEvent("home_switch_mine", ""))
        settle()
        assertTrue(shown() is MineFragment)
        // the backend has a newer version: the update dialog
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog())
    }
}
