/*
 * A tree node with a default id of "1" and optional child nodes.
 */
package com.welvavan.android.cart.entity

import com.chad.library.adapter.base.entity.node.BaseNode

data class CartFoot(
    val id:String = "1",
    override val childNode: MutableList<BaseNode>? = null
) : BaseNode()
