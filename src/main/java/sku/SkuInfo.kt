package sku

/**
 * A SKU as the spec picker sees it: its id and the spec ids it combines.
 */
interface SkuInfo {
    fun skuId(): String
    fun skuCombinationSpecIdArray(): Array<String>
    fun skuCanNotBeSelected(): Boolean
}
