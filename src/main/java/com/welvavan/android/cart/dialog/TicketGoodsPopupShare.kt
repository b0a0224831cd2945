package com.welvavan.android.cart.dialog

import android.content.Context
import com.welvavan.common.entity.WXShareData
import com.welvavan.common.widget.PopupShare

/**
 * 邀请下单赚门票的分享弹窗
 */
class TicketGoodsPopupShare(context: Context, shareData: WXShareData) : PopupShare(context, shareData)
