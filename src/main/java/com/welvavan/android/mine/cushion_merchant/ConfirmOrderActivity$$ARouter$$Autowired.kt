/*
 * Fills ConfirmOrderActivity's fields from its launching intent: five string extras under matching
 * keys and the parcelable list under "list" into storeList.
 */
package com.welvavan.android.mine.cushion_merchant

import com.alibaba.android.arouter.facade.template.ISyringe

class `ConfirmOrderActivity$$ARouter$$Autowired` : ISyringe {

    override fun inject(target: Any) {
        // Class.cast throws ClassCastException when target is another type.
        ConfirmOrderActivity::class.java.cast(target)?.let {
            // An absent extra keeps the field's own value, as ARouter's generated injectors do.
            val intent = it.intent
            it.goodsTypeName = intent.getStringExtra("goodsTypeName") ?: it.goodsTypeName
            it.padId = intent.getStringExtra("padId") ?: it.padId
            it.padOrderId = intent.getStringExtra("padOrderId") ?: it.padOrderId
            it.identification = intent.getStringExtra("identification") ?: it.identification
            it.cashTemporaryId = intent.getStringExtra("cashTemporaryId") ?: it.cashTemporaryId
            it.storeList = intent.getParcelableArrayListExtra("list") ?: it.storeList
        }
    }
}
