/*
 * Holds the two optional share-content strings, null when the config omits them.
 */
package com.welvavan.base.entity

data class AppDynamicConfig(
        //店铺商品二维码分享地址
        val shareGoodsH5QRContent: String? = null,
        //店铺二维码分享地址
        val shareStoreH5QRContent: String? = null
)
