/*
 * Tests the withdrawal screen against a MockWebServer that answers the balance, the fee rate and
 * the withdrawal call. open() builds the activity and waits until both the available amount and
 * the 0.05 rate are on screen, since they come from two paths. Only after that does a test type or
 * click. One test picks a card through startActivityForResult and withdraws. Another checks how
 * the amount field trims, clamps and enables the button. A third checks that nothing is sent
 * without a card.
 */
package com.welvavan.android.mine.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.welvavan.android.mine.R
import com.welvavan.android.mine.entity.BankCard
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import support.TestBackend

@RunWith(RobolectricTestRunner::class)
class WithdrawDepositActivityTest {
    private val server = MockWebServer()
    private lateinit var backend: MineBackend

    @Before
    fun setUp() {
        server.start()
        TestBackend.pointAppAt(server)
        TestBackend.setOnline(true)
        // amountMyCommission of 100.0 is the available sum shown and the upper bound for the typed
        // amount.
        backend = MineBackend(server, mapOf(
            "/app_api/user/queryAmount" to """{"amountMyCommission":100.0,"amountLottery":8.0}""",
            "/app_api/user/getSystemWithdrawFeeConfig/findConfigByUserType/1" to """{"rate":0.05}""",
            "/app_api/user/withdrawal" to "true",
        ))
    }

    @After
    fun tearDown() = server.shutdown()

    private fun open(): WithdrawDepositActivity {
        val activity = Robolectric.buildActivity(WithdrawDepositActivity::class.java).setup().get()
        TestBackend.idleUntil { activity.findViewById<TextView>(R.id.tv_available_amount).text.isNotEmpty() && activity.findViewById<TextView>(R.id.tv_rate).text.contains("0.05") }
        return activity
    }

    /**
     * The amount EditText, reached as an extension property on the activity.
     */
    private val WithdrawDepositActivity.amount get() = findViewById<EditText>(R.id.et_get_money)

    @Test
    fun withdrawsToThePickedCard() {
        val activity = open()
        assertEquals("100.00", activity.findViewById<TextView>(R.id.tv_available_amount).text.toString())

        activity.findViewById<View>(R.id.layout_select_card).performClick()
        // The card picker must be started for a result, with select set to true.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MineBankCardsActivity::class.java.name, pick.intent.component!!.className)
        assertTrue(pick.intent.getBooleanExtra("select", false))
        val card = BankCard(id = "7", name = "招商银行", number = "6225880012345678")
        // Feeds a picked BankCard back as a RESULT_OK reply. The screen shows its bank name and
        // the last four digits of 6225880012345678, that is "（尾号5678）".
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putExtra("card", card))
        assertEquals("招商银行", activity.findViewById<TextView>(R.id.tv_bank_name).text.toString())
        assertEquals("（尾号5678）", activity.findViewById<TextView>(R.id.tv_card_tail).text.toString())

        activity.amount.setText("50")
        // The fee follows the typed amount at the fetched rate: 50 × 0.05 = 2.5.
        assertEquals("2.5", activity.findViewById<TextView>(R.id.tv_fee).text.toString())
        activity.findViewById<View>(R.id.btn_withdraw).performClick()
        // A successful withdrawal finishes the activity, so the wait ends there.
        TestBackend.idleUntil { activity.isFinishing }

        val body = JSONObject(backend.sent("/app_api/user/withdrawal").single())
        // amount is sent as the typed string "50", and userBank carries the picked card's number.
        assertEquals("50", body.getString("amount"))
        assertEquals("6225880012345678", body.getJSONObject("userBank").getString("number"))
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun amountIsTrimmedToTwoDecimalsAndClampedToTheAvailableSum() {
        val activity = open()
        val button = activity.findViewById<View>(R.id.btn_withdraw)
        assertFalse(button.isEnabled)

        // Three decimals are cut to two: 12.345 becomes 12.34, which enables the button.
        activity.amount.setText("12.345")
        assertEquals("12.34", activity.amount.text.toString())
        assertTrue(button.isEnabled)

        // An amount above the available 100.0 is replaced by it. The text then reads "100.0", not
        // the "100.00" of the balance label.
        activity.amount.setText("150")
        assertEquals("100.0", activity.amount.text.toString())
        assertTrue(button.isEnabled)

        // Zero disables the button again.
        activity.amount.setText("0")
        assertFalse(button.isEnabled)
    }

    @Test
    fun withoutACardNothingIsSent() {
        val activity = open()
        activity.amount.setText("10")
        activity.findViewById<View>(R.id.btn_withdraw).performClick()
        // With a valid amount but no card chosen, the click only shows this toast.
        assertEquals("请选择提现银行卡", ShadowToast.getTextOfLatestToast())
        assertTrue(backend.sent("/app_api/user/withdrawal").isEmpty())
    }
}
