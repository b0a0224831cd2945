/*
 * Inflates the one-click-buy screen's binding from a LayoutInflater. Because it is a stateless
 * object, one shared instance serves every call.
 */
package com.welvavan.android.cart.activity

import android.view.LayoutInflater
import com.welvavan.android.cart.databinding.ActivityCartOneClickBuyBinding

/**
 * 初始化 ViewBinding 的函数
 */
object InflateBindingFunction: (LayoutInflater) -> ActivityCartOneClickBuyBinding {
    override fun invoke(inflater: LayoutInflater): ActivityCartOneClickBuyBinding {
        return ActivityCartOneClickBuyBinding.inflate(inflater)
    }
}
