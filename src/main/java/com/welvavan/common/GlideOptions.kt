/*
 * Holds shared Glide request options for avatars and rounded images. Each set is built once, on
 * first read, through Kotlin's lazy and reused afterwards. All of them cache every variant on disk
 * with DiskCacheStrategy.ALL.
 */
package com.welvavan.common

import com.bumptech.glide.request.RequestOptions as ImageRequestOptions
import com.bumptech.glide.load.engine.DiskCacheStrategy as CacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop as CenterCropTransform

import jp.wasabeef.glide.transformations.RoundedCornersTransformation as RoundedCornersTransform

import app.util2.dpToPx

object GlideOptions {

    val defaultHeadOptions: ImageRequestOptions by lazy {
        // Crops avatars to a circle and shows ic_default_head both while loading and on failure.
        ImageRequestOptions().diskCacheStrategy(CacheStrategy.ALL).circleCrop().let {
            it.error(R.drawable.ic_default_head).placeholder(R.drawable.ic_default_head)
        } as ImageRequestOptions
    }

    val roundedPlaceholderOptions: ImageRequestOptions by lazy {
        // Center-crops first and then rounds all four corners by 6 dp converted to pixels, with no
        // margin; toInt drops any fraction, so 15.75 becomes 15.
        ImageRequestOptions().diskCacheStrategy(CacheStrategy.ALL).transform(
                CenterCropTransform(), RoundedCornersTransform(
                6f.dpToPx().toInt(), 0, RoundedCornersTransform.CornerType.ALL
            )
            ).error(R.drawable.ic_default_error).placeholder(
                R.drawable.ic_default_placeholder
            )
    }

    val roundedErrorOptions: ImageRequestOptions by lazy {
        ImageRequestOptions().diskCacheStrategy(CacheStrategy.ALL).transform(
                CenterCropTransform(), RoundedCornersTransform(
                6f.dpToPx().toInt(), 0, RoundedCornersTransform.CornerType.ALL
            )
            ).error(R.drawable.ic_default_error).placeholder(
                R.drawable.ic_default_placeholder
            )
    }
}
