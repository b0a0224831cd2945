package com.welvavan.universal.entity

/** A scanned store promotion code: the store and its merchant, and the store's type. */
data class ScanResultCustomer(
    val codeType: String = "",
    val storeId: String = "",
    val sjBusinessId: String = "",
    val sjBusinessMobile: String = "",
    val storeType: String = ""
)
