/*
 * Holds one shipping address and makes it Parcelable by hand, so it can be passed between Android
 * components. writeToParcel and Creator.createFromParcel must handle the thirteen fields in the
 * same order and with the same types. The three region names are mutable and filled after
 * construction, and they are what getFullAddress and isEffective read.
 */
package com.welvavan.android.cart.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Address(
    val address: String = "",
    val areaId: Int = 0,
    val area: String = "",
    val consignee: String = "",
    val defaulted: Boolean = false,
    val email: String = "",
    val id: String = "",
    val mobile: String = "",
    val sjUserId: Long = 0,
    val zipCode: String = "",
    //额外字段
    var provinceName: String = "",
    var cityName: String = "",
    var districtName: String = ""
) : Parcelable {

    fun getFullAddress(): String = "$provinceName$cityName$districtName"

    /**
     * True only when all three region names are non-empty; the street address, consignee and
     * mobile are not checked.
     */
    fun isEffective() = provinceName.isNotEmpty() && cityName.isNotEmpty() && districtName.isNotEmpty()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeInt(areaId)
        parcel.writeString(area)
        parcel.writeString(consignee)
        // The Boolean is stored as an Int, 1 for true and 0 for false, and is read back as any
        // non-zero value.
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

    class Creator : Parcelable.Creator<Address> {
        /**
         * Arguments are positional, so they must match both the constructor and the write order
         * exactly; adding a field in only one place shifts every later value.
         */
        override fun createFromParcel(parcel: Parcel): Address {
            return Address(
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
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<Address?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Address> = Creator()
    }
}
