/*
 * Lists the user's bank cards and serves two entry modes. In normal mode, tapping a card only
 * records it as selectedCard. With the "select" extra set, it also returns the card as the "card"
 * result and finishes. The toolbar's action button opens the add-card screen. Each row's child
 * click records its card and opens a popup that leads to the detail or unbind screen, which read
 * that card from the same ViewModel. Cards reload on every onResume, so the list reflects
 * additions or unbinds made on those screens.
 */
package com.welvavan.android.mine.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.LoadingViewModel
import app.mine.BankCardViewModel
import com.welvavan.android.mine.R
import com.welvavan.base.vita.VitaOwner
import com.welvavan.base.vita.vita
import com.welvavan.common.base.BaseActivity
import com.welvavan.common.base.CommonToolBar
import com.welvavan.android.mine.widget.BankCardMorePop
import mine.adapter.BankCardAdapter

/**
 * 我的银行卡：列表；extra "select" 为 true 时点一张卡即把它作为结果 "card" 返回；右上“添加”，每行“更多”弹出明细 / 解绑
 */
class MineBankCardsActivity : BaseActivity() {

    private val viewModel: BankCardViewModel by lazy {
        // Created on first access, so the shared ViewModel is not looked up until a click,
        // onResume or loadingProvider needs it.
        vita.with(VitaOwner.Multiple(this)).getViewModel<BankCardViewModel>()
    }
    private val adapter = BankCardAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mine_bank_cards)
        // The lambda handles the toolbar's action button, which the next line labels "添加".
        findViewById<CommonToolBar>(R.id.tool_bar).initCommonToolBar("银行卡") {
            startActivity(Intent(mContext, MineBankCardAddActivity::class.java))
        }
        findViewById<CommonToolBar>(R.id.tool_bar).stvSure.text = "添加"
        findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = this@MineBankCardsActivity.adapter
        }
        // Defaults to false, so a plain launch only browses.
        val select = intent.getBooleanExtra("select", false)
        adapter.setOnItemClickListener { _, _, position ->
            val card = adapter.getItem(position)
            // selectedCard is set in both modes before any result is returned.
            viewModel.selectedCard.value = card
            if (select) {
                // The card travels as the "card" extra of the RESULT_OK intent.
                setResult(Activity.RESULT_OK, Intent().putExtra("card", card))
                finish()
            }
        }
        // 更多：明细 / 解绑，两屏与本屏共用 BankCardViewModel（VitaOwner.Multiple），经 selectedCard 拿到这张卡
        adapter.setOnItemChildClickListener { _, _, position ->
            viewModel.selectedCard.value = adapter.getItem(position)
            // The first lambda opens the detail screen and the second the unbind screen; neither
            // passes the card in an extra.
            BankCardMorePop(mContext, {
                startActivity(Intent(mContext, MineBankCardDetailActivity::class.java))
            }, {
                startActivity(Intent(mContext, MineBankCardUnbindActivity::class.java))
            }).showPopupWindow()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading here rather than in onCreate also refreshes the list when returning from the
        // add, detail or unbind screens.
        viewModel.loadBankCards()
    }

    override val loadingProvider: LoadingViewModel?
        get() {
            // Each load replaces the whole list.
            viewModel.bankCards.observe(this) { adapter.setList(it) }
            return viewModel
        }
}
