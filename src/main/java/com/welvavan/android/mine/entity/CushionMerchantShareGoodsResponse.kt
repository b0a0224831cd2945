/*
 * Pairs a page of goods with store info; both default to empty objects.
 */
package com.welvavan.android.mine.entity

data class CushionMerchantShareGoodsResponse(
    val goodsListVO: CushionMerchantShareGoodsVO = CushionMerchantShareGoodsVO(),
    val storeInfo: StoreInfo = StoreInfo(),
    )
