package com.welvavan.android.mine.cushion_merchant.entity

import sku.BaseSpecGroup

/**
 * Class: 规格组
 */
class SpecGroup(
    override val specGroupId: String = "",
    val specGroupName: String = "",
    override val specList: List<SingleSpec> = emptyList()
) : BaseSpecGroup(specGroupId, specList)
