package com.welvavan.android.mine.cushion_merchant.entity

import spec.SpecGroupBase

/**
 * Class: 规格组
 */
class SpecGroup(
    override val specGroupId: String = "",
    val specGroupName: String = "",
    override val specList: List<SingleSpec> = emptyList()
) : SpecGroupBase(specGroupId, specList)
