package com.welvavan.android.mine.entity

/**
 * 二级分类：名称与商家数量；selected 在构造参数之外，只供列表高亮用
 */
data class CategorySub(
    val id: String = "",
    val name: String = "",
    val count: Int = 0
) {
    //是否选中,初始化不选中
    var selected = false
}
