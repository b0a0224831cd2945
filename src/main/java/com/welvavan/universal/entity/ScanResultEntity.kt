package com.welvavan.universal.entity

/** A scanned QR code's JSON: its type says what the rest of it is. */
data class ScanResultEntity(val type: String? = null)
