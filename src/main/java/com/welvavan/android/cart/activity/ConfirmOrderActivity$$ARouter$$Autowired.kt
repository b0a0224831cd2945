/*
 * Copies the goodsTypeName and "list" intent extras into a ConfirmOrderActivity's fields when
 * ARouter injects it. A missing extra leaves that field at its current value, and any object of
 * another type throws ClassCastException.
 */
package com.welvavan.android.cart.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * ConfirmOrderActivity 的 @Autowired 注入：goodsTypeName，以及 "list" 下的 ConfirmStore 列表
 */
class `ConfirmOrderActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(`object`: Any) {
        val substitute = `object` as ConfirmOrderActivity
        substitute.goodsTypeName = substitute.intent.extras?.getString(
            "goodsTypeName",
            substitute.goodsTypeName
        ) ?: substitute.goodsTypeName
        substitute.confirmStores = substitute.intent.getParcelableArrayListExtra("list")
            ?: substitute.confirmStores
    }
}
