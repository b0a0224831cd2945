package com.welvavan.android.cart.activity

import com.welvavan.universal.entity.SpecificationValue
import com.google.gson.reflect.TypeToken

/**
 * SpecificationValue 列表类型的 TypeToken
 */
class SpecificationValueListType : TypeToken<List<SpecificationValue>>()
