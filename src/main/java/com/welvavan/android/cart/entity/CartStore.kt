package com.welvavan.android.cart.entity

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * 购物车店铺行，其商品为子节点
 */
class CartStore(
    val id: String = "",
    val name: String = "",
    val businessId: String = "",
    val businessMobile: String = "",
    override val childNode: MutableList<BaseNode>? = mutableListOf()
) : BaseExpandNode() {

    //是否被选中
    var selected = false
}
