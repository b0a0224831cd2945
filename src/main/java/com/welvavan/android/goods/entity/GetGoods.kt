package com.welvavan.android.goods.entity

/**
 * Paging and status filters are fixed per instance; only the first five fields can change.
 */
data class GetGoods(
    // 选中货 包所属分类ID
    var categoryId: String = "0",
    // 选中货 包所属分类名称
    var categoryName: String = "精品主推",
    // 第几页
    var pageNo: Int = 1,
    // 默认 -1，查询有链接的 1、
    var actionType: Int = -1,
    // 0 主推,1：选品,2：其他，出单，3：warehouse仓库,4：houseRegistration户籍
    var goodsType: Int = 0,

    // 默认1
    val authStatus: Int = 1,
    // 默认1
    val enabled: Int = 1,
    // 默认 10
    val pageSize: Int = 10
)
