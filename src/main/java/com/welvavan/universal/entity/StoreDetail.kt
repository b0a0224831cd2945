/*
 * Carries a store's profile as twelve strings plus an integer type code, all defaulting to empty
 * or zero, and implements Parcelable by hand. writeToParcel writes the fields in a fixed sequence,
 * and the nested Creator, exposed through the static CREATOR field, reads them back in that same
 * sequence to rebuild the object.
 */
package com.welvavan.universal.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class StoreDetail(val sjBusinessId: String = "",
                       val sjBusinessMobile: String = "",
                       val address: String = "",
                       val id: String = "",
                       val introduction: String = "",
                       val inviteCode: String = "",
                       val lat: String = "",
                       val lng: String = "",
                       val logo: String = "",
                       val memo: String = "",
                       val mobile: String = "",
                       val name: String = "",
                       val storeType: Int = 0) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A Parcel stores no field names, so this write order must exactly match the read order in
     * createFromParcel; swapping two lines silently swaps the values.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(sjBusinessId)
        out.writeString(sjBusinessMobile)
        out.writeString(address)
        out.writeString(id)
        out.writeString(introduction)
        out.writeString(inviteCode)
        out.writeString(lat)
        out.writeString(lng)
        out.writeString(logo)
        out.writeString(memo)
        out.writeString(mobile)
        out.writeString(name)
        out.writeInt(storeType)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreDetail> = Creator()
    }

    class Creator : Parcelable.Creator<StoreDetail> {
        override fun newArray(size: Int): Array<StoreDetail?> {
            return arrayOfNulls(size)
        }

        /**
         * Each !! throws if a string reads back as null; writeToParcel writes only non-null
         * properties, so a parcel it produced does not hit this.
         */
        override fun createFromParcel(parcel: Parcel): StoreDetail {
            return StoreDetail(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt())

        }
    }
}
