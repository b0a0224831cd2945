/*
 * Copies the extras of the activity's launching intent into its four autowired fields when
 * ARouter's inject runs in onCreate. It looks up a SerializationService first.
 */
package com.welvavan.android.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Copies the route extras into the autowired fields of [StorePayTheBillActivity]. */
class `StorePayTheBillActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java) 
    val substitute = target as StorePayTheBillActivity
    // A missing key returns the field's current value as the default, and the elvis keeps that
    // value when there are no extras, so absent extras leave the fields unchanged.
    substitute.storeId = substitute.intent.extras?.getString("storeId", substitute.storeId) ?: substitute.storeId
    substitute.sjBusinessId = substitute.intent.extras?.getString("sjBusinessId", substitute.sjBusinessId) ?: substitute.sjBusinessId
    substitute.sjBusinessMobile = substitute.intent.extras?.getString("sjBusinessMobile", substitute.sjBusinessMobile) ?: substitute.sjBusinessMobile
    substitute.bindUser = substitute.intent.getBooleanExtra("bindUser", substitute.bindUser) 
  }
}
