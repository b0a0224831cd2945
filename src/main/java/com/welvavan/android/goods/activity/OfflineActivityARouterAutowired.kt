/*
 * Copies the "type" int extra from the intent of the OfflineActivity it receives into that
 * activity's type field, leaving the field as it was when the extra is missing.
 */
package com.welvavan.android.goods.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injects the @Autowired fields of [OfflineActivity] from its intent.
 */
class `OfflineActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as OfflineActivity
    // Uses the field's current value, 1 by default, as the fallback.
    substitute.type = substitute.intent.getIntExtra("type", substitute.type!!)
  }
}
