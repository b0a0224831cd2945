/*
 * Copies the pay screen's intent extras into its fields by key. Each missing key keeps the field's
 * current value, and with no extras at all nothing changes.
 */
package com.welvavan.pay.activity

import com.alibaba.android.arouter.facade.template.ISyringe

class `PayWayActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(`object`: Any) {
        val substitute = `object` as PayWayActivity
        val extras = substitute.intent.extras ?: return
        substitute.goodsTypeName = extras.getString("goodsTypeName", substitute.goodsTypeName)
        substitute.orderNo = extras.getString("orderNo", substitute.orderNo)
        substitute.arouterPath = extras.getString("arouterPath", substitute.arouterPath)
        substitute.orderType = extras.getInt("orderType", substitute.orderType)
        substitute.money = extras.getString("money", substitute.money)
        substitute.needResultBack = extras.getBoolean("needResultBack", substitute.needResultBack)
    }
}
