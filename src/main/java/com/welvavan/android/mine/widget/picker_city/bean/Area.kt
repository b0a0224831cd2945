package com.welvavan.android.mine.widget.picker_city.bean

/**
 * A node of the area tree for the city picker (getArea). No screen reads its fields yet, so none
 * are declared.
 */
class Area
