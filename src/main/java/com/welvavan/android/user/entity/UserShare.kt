package com.welvavan.android.user.entity

/** A share code read back from the backend: its ShareType, the shared content as JSON, and who shared it. */
data class UserShare(val type: Int = 0, val data: String = "", val sjUserId: String = "")
