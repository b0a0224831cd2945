/*
 * One red-envelope detail row, where content mirrors type.
 */
package com.welvavan.android.mine.entity

/**
 * 红包明细的一行：全部记录与冻结记录都换算成它
 */
data class RedEnvelopRecord(
    val type: String = "", // 类型名称，列表中显示为内容
    val amount: Double = 0.0,
    val createTime: String = "",
    val orderId: String? = null, // 冻结记录的订单号，非空时可解冻
    val status: Int = 0,
) {
    /**
     * Not a constructor property, so equals and copy ignore it.
     */
    val content: String
        get() = type
}
