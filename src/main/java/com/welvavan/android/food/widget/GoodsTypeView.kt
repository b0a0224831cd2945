/*
 * Inflates a layout and styles it by an integer action type. bindGoodsType first sets the name
 * text. It then chooses the red text either from a ready-made string or from a parsed amount. For
 * types 0, 1 and 2 it sets a container fill color, a name background drawable and a red text
 * color, so each type gets its own look.
 */
package com.welvavan.android.food.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import app.util2.formatDoubleTwoDecimals
import app.util2.getLayoutInflater
import com.welvavan.android.food.databinding.ViewGoodsTypeBinding
import com.welvavan.universal.R
import com.hjq.shape.layout.ShapeLinearLayout
import compat.ColorHelper
import kotlin.jvm.JvmOverloads

class GoodsTypeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ShapeLinearLayout(context, attrs, defStyleAttr) {

    private val binding = ViewGoodsTypeBinding.inflate(context.getLayoutInflater(), this, true)

    /**
     * detail defaults to true, so callers that pass only the first four arguments get redPacketStr
     * shown unchanged.
     */
    @SuppressLint("SetTextI18n")
    fun bindGoodsType(actionType: Int, actionName: String, redPacket: String?, redPacketStr: String?, detail: Boolean = true) {
        binding.tvName.text = actionName
        binding.tvRed.text = if (detail) redPacketStr else "红包${(redPacket?.toDouble() ?: 0.0).formatDoubleTwoDecimals()}"
        // There is no else branch. A view bound again with a type outside 0..2 keeps the colors
        // and drawable from its previous bind, while its name and red text still change.
        when (actionType) {
            0 -> {
                // Sets the fill color through the layout's shape drawable builder instead of
                // replacing the background.
                binding.layoutContent.getShapeDrawableBuilder().setSolidColor(ColorHelper.getColor(context, R.color.bg_gou_hua_suan_color))
                binding.tvName.setBackgroundResource(R.drawable.shape_bg_btn_gou_hua_suan)
                binding.tvRed.setTextColor(ColorHelper.getColor(context, R.color.gou_hua_suan_color))
            }

            1 -> {
                binding.layoutContent.getShapeDrawableBuilder().setSolidColor(ColorHelper.getColor(context, R.color.bg_gou_mian_song_color))
                binding.tvName.setBackgroundResource(R.drawable.shape_bg_btn_gou_mian_suan)
                binding.tvRed.setTextColor(ColorHelper.getColor(context, R.color.gou_mian_song_color))
            }

            2 -> {
                binding.layoutContent.getShapeDrawableBuilder().setSolidColor(ColorHelper.getColor(context, R.color.bg_cao_mian_song_color))
                binding.tvName.setBackgroundResource(R.drawable.shape_bg_btn_cao_mian_suan)
                binding.tvRed.setTextColor(ColorHelper.getColor(context, R.color.cai_mian_song_color))
            }
        }
    }

}
