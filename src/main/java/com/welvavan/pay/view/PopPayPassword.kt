/*
 * Shows a bottom-anchored popup where the user types a six-digit payment password on a 4×3
 * on-screen keypad. Each key tap updates a stack of digits, and refreshCodeViews copies that stack
 * into the six code slots. When the stack reaches six digits, the digits are sent to the server
 * for checking. Only a confirmed password reaches the caller's callback, after which the popup
 * closes; any other outcome clears the input and shows a message. When the view is created, it
 * also asks the server whether a password exists, and opens the set-password screen if none does.
 */
package com.welvavan.pay.view

import com.alibaba.android.arouter.launcher.ARouter
import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import compat.ColorHelper
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.base.http.mode.handlingApiExceptions
import com.welvavan.pay.R
import com.welvavan.pay.databinding.PopPayPwdViewBinding
import com.google.gson.JsonObject
import com.hjq.toast.Toaster
import java.util.Stack
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import app.network.ApiResult
import pay.PayApiManager
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.TranslationConfig
import app.util.ToastUtils
import app.util2.getNavigationBarHeight
import app.util2.setVisible
import app.util2.toRequestBody

/**
 * An empty redAmount hides the red-packet label. onInputNumberCodeCallback receives the six-digit
 * string only after the server accepts it.
 */
class PopPayPassword(
    context: Context,
    private val redAmount: String = "",
    private val onInputNumberCodeCallback: (String) -> Unit,
) : BasePopupWindow(context),
    View.OnClickListener,
    OnItemClickListener {
    /**
     * Bound in onViewCreated, so it must not be touched before the content view exists.
     */
    private lateinit var binding: PopPayPwdViewBinding

    //根据销毁而销毁
    private var job: Job? = null

    // 当前的密码验证任务
    private var verifyJob: Job? = null

    // 按键字符
    private val keyChars = "123456789C0#"
    /**
     * Key positions follow keyChars: 0–8 are digits 1–9, 9 is 'C', 10 is '0', and 11 is '#'.
     */
    private val keyAdapter = KeyAdapter()
    /**
     * Digits in entry order; index 0 is the first digit typed, and its size drives both the slots
     * and the verify trigger.
     */
    private val numberStack = Stack<Int>()
    /**
     * Filled in onViewCreated in slot order, so index i shows the i-th digit.
     */
    val codeViews: MutableList<TextView> = ArrayList()

    //删除的位置
    private val deletePosition = 11

    //零的位置
    private val zeroPosition = 10

    //清除的位置
    private val clearPosition = 9

    //支付密码的长度
    private val pwdLength = 6

    // 是否使用圆点效果
    private val maskInput = true
    private val maskChar = "●"

    init {
        // The popup sits at the bottom of the screen, and both animations slide it from and back
        // to that edge.
        setPopupGravity(Gravity.BOTTOM)
        setContentView(R.layout.pop_pay_pwd_view)
    }

    override fun onCreateShowAnimation(): Animation? {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig().from(Direction.BOTTOM)).toShow()
    }

    override fun onCreateDismissAnimation(): Animation? {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig().to(Direction.BOTTOM)).toDismiss()
    }

    /**
     * Cancels only the coroutine held in job, which is whichever request (status check or verify)
     * was launched last.
     */
    override fun onDestroy() {
        super.onDestroy()
        job?.cancel()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = PopPayPwdViewBinding.bind(contentView)
        // Bottom padding equal to the navigation bar height keeps the keypad above the system bar.
        binding.contentContainer.setPadding(0, 0, 0, context.resources.getNavigationBarHeight())
        binding.tvRedMoney.setVisible(redAmount.isNotEmpty())
        binding.tvRedMoney.text = "红包支付：$redAmount"
        binding.popClose.setOnClickListener(this)
        codeViews.add(binding.number1TextView)
        codeViews.add(binding.number2TextView)
        codeViews.add(binding.number3TextView)
        codeViews.add(binding.number4TextView)
        codeViews.add(binding.number5TextView)
        codeViews.add(binding.number6TextView)
        binding.setPasswordView.setOnClickListener {
            ARouter.getInstance().build("/mine/setting_pwd_activity")
                .navigation()
        }

        binding.keyboardRecyclerView.layoutManager = GridLayoutManager(context, 3)
        binding.keyboardRecyclerView.adapter = keyAdapter
        keyAdapter.setOnItemClickListener(this)

        // Each character of keyChars becomes one grid cell, so adapter position equals the index
        // in keyChars.
        keyAdapter.setList(keyChars.toList())

        // Runs on every view creation and may send the user to the set-password screen.
        checkPasswordSet()
    }

    //点击按键的回调
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Digit keys map as position+1, so tapping position 4 pushes 5; position 10 pushes 0
        // explicitly.
        when (position) {
            clearPosition -> {
                clearInput()
                // Returns early because clearInput already refreshes the slots, and an empty stack
                // can never trigger verification.
                return
            }

            deletePosition -> {
                deleteLast()
            }

            zeroPosition -> {
                numberStack.push(0)
            }

            else -> {
                numberStack.push(position + 1)
            }
        }
        // Runs after a push or delete so the slots match the stack before the length check.
        refreshCodeViews(numberStack)

        //满六位之后开始验证
        if (numberStack.size == pwdLength) {
            val codeBuilder = StringBuilder()
            // Stack iteration goes bottom to top, so digits pushed as 1,2,3,4,5,6 give "123456".
            numberStack.forEach { number ->
                codeBuilder.append(number)
            }
            // A verify request still pending from an earlier six-digit entry is cancelled before
            // the new one starts.
            verifyJob?.cancel()
            job = MainScope().launch {
                val params = JsonObject()
                params.addProperty("paymentPassword", codeBuilder.toString())
                val response = PayApiManager
                    .getInstance()
                    .service
                    .checkPaymentPassword(params.toRequestBody())

                when (response) {
                    is ApiResult.ApiError -> {
                        // The shared API-error handler runs first, then the input is cleared and
                        // the server message, or a fallback, is shown.
                        handlingApiExceptions(response.code, response.message)
                        val message = response.message ?: "网络异常"
                        clearInput()
                        ToastUtils.show(message)
                    }

                    is ApiResult.NetworkError -> {
                        val message = response.error.message ?: "网络异常"
                        clearInput()
                        ToastUtils.show(message)
                    }

                    is ApiResult.ServerError -> {
                        val message = "网络异常"
                        clearInput()
                        ToastUtils.show(message)
                    }

                    is ApiResult.Success -> {
                        val body = response.body
                        // data is the server's yes/no verdict on the password; only true passes
                        // the code on to the caller.
                        if (body.data) {
                            onInputNumberCodeCallback(codeBuilder.toString())
                            dismiss()
                        } else {
                            clearInput()
                            ToastUtils.showMessage(body.message)
                        }
                    }

                    is ApiResult.UnknownError -> {
                        val message = response.error.message ?: "网络异常"
                        clearInput()
                        ToastUtils.show(message)
                    }

                    else -> {
                        val message = "网络异常"
                        clearInput()
                        ToastUtils.show(message)
                    }
                }
            }
            // Kept separately from job, so a later status check that reassigns job does not lose
            // track of the verify request.
            verifyJob = job
        }
    }

    //检查是否设置了密码
    fun checkPasswordSet() {
        // Launched on the main scope, so the result handling and navigation below run on the UI
        // thread.
        job = MainScope().launch {
            val response = PayApiManager.getInstance().service.getPaymentPasswordStatus()
            when (response) {
                is ApiResult.ApiError -> {
                    handlingApiExceptions(response.code, response.message)
                }

                is ApiResult.NetworkError -> {
                    Toaster.show(response.error.message)
                }

                is ApiResult.ServerError -> {
                    Toaster.show("网络异常")
                }

                is ApiResult.Success -> {
                    val body = response.body
                    // data false means no payment password exists, so the user is sent to the
                    // setting route.
                    if (!body.data) {
                        ToastUtils.show("未设置密码")
                        ARouter.getInstance().build("/mine/setting_pwd_activity")
                            .navigation()
                    }
                }

                is ApiResult.UnknownError -> {
                    Toaster.show(response.error.message)
                }
            }
        }
    }

    //清空支付密码的输入
    private fun clearInput() {
        // Empties the stack and blanks every slot, letting the user retype all six digits.
        numberStack.clear()
        refreshCodeViews(numberStack)
    }

    //删除一位
    fun deleteLast() {
        // Deleting on an empty stack does nothing, so repeated '#' taps are harmless.
        if (numberStack.empty()) return
        if (numberStack.size <= pwdLength) {
            numberStack.pop()
        }
    }

    /**
     * With 3 digits entered, slots 0–2 get the mask character and slots 3–5 are blanked, so the
     * slots never show stale digits.
     */
    fun refreshCodeViews(mNumberStack: Stack<Int>) {
        for (i in 0 until codeViews.size) {
            if (i < mNumberStack.size) {
                // maskInput is fixed to true, so the digit branch below is not taken.
                if (maskInput) {
                    codeViews[i].text = maskChar
                } else {
                    codeViews[i].text = mNumberStack[i].toString()
                }
            } else {
                codeViews[i].text = ""
            }

        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.pop_close -> {
                dismiss()
            }
        }
    }

    inner class KeyAdapter : BaseQuickAdapter<Char, BaseViewHolder>(R.layout.item_input_group_code) {

        /**
         * 'C' and '#' get a flat gray background instead of the pressed-state selector. '#' hides
         * its text and shows the delete icon instead.
         */
        fun convertKey(holder: BaseViewHolder, item: Char) {
            val special = item == 'C' || item == '#'
            val isDelete = item == '#'

            holder.setText(R.id.number_textView, item.toString())
                .setVisible(R.id.number_textView, !isDelete)
                .setVisible(R.id.number_delete_imageView, isDelete)

            if (special) {
                holder.setBackgroundColor(
                    R.id.number_root_view,
                    ColorHelper.getColor(context, R.color.input_gray)
                )
            } else {
                holder.setBackgroundResource(
                    R.id.number_root_view,
                    R.drawable.selector_pwd
                )
            }
        }

        /**
         * Delegates binding to convertKey for every cell.
         */
        override fun convert(holder: BaseViewHolder, item: Char) {
            convertKey(holder, item)
        }
    }


}
