package com.welvavan.android.star_auditions

import com.welvavan.common.entity.NationwideArea
import com.google.gson.reflect.TypeToken

/**
 * 选区类型
 */
private class NationwideAreaListType : TypeToken<List<NationwideArea>>()
