/*
 * Pairs each marketing action code held in actionType fields with its display name.
 */
package com.welvavan.universal.entity

enum class GoodsActionType(val type: Int, val typeName: String) {
    BUY_PROFIT(0, "购划算"),
    BUY_FREE_PRESENTS(1, "购免送"),
    SuperPower_SuperFree(2, "超划算"),
    SuperPower_SuperBargains(3, "超免送"),
    SuperPower_SuperGroupPurchase(4, "超团购");
}
