package com.welvavan.android.mine.entity

/**
 * A VCR of the user; locked ones are shown under a lock.
 */
data class UserVcr(
    val vcrAddEntity: VcrAddEntity = VcrAddEntity(),
    val locked: Boolean = false
) {
    data class VcrAddEntity(
        val id: String = "",// applyVcr 的 vcrId
        val starPicUrl: String = ""// 背景图
    )
}
