package com.welvavan.common.widget

import android.content.Context
import android.util.AttributeSet
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter

/**
 * The youth Banner of picture addresses that the store pages show.
 */
class MyBanner @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : Banner<String, BannerImageAdapter<String>>(context, attrs, defStyleAttr)
