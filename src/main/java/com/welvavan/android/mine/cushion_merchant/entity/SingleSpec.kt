package com.welvavan.android.mine.cushion_merchant.entity

import sku.BaseSpec

/**
 * Class: 单位规格
 */
class SingleSpec(
    override val specId: String = "",
    val specName: String = "",
    override val specInGroupId: String = ""
) : BaseSpec(specId, specInGroupId, false, true)
