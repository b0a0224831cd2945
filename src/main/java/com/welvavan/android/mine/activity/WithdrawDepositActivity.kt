/*
 * A withdrawal screen: it reads the withdrawal type from the launching intent, asks
 * RevenueViewModel for statistics and the fee rate for that type, and fills in the available
 * amount and rate when they arrive. Each edit to the amount field is trimmed to two decimals,
 * capped at the available amount, and shown with its fee. The card picked in MineBankCardsActivity
 * comes back through onActivityResult and must be set before submitWithdrawal posts the request. A
 * successful post shows a toast and closes the screen.
 */
package com.welvavan.android.mine.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import app.base.LoadingViewModel
import app.log.Logger
import app.mine.RevenueViewModel
import app.util.ToastUtils
import app.util2.formatDoubleTwoDecimals
import app.util2.show
import com.welvavan.android.mine.databinding.ActivityWithdrawDepositBinding
import com.welvavan.android.mine.entity.BankCard
import com.welvavan.android.mine.entity.PostBankWithdrawal
import com.welvavan.base.extensions.ViewBindingPropertyDelegate
import com.welvavan.common.base.BaseActivity
import java.math.BigDecimal

class WithdrawDepositActivity : BaseActivity() {

    companion object {
        const val EXTRA_WITHDRAW_TYPE = "withdraw_type"
    }

    private val binding by ViewBindingPropertyDelegate(this, ActivityWithdrawDepositBinding::inflate)
    private val viewModel by viewModels<RevenueViewModel>()

    private var maxAmount = 0.0 // 可提现金额
    private var selectedCard: BankCard? = null
    /**
     * Starts at 0.03 and is used for display and fees until withdrawRate delivers the server rate.
     */
    private var feeRate: Double = 0.03

    // 提现类型：默认佣金提现（1），"4" 为抽奖金额提现
    private var withdrawType: String = "1"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 接收提现类型（默认佣金提现（1））
        withdrawType = intent.getStringExtra(EXTRA_WITHDRAW_TYPE) ?: "1"

        // The toolbar's right-side action opens the record list. It passes the current rate and,
        // for type "4", recode_type 1.
        binding.toolBar.initCommonToolBar("提现", {
            val target = Intent(mContext, WithdrawDepositRecodeActivity::class.java)
            target.putExtra("rate", feeRate)
            if (withdrawType == "4") target.putExtra("recode_type", 1)
            startActivity(target)
        })
        binding.toolBar.stvSure.show()
        binding.toolBar.stvSure.text = "记录"
        // 输入金额校验
        binding.etGetMoney.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                onAmountChanged(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Shows the default rate through toString. The withdrawRate observer later replaces this
        // with a two-decimal format.
        binding.tvRate.text = String.format("元（费率 %s）", feeRate.toString())

        // 银行卡选择
        binding.layoutSelectCard.setOnClickListener {
            val intent = Intent(mContext, MineBankCardsActivity::class.java)
            intent.putExtra("select", true)
            // Request code 100 is the one matched in onActivityResult.
            startActivityForResult(intent, 100)
        }

        // 提交
        binding.btnWithdraw.setOnClickListener {
            submitWithdrawal()
        }

        viewModel.loadMyStatistics()
        viewModel.loadWithdrawalRate(withdrawType)
    }

    @get:SuppressLint("SetTextI18n")
    override val loadingProvider: LoadingViewModel? get() {
        // The observers are registered inside this getter, so they attach whenever it is read.
        // Until statistics arrive, maxAmount stays 0.0, so any positive input is capped to 0.0 and
        // the button stays disabled.
        viewModel.myStatistics.observe(this) {
            // Type "4" uses the lottery amount; every other type uses the commission amount.
            maxAmount = if (withdrawType == "4")
                it.amountLottery
            else it.amountMyCommission
            binding.tvAvailableAmount.text = maxAmount.formatDoubleTwoDecimals()
        }

        viewModel.withdrawSuccess.observe(this) {
            ToastUtils.showSuccess("提现成功")
            finish()
        }
        viewModel.withdrawRate.observe(this) {
            feeRate = it.rate
            binding.tvRate.text = String.format("元（费率 %.2f）", it.rate)
        }
        return viewModel
    }

    /** 金额输入变化 */
    @SuppressLint("SetTextI18n")
    private fun onAmountChanged(amountStr: String) {
        // Example: "12.345" splits into "12" and "345". One character is cut, giving "12.34".
        // setText fires the watcher again, and that pass runs the cap and fee code on the trimmed
        // text, so this pass returns early.
        if (amountStr.contains(".")) {
            val s = amountStr.split(".")[1]
            if (s.length > 2) {
                val realStr = amountStr.substring(0, amountStr.length - (s.length - 2))
                binding.etGetMoney.setText(realStr)
                binding.etGetMoney.setSelection(realStr.length)
                return
            }
        }
        // Empty or unparsable text counts as 0.0, which disables the button and shows a zero fee.
        var amount = amountStr.toDoubleOrNull() ?: 0.0
        if (amount > maxAmount) {
            // Writing maxAmount fires the watcher again. That pass finds the amount equal to the
            // cap and does not rewrite it.
            binding.etGetMoney.setText(maxAmount.toString())
            binding.etGetMoney.setSelection(maxAmount.toString().length)
            amount = maxAmount
        }
        Logger.debug("我提现金额：$amount")
        binding.btnWithdraw.isEnabled = amount != 0.0 && amount <= maxAmount
        // 手续费计算：用 BigDecimal 相乘避免浮点误差
        val fee = BigDecimal(amount.toString()).multiply(BigDecimal(feeRate.toString())).toDouble()
        binding.tvFee.text = fee.toString()
    }

    /** 提交提现 */
    private fun submitWithdrawal() {
        val card = selectedCard
        if (card != null) {
            val amount = binding.etGetMoney.text.toString()
            // The request type is "1" only for withdrawal type "4"; other types send null. The
            // amount is sent as the raw field text.
            val param = PostBankWithdrawal(type = if ("4" == withdrawType) "1" else null, amount = amount, userBank = card)
            viewModel.submitWithdrawal(param)
        } else {
            ToastUtils.showInfo("请选择提现银行卡")
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 100 && data != null) {
            val card = data.getParcelableExtra<BankCard>("card")
            if (card != null) {
                this.selectedCard = card
                binding.tvBankName.text = card.name
                // Shows the last four characters of the card number as its tail.
                binding.tvCardTail.text = String.format("（尾号%s）", card.number.substring(card.number.length - 4))
            }
        }
    }


}
