/*
 * Hosts the cart screen at its router path by inflating activity_cart and adding a
 * CartViewPageFragment into fl_content, created with TYPE_ACTIVITY.
 */
package com.welvavan.android.cart

import android.os.Bundle
import app.base.LoadingViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvavan.common.base.BaseActivity

/**
 * 购物车页面
 */
@Route(path = "/cart/cart_activity")
class CartActivity : BaseActivity() {

    companion object {
        // fragment标识
        const val TYPE_ACTIVITY = "activity"
    }

    override val loadingProvider: LoadingViewModel?
        get() = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cart)


        // Passing TYPE_ACTIVITY makes the fragment show its back button and skip the status-bar
        // padding.
        supportFragmentManager
            .beginTransaction()
            .add(R.id.fl_content, CartViewPageFragment.newInstance(TYPE_ACTIVITY))
            .commit()
    }
}
