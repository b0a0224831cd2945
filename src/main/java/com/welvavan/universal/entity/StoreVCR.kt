/*
 * Holds a store video record with picture, video URL, title and start time as strings, all
 * defaulting to empty.
 */
package com.welvavan.universal.entity

data class StoreVCR(val vcrPic: String = "",
                    val storeId: String = "",
                    val title: String = "",
                    val vcrUrl: String = "",
                    val activeStartTime: String = "")
