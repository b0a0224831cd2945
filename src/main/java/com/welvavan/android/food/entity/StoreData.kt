/*
 * Bundles a store's header, cart and monile string so they can pass between Android components
 * through a Parcel. writeToParcel and Creator must use the same order: top, then cart, then
 * monile.
 */
package com.welvavan.android.food.entity

import android.os.Parcel
import android.os.Parcelable



data class StoreData(val top: StoreTop = StoreTop(),var cartData:CartData= CartData(), val monile: String? = "") : Parcelable {

    /**
     * Neither details nor allGoodsList is written to the parcel, so a restored instance starts
     * with both empty.
     */
    val details: List<StoreType> = emptyList()
    val storeId: String
        get() = top.id
    var allGoodsList: List<StoreGoods> = emptyList()


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        top.writeToParcel(parcel, flags)
        cartData.writeToParcel(parcel, flags)
        parcel.writeString(monile)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreData> = Creator()
    }

    class Creator : Parcelable.Creator<StoreData> {
        /**
         * Reads the fields in exactly the order writeToParcel wrote them; reordering these steps
         * would misread the parcel's bytes.
         */
        override fun createFromParcel(parcel: Parcel): StoreData {
            return StoreData(
                    top = StoreTop.CREATOR.createFromParcel(parcel),
                    cartData = CartData.CREATOR.createFromParcel(parcel),
                    monile = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<StoreData?> {
            return arrayOfNulls(size)
        }
    }
}
