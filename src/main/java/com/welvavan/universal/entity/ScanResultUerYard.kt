/*
 * Holds the fields of one scanned code payload, each defaulting to an empty string.
 */
package com.welvavan.universal.entity

data class ScanResultUerYard(
    val codeType: String = "",
    val id: String = "",
    val inviteCode: String = "",
    val mobile: String = ""
) {
    companion object {
        const val type: String = "userYard"
    }
}
