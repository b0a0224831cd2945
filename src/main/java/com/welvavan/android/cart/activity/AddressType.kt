package com.welvavan.android.cart.activity

import com.welvavan.android.cart.entity.Address
import com.google.gson.reflect.TypeToken

/**
 * Address 类型的 TypeToken
 */
class AddressType : TypeToken<Address>()
