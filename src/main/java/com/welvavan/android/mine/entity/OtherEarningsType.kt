package com.welvavan.android.mine.entity

import android.os.Parcelable
import xm.Keep

/**
 * 其他收益类型
 */
@Keep
sealed class OtherEarningsType : Parcelable
