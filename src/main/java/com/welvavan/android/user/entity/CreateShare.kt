/*
 * Plain data holder for a share request: type, sjUserId and url.
 */
package com.welvavan.android.user.entity

data class CreateShare(
    var type: Int = 0,
    var sjUserId: String = "",
    var url: String = ""
)
