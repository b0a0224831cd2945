package com.welvavan.android.cart.activity

import com.welvavan.android.food.entity.SpecificationClassification
import com.google.gson.reflect.TypeToken

/**
 * SpecificationClassification 列表类型的 TypeToken
 */
class SpecificationClassificationListType : TypeToken<List<SpecificationClassification>>()
