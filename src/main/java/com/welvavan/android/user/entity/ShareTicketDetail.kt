package com.welvavan.android.user.entity

/** A shared ticket show, the JSON of a TICKET_DETAIL share. */
data class ShareTicketDetail(val id: String = "", val inviteCode: String = "")
