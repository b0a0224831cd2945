package com.welvavan.android.mine.entity

/**
 * One page of withdrawal records; the list may be absent.
 */
data class WithdrawalRecodeRes(
    val userWithdrawsDTOList: List<UserWithdrawsDTO>? = null
) {
    data class UserWithdrawsDTO(
        /**
         * Fee rate; the view model sets it from the rate it was given before publishing.
         */
        var rate: Double = 0.0,
        val amount: Double = 0.0,
        val createTime: String = "",
        val statusName: String = ""
    )
}
