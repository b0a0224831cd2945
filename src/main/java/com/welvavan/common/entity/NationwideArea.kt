/*
 * Models one node in a tree of regions, where childrenList nests sub-areas, and Gson maps the JSON
 * key "childrenlist" onto it. Areas sort by the pinyin initial of name.
 */
package com.welvavan.common.entity

import com.amap.api.services.core.PoiItemV2
import com.google.gson.annotations.SerializedName
import app.util.PinyinInitials

data class NationwideArea(
    @SerializedName("childrenlist")
    val childrenList: List<NationwideArea> = emptyList(),
    val fullName: String = "",
    val grade: Int = 0,
    val id: String = "",
    val name: String = "",
    val parentId: String = "",
    var poi: PoiItemV2? = null,
    var canChoice: Boolean? = true
) : Comparable<NationwideArea> {

    fun getHeadLetter(): Char {
        return PinyinInitials.firstLetter(name)
    }

    /**
     * Blank initials sort first, for example ' ' against 'B' gives -1 and 'C' against 'B' gives 1,
     * while two names with the same initial compare as 0.
     */
    override fun compareTo(other: NationwideArea): Int {
        return when {
            getHeadLetter() == ' ' -> if (other.getHeadLetter() == ' ') 0 else -1
            other.getHeadLetter() == ' ' -> 1
            other.getHeadLetter() > getHeadLetter() -> -1
            other.getHeadLetter() == getHeadLetter() -> 0
            else -> 1
        }
    }

}
