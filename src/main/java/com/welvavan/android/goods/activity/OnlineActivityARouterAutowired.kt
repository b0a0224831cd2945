package com.welvavan.android.goods.activity

import a5.a_2
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

class OnlineActivityARouterAutowired : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(obj: Any) {
        serializationService = a_2.j().p(SerializationService::class.java);
        val substitute = obj as OnlineActivity

        // The current pageType, 0 by default, is kept when the intent has no "type" extra.
        substitute.pageType =
                substitute.intent.getIntExtra("type", substitute.pageType!!)
    }
}
