/*
 * Carries a confirmed store selection (ids, mobile, name, chosen goods, store type and optional
 * params) between Android components by writing it to a Parcel and rebuilding it through CREATOR.
 * The read order in createFromParcel must match the write order in writeToParcel field by field.
 * The goods list is stored as a count followed by each item written inline.
 */
package com.welvavan.universal.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ConfirmStore(
    val id: String = "",
    val businessMobile: String = "",
    val businessId: String = "",
    val name: String = "",
    val selectedGoods: List<ConfirmGoods> = emptyList(),
    var storeType: Int = 0,
    var params: String? = null
) : Parcelable {


    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(businessMobile)
        parcel.writeString(businessId)
        parcel.writeString(name)
        // The count tells createFromParcel how many goods follow; an empty list writes 0 and reads
        // back no items.
        parcel.writeInt(this.selectedGoods.size)
        selectedGoods.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(storeType)
        parcel.writeString(params)
    }

    class Creator : Parcelable.Creator<ConfirmStore> {
        override fun createFromParcel(parcel: Parcel): ConfirmStore {
            val tmpId = parcel.readString()!!
            val tmpMobile = parcel.readString()!!
            val tmpBusinessId = parcel.readString()!!
            val tmpName = parcel.readString()!!
            val tmpLen = parcel.readInt()
            val tmpSelectedGoods = ArrayList<ConfirmGoods>(tmpLen)
            for (i in 0 until tmpLen) {
                val confirmGoods = ConfirmGoods.CREATOR.createFromParcel(parcel)
                tmpSelectedGoods.add(confirmGoods)
            }
            // This is read after every goods item, so each item must consume exactly the bytes it
            // wrote.
            val typeStore = parcel.readInt()
            val params = parcel.readString()
            return ConfirmStore(
                tmpId,
                tmpMobile,
                tmpBusinessId,
                tmpName,
                tmpSelectedGoods,
                typeStore,
                params
            )
        }

        override fun newArray(size: Int): Array<ConfirmStore?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConfirmStore> = Creator()
    }


}
