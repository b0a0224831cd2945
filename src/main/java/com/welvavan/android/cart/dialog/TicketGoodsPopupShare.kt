package com.welvavan.android.cart.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.welvavan.android.cart.R
import com.welvavan.common.entity.WXShareData
import com.welvavan.common.widget.PopupShare

class TicketGoodsPopupShare(context: Context, private val shareData2: WXShareData) :
    PopupShare(context, shareData2) {

    /**
     * The layout must contain iv_close, or the listener setup in onViewCreated fails on a null
     * view.
     */
    override fun getLayoutId(): Int {
        return R.layout.popup_share_ticket
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        contentView.findViewById<ImageView>(R.id.iv_close).setOnClickListener { view ->
            dismiss()
        }
    }
}
