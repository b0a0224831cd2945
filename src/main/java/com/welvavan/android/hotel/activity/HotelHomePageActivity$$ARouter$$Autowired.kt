/*
 * Copies the "jsonStr" intent extra into HotelHomePageActivity.jsonStr when ARouter injects it,
 * first fetching the router's SerializationService.
 */
package com.welvavan.android.hotel.activity

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

class `HotelHomePageActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as HotelHomePageActivity
        // Without extras or a "jsonStr" key, the field keeps its current value, which serves as
        // the getString default.
        substitute.jsonStr = if (substitute.intent.extras == null) substitute.jsonStr else substitute.intent.extras!!.getString(
            "jsonStr",
            substitute.jsonStr
        )
    }
}
