/*
 * Displays a payment outcome taken from a Parcelable PayResult in the launching intent and returns
 * a result code to the caller. onCreate reads the extras, posts a pay-success event when payment
 * succeeded, and then shows either the success panel or the failure panel. With the immediate-back
 * extra, the close button is clicked in code before any panel is set up.
 */
package com.welvavan.pay.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.View
import app.base.LoadingViewModel
import app.log.AppManager
import app.util2.setVisible
import com.welvavan.base.BaseApplication
import com.welvavan.base.ThirdPartyApps
import com.welvavan.base.entity.MessageEvent
import com.welvavan.base.extensions.ViewBindingPropertyDelegate
import com.welvavan.common.base.BaseActivity
import com.welvavan.pay.R
import com.welvavan.pay.databinding.ActivityPayResultBinding
import com.welvavan.pay.entity.PayResult
import org.greenrobot.eventbus.EventBus

/**
 * 支付结果页
 */
class PayResultActivity : BaseActivity() {
    private val binding: ActivityPayResultBinding by ViewBindingPropertyDelegate(this, ActivityPayResultBinding::inflate)
    /**
     * Intent extra keys that callers use for the result, the starting order number, the pay type
     * and the immediate-back flag.
     */
    companion object{
        const val EXTRA_PAY_RESULT = "pay_result"
        const val EXTRA_START_ORDER_NO = "start_order_no"
        const val EXTRA_PAY_TYPE  = "pay_type"
        const val EXTRA_IMMEDIATELY_BACK = "immediately_back"
    }

    private lateinit var mPayResult: PayResult
    private var payType = 0

    private fun setupClickListeners() {
        // One listener shared by all buttons, so the click interval applies across them
        val listener = object : View.OnClickListener {
            var lastClickTime: Long = 0
            override fun onClick(v: View?) {
                if (System.currentTimeMillis() - lastClickTime > 500) {
                    if (v != null) {
                        when(v.id){
                            R.id.iv_close->{
                                // Close reports RESULT_OK after a successful payment and
                                // RESULT_CANCELED otherwise.
                                setResult(mPayResult.run { if(success) Activity.RESULT_OK else Activity.RESULT_CANCELED })
                            }
                            R.id.btn_go_shopping->{
                                // Finishes every activity except the main one, then posts the
                                // home-switch event. This path sets no result code.
                                AppManager.getInstance().finishAllExcept(ThirdPartyApps.mainActivityName)
                                EventBus.getDefault().post(MessageEvent("home_switch_home",""))
                            }
                            R.id.btn_look_order->{
                                setResult(Activity.RESULT_OK)
                            }
                            R.id.btn_go_pay->{
                                setResult(Activity.RESULT_CANCELED)
                            }

                        }

                        finish()
                    }
                    lastClickTime = System.currentTimeMillis()
                }

            }
        }
        for (view in arrayOf(binding.ivClose,binding.btnGoShopping,binding.btnLookOrder,binding.btnGoPay)) {
            view.setOnClickListener(listener)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupClickListeners()
        binding.tvThanks.text = "感谢您对${BaseApplication.appName}的信任，祝您生活愉快"
        // A missing extra is treated as success, so the success event below still fires.
        mPayResult = intent.getParcelableExtra(EXTRA_PAY_RESULT) ?: PayResult(true)
        if (mPayResult.success) {
            // This is posted before the immediate-back check, so it goes out even when the page is
            // never shown.
            EventBus.getDefault().post(MessageEvent("com.welvavan.pay.event_pay_success", intent.getStringExtra(EXTRA_START_ORDER_NO) ?: ""))
        }
        payType = intent.getIntExtra(EXTRA_PAY_TYPE,0)
        // Pay type 8 only relabels the look-order button; that button still returns RESULT_OK.
        if (payType==8){
            binding.btnLookOrder.text = "返回"
        }

        if (intent.getBooleanExtra(EXTRA_IMMEDIATELY_BACK,false)){
            // The simulated click passes the debounce because lastClickTime starts at 0. It sets
            // the result from mPayResult and finishes. The return skips panel setup.
            binding.ivClose.performClick()
            finish()
            return
        }

        binding.llSuccess.setVisible(mPayResult.success)
        binding.llFail.setVisible(!mPayResult.success)
        // Only the failure panel shows the error message from PayResult.
        if (!mPayResult.success){
            binding.tvErrorMsg.text =mPayResult.errorMsg
        }
    }

    // Back is disabled; the page is left through its buttons
    override fun onBackPressed() {

    }

    override val loadingProvider: LoadingViewModel? get() {
        return null
    }
}
