/*
 * Parcelable SKU record holding prices, stock and a JSON string of specification values. Each read
 * of name re-parses that string with Gson through the names getter, then takes the first value or
 * a fixed fallback label.
 */
package com.welvavan.android.mine.entity

import android.os.Parcelable
import com.welvavan.universal.entity.SpecificationValue
import com.google.gson.GsonBuilder
import kotlinx.parcelize.Parcelize

@Parcelize
data class CushionMerchantGoodsSKU(
    val id: String = "",
    val sjBusinessMobile: String = "",
    val sjGoodsId: String = "",
    val storeId: String = "",
    val specificationValues: String = "",
    val settlementPrice: Double = 0.0,
    val price: Double = 0.0,
    val originalPrice: Double = 0.0,
    val stock: Int = 0
) : Parcelable {

    val name: String
        get() {
            // An empty or unparsed list, such as a specificationValues of "" or "[]", gives the
            // fallback label; otherwise only the first spec value is shown.
            return names.getOrNull(0) ?: "默认"
        }

    // Values parsed from the specificationValues JSON array
    private val names: List<String>
        get() {
            val names = mutableListOf<String>()
            val value: String? = specificationValues.takeIf { it.isNotEmpty() }
            val sortedList = value?.run {
                val gson = GsonBuilder().create()
                // A JSON literal null parses to null, which the elvis below turns into an empty
                // list.
                gson.fromJson<List<SpecificationValue>?>(this, SpecificationValueListType().type)
            } ?: emptyList()
            for (v in sortedList) {
                names.add(v.value)
            }
            return names
        }
}
