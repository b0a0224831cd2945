/*
 * Gives Gson the full generic List<SpecificationValue> type for parsing spec JSON.
 */
package com.welvavan.android.mine.entity

import com.welvavan.universal.entity.SpecificationValue
import com.google.gson.reflect.TypeToken

class SpecificationValueListType : TypeToken<List<SpecificationValue>>()
