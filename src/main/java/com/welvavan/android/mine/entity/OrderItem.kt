/*
 * Models one order read from JSON, where Gson maps the keys orderId and itmes onto id and list,
 * and passes it between Android components as a Parcelable. writeToParcel writes every field in a
 * fixed sequence and Creator.createFromParcel reads them back in exactly that sequence, so adding,
 * removing or reordering a field means changing both together. The goods list travels as a
 * presence flag, then its size, then each OrderGoods written by its own writeToParcel. The
 * computed properties classify the order from type, status and goodsType.
 */
package com.welvavan.android.mine.entity

import android.os.Parcel
import android.os.Parcelable
import com.welvavan.universal.entity.GoodsType
import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * 订单
 */
@Keep
data class OrderItem(
    @SerializedName("orderId")
    val id: String = "", // 订单ID
    val amount: Double = 0.0, // 支付金额
    val createTime: String = "", // 订单时间
    val outTradeNo: String = "",
    val quantity: Int = 0, // 商品数量
    val sjUserId: String = "",
    val sjBusinessId: String = "", // 商户ID
    val sjBusinessMobile: String = "", // 商户电话
    var status: Int = 0, // 订单状态
    var statusName: String = "", // 状态名称
    val storeId: String = "", // 门店ID
    val storeName: String = "", // 门店名称
    val writeOffCode: String = "", // 核销码
    @SerializedName("itmes")
    val list: List<OrderGoods>? = emptyList(), // 商品列表
    val type: Int = 0, // 订单类型，20为扫码订单
    val goodsType: Int = 0, // GoodsType
    val supplyChainOrderType: Int = 0,
    val orderNoSn: String? = null,
    val anaplerosisStatus: Int = 0,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeDouble(amount)
        parcel.writeString(createTime)
        parcel.writeString(outTradeNo)
        parcel.writeInt(quantity)
        parcel.writeString(sjUserId)
        parcel.writeString(sjBusinessId)
        parcel.writeString(sjBusinessMobile)
        parcel.writeInt(status)
        parcel.writeString(statusName)
        parcel.writeString(storeId)
        parcel.writeString(storeName)
        parcel.writeString(writeOffCode)
        // A null list writes only the flag 0. A non-null list writes 1, then its size, then each
        // item. Two goods give 1, 2, item, item. An empty list gives 1, 0, so it comes back as an
        // empty list rather than null.
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (item in list) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(type)
        parcel.writeInt(goodsType)
        parcel.writeInt(supplyChainOrderType)
        parcel.writeString(orderNoSn)
        parcel.writeInt(anaplerosisStatus)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<OrderItem> {
        /**
         * Reads the values in the same order writeToParcel wrote them. The !! reads match fields
         * that are non-null when written. orderNoSn is the one String read without !!, because it
         * may be null.
         */
        override fun createFromParcel(parcel: Parcel): OrderItem {
            return OrderItem(
                id = parcel.readString()!!,
                amount = parcel.readDouble(),
                createTime = parcel.readString()!!,
                outTradeNo = parcel.readString()!!,
                quantity = parcel.readInt(),
                sjUserId = parcel.readString()!!,
                sjBusinessId = parcel.readString()!!,
                sjBusinessMobile = parcel.readString()!!,
                status = parcel.readInt(),
                statusName = parcel.readString()!!,
                storeId = parcel.readString()!!,
                storeName = parcel.readString()!!,
                writeOffCode = parcel.readString()!!,
                list = if (parcel.readInt() == 0) null else {
                    // The size is read only after the flag 1, and it presizes the ArrayList before
                    // the items are read in.
                    val size = parcel.readInt()
                    ArrayList<OrderGoods>(size).apply { repeat(size) { add(OrderGoods.CREATOR.createFromParcel(parcel)) } }
                },
                type = parcel.readInt(),
                goodsType = parcel.readInt(),
                supplyChainOrderType = parcel.readInt(),
                orderNoSn = parcel.readString(),
                anaplerosisStatus = parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<OrderItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderItem> = Creator()
    }

    /**
     * 是否是线下扫码订单
     */
    val isScanOrder get() = type == 20

    /**
     * 是否 可以申请售后
     */
    val isCanRefundOrder: Boolean get() {
        // The range is inclusive, so status 1 or 4 gives true and 0 or 5 gives false.
        return status in 1..4
    }

    /**
     * 是否是小费宝
     */
    val isXiaoFeiBao get() = goodsType == GoodsType.XIAO_FEI_BAO.type

    /**
     * 是否为垫付订单
     */
    val isCushionOrder get() = type == 80 || type == 81
}
