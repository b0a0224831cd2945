/*
 * Category entry for a list; only selected is mutable, so selection toggles in place.
 */
package com.welvavan.android.entity

data class StoreMainCategory(
    val logo:String="",
    val count:Int=0,
    val name:String="",
    var selected:Boolean=false
)
