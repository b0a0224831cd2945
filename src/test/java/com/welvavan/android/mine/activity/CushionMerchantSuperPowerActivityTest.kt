/*
 * Checks the cushion-merchant super power screen for two SuperPowerType values: a red-envelope
 * cushion purchase and a group purchase. open() starts the activity with the type's value under
 * EXTRA_KEY, then waits until the CushionMerchantOfflineFragment list shows its first row. Buying
 * then goes through a confirmation dialog, whose message confirmLatestDialog returns, and then a
 * pay-password popup filled by typePassword, in that order. Each test ends by waiting for a
 * started activity and checking the request bodies MineBackend recorded and the index extra of the
 * next screen.
 */
package com.welvavan.android.mine.activity

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.welvavan.android.mine.R
import com.welvavan.android.mine.fragment.CushionMerchantOfflineFragment
import com.welvavan.android.user.entity.SuperPowerType
import com.welvavan.android.user.entity.User
import com.welvavan.base.BaseApplication
import com.welvavan.common.base.CommonToolBar
import com.welvavan.common.widget.MultipleTextView
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import support.TestBackend
import user2.UserSession

@RunWith(RobolectricTestRunner::class)
class CushionMerchantSuperPowerActivityTest {
    private val server = MockWebServer()
    private lateinit var backend: MineBackend

    @Before
    fun setUp() {
        server.start()
        TestBackend.pointAppAt(server)
        TestBackend.setOnline(true)
        // padRedEnvelopeBySkuId answers 9.9, the amount the group-purchase dialog must show. Both
        // payment-password endpoints answer true.
        backend = MineBackend(server, mapOf(
            "/app_api/app/activity/list" to """[{"sjGoodsId":"g1","sjBusinessMobile":"13000000000","storeId":"s1","skuId":"sku1","shopName":"农夫山泉 550ml×24瓶","shopPrice":29.9,"redEnvelopeCushion":20.0}]""",
            "/app_api/app/group/buy/list" to """[{"sjGoodsId":"g2","skuId":"sku2","shopName":"火锅双人套餐","shopPrice":128.0,"redEnvelopeCushion":9.9}]""",
            "/app_api/app/group/buy/padRedEnvelopeBySkuId" to "9.9",
            "/app_api/user/get/payment/password/status" to "true",
            "/app_api/user/check/payment/password" to "true",
            "/app_api/app/activity/cushionMerchant/redEnvelope" to "true",
            "/app_api/app/group/buy/enterDumpling" to "true",
        ))
        // The invite code AB12 is what the screen's invite-code view must show.
        UserSession.getInstance().saveUser(User(id = "10001", mobile = "13800000000", token = "t", inviteCode = "AB12"))
    }

    @After
    fun tearDown() {
        // The session is cleared so the user with this invite code does not remain for later test
        // classes.
        UserSession.getInstance().clearSession()
        server.shutdown()
    }

    private fun open(type: SuperPowerType): Pair<CushionMerchantSuperPowerActivity, View> {
        val intent = Intent(ApplicationProvider.getApplicationContext(), CushionMerchantSuperPowerActivity::class.java)
            .putExtra(CushionMerchantSuperPowerActivity.EXTRA_KEY, type.value)
        val activity = Robolectric.buildActivity(CushionMerchantSuperPowerActivity::class.java, intent).setup().get()
        // row() looks everything up again on each call and yields null until the fragment, its
        // list and the first view holder all exist.
        fun row() = activity.supportFragmentManager.fragments.filterIsInstance<CushionMerchantOfflineFragment>().firstOrNull()
            ?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.findViewHolderForAdapterPosition(0)?.itemView
        TestBackend.idleUntil { row() != null }
        return activity to row()!!
    }

    /** Types the password on the pay-password popup's keypad. */
    private fun typePassword() {
        val keys = shadowOf(BaseApplication.sApplication).latestPopupWindow!!.contentView.findViewById<RecyclerView>(com.welvavan.pay.R.id.keyboard_recycler_view)
        // The keypad is used only once all 12 keys are laid out. The first six children are
        // tapped, making a six-key password.
        TestBackend.idleUntil { keys.childCount == 12 }
        listOf(0, 1, 2, 3, 4, 5).forEach { keys.getChildAt(it).performClick() }
    }

    private fun confirmLatestDialog(): String {
        // The message is read before the positive button is tapped. Confirming is expected to show
        // the password popup, which the wait below checks for.
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        val message = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestBackend.idleUntil { shadowOf(BaseApplication.sApplication).latestPopupWindow != null }
        return message
    }

    @Test
    fun buysACushionWithRedEnvelopesAndOpensTheCloudWarehouse() {
        val (activity, row) = open(SuperPowerType.SuperPower_SuperFree)
        assertEquals("垫商超免送", activity.findViewById<CommonToolBar>(R.id.common_tool_bar).tvTitle.text.toString())
        assertEquals("AB12", activity.findViewById<MultipleTextView>(R.id.tv_cm_orgin).contentText)
        assertEquals("邀请码:AB12", activity.findViewById<MultipleTextView>(R.id.tv_cm_orgin).text.toString())
        assertEquals("农夫山泉 550ml×24瓶", row.findViewById<TextView>(R.id.tv_name).text.toString())
        // The SuperFree type is sent to the list endpoint as type 3.
        assertEquals(3, JSONObject(backend.sent("/app_api/app/activity/list").last()).getInt("type"))

        row.findViewById<View>(R.id.btn_ss_buy).performClick()
        // The quantity prompt is a platform AlertDialog whose content view is the EditText itself.
        val quantity = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        shadowOf(quantity).view.let { it as EditText }.setText("2")
        quantity.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestBackend.idleUntil { ShadowDialog.getLatestDialog() is androidx.appcompat.app.AlertDialog }
        // A quantity of 2 times the row's redEnvelopeCushion of 20.0 gives the 40.0 in the
        // message.
        assertEquals("需要支付红包:40.0", confirmLatestDialog())
        typePassword()
        // A started activity marks the end of the purchase; the request bodies and toast are
        // checked only after it.
        TestBackend.idleUntil { shadowOf(activity).peekNextStartedActivity() != null }

        val buy = JSONObject(backend.sent("/app_api/app/activity/cushionMerchant/redEnvelope").single())
        assertEquals("sku1", buy.getString("skuId"))
        assertEquals("3", buy.getString("type"))
        assertEquals(2, buy.getInt("quantity"))
        assertEquals("抢垫成功", ShadowToast.getTextOfLatestToast())
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MineCloudWarehouseActivity::class.java.name, next.component!!.className)
        // The cloud warehouse opens at index 0 after a cushion purchase, and at index 2 after the
        // group purchase below.
        assertEquals(0, next.getIntExtra("index", -1))
    }

    @Test
    fun groupPurchaseAsksTheRedEnvelopeOfTheSkuThenEntersTheGroup() {
        val (activity, row) = open(SuperPowerType.SuperPower_SuperGroupPurchase)
        row.findViewById<View>(R.id.btn_ss_buy).performClick()
        TestBackend.idleUntil { ShadowDialog.getLatestDialog() is androidx.appcompat.app.AlertDialog }
        // The amount is fetched per sku before the dialog. The row also lists 9.9, so the message
        // alone cannot tell which value was used; the single recorded request with sku2 does.
        assertEquals("sku2", JSONObject(backend.sent("/app_api/app/group/buy/padRedEnvelopeBySkuId").single()).getString("skuId"))
        assertEquals("需要支付红包:9.9", confirmLatestDialog())
        typePassword()
        TestBackend.idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("sku2", JSONObject(backend.sent("/app_api/app/group/buy/enterDumpling").single()).getString("skuId"))
        assertEquals(2, shadowOf(activity).nextStartedActivity.getIntExtra("index", -1))
    }
}
