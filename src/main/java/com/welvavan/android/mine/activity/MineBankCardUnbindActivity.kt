/*
 * Shows the details of the bank card held in the shared BankCardViewModel and lets the user unbind
 * it. The card observer stores the card's id. The commit button sends that id to deleteCard. The
 * delete-status observer reports the result and closes the screen on success. The observers are
 * registered inside the loadingProvider getter, so each read of that property adds them again.
 */
package com.welvavan.android.mine.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.base.LoadingViewModel
import com.welvavan.android.mine.R
import com.welvavan.android.mine.databinding.ActivityMineBankCardUnbindBinding
import com.welvavan.base.extensions.ViewBindingPropertyDelegate
import com.welvavan.common.base.BaseActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.log.Logger
import app.mine.BankCardViewModel
import app.util.ToastUtils
import com.welvavan.base.vita.VitaOwner
import com.welvavan.base.vita.vita

class MineBankCardUnbindActivity : BaseActivity(), View.OnClickListener {
    private val binding by ViewBindingPropertyDelegate(this, ActivityMineBankCardUnbindBinding::inflate)

    /**
     * Created lazily, so the view model is fetched on first use rather than while the activity is
     * being constructed.
     */
    private val viewModel by lazy {
        vita.with(VitaOwner.Multiple(this)).getViewModel<BankCardViewModel>()
    }

    // 银行卡id
    private var selectedCardId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //初始化相关
        binding.toolBar.initTitle("解除银行卡")

        binding.btnCommit.setOnClickListener(this)
    }

    override val loadingProvider: LoadingViewModel?
        get() {
            viewModel.selectedCard.observe(this) {
                Logger.log(tag, "selectBankCard--->$it")
                // A null id becomes empty, so a card without an id can never be deleted.
                selectedCardId = it.id ?: ""
                // 卡号
                binding.cardNumber.setText(it.number)
                // 开户银行
                binding.bankName.setText(it.name)
                // 开户支行
                binding.bankBranchName.setText(it.bankBranchName)
                // 户名
                binding.cardHolderName.setText(it.cardHolderName)
                // 手机号码
                binding.mobilePhone.setText(it.mobilePhone)
            }

            viewModel.deleteStatus.observe(this) {
                if (it) {
                    ToastUtils.show("解除成功")
                    // The 1000 ms delay lets the success toast show before finish. The coroutine
                    // is cancelled if the activity is destroyed first.
                    lifecycleScope.launch {
                        delay(1000)
                        finish()
                    }
                } else {
                    ToastUtils.show("解除失败")
                }
            }
            return viewModel
        }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_commit -> {
                if (selectedCardId.length > 0) {
                    viewModel.deleteCard(selectedCardId)
                }
            }
        }
    }
}
