/*
 * Holds one shipping address, with consignee, contact details, region and default flag, as an
 * immutable value that can be passed between Android components through a Parcel. writeToParcel
 * flattens the fields in a fixed sequence, and the nested Creator rebuilds a MyAddress by reading
 * them back in that same sequence. @Keep stops code shrinking from removing the class.
 */
package com.welvavan.common.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MyAddress(
    /**
     * 地址
     */
    val address: String = "",
    /**
     * 地区ID
     */
    val areaId: Int = 0,
    /**
     * 地区名称
     */
    val area: String = "",
    /**
     * 收货人
     */
    val consignee: String = "",
    /**
     * 是否默认
     */
    val defaulted: Boolean = false,
    val email: String = "",
    val id: String = "",
    val mobile: String = "",
    val sjUserId: Long = 0L,
    val zipCode: String = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel stores no field names, so this write order must match the read order in
     * createFromParcel exactly, or every later field is misread.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(address)
        out.writeInt(areaId)
        out.writeString(area)
        out.writeString(consignee)
        // The Boolean travels as an int, 1 for true and 0 for false, and the reader treats any
        // nonzero value as true.
        out.writeInt(if (defaulted) 1 else 0)
        out.writeString(email)
        out.writeString(id)
        out.writeString(mobile)
        out.writeLong(sjUserId)
        out.writeString(zipCode)
    }

    class Creator : Parcelable.Creator<MyAddress> {

        /**
         * Every readString is forced non-null with !!, so a null string in the parcel throws
         * instead of falling back to the empty default.
         */
        override fun createFromParcel(parcel: Parcel): MyAddress {
            return MyAddress(
                address = parcel.readString()!!,
                areaId = parcel.readInt(),
                area = parcel.readString()!!,
                consignee = parcel.readString()!!,
                defaulted = parcel.readInt() != 0,
                email = parcel.readString()!!,
                id = parcel.readString()!!,
                mobile = parcel.readString()!!,
                sjUserId = parcel.readLong(),
                zipCode = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MyAddress?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyAddress> = Creator()
    }
}
