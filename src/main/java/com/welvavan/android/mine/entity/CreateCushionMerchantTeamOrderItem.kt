/*
 * One goods line of a cushion merchant team order, identified only by its goods id.
 */
package com.welvavan.android.mine.entity

data class CreateCushionMerchantTeamOrderItem(
    val goodsId: String = ""
)
