/*
 * Category tree node for a node-based list adapter, with each category's childrenlist exposed as
 * its child nodes and a mutable selection flag.
 */
package com.welvavan.android.goods.entity

import com.chad.library.adapter.base.entity.node.BaseNode

data class Category(
    val id: String = "",
    val grade: Int = 1,
    val parentId: String = "",
    val name: String = "",
    val icon: String = "",
    val stockCount: Int = 0,
    val childrenlist: List<Category>? = null,
) : BaseNode() {

    //是否选中,初始化不选中
    var selected = false

    /**
     * Builds a fresh list on each read and is null when childrenlist is null.
     */
    override val childNode: MutableList<BaseNode>? get() = childrenlist?.toMutableList<BaseNode>()

}
