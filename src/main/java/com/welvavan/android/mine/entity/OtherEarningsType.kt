package com.welvavan.android.mine.entity

import android.os.Parcelable
import androidx.annotation.Keep

/**
 * 其他收益类型
 */
@Keep
sealed class OtherEarningsType : Parcelable
