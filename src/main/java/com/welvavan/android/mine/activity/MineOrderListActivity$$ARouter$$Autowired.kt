package com.welvavan.android.mine.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/** ARouter's injector of MineOrderListActivity's route parameter (what arouter-compiler would generate). */
class `MineOrderListActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as MineOrderListActivity
        // A missing extra leaves the field at its current value.
        substitute.orderType = substitute.intent.getIntExtra("orderType", substitute.orderType)
    }
}
