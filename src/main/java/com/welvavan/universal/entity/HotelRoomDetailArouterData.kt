/*
 * Holds hotel room-detail navigation arguments as a Parcelable data class, each id defaulting to
 * an empty string.
 */
package com.welvavan.universal.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HotelRoomDetailArouterData(
    var storeId: String = "",
    var sjBusinessMobile: String = "",
    var sjBusinessId: String = "",
    var goodsId: String = "",
) : Parcelable
