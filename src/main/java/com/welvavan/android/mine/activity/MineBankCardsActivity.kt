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
import mine.adapter.BankCardAdapter

/**
 * 我的银行卡：列表；extra "select" 为 true 时点一张卡即把它作为结果 "card" 返回
 */
class MineBankCardsActivity : BaseActivity() {

    private val viewModel: BankCardViewModel by lazy {
        vita.with(VitaOwner.Multiple(this)).getViewModel<BankCardViewModel>()
    }
    private val adapter = BankCardAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mine_bank_cards)
        findViewById<CommonToolBar>(R.id.tool_bar).initTitle("银行卡")
        findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = this@MineBankCardsActivity.adapter
        }
        val select = intent.getBooleanExtra("select", false)
        adapter.setOnItemClickListener { _, _, position ->
            val card = adapter.getItem(position)
            viewModel.selectedCard.value = card
            if (select) {
                setResult(Activity.RESULT_OK, Intent().putExtra("card", card))
                finish()
            }
        }
        viewModel.loadBankCards()
    }

    override val loadingProvider: LoadingViewModel?
        get() {
            viewModel.bankCards.observe(this) { adapter.setList(it) }
            return viewModel
        }
}
