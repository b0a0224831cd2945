package app.util2

import android.graphics.Bitmap
import android.widget.ImageView
import app.log.CircleCrop
import app.log.RoundedCornersTransform
import com.bumptech.glide.Glide
import com.welvavan.base.R
import g8.i_2
import q7.m_2
import y7.b0_2
import y7.k0_2

/**
 * 加载圆角图片（支持四角独立圆角）
 *
 * @param url 图片路径
 * @param radius 圆角半径
 * @param cornerType 圆角位置（未指定就默认四个角）
 */
fun ImageView.loadRoundedCorners(
    url: String,
    radius: Float,
    cornerType: RoundedCornersTransform.CornerType = RoundedCornersTransform.CornerType.ALL
) {
    loadWithTransforms(url) {
        // A radius of zero or less adds no rounding; the dp value is converted to px and truncated
        // to Int.
        if (radius > 0) add(RoundedCornersTransform(radius.dpToPx().toInt(), 0, cornerType))
    }
}

fun ImageView.loadRoundedOrCircle(
    url: String?, radius: Float, roundedCircle: Boolean = false,
) = run {
    loadWithTransforms(url) {
        // Unlike loadRoundedCorners, a zero radius still adds k0_2; only a negative radius skips
        // it.
        if (radius >= 0) add(k0_2(radius.dpToPx().toInt()))
        // CircleCrop is added after k0_2, so it follows it in the array passed to Q0.
        if (roundedCircle) add(CircleCrop())
    }
}

fun ImageView.loadWithRadii(
    url: String?, topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float,
) = loadWithTransforms(url) {
    add(b0_2(topLeft, topRight, bottomRight, bottomLeft))
}

/**
 * 支持自定义变换
 */
fun ImageView.loadWithTransforms(
    url: String?, isCenterCrop: Boolean = true,
    transformList: ArrayList<m_2<Bitmap>>.() -> Unit = { emptyList<m_2<Bitmap>>() },
) {
    val list: ArrayList<m_2<Bitmap>> = arrayListOf()
    // Center crop goes in ahead of the caller's transforms, and the array keeps this order.
    if (isCenterCrop) list.add(y7.m_2())
    // With the default lambda nothing is added, because its emptyList() result is discarded.
    list.transformList()
    val transformations = list.toTypedArray()
    loadImage(url, options = { this.Q0(*transformations) as i_2 })
}

// 通用加载图片
fun ImageView.loadImage(url: String?, placeholderId: Int = R.drawable.shape_album_loading_bg, options: i_2.() -> i_2 = { i_2() }) {
    // A null or empty url leaves the view untouched, so whatever it showed before stays.
    if (url.isNullOrEmpty()) {
        return
    }
    Glide.with(context)
        .load(url)
        .r(s7.j_2.c)
        .g(options(i_2()))
        .x0(placeholderId) // 预显示图片
        .into(this)
}
