/*
 * Reads the server's cart item count, falling back to 0 when absent.
 */
package com.welvavan.android.entity

import com.google.gson.annotations.SerializedName

data class CartSizeResponse (
    @SerializedName("cartItemSize")
    val size: Int = 0
)
