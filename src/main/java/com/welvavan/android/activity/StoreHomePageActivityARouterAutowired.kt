/*
 * Copies storeId, sjBusinessId and sjBusinessMobile from a StoreHomePageActivity's intent extras
 * into its fields. Each field keeps its current value when the extras bundle or that key is
 * missing. The activity triggers this through ARouter's inject in onCreate.
 */
package com.welvavan.android.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `StoreHomePageActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException for any other target.
        val substitute = target as StoreHomePageActivity
        substitute.storeId = if (substitute.intent.extras == null) substitute.storeId else substitute.intent.extras!!.getString("storeId", substitute.storeId)
        substitute.sjBusinessId = if (substitute.intent.extras == null) substitute.sjBusinessId else substitute.intent.extras!!.getString("sjBusinessId", substitute.sjBusinessId)
        substitute.sjBusinessMobile = if (substitute.intent.extras == null) substitute.sjBusinessMobile else substitute.intent.extras!!.getString("sjBusinessMobile", substitute.sjBusinessMobile)
    }
}
