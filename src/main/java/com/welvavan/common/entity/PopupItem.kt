package com.welvavan.common.entity

/** One row of a PopupListView: its text and whether it is the current choice. */
data class PopupItem(val content: String, var selected: Boolean = false)
