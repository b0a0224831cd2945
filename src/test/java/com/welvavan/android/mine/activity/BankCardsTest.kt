/*
 * Covers the bank-card list, detail, unbind and add screens against canned responses registered
 * with MineBackend on a MockWebServer. Every screen is opened through open(), which records its
 * ActivityController so tearDown can destroy all of them. From the list, moreMenu taps a row's
 * more icon and a popup entry, and returns the Intent the list started. Later screens are built
 * from that Intent, so the card chosen in the list reaches them through it. Tests wait on
 * asynchronous work with TestBackend.idleUntil, then check toasts and recorded request bodies.
 */
package com.welvavan.android.mine.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.welvavan.android.mine.R
import com.welvavan.base.BaseApplication
import com.welvavan.common.base.CommonToolBar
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import support.TestBackend
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BankCardsTest {
    private val server = MockWebServer()
    private lateinit var backend: MineBackend

    @Before
    fun setUp() {
        server.start()
        TestBackend.pointAppAt(server)
        TestBackend.setOnline(true)
        // One card with id 7 is served, and the delete path is keyed by that id. The single
        // bank-code entry is what the bank picker dialog lists.
        backend = MineBackend(server, mapOf(
            "/app_api/user/queryUserBankList" to """[{"id":"7","name":"招商银行","typeName":"储蓄卡","number":"6225880012345678","cardHolderName":"张三","mobilePhone":"13800000000","bankBranchName":"南坪支行"}]""",
            "/app_api/user/user/bank/delete_user_bank/7" to "true",
            "/app_api/store/adapayBankCode/list" to """[{"code":"0308","id":"1","name":"招商银行"}]""",
            "/app_api/user/addUserBank" to "true",
        ))
    }

    /** The screens share BankCardViewModel until the last of them is destroyed: end them all. */
    private val opened = mutableListOf<ActivityController<*>>()

    /**
     * The controller is added to opened before setup(), so a screen whose setup throws is still
     * torn down.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).also { opened.add(it) }.setup().get()

    @After
    fun tearDown() {
        // Each controller goes through pause, stop and destroy from the resumed state that setup()
        // leaves.
        opened.forEach { it.pause().stop().destroy() }
        server.shutdown()
    }

    private fun openList(): MineBankCardsActivity {
        val list = open(MineBankCardsActivity::class.java)
        val rv = list.findViewById<RecyclerView>(R.id.recycler_view)
        // The list loads asynchronously, so the first row's view holder is null until the canned
        // card arrives.
        TestBackend.idleUntil { rv.findViewHolderForAdapterPosition(0) != null }
        return list
    }

    /**
     * item is the id of a popup entry. The returned Intent is the one the list started, which the
     * caller hands to open().
     */
    private fun moreMenu(list: MineBankCardsActivity, item: Int): Intent {
        list.findViewById<RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<View>(R.id.iv_more).performClick()
        val app = shadowOf(BaseApplication.sApplication)
        // The popup is looked up on the application's shadow and must both exist and contain the
        // entry before it can be tapped.
        TestBackend.idleUntil { app.latestPopupWindow?.contentView?.findViewById<View>(item) != null }
        app.latestPopupWindow.contentView.findViewById<View>(item).performClick()
        return shadowOf(list).nextStartedActivity
    }

    @Test
    fun listShowsTheCardAndItsDetail() {
        val list = openList()
        assertEquals("6225880012345678", list.findViewById<RecyclerView>(R.id.recycler_view)
            .findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_number).text.toString())

        // The tv_mx entry leads to the detail screen, which must show the same card's name and
        // type.
        val detail = open(MineBankCardDetailActivity::class.java, moreMenu(list, R.id.tv_mx))
        assertEquals("招商银行", detail.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("储蓄卡", detail.findViewById<TextView>(R.id.tv_type).text.toString())
    }

    @Test
    fun unbindGetsTheCardChosenInTheListAndDeletesIt() {
        val list = openList()
        // The tv_jb entry leads to the unbind screen, which must come prefilled with the chosen
        // card's number and holder.
        val unbind = open(MineBankCardUnbindActivity::class.java, moreMenu(list, R.id.tv_jb))
        assertEquals("6225880012345678", unbind.findViewById<EditText>(R.id.card_number).text.toString())
        assertEquals("张三", unbind.findViewById<EditText>(R.id.card_holder_name).text.toString())

        unbind.findViewById<View>(R.id.btn_commit).performClick()
        TestBackend.idleUntil { ShadowToast.getTextOfLatestToast() == "解除成功" }
        assertEquals(1, backend.sent("/app_api/user/user/bank/delete_user_bank/7").size)
        // The screen is expected to finish only after a delay, so the main looper is advanced one
        // second before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(unbind.isFinishing)
    }

    @Test
    fun addFromTheListChecksEachFieldSendsTheCardAndTheListAsksAgain() {
        val list = openList()
        // openList just went through open(), so the last recorded controller is the list's.
        val listController = opened.last()
        val add = list.findViewById<CommonToolBar>(R.id.tool_bar).stvSure
        assertEquals(View.VISIBLE, add.visibility)
        assertEquals("添加", add.text.toString())
        add.performClick()
        val addScreen = open(MineBankCardAddActivity::class.java, shadowOf(list).nextStartedActivity)
        // The list is paused and stopped the way it is while the add screen is on top, so
        // restart().resume() later re-enters it like returning to it.
        listController.pause().stop()
        fun field(id: Int) = addScreen.findViewById<EditText>(id)
        val commit = addScreen.findViewById<View>(R.id.btn_commit)

        // The toasts from the empty form onward show the order of the checks: holder name, card
        // number, mobile, then ID number.
        commit.performClick()
        assertEquals("请输入户名", ShadowToast.getTextOfLatestToast())

        field(R.id.et_bank_name).performClick()
        // Pending transactions are run so the picker dialog fragment can be found by its tag at
        // once.
        addScreen.supportFragmentManager.executePendingTransactions()
        val dialog = addScreen.supportFragmentManager.findFragmentByTag("choice_bank_info") as DialogFragment
        val banks = dialog.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        TestBackend.idleUntil { banks.findViewHolderForAdapterPosition(0) != null }
        banks.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("招商银行", field(R.id.et_bank_name).text.toString())

        field(R.id.et_account_name).setText("张三")
        commit.performClick()
        assertEquals("请输入银行卡号", ShadowToast.getTextOfLatestToast())

        field(R.id.et_account_number).setText("6225880012345678")
        field(R.id.et_bank_code).setText("0308")
        // A seven-digit mobile fails the mobile check.
        field(R.id.et_phone_num).setText("1380000")
        commit.performClick()
        assertEquals("请输入有效手机号", ShadowToast.getTextOfLatestToast())

        field(R.id.et_phone_num).setText("13800000000")
        // A 17-character ID number fails; the 18-character one below passes.
        field(R.id.et_id_number).setText("50010119900101123")
        commit.performClick()
        assertEquals("请输入有效身份证号", ShadowToast.getTextOfLatestToast())

        field(R.id.et_id_number).setText("500101199001011234")
        commit.performClick()
        // A successful add finishes the add screen, and the sent body must carry the picked bank
        // name, the number and the ID number.
        TestBackend.idleUntil { addScreen.isFinishing }
        val body = JSONObject(backend.sent("/app_api/user/addUserBank").single())
        assertEquals("招商银行", body.getString("name"))
        assertEquals("6225880012345678", body.getString("number"))
        assertEquals("500101199001011234", body.getString("idNumber"))
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast())

        // The query count is taken before the restart, so the check proves exactly one new list
        // request when the list resumes.
        val listRequests = backend.sent("/app_api/user/queryUserBankList").size
        listController.restart().resume()
        TestBackend.idleUntil { backend.sent("/app_api/user/queryUserBankList").size > listRequests }
        assertEquals(listRequests + 1, backend.sent("/app_api/user/queryUserBankList").size)
    }

    @Test
    fun theBankListOpenWhenTheAppIsRestoredIsClosedAndOpensAgain() {
        // The add screen is opened with the bank picker showing, then saved and destroyed. After
        // recreation from the saved Bundle, the picker is expected to be gone, and tapping the
        // field again must open one that works.
        val first = open(MineBankCardAddActivity::class.java)
        first.findViewById<View>(R.id.et_bank_name).performClick()
        TestBackend.idleUntil { first.supportFragmentManager.findFragmentByTag("choice_bank_info") != null }
        val state = Bundle()
        // removeAt(0) takes this controller out of opened, because it is destroyed here and
        // tearDown would otherwise end it a second time.
        opened.removeAt(0).pause().saveInstanceState(state).stop().destroy()
        val addScreen = Robolectric.buildActivity(MineBankCardAddActivity::class.java).also { opened.add(it) }.setup(state).get()
        TestBackend.idleUntil { addScreen.supportFragmentManager.findFragmentByTag("choice_bank_info") == null }
        addScreen.findViewById<View>(R.id.et_bank_name).performClick()
        addScreen.supportFragmentManager.executePendingTransactions()
        val banks = (addScreen.supportFragmentManager.findFragmentByTag("choice_bank_info") as DialogFragment)
            .requireView().findViewById<RecyclerView>(R.id.recycler_view)
        TestBackend.idleUntil { banks.findViewHolderForAdapterPosition(0) != null }
        banks.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("招商银行", addScreen.findViewById<EditText>(R.id.et_bank_name).text.toString())
    }
}
