package com.welvavan.android.star_auditions

import com.welvavan.android.entity.FreeSupportResult
import com.google.gson.reflect.TypeToken

/**
 * 免费支持类型
 */
private class FreeSupportResultType : TypeToken<FreeSupportResult>()
