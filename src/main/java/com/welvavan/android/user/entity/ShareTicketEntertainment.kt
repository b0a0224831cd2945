package com.welvavan.android.user.entity

/** A shared entertainment ticket list, the JSON of a TICKET_ENTERTAINMENT share. */
data class ShareTicketEntertainment(val id: String = "", val inviteCode: String = "")
