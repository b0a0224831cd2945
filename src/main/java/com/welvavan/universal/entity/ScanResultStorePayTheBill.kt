package com.welvavan.universal.entity

/** A scanned "pay the bill" code of a store. */
data class ScanResultStorePayTheBill(
    val storeId: String = "",
    val sjBusinessId: String = "",
    val sjBusinessMobile: String = ""
)
