package com.welvavan.android.entity

/**
 * The open-screen advert; id "-1" means no advert is shown. adType picks video or picture, thumb is its address.
 */
data class SplashAdvertising(
    val id: String = "",
    val thumb: String? = null,
    val delayTime: Long = 0,
    val adType: Int = 0
)
