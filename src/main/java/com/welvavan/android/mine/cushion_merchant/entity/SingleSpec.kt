package com.welvavan.android.mine.cushion_merchant.entity

import spec.SpecItemBase

/**
 * Class: 单位规格
 */
class SingleSpec(
    override val specId: String = "",
    val specName: String = "",
    override val specInGroupId: String = ""
) : SpecItemBase(specId, specInGroupId, false, true)
