/*
 * Collects a new bank card's details from a form and submits them through BankCardViewModel.
 * Tapping the bank name field opens a ChoiceBankDialog, and its pick is written back into that
 * field. Tapping commit runs validateInput, which builds bankCard only when every check passes,
 * then hands it to addCard. Any addCardStatus emission shows a success toast and closes the
 * screen.
 */
package com.welvavan.android.mine.activity

import android.os.Bundle
import android.view.View
import com.welvavan.android.mine.R
import com.welvavan.android.mine.databinding.ActivityMineBankCardAddBinding
import com.welvavan.android.mine.entity.BankCard
import com.welvavan.android.mine.view.ChoiceBankDialog
import com.welvavan.base.extensions.ViewBindingPropertyDelegate
import com.welvavan.base.vita.VitaOwner
import com.welvavan.base.vita.vita
import com.welvavan.common.base.BaseActivity
import app.util2.removeWhitespace as deleteNull
import app.base.LoadingViewModel
import app.mine.BankCardViewModel
import app.util.ToastUtils
import app.log.Logger
import app.log.PhoneUtils

class MineBankCardAddActivity : BaseActivity(), View.OnClickListener {
    /**
     * Created on the first bank-name tap and reused on later taps.
     */
    private var bankDialog: ChoiceBankDialog? = null
    private var bankCard: BankCard? = null

    private val binding by ViewBindingPropertyDelegate(this, ActivityMineBankCardAddBinding::inflate)

    /**
     * Fetched lazily on first use, through vita scoped by VitaOwner.Multiple with this activity.
     */
    private val viewModel by lazy { vita.with(VitaOwner.Multiple(this)).getViewModel<BankCardViewModel>() }

    /**
     * Each read of this getter registers observers on selectedCard and addCardStatus, then returns
     * viewModel as the loading provider.
     */
    override val loadingProvider: LoadingViewModel?
        get() {
            viewModel.selectedCard.observe(this) {
                Logger.d(tag, "selectBankCard--->$it")
            }
            // Any emission, whatever its value, is treated as success.
            viewModel.addCardStatus.observe(this) {
                ToastUtils.showSuccess("添加成功")
                finish()
            }
            return viewModel
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.run {
            toolBar.initTitle("添加银行卡")

            // Both views route to onClick, which tells them apart by view id.
            btnCommit.setOnClickListener(this@MineBankCardAddActivity)
            etBankName.setOnClickListener(this@MineBankCardAddActivity)
        }
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.et_bank_name -> {
                if (null == bankDialog) {
                    bankDialog = ChoiceBankDialog(::choiceBankInfo)
                }
                bankDialog?.show(supportFragmentManager, "choice_bank_info")
            }

            R.id.btn_commit -> {
                if (validateInput()) {
                    // validateInput assigns bankCard just before returning true, so it is non-null
                    // here.
                    viewModel.addCard(bankCard!!)
                }
            }
        }
    }

    // Fills in the bank picked in the dialog.
    private fun choiceBankInfo(bankName: String) {
        binding.etBankName.setText(bankName)
    }

    /**
     * Checks fields top to bottom and stops at the first failure, using that field's hint as the
     * toast text. Only when every check passes does it store a new card in bankCard.
     */
    private fun validateInput(): Boolean {
        val userName = binding.etAccountName.text.toString().deleteNull()
        if (userName.isEmpty()) {
            ToastUtils.showInfo(binding.etAccountName.hint.toString())
            return false
        }
        val actName = binding.etBankName.text.toString().deleteNull()
        if (actName.isEmpty()) {
            ToastUtils.showInfo(binding.etBankName.hint.toString())
            return false
        }
        val accountNumber = binding.etAccountNumber.text.toString().deleteNull()
        if (accountNumber.isEmpty()) {
            ToastUtils.showInfo(binding.etAccountNumber.hint.toString())
            return false
        }
        val actCode = binding.etBankCode.text.toString().deleteNull()
        if (actCode.isEmpty()) {
            ToastUtils.showInfo(binding.etBankCode.hint.toString())
            return false
        }
        val mobile = binding.etPhoneNum.text.toString().deleteNull()
        if (mobile.isEmpty()) {
            ToastUtils.showInfo(binding.etPhoneNum.hint.toString())
            return false
        }
        // Runs only after the empty check, so a blank number shows the hint rather than the
        // invalid-number error.
        if (!PhoneUtils.isMobileNumber(mobile)) {
            ToastUtils.showError("请输入有效手机号")
            return false
        }
        val cardNumber = binding.etIdNumber.text.toString().deleteNull()
        if (cardNumber.isEmpty()) {
            ToastUtils.showInfo(binding.etIdNumber.hint.toString())
            return false
        }
        // The length must be exactly 18 after deleteNull: 17 or 19 characters are rejected, and
        // the characters themselves are not checked.
        if (cardNumber.length != 18) {
            ToastUtils.showError("请输入有效身份证号")
            return false
        }
        // Account name, bank name, account number, bank code, mobile and ID number fill the middle
        // arguments. The other four arguments are empty strings.
        bankCard = BankCard("", "", "", actName, accountNumber, userName, actCode, mobile, cardNumber, "")
        return true
    }
}
