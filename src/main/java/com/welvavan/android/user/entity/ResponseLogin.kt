/*
 * Login response pairing a JWT token string with a default-constructed User.
 */
package com.welvavan.android.user.entity

data class ResponseLogin(
    val jwtToken: String = "",
    val user: User = User()
)
