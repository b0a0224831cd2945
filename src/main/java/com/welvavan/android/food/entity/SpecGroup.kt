/*
 * Groups SingleSpec entries under one id for BaseSpecGroup and adds a display name.
 */
package com.welvavan.android.food.entity

import sku.BaseSpecGroup

class SpecGroup(
       override val specGroupId: String = "",
        val specGroupName: String = "",
        override val specList: List<SingleSpec> = emptyList()
) : BaseSpecGroup(specGroupId,specList)
