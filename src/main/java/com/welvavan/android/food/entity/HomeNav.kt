/*
 * Immutable nav entry whose string fields all default to empty.
 */
package com.welvavan.android.food.entity

data class HomeNav(
    val icon: String = "",
    val id: String = "",
    val name: String = "",
    val parentId: String = ""
)
