package com.welvavan.android.cart.activity

import com.welvavan.universal.entity.GoodsDetailParams
import com.google.gson.reflect.TypeToken

/**
 * GoodsDetailParams 类型的 TypeToken
 */
class GoodsDetailParamsType2 : TypeToken<GoodsDetailParams>()
