/*
 * Fills HotelRoomDetailActivity's arouterData from the parcelable "data" extra of its launching
 * intent during ARouter injection.
 */
package com.welvavan.android.hotel.activity

import com.alibaba.android.arouter.facade.template.ISyringe

class `HotelRoomDetailActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        HotelRoomDetailActivity::class.java.cast(target)?.let {
            it.arouterData = it.intent.getParcelableExtra("data")
        }
    }
}
