/*
 * HotelRoom holds one room or goods listing that can be passed between Android components as a
 * Parcelable and shown in a multi-type list. Its item type picks the normal or unavailable layout
 * from the stock count. writeToParcel writes every field in a fixed order, and the private Parcel
 * constructor reads them back in exactly that order. CREATOR hands parcels to that constructor.
 * The nullable SKU list and hotel config are each preceded by an int flag, 0 for null and 1 for
 * present, so the reader knows whether to expect their data.
 */
package com.welvavan.android.hotel.entity

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import androidx.annotation.Keep

@Keep
data class HotelRoom(
    val actionName: String = "",
    val actionType: Int = 0,
    val content: Content = Content(),
    val dailySales: Int = 0,
    val description: String? = "",
    val goodsAmount: Int = 0,
    val goodsAttribute: String? = "",
    val goodsCategoryId: String? = "",
    val goodsName: String = "",
    val goodsSkuID: String? = "",
    val id: String = "",
    val skuId: String = "",
    val memo: String = "",
    val paddleVolume: String = "",
    val price: Double = 0.0,
    val redEnvelope: String? = "",
    val redEnvelopeStr: String? = "",
    val thumbnail: String? = "",
    val mainVideo: String? = "",
    val rotationCharts: List<String>? = emptyList(),
    val sjBusinessId: String = "",
    val sjBusinessMobile: String = "",
    val skuList: List<Sku>? = emptyList(),
    val goodsHotelEntity: HotelConfigEntity? = null
) : Parcelable, MultiItemEntity {

    // Rooms with no remaining stock are shown with the unavailable layout
    override val itemType: Int
        get() = if (this.goodsAmount == 0) TYPE_Lose else TYPE_Normal

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HotelRoom> {
            // Expects the parcel to be positioned at the start of a record written by
            // writeToParcel; otherwise every later field is read out of step.
            override fun createFromParcel(parcel: Parcel): HotelRoom {
                return HotelRoom(parcel)
            }


            override fun newArray(size: Int): Array<HotelRoom?> {
                return arrayOfNulls(size)
            }
        }

        const val TYPE_Normal: Int = 0

        const val TYPE_Lose: Int = 1
    }

    /**
     * Reading order must match writeToParcel field for field. The !! reads throw if a null string
     * was written for a non-null property.
     */
    private constructor(source: Parcel) : this(
        source.readString()!!,
        source.readInt(),
        Content.CREATOR.createFromParcel(source),
        source.readInt(),
        source.readString(),
        source.readInt(),
        source.readString(),
        source.readString(),
        source.readString()!!,
        source.readString(),
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readDouble(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.createStringArrayList(),
        source.readString()!!,
        source.readString()!!,
        if (source.readInt() == 0) {
            // A flag of 0 means skuList was written as null. Otherwise a count follows, then that
            // many Sku records; for example, two SKUs are stored as 1, 2, sku, sku.
            null
        } else {
            source.readInt().let {
                ArrayList<Sku>(it).apply {
                    for (i in 0 until it)
                        add(Sku.CREATOR.createFromParcel(source))
                }
            }
        },
        if (source.readInt() == 0) {
            // The same 0 or 1 flag marks whether a hotel config record follows.
            null
        } else {
            HotelConfigEntity.CREATOR.createFromParcel(source)
        },
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(actionName)
        dest.writeInt(actionType)
        // Content is written inline with no null flag, matching the unconditional Content.CREATOR
        // read in the constructor.
        content.writeToParcel(dest, flags)
        dest.writeInt(dailySales)
        dest.writeString(description)
        dest.writeInt(goodsAmount)
        dest.writeString(goodsAttribute)
        dest.writeString(goodsCategoryId)
        dest.writeString(goodsName)
        dest.writeString(goodsSkuID)
        dest.writeString(id)
        dest.writeString(skuId)
        dest.writeString(memo)
        dest.writeString(paddleVolume)
        dest.writeDouble(price)
        dest.writeString(redEnvelope)
        dest.writeString(redEnvelopeStr)
        dest.writeString(thumbnail)
        dest.writeString(mainVideo)
        // Pairs with createStringArrayList in the constructor.
        dest.writeStringList(rotationCharts)
        dest.writeString(sjBusinessId)
        dest.writeString(sjBusinessMobile)
        // The flag and then the size are written ahead of the items so the constructor can size
        // the ArrayList and loop exactly that many times.
        if (skuList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(skuList.size)
            skuList.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        // Writes 1 before the config data only when a config exists, matching the reader's flag
        // check.
        if (goodsHotelEntity == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            goodsHotelEntity.writeToParcel(dest, flags)
        }

    }

}
