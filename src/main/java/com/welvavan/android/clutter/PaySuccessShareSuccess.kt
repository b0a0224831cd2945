/*
 * Follow-up popup after a successful share that offers the nearby store list or closing. A tap
 * outside does not dismiss it; both buttons do.
 */
package com.welvavan.android.clutter

import com.alibaba.android.arouter.launcher.ARouter
import android.content.Context
import android.view.Gravity
import android.view.View
import com.welvavan.android.R
import com.welvavan.android.databinding.ClutterDialogPaySuccessShareSuccessBinding
import razerdp.basepopup.BasePopupWindow

class PaySuccessShareSuccess(context: Context) : BasePopupWindow(context) {

    private lateinit var binding: ClutterDialogPaySuccessShareSuccessBinding

    init {
        setOutSideDismiss(false)
        popupGravity = Gravity.CENTER
        contentView = createPopupById(R.layout.clutter_dialog_pay_success_share_success)
    }

    private fun onStoreListClick(view: View) {
        // Navigation starts before the popup dismisses itself.
        ARouter.getInstance().build("/main/store_list_nearby_activity").navigation()
        dismiss()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = ClutterDialogPaySuccessShareSuccessBinding.bind(contentView)
        with(binding) {

            // The buttons are wired in onViewCreated because binding is lateinit and the content
            // view only exists from this point.
            btnGoShopping.setOnClickListener(this@PaySuccessShareSuccess::onStoreListClick)
            ivClose.setOnClickListener(this@PaySuccessShareSuccess::onCloseClick)
        }
    }
}
