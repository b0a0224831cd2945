/*
 * Shows a transparent popup at the top for choosing a settlement way. Clicks on binding views g,
 * m, l and b all go to onClick, which acts only on the close, WeChat and red-pack ids. Choosing a
 * way sets d and c to opposite checked states, so after either choice exactly one is checked.
 * Nothing outside this popup is told which way was chosen.
 */
package com.welvavan.android.cart.view

import android.graphics.Color
import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import com.welvavan.android.cart.R
import com.welvavan.android.cart.databinding.PopSettleAccountsWayBinding
import razerdp.basepopup.BasePopupWindow

/**
 * 结算方式 弹框
 */
class SettleAccountsWayPop(val fragment: Fragment) : BasePopupWindow(fragment), View.OnClickListener {

    /**
     * Bound in onViewCreated; the click handlers read it, so they work only after the view exists.
     */
    lateinit var binding: PopSettleAccountsWayBinding


    init {
        setPopupGravity(Gravity.TOP)
        setBackgroundColor(Color.TRANSPARENT)
        setContentView(createPopupById(R.layout.pop_settle_accounts_way))
    }

    private fun onCloseClick(v: View) {
        dismiss()
    }

    private fun onRedPackSettleClick(v: View) {
        // Red-pack leaves c checked and d unchecked; onWeXinSettleClick is its mirror.
        binding.d.isChecked = false
        binding.c.isChecked = true
    }

    private fun onWeXinSettleClick(v: View) {
        binding.d.isChecked = true
        binding.c.isChecked = false
    }


    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = PopSettleAccountsWayBinding.bind(contentView)
        binding.g.setOnClickListener(this)
        binding.m.setOnClickListener(this)
        binding.l.setOnClickListener(this)
        binding.b.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Any other id, including a null view, is ignored.
        when(v?.id){
            R.id.iv_close -> {
                onCloseClick(v)
            }
            R.id.rl_we_xin -> {
                onWeXinSettleClick(v)
            }
            R.id.rl_red_pack_pay -> {
                onRedPackSettleClick(v)
            }
        }
    }
}
