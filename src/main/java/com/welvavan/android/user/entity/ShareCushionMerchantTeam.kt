package com.welvavan.android.user.entity

/** A shared cushion-merchant team, the JSON of a Cushion_Merchant_Team share. */
data class ShareCushionMerchantTeam(val groupId: String = "", val inviteCode: String = "")
