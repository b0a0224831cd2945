/*
 * Pairs an id with a display name, both defaulting to empty strings.
 */
package com.welvavan.android.home.entity

data class SearchItem(
    val id: String = "",
    val name: String = ""
)
