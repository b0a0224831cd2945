/*
 * Holds one merchant goods item with its SKU, price and store, and can be passed between Android
 * components as a Parcelable. The names getter parses the specificationValues JSON array with Gson
 * on every access, and name is derived from that result.
 */
package com.welvavan.android.mine.entity

import android.os.Parcelable
import com.welvavan.universal.entity.SpecificationValue
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class CushionMerchantGoodsNew(
    val goodsId: String = "", //商品id
    val sjBusinessMobile: String = "",
    val sjBusinessId: String = "",
    val goodsName: String = "",//商品名称
    val goodsSkuId: String = "",//商品sku
    val specificationValues: String = "",//商品规格
    val price: Double = 0.0,//商品金额
    val resource: String = "",
    val goodsType: Int = 0,
    val actionType: Int = 0,
    val storeId: String = "",
    val storeName: String = "",
    val cashTemporaryId: String = "",
    val list: MutableList<String> = mutableListOf(),
) : Parcelable{
    // Values parsed from the specificationValues JSON array
    @IgnoredOnParcel
    val names: MutableList<String>
        get() {
            val values: MutableList<String> = mutableListOf()
            // An empty string skips Gson entirely and yields an empty list.
            val json = specificationValues.isNotEmpty()
            val name = if (json) {
                val gson = GsonBuilder().create()
                // A null result from Gson is replaced by an empty list, while malformed JSON makes
                // the call throw.
                gson.fromJson<List<SpecificationValue>?>(
                    specificationValues,
                    object : TypeToken<List<SpecificationValue>?>() {}.type
                ) ?: emptyList()
            } else {
                emptyList()
            }
            // Only each specification's value field is kept, in array order.
            name.forEach {
                values.add(it.value)
            }
            return values
        }

    /**
     * With no parsed values, for example an empty specificationValues, the fallback "默认" is
     * returned.
     */
    val name: String get() = names.getOrNull(0) ?: "默认"
}
