/*
 * Holds one live-room goods item and derives a display label from its numeric action type.
 */
package com.welvavan.android.goods.entity

data class LiveRoomGoods(
    // 购划算动作类型；0：购划算；1：购免送；2：超划算；3：超免送；4：超团购
    val actionType: Int = 0,
    val goodsName: String = "",
    val id: String = "",
    // 明码包量
    val paddleVolume: String = "",
    val price: Double = 0.0,
    // 暗码包量
    val redEnvelope: String = "",
    val resource: String = "",
    val sales: Int = 0,
    val sjBusinessMobile: String = "",
    val storeId: String = ""
) {
    /**
     * Maps actionType 0 to 4 to their labels, so 2 gives 超划算 and any other value gives an empty
     * string.
     */
    val actionTypeName: String
        get() = when (actionType) {
            0 -> "购划算"
            1 -> "购免送"
            2-> "超划算"
            3 -> "超免送"
            4 -> "超团购"
            else -> ""
        }

}
