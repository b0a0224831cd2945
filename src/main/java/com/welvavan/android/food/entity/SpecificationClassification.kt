/*
 * Pairs a classification name with its SpecificationValue entries; both default to empty.
 */
package com.welvavan.android.food.entity

import com.welvavan.universal.entity.SpecificationValue

data class SpecificationClassification(
        val name: String = "",
        val entries: List<SpecificationValue> = emptyList()

)
