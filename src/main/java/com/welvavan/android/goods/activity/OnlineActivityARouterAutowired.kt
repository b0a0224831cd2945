/*
 * Copies the launching intent's int extra "type" into OnlineActivity.pageType, using the current
 * pageType, which must be non-null, as the default when the extra is missing.
 */
package com.welvavan.android.goods.activity

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

class `OnlineActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(obj: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java);
        val substitute = obj as OnlineActivity

        substitute.pageType =
                substitute.intent.getIntExtra("type", substitute.pageType!!)
    }
}
