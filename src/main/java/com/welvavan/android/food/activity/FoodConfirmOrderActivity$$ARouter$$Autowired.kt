/*
 * Copies the launching intent's Parcelable extra "data" into the activity's arouterData whenever
 * inject runs.
 */
package com.welvavan.android.food.activity

import com.alibaba.android.arouter.facade.template.ISyringe

class `FoodConfirmOrderActivity$$ARouter$$Autowired` : ISyringe {

    override fun inject(target: Any) {
        FoodConfirmOrderActivity::class.java.cast(target)?.let {
            it.arouterData = it.intent.getParcelableExtra("data")
        }
    }
}
