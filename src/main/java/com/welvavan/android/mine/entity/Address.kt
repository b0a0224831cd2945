/*
 * Holds one shipping address that Gson fills from JSON and that Android can pass between
 * components as a Parcelable. Gson maps the JSON key "area" to areaName. writeToParcel flattens
 * all fourteen fields in a fixed order, and Creator.createFromParcel reads them back in that same
 * order to rebuild the object. The province, city and district names drive both the joined display
 * string and the validity check.
 */
package com.welvavan.android.mine.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
data class Address(
        var address: String = "",
        var areaId: String = "",
        @SerializedName("area")
        var areaName: String = "",
        var consignee: String = "",
        var defaulted: Boolean = false,
        var email: String = "",
        var id: String = "",
        var mobile: String = "",
        var sjUserId: String = "",
        var zipCode: String = "",
        var select: Boolean = false,//用于选中状态
        var provinceName: String = "",   //省
        var cityName: String = "",      //市
        var districtName: String = ""    //区
) : Parcelable {

    /**
     * 获取完整地址
     */
    fun getFullAddress() = provinceName + cityName + districtName

    /**
     * 是否有效的收货地址，省、市、区都不为空则为有效地址，反之无效地址
     */
    fun isEffective() = provinceName.isNotEmpty() && cityName.isNotEmpty() && districtName.isNotEmpty()
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is the parcel format, so adding, removing or reordering a field here needs
     * the same change in createFromParcel, or values land in the wrong properties.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(address)
            writeString(areaId)
            writeString(areaName)
            writeString(consignee)
            // Booleans are written as 1 or 0, and any nonzero int reads back as true.
            writeInt((if (defaulted) 1 else 0))
            writeString(email)
            writeString(id)
            writeString(mobile)
            writeString(sjUserId)
            writeString(zipCode)
            writeInt((if (select) 1 else 0))
            writeString(provinceName)
            writeString(cityName)
            writeString(districtName)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Address> = Creator()
    }

    class Creator : Parcelable.Creator<Address> {

        override fun createFromParcel(parcel: Parcel): Address {
            // Arguments are positional and mirror writeToParcel; a null string read from the
            // parcel makes !! throw.
            return Address(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Address?> {
            return arrayOfNulls(size)
        }
    }
}
