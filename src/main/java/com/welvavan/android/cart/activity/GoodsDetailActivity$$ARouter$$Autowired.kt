/*
 * Copies string extras from a GoodsDetailActivity's launch intent into its eight @Autowired fields
 * when ARouter injects it. Each field is read under a key equal to its own name.
 */
package com.welvavan.android.cart.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `GoodsDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if injection is ever run on an object that is not a
        // GoodsDetailActivity.
        val substitute = `object` as GoodsDetailActivity
        // getString returns the field's current value when the key is missing, and the elvis keeps
        // that value when the intent has no extras. For example, a null shareUserId stays null
        // unless the intent carries a "shareUserId" string.
        substitute.shareUserId = substitute.intent.extras?.getString(
            "shareUserId",
            substitute.shareUserId
        ) ?: substitute.shareUserId
        substitute.goodsId = substitute.intent.extras?.getString(
            "goodsId",
            substitute.goodsId
        ) ?: substitute.goodsId
        substitute.businessMobile = substitute.intent.extras?.getString(
            "businessMobile",
            substitute.businessMobile
        ) ?: substitute.businessMobile
        substitute.storeId = substitute.intent.extras?.getString(
            "storeId",
            substitute.storeId
        ) ?: substitute.storeId
        substitute.goodsTypeName = substitute.intent.extras?.getString(
            "goodsTypeName",
            substitute.goodsTypeName
        ) ?: substitute.goodsTypeName
        substitute.superPower_CushionOrderId_GroupNumber = substitute.intent.extras?.getString(
            "superPower_CushionOrderId_GroupNumber",
            substitute.superPower_CushionOrderId_GroupNumber
        ) ?: substitute.superPower_CushionOrderId_GroupNumber
        substitute.selectSkuId = substitute.intent.extras?.getString(
            "selectSkuId",
            substitute.selectSkuId
        ) ?: substitute.selectSkuId
        substitute.params = substitute.intent.extras?.getString(
            "params",
            substitute.params
        ) ?: substitute.params
    }
}
