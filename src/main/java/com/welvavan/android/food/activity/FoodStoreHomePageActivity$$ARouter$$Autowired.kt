package com.welvavan.android.food.activity

import com.alibaba.android.arouter.facade.template.ISyringe

class `FoodStoreHomePageActivity$$ARouter$$Autowired` : ISyringe {

    override fun inject(target: Any) {
        FoodStoreHomePageActivity::class.java.cast(target)?.let {
            // The key matches @Autowired(name = "jsonStr"). jsonStr keeps its value when the extra is
            // absent.
            it.jsonStr = it.intent.getStringExtra("jsonStr") ?: it.jsonStr
        }
    }
}
