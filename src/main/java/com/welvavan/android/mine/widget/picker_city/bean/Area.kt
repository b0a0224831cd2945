package com.welvavan.android.mine.widget.picker_city.bean

import com.google.gson.annotations.SerializedName

/**
 * A node of the area tree for the city picker (getArea): its code, its name and the areas under it.
 */
class Area(
    @SerializedName("id")
    val areaCode: String = "",
    @SerializedName("name")
    val areaName: String = "",
    @SerializedName("childrenlist")
    val children: List<Area>? = null
)
