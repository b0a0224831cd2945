/*
 * Holds one page of goods records plus paging counts, all defaulting to zero or empty.
 */
package com.welvavan.android.mine.entity

data class CushionMerchantShareGoodsVO(
    val pageNum: Int = 0,
    val pageSize: Int = 0,
    val records: List<CushionMerchantShareGoods> = emptyList(),
    val total: Int = 0,
)
