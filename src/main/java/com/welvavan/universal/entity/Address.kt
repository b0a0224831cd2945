/*
 * Holds an address record with contact, area and region-name fields, and passes it between Android
 * components as a Parcelable. The Parcel constructor reads fields in the same order writeToParcel
 * writes them, and CREATOR rebuilds instances through that constructor. The three region names are
 * vars, so they can be filled in after construction, and isEffective and getFullAddress look only
 * at them.
 */
package com.welvavan.universal.entity

import android.os.Parcel
import android.os.Parcelable

data class Address(
    val address: String = "",
    val areaId: Int = 0,
    val area: String = "",
    val consignee: String = "",
    val defaulted: Boolean = false,
    val email: String = "",
    val id: String = "",
    val mobile: String = "",
    val sjUserId: Long = 0L,
    val zipCode: String = "",
    var provinceName: String = "",
    var cityName: String = "",
    var districtName: String = ""
) : Parcelable {
    /**
     * Read order must match writeToParcel field for field, since a mismatch shifts every later
     * value; each !! throws if a null string comes back.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    fun isEffective(): Boolean {
        return provinceName.isNotEmpty() && cityName.isNotEmpty() && districtName.isNotEmpty()
    }

    fun getFullAddress(): String {
        return provinceName + cityName + districtName
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeInt(areaId)
        parcel.writeString(area)
        parcel.writeString(consignee)
        // The Boolean is stored as an int, 1 for true and 0 for false, and read back as true when
        // non-zero.
        parcel.writeInt(if (defaulted) 1 else 0)
        parcel.writeString(email)
        parcel.writeString(id)
        parcel.writeString(mobile)
        parcel.writeLong(sjUserId)
        parcel.writeString(zipCode)
        parcel.writeString(provinceName)
        parcel.writeString(cityName)
        parcel.writeString(districtName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Address> {
        override fun createFromParcel(parcel: Parcel): Address {
            return Address(parcel)
        }

        override fun newArray(size: Int): Array<Address?> {
            return arrayOfNulls(size)
        }
    }
}
