/*
 * Holds one goods line of an order and passes it between Android components as a Parcelable.
 * writeToParcel and Creator.createFromParcel handle the ten fields in the same fixed order, so
 * adding or reordering a field means changing both. Two getters turn the raw thumb URL and the
 * specifications JSON into display values.
 */
package com.welvavan.android.mine.entity

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.welvavan.universal.entity.SpecificationValue
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import androidx.annotation.Keep

@Keep
data class OrderGoods(
    val businessId: String = "",
    val businessMobile: String = "",
    val goodsId: String = "",
    val goodsName: String = "",
    val price: Double = 0.0,
    val quantity: Int = 0,
    val sjUserId: String = "",
    val specifications: String? = "",
    val skuId: String = "",
    val thumb: String = ""
) : Parcelable {
    // Thumbnail address without its query string
    val realLogo: String get() {
        return if (thumb.contains("?")) {
            val uri = Uri.parse(thumb)
            "${uri.scheme}://${uri.host}${uri.path}"
        } else thumb
    }

    val skuName: String get() {
        // Null or empty specifications skip parsing and become an empty list, which yields the
        // default name. Malformed JSON makes Gson throw.
        val list = specifications?.takeIf {
            it.isNotEmpty()
        }?.let {
            GsonBuilder().create().fromJson<List<SpecificationValue>>(
                it,
                object : TypeToken<List<SpecificationValue>>() {}.type
            )
        } ?: listOf()
        return if (list.isNotEmpty()) {
            // Only the first specification's value is shown, however long the list is.
            list[0].value
        } else "默认"
    }

    class Creator : Parcelable.Creator<OrderGoods> {
        /**
         * The reads follow the order used in writeToParcel. Only specifications may come back
         * null; the other strings are asserted non-null.
         */
        override fun createFromParcel(parcel: Parcel) = OrderGoods(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readDouble(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<OrderGoods>(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android Parcelable runtime looks
         * up by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<OrderGoods> = Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(businessId)
        out.writeString(businessMobile)
        out.writeString(goodsId)
        out.writeString(goodsName)
        out.writeDouble(price)
        out.writeInt(quantity)
        out.writeString(sjUserId)
        out.writeString(specifications)
        out.writeString(skuId)
        out.writeString(thumb)
    }
}
