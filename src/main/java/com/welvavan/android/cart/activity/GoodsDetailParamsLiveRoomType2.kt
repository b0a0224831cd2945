package com.welvavan.android.cart.activity

import com.welvavan.universal.entity.GoodsDetailParams
import com.google.gson.reflect.TypeToken

/**
 * GoodsDetailParams.LiveRoom 类型的 TypeToken
 */
class GoodsDetailParamsLiveRoomType2 : TypeToken<GoodsDetailParams.LiveRoom>()
