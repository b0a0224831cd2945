/*
 * Copies the launching Intent's select flag and address JSON into AddressListActivity when ARouter
 * injects it, keeping each field's current value when its extra is absent.
 */
package com.welvavan.android.mine.activity

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

class `AddressListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as AddressListActivity
        substitute.select =
            substitute.getIntent().getBooleanExtra("key_select", substitute.select)
        // The Bundle is null-checked first because getString is called on it directly, while
        // getBooleanExtra takes its default itself.
        substitute.addressStr =
            if (substitute.getIntent().getExtras() == null) substitute.addressStr
            else substitute.getIntent().getExtras()!!.getString("key_address_str", substitute.addressStr)
    }
}
