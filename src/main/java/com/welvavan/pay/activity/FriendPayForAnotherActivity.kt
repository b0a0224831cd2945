/*
 * Shows the friend-pay screen: a titled full-screen toolbar and a commit button. Accepted presses
 * call goToPayWay, which starts PayWayActivity with the friend-pay order type code 100 and the
 * back flag set to false.
 */
package com.welvavan.pay.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.base.LoadingViewModel
import com.welvavan.base.extensions.ViewBindingPropertyDelegate
import com.welvavan.common.base.BaseActivity
import com.welvavan.pay.databinding.ActivityFirendForAnotherBinding
import com.welvavan.pay.entity.OrderType

class FriendPayForAnotherActivity : BaseActivity() {
    private val binding: ActivityFirendForAnotherBinding by ViewBindingPropertyDelegate(
            this, ActivityFirendForAnotherBinding::inflate
    )

    private fun goToPayWay ()
    {
        // The order type goes over as the enum's integer code, so the receiving screen reads it
        // with an int lookup, not by name.
        startActivity(Intent(mContext, PayWayActivity::class.java).apply {
            putExtra("orderNo","")
            putExtra("money", "")
            putExtra("OrderType", OrderType.FRIEND_PAY_FOR_ANOTHER.type)
            putExtra("back", false)
        })


    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.toolBar.initTitle("朋友代付")

        binding.toolBar.setFullScreen(true)

        val commit  = binding.btnCommit
        commit.setOnClickListener(object : View.OnClickListener {
            var lastClickTime: Long = 0
            override fun onClick(v: View?) {
                // Presses within 500 ms of the last accepted one are ignored. The timestamp is
                // taken only after goToPayWay returns.
                if (System.currentTimeMillis() - lastClickTime > 500) {
                    goToPayWay()
                    lastClickTime = System.currentTimeMillis()
                }
            }

        })


    }


    override val loadingProvider: LoadingViewModel? get() {
        return null
    }

}
