/*
 * Holds one merchant order as a Parcelable value whose fields default to empty strings or zero, so
 * it can be built from partial data. Its skuName property parses the specifications JSON again on
 * every read.
 */
package com.welvavan.android.mine.entity

import android.os.Parcelable
import com.welvavan.universal.entity.SpecificationValue
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import kotlinx.parcelize.Parcelize

@Parcelize
data class CushionMerchantOrder(
    val orderId: String = "",
    val orderItemId: String = "",
    val padId: String = "",
    val storeId: String = "",
    val goodsId: String = "",
    val goodsSkuId: String = "",
    val goodsName: String = "",
    val resource: String = "",
    val specifications: String = "",
    val padShareCountdown: String = "",
    val createTime: String = "",
    val orderStatus: Int = 0,
    val orderStatusName: String = "",
    val price: Double = 0.0,
    val storeName: String = "",
    val orderEarnings: Double = 0.0,
    val earningsStatus: Int = 0
) : Parcelable {

    // Joins the values of the specification list stored as JSON in [specifications].
    val skuName: String
        get() {
            // An empty specifications string skips parsing and gives an empty list, so skuName is
            // then empty. Malformed JSON makes Gson throw.
            val specificationList: List<SpecificationValue> = if (specifications.isNotEmpty()) {
                // The TypeToken keeps the generic element type, so Gson builds SpecificationValue
                // objects rather than maps.
                GsonBuilder().create().fromJson<List<SpecificationValue>>(
                    specifications,
                    object : TypeToken<List<SpecificationValue>>() {}.type
                )
            } else {
                emptyList<SpecificationValue>()
            }
            val sb = StringBuilder()
            // Values are appended with no separator, so the values Red and XL give RedXL.
            specificationList.forEach {
                sb.append(it.value)
            }
            return sb.toString()
        }
}
