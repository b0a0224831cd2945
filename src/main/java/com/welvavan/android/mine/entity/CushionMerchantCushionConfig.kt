/*
 * Holds one configured amount with its goods, store and business details; every field except
 * config uses its own name as the JSON key.
 */
package com.welvavan.android.mine.entity

import com.google.gson.annotations.SerializedName

data class CushionMerchantCushionConfig(
    val amount: Double = 0.0,
    val id: String = "",
    val goodsId: String = "",
    val goodsName: String = "",
    val storeId: String = "",
    val storeName: String = "",
    val businessId: String = "",
    val businessMobile: String = "",
    @SerializedName("cushionMerchantConfigDTO")
    val config: CushionMerchantConfigDTO = CushionMerchantConfigDTO(),
    var count: Int = 1
) {
    /**
     * Because this is transient, Gson skips it, so selection state is kept only in memory.
     */
    @Transient
    var isSelected: Boolean = false
}
