/*
 * A centered confirmation dialog states the highest single order amount, taken from
 * config.config.maxAmount, and the rule that the user must share to earn before ordering again. OK
 * runs block and then dismisses; cancel only dismisses.
 */
package com.welvavan.android.mine.cushion_merchant

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import app.util2.formatDouble
import com.welvavan.android.mine.R
import com.welvavan.android.mine.databinding.PopCushionMerchantConfigHintBinding
import com.welvavan.android.mine.entity.CushionMerchantCushionConfig
import razerdp.basepopup.BasePopupWindow

@Deprecated("第二版")
private class CushionHintPopup(
    context: Context,
    private val config: CushionMerchantCushionConfig,
    private val block: () -> Unit
) : BasePopupWindow(context) {

    private lateinit var binding: PopCushionMerchantConfigHintBinding

    init {
        popupGravity = Gravity.CENTER
        // The layout is inflated here. onViewCreated then binds it and fills in the text.
        setContentView(createPopupById(R.layout.pop_cushion_merchant_config_hint))
    }


    fun onCloseClick(v: View) {
        dismiss()
    }

    fun onConfirmClick(v: View) {
        // block runs before dismiss, so the callback sees the popup still showing.
        block()
        dismiss()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val b = PopCushionMerchantConfigHintBinding.bind(contentView)
        this.binding = b

        b.content.text =
            "单笔最高下单${config.config.maxAmount.formatDouble()}元，每次支付完成后需要先分享赚取收益后，才能再次下单."

        b.cancel.setOnClickListener {
            onCloseClick(it)
        }
        b.ok.setOnClickListener {
            onConfirmClick(it)
        }

    }
}
