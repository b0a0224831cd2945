/*
 * Holds one selectable spec and passes its two ids to BaseSpec with fixed flags.
 */
package com.welvavan.android.food.entity

import sku.BaseSpec

class SingleSpec(
        override val specId: String = "",
        val specName: String = "",
        override val specInGroupId: String = ""


) : BaseSpec(specId, specInGroupId, false, true)
