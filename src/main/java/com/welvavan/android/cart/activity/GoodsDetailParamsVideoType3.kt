package com.welvavan.android.cart.activity

import com.welvavan.universal.entity.GoodsDetailParams
import com.google.gson.reflect.TypeToken

/**
 * GoodsDetailParams.Video 类型的 TypeToken
 */
class GoodsDetailParamsVideoType3 : TypeToken<GoodsDetailParams.Video>()
