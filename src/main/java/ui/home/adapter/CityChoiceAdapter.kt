/*
 * Lists areas for choosing, greys out those marked unavailable, and maps an index-bar letter to
 * the row where that letter's entries begin.
 */
package ui.home.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.home.R
import com.welvavan.common.entity.NationwideArea
import com.chad.library.adapter.base.BaseQuickAdapter
import compat.ColorHelper

/**
 * 选择城市 适配器
 */
class CityChoiceAdapter :
    BaseQuickAdapter<NationwideArea, BaseViewHolder>(R.layout.item_choice_location) {

    override fun convert(holder: BaseViewHolder, item: NationwideArea) {
        // A null canChoice counts as choosable, so only an explicit false turns the name grey.
        holder.setText(R.id.tv_name, item.name)
            .setTextColor(
                R.id.tv_name,
                if (item.canChoice == null || item.canChoice == true)
                    ColorHelper.getColor(context, com.welvavan.base.R.color.text_black)
                else
                    ColorHelper.getColor(context, com.welvavan.base.R.color.text_gray_999)
            )
    }

    //获取字母所在位置
    fun getPositionByLetter(sign: Char): Int {
        // '#' maps to data.size, one past the last index, so with 20 areas it returns 20.
        if (sign == '#') {
            return data.size
        }
        // Otherwise the first area whose head letter equals the sign wins, and -1 means no area
        // starts with it.
        data.forEachIndexed { index, item ->
            if (item.getHeadLetter() == sign) {
                return index
            }
        }
        return -1
    }
}
