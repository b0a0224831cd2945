package actionsheet

import com.welvavan.android.mine.widget.picker_city.bean.Area

/**
 * Delivers the areas picked so far when the sheet closes: province, city, county and street
 * (null for the levels not picked).
 */
fun interface OnCancelListener {
    fun onCancel(province: Area?, city: Area?, county: Area?, street: Area?)
}
