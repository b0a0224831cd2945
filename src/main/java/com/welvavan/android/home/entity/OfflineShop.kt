/*
 * Holds one offline shop's listing fields and derives a logo URL stripped of any query string.
 */
package com.welvavan.android.home.entity

import android.net.Uri

data class OfflineShop(
    val distance: String? = "",
    val id: String? = "",
    val logo: String? = "",
    val name: String? = "",
    val sjBusinessId: String? = "",
    val sjBusinessMobile: String? = "",
    val storeType: Int = 0,
    val sales: Int = 0,
    val promoteGoods: Goods? = null
) {
    val realLogo: String
        get() {
            var logo = logo ?: ""
            if (logo.contains("?")) {
                val uri = Uri.parse(logo)
                // Only the scheme, host and path survive, so any port or fragment is lost too.
                logo = uri.scheme + "://" + uri.host + uri.path
            }
            return logo
        }
}
