/*
 * Runs profile and going-live flows end to end against StandIn and checks that what a screen sends
 * is what the backend later returns. The flows are a real-name submission followed by going live,
 * a nickname that survives logging out and in, an avatar picked from the gallery, a balance
 * payment with a wrong then a right password, and a VCR application. setUp gives each test a fresh
 * StandIn, the online flag and a saved user. open() turns a recorded intent into a built activity,
 * and that is how the flows move from screen to screen. Most checks read a request back through
 * standIn.sent and compare its fields with a later screen or a fetched URL.
 */
package com.welvavan.android.mine

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.welvavan.android.live.activity.LiveAuthenticationActivity
import com.welvavan.android.live.liveroom.LiveRoomActivity1
import com.welvavan.android.mine.activity.MineOrderListActivity
import com.welvavan.android.mine.activity.SettingActivity
import com.welvavan.android.mine.vcr.VCRHomeActivity
import com.welvavan.android.user.LoginActivity
import com.welvavan.android.user.entity.User
import com.welvavan.pay.activity.PayResultActivity
import com.welvavan.pay.activity.PayWayActivity
import com.welvavan.pay.entity.OrderType
import com.welvavan.pay.entity.PayResult
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import support.Gallery
import support.StandIn
import support.TestBackend
import support.shownRow
import support.shownText
import support.tapText
import user2.UserSession
import java.io.File
import java.net.URL
import java.util.concurrent.TimeUnit

/** What the profile's and going live's screens write comes back from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProfileWritesTest {
    /**
     * Made in setUp and stopped in tearDown, so sent() holds only this test's requests.
     */
    private lateinit var standIn: StandIn
    /**
     * This is a getter, so the application is looked up each time it is used.
     */
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Before
    fun setUp() {
        standIn = StandIn()
        TestBackend.setOnline(true)
        UserSession.getInstance().saveUser(User(id = "10001", mobile = "13800000000", token = "t", nickname = "小维"))
    }

    @After
    fun tearDown() = standIn.stop()

    /**
     * Builds the class named in the intent's component and passes the intent, so any extras
     * arrive. The cast is unchecked, so a wrong T fails only where the result is used.
     */
    private fun <T : Activity> open(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
    }

    @Test
    fun realNameSubmittedLetsTheUserGoLive() {
        // Grants every permission the package requests, so going live meets no refused permission.
        shadowOf(app).grantPermissions(*app.packageManager.getPackageInfo(app.packageName, android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions!!)
        val fragment = MineFragment.newInstance("", "")
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, fragment).commitNow()
        // Taps the go-live entry, waits until the dialog tagged "xxx" shows the given text, and
        // returns the dialog's view. It is called once before the submission and once after.
        fun goLive(answer: String): View {
            fragment.requireView().tapText("我要开播")
            val dialog = { fragment.childFragmentManager.findFragmentByTag("xxx")?.view }
            TestBackend.idleUntil { dialog()?.let { runCatching { it.shownText(answer) }.isSuccess } == true }
            return dialog()!!
        }
        goLive("去认证").tapText("去认证")
        // The form is built from the intent recorded on the application after 去认证 was tapped.
        val form = open<LiveAuthenticationActivity>(shadowOf(app).nextStartedActivity)
        form.findViewById<EditText>(com.welvavan.android.live.R.id.et_name).setText("林小星")
        form.findViewById<EditText>(com.welvavan.android.live.R.id.et_id_card_number).setText("510104199001011234")
        // For each side, index 0 for the front and 1 for the back, a click asks for a picture and
        // the result is answered with a file. The wait for i + 1 uploads makes the sides upload
        // one after the other.
        listOf(com.welvavan.android.live.R.id.btn_select_card_front, com.welvavan.android.live.R.id.btn_select_card_back).forEachIndexed { i, side ->
            form.findViewById<View>(side).performClick()
            // The last byte is the index, so the front file's bytes are 1, 2, 0 and the back
            // file's are 1, 2, 1, which lets the check below tell them apart.
            val photo = File(form.cacheDir, "side$i.jpg").apply { writeBytes(byteArrayOf(1, 2, i.toByte())) }
            shadowOf(form).receiveResult(shadowOf(form).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
            TestBackend.idleUntil { standIn.sent("app_api/upload/image").size == i + 1 }
        }
        TestBackend.idleUntil(1500) { false } // the second answer reaches the form
        form.findViewById<View>(com.welvavan.android.live.R.id.btn_commit).performClick()
        TestBackend.idleUntil { ShadowToast.getTextOfLatestToast() == "提交成功，请等待审核" }
        // The submitted idCardBack must be a URL that serves the back file's bytes.
        val back = JSONObject(standIn.sent("user_api/user/id/authentication/add").single()).getString("idCardBack")
        assertArrayEquals(byteArrayOf(1, 2, 1), URL(back).readBytes())

        // After the submission, the same entry leads to a dialog asking to start now.
        goLive("已完成实名认证，现在开始直播吗？").tapText("开始直播")
        val room = shadowOf(app).nextStartedActivity
        assertEquals(LiveRoomActivity1::class.java.name, room.component!!.className)
        // 1 here, while the restart in AuthenticationDialogTest passes 2.
        assertEquals(1, room.getIntExtra("login_or_create", 0))
    }

    @Test
    fun newNicknameComesBackWithTheNextLogin() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settings.findViewById<View>(R.id.tv_title_modify_nickname).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // The same depth-first search for the first EditText as in MineFragmentTest, here applied
        // to the nickname dialog.
        fun edit(v: View): EditText? = v as? EditText ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { edit(g.getChildAt(it)) } }
        edit(dialog.window!!.decorView)!!.setText("山城阿星")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The update must reach the backend before logging out, or the login could not return the
        // new name.
        TestBackend.idleUntil { standIn.sent("app_api/user/updateUser").isNotEmpty() }

        UserSession.getInstance().clearSession() // logged out
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(com.welvavan.android.user.R.id.et_phone).setText("13800000000")
        // The agreement box is ticked before next is clicked.
        login.findViewById<android.widget.CheckBox>(com.welvavan.android.user.R.id.cb_agreement).isChecked = true
        login.findViewById<View>(com.welvavan.android.user.R.id.btn_next).performClick()
        login.findViewById<EditText>(com.welvavan.android.user.R.id.et_code).setText("123456")
        login.findViewById<View>(com.welvavan.android.user.R.id.btn_login).performClick()
        // The login screen finishing is the sign that the login has completed.
        TestBackend.idleUntil { login.isFinishing }
        // Built after the login, so the name comes from the session that the login answer set.
        val again = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        assertEquals("山城阿星", again.findViewById<TextView>(R.id.tv_name).text.toString())
    }

    @Test
    fun avatarPickedInTheGalleryIsUploaded() {
        shadowOf(app).checkActivities(true) // as on a phone, a screen the manifest lacks does not start
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        val picture = File(app.cacheDir, "IMG_1.png")
        // A 640 by 480 solid blue PNG. The same size is given to the gallery on the next line.
        picture.outputStream().use { Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        Gallery.install().add(picture, "image/png", 640, 480)
        fun tap(screen: Activity, id: Int) { // the selector takes no tap within 600 ms of the last
            // Moving the main looper on one second before every click keeps each tap outside the
            // window.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            screen.findViewById<View>(id).performClick()
        }
        tap(Robolectric.buildActivity(SettingActivity::class.java).setup().get(), R.id.tv_title_modify_head)
        val selector = open<Activity>(shadowOf(app).nextStartedActivity)
        TestBackend.idleUntil { selector.findViewById<View>(com.luck.picture.lib.R.id.btnCheck) != null } // the picture is listed
        tap(selector, com.luck.picture.lib.R.id.btnCheck)
        tap(selector, com.luck.picture.lib.R.id.ps_complete_select)
        TestBackend.idleUntil { standIn.sent("app_api/user/updateUser").isNotEmpty() }
        // The avatar URL must serve exactly the bytes of the PNG that was picked.
        val avatar = JSONObject(standIn.sent("app_api/user/updateUser").single()).getString("avatar")
        assertArrayEquals(picture.readBytes(), URL(avatar).readBytes())
    }

    @Test
    fun balancePaymentNeedsTheRightPassword() {
        // Opens the online orders, so the first row has a pay button to tap.
        val intent = Intent(app, MineOrderListActivity::class.java).putExtra("type", OrderType.ONLINE.type)
        val orders = Robolectric.buildActivity(MineOrderListActivity::class.java, intent).setup().get()
        val list = orders.findViewById<RecyclerView>(R.id.recycler_view)
        TestBackend.idleUntil { list.adapter!!.itemCount > 0 }
        list.shownRow(0).findViewById<View>(R.id.btn_pay).performClick()
        val pay = open<PayWayActivity>(shadowOf(orders).nextStartedActivity)
        // The test waits for btn_pay to be enabled before choosing the red-pack balance.
        TestBackend.idleUntil { pay.findViewById<View>(com.welvavan.pay.R.id.btn_pay).isEnabled }
        pay.findViewById<View>(com.welvavan.pay.R.id.c_pay_red_pack).performClick()
        pay.findViewById<View>(com.welvavan.pay.R.id.btn_pay).performClick()
        // The password keyboard appears in a popup window, so its grid is found through the latest
        // popup.
        val keys = shadowOf(app).latestPopupWindow!!.contentView.findViewById<RecyclerView>(com.welvavan.pay.R.id.keyboard_recycler_view)
        // The wait ends only once all 12 keys are laid out as children.
        TestBackend.idleUntil { keys.childCount == 12 }
        // Key 0 pressed six times makes a wrong password, and the toast must say so before the
        // right one is typed.
        repeat(6) { keys.getChildAt(0).performClick() } // 111111
        TestBackend.idleUntil { ShadowToast.getTextOfLatestToast() == "支付密码错误" }
        (0..5).forEach { keys.getChildAt(it).performClick() } // 123456
        // peek leaves the intent in place, so the next line still takes it.
        TestBackend.idleUntil { shadowOf(pay).peekNextStartedActivity() != null }
        val result = shadowOf(pay).nextStartedActivity
        assertEquals(PayResultActivity::class.java.name, result.component!!.className)
        assertTrue(result.getParcelableExtra<PayResult>("pay_result")!!.success)
        // single() checks there is exactly one request on this path, and that it carried 123456.
        assertEquals("123456", JSONObject(standIn.sent("app_api/red/envelop/balance/pay").single()).getString("paymentPassword"))
    }

    @Test
    fun vcrAppliedForIsListedUnlocked() {
        val vcrs = Robolectric.buildActivity(VCRHomeActivity::class.java).setup().get()
        val list = vcrs.findViewById<RecyclerView>(R.id.recycler_view)
        // Row 1 has a view holder only once the list from the backend is laid out.
        TestBackend.idleUntil { list.findViewHolderForAdapterPosition(1) != null }
        list.shownRow(1).performClick()
        TestBackend.idleUntil { ShadowToast.getTextOfLatestToast() == "申请成功" }
        // A second screen reads the list again, so the unlocked state must come back from the
        // backend.
        val again = Robolectric.buildActivity(VCRHomeActivity::class.java).setup().get().findViewById<RecyclerView>(R.id.recycler_view)
        TestBackend.idleUntil { again.findViewHolderForAdapterPosition(1) != null }
        // A hidden ll_locked means row 1 is now shown unlocked.
        assertEquals(View.GONE, again.shownRow(1).findViewById<View>(R.id.ll_locked).visibility)
    }
}
