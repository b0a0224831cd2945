package com.welvavan.android.entity

/**
 * Error data of a refused free support vote: the ticket (etId) it points the user to.
 */
data class FreeSupportResult(
    val etId: String? = null
)
