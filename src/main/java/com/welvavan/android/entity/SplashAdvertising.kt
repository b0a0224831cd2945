package com.welvavan.android.entity

/**
 * The open-screen advert; id "-1" means no advert is shown. adType picks video (100) or picture (101),
 * thumb is its address, and enabled false hides it. delayTime is set on the device: how long the answer took.
 */
data class SplashAdvertising(
    val id: String = "",
    var thumb: String? = null,
    val enabled: Boolean? = null,
    val adType: Int = 0
) {
    var delayTime: Long = 0
}
