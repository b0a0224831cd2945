/*
 * Inflates a cart bar layout into itself and forwards taps on its cart area and commit button to
 * one registered CartListener. updateCart and refreshBadge write to the bound views only while a
 * flag says the view is attached, and the attach and detach callbacks flip that flag. setNewPrice
 * writes the total without that check. Commit taps go through a nested listener that drops any tap
 * within 500 ms of the last accepted one.
 */
package com.welvavan.android.food.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.util2.getLayoutInflater
import app.util2.hide
import app.util2.setVisible
import com.welvavan.android.food.databinding.ViewCartBinding
import com.welvavan.android.food.entity.CartData
import com.hjq.shape.layout.ShapeConstraintLayout
import kotlin.jvm.JvmOverloads

class CartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ShapeConstraintLayout(context, attrs, defStyleAttr) {

    interface CartListener {
        fun onCartClicked()
        fun onCommitClicked()
    }

    private var listener: CartListener? = null
    /**
     * Starts true, so updates made before the first attach still reach the views.
     */
    private var attached: Boolean = true
    /**
     * Declared before the init block, so it is ready when setupClickListeners runs there.
     */
    private val binding = ViewCartBinding.inflate(context.getLayoutInflater(), this, true)

    init {
        setupClickListeners()
    }

    @SuppressLint("SetTextI18n")
    fun updateCart(data: CartData) {
        if (!attached) return
        // The count text below is set even when hidden, so a total of 0 leaves a hidden "0".
        binding.tvCartNumber.setVisible(data.goodsTotalNumber > 0)
        binding.tvCartNumber.text = data.goodsTotalNumber.toString()
        // Without a Locale argument, String.format uses the default locale, so the decimal
        // separator follows it; 12.5 shows as "12.50" in an English locale.
        binding.tvTotalPrice.text = String.format("%.2f", data.totalPrice)
        binding.tvRedAmount.text = String.format("%.2f", data.redAmount)
    }

    fun refreshBadge() {
        if (!attached) return
        binding.viewBadge.hide()
    }

    fun setupClickListeners() {
        binding.layoutCart.setOnClickListener { listener?.onCartClicked() }
        // Each call creates a fresh debouncer with lastClickTime 0, so calling this again resets
        // the debounce window.
        binding.btnCommit.setOnClickListener(DebouncedClickListener(500, this))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attached = true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        attached = false
    }

    fun setListener(listener: CartListener) {
        this.listener = listener
    }

    class DebouncedClickListener(
        private val delay: Int,
        private val view: CartView
    ) : View.OnClickListener {
        /**
         * Starts at 0, so the first tap always passes, because the current epoch time is far
         * larger than the delay.
         */
        var lastClickTime: Long = 0L

        override fun onClick(v: View?) {
            val currentTime = System.currentTimeMillis()
            // If the last tap was accepted at 1000 ms, a tap at 1400 gives 400 and is dropped,
            // while a tap at 1501 passes.
            if (currentTime - lastClickTime > delay) {
                view.listener?.onCommitClicked()
                // The clock is read again after the callback, so the window starts when
                // onCommitClicked returns.
                lastClickTime = System.currentTimeMillis()
            }
        }
    }

    fun getPayMoney(): String {
        // Returns the displayed formatted text, not a number.
        return binding.tvTotalPrice.text.toString()
    }

    @SuppressLint("SetTextI18n")
    fun setNewPrice(newTotalPrice: Double) {
        binding.tvTotalPrice.text = String.format("%.2f", newTotalPrice)
    }

}
