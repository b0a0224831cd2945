/*
 * Maps integer goods-type codes to background drawables and display labels.
 */
package app.goods2

import com.welvavan.common.R

/**
 * Code 0 gives orange and 1 gives red; every other value falls to blue.
 */
fun Int.getChoicenessBackground() = when (this) {
    0 -> {
        R.drawable.shape_goods_type_choiceness_orange
    }
    1 -> R.drawable.shape_goods_type_choiceness_red
    else -> R.drawable.shape_goods_type_choiceness_blue
}

/**
 * Codes 0 to 4 have labels; any other code gives an empty string.
 */
fun Int.getGoodsTypeLabel() = when (this) {
    0 -> "购划算"
    1 -> "购免送"
    2 -> "超划算"
    3 -> "超免送"
    4 -> "超团购"
    else -> ""
}
