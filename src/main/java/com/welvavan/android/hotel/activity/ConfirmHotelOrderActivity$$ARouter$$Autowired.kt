/*
 * Copies the router's "data" parcelable extra into the target's arouterData field after casting
 * the target to ConfirmHotelOrderActivity, and also looks up a SerializationService through the
 * router.
 */
package com.welvavan.android.hotel.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ConfirmHotelOrderActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        ConfirmHotelOrderActivity::class.java.cast(target)?.let {
            it.arouterData = it.intent.getParcelableExtra("data")
        }
    }
}
