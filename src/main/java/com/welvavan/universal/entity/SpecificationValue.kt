/*
 * Pairs a specification value's id with its text; both default to empty.
 */
package com.welvavan.universal.entity

data class SpecificationValue(
    val id: String = "",
    val value: String = ""
)
