/*
 * Immutable code, id and name triple, each defaulting to an empty string.
 */
package com.welvavan.android.mine.entity

data class BackInfo(
        val code: String = "",
        val id: String = "",
        val name: String = ""
)
