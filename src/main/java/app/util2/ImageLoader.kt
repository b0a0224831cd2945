/*
 * Loads images into an ImageView with Glide, optionally cropped and rounded. The rounding helpers
 * only fill a list of bitmap transformations. loadWithTransforms puts CenterCrop first when asked,
 * then appends the caller's entries and hands them to loadImage as request options. loadImage
 * skips empty URLs and otherwise starts the Glide request with source-data disk caching and a
 * placeholder.
 */
package app.util2

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import jp.wasabeef.glide.transformations.RoundedCornersTransformation as RoundedCornersTransform
import com.bumptech.glide.Glide
import com.welvavan.base.R
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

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
        // The radius goes through dpToPx, which adds 0.5 so that toInt rounds to the nearest
        // pixel; the margin is 0, and a radius of 0 or less adds no rounding.
        if (radius > 0) add(RoundedCornersTransform(radius.dpToPx().toInt(), 0, cornerType))
    }
}

fun ImageView.loadRoundedOrCircle(
    url: String?, radius: Float, roundedCircle: Boolean = false,
) = run {
    loadWithTransforms(url) {
        // RoundedCorners is added only when the radius converts to at least one whole pixel.
        if (radius.dpToPx().toInt() > 0) add(RoundedCorners(radius.dpToPx().toInt()))
        // CircleCrop is added after RoundedCorners, so it follows it in the array passed to transform.
        if (roundedCircle) add(CircleCrop())
    }
}

fun ImageView.loadWithRadii(
    url: String?, topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float,
) = loadWithTransforms(url) {
    // The four radii go to GranularRoundedCorners as given, without passing through dpToPx.
    add(GranularRoundedCorners(topLeft, topRight, bottomRight, bottomLeft))
}

/**
 * 支持自定义变换
 */
fun ImageView.loadWithTransforms(
    url: String?, isCenterCrop: Boolean = true,
    transformList: ArrayList<Transformation<Bitmap>>.() -> Unit = { emptyList<Transformation<Bitmap>>() },
) {
    // Order matters: Glide applies multiple transformations in array order, so the image is
    // center-cropped before any corner rounding or circle crop added by the caller.
    val list: ArrayList<Transformation<Bitmap>> = arrayListOf()
    if (isCenterCrop) list.add(CenterCrop())
    list.transformList()
    val transformations = list.toTypedArray()
    // loadImage calls this lambda on a fresh RequestOptions, so only these transformations reach
    // the request.
    loadImage(url, options = { this.transform(*transformations) as RequestOptions })
}

// 通用加载图片
fun ImageView.loadImage(url: String?, placeholderId: Int = R.drawable.shape_album_loading_bg, options: RequestOptions.() -> RequestOptions = { RequestOptions() }) {
    // A null or empty URL returns without starting a request, so the view keeps whatever it showed
    // before.
    if (url.isNullOrEmpty()) {
        return
    }
    // DATA caches only the original downloaded data, so the transformations run again on each
    // load. The placeholder is set after the options are applied and shows while loading.
    Glide.with(context)
        .load(url)
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .apply(options(RequestOptions()))
        .placeholder(placeholderId) // 预显示图片
        .into(this)
}
