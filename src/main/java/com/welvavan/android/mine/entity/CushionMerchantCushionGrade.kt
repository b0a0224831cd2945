/*
 * Gson reads padId and padName into id and name, defaulting to empty.
 */
package com.welvavan.android.mine.entity

import com.google.gson.annotations.SerializedName

data class CushionMerchantCushionGrade(
    @SerializedName("padId")
    val id: String = "",
    @SerializedName("padName")
    val name: String = ""
)
