package com.welvavan.android.mine.entity

/**
 * A category a user's video can be filed under (getVideoCategories).
 */
data class IssueVideoCategory(
    val id: String = "",
    val name: String = ""
)
