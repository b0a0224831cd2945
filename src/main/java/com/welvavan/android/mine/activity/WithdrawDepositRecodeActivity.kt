/*
 * Lists withdrawal records in one request: the "recode_type" and "rate" extras go to the
 * ViewModel, which asks for page 1 only. The adapter shows each record's amount, the fee computed
 * on the client from that record's own rate, its time and its status, and an empty view when there
 * are none.
 */
package com.welvavan.android.mine.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.LoadingViewModel
import app.mine.RevenueViewModel
import app.util2.setEmptyView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.mine.R
import com.welvavan.android.mine.entity.WithdrawalRecodeRes
import com.welvavan.common.base.BaseActivity
import com.welvavan.common.base.CommonToolBar

/**
 * 提现记录（extras "rate" 费率，"recode_type" 1 为奖励提现）
 */
class WithdrawDepositRecodeActivity : BaseActivity() {

    private val viewModel by viewModels<RevenueViewModel>()
    private val adapter = object : BaseQuickAdapter<WithdrawalRecodeRes.UserWithdrawsDTO, BaseViewHolder>(R.layout.item_withdraw_deposit_recode) {
        override fun convert(holder: BaseViewHolder, item: WithdrawalRecodeRes.UserWithdrawsDTO) {
            // Amounts are printed with two decimals.
            holder.setText(R.id.tv_money, String.format("提现 ￥%.2f", item.amount))
                .setText(R.id.tv_fee, String.format("手续费 ￥%.2f", item.amount * item.rate))
                .setText(R.id.tv_time, item.createTime)
                .setText(R.id.tv_status_name, item.statusName)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_withdraw_deposit_recode)
        findViewById<CommonToolBar>(R.id.tool_bar).initTitle("提现记录")
        findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = this@WithdrawDepositRecodeActivity.adapter
        }
        adapter.setEmptyView(mContext, "暂无提现记录")
        // Missing extras default to type 0 and rate 0.0; only page 1 is requested.
        viewModel.fetchWithdrawalRecordsCoroutine(intent.getIntExtra("recode_type", 0), 1, intent.getDoubleExtra("rate", 0.0))
    }

    override val loadingProvider: LoadingViewModel?
        get() {
            // Replaces the list with the record list of each result.
            viewModel.withdrawRecords.observe(this) { adapter.setList(it.userWithdrawsDTOList) }
            return viewModel
        }
}
