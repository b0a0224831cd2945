/*
 * Handles the buy-button click. After the debounce check, it reads the selected SKU and the goods
 * detail from the activity, then picks the restaurant, hotel or plain order path by goods type.
 */
package com.welvavan.android.cart.activity

import android.view.View
import app.util.ToastUtils
import com.welvavan.android.cart.entity.GoodsSku
import com.welvavan.universal.entity.GoodsType

/**
 * 点击防抖监听器
 * 防止用户快速连续点击导致重复操作
 */
class ClickDebounceListener(
    private val intervalMillis: Int,
    private val activity: OneClickBuyActivity
) : View.OnClickListener {
    
    /**
     * Time of the last counted click in epoch milliseconds. The starting value of 0 lets the first
     * click through.
     */
    var lastClickTime: Long = 0
    
    override fun onClick(v: View?) {
        if (System.currentTimeMillis() - lastClickTime > intervalMillis) {
            OneClickBuyActivity.getSelectedSkuOf(activity)?.let { statefulSku: GoodsSku ->
                val data = OneClickBuyActivity.getGoodsDetailOf(activity)
                when(data.goodsType) {
                    GoodsType.RESTAURANT.type -> OneClickBuyActivity.applyFoodConfirm(activity, statefulSku)
                    GoodsType.HOTEL.type -> OneClickBuyActivity.applyHotelConfirm(activity, statefulSku)
                    else -> OneClickBuyActivity.applySubmitOrder(activity, statefulSku)
                }
            }?: ToastUtils.show("请选择规格")
            // This is reset even when no SKU was chosen, so showing the toast also starts the
            // quiet period.
            lastClickTime = System.currentTimeMillis()
        }
    }
}
