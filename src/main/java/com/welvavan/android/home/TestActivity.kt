/*
 * Shows the activity_test layout at the /home/test_activity route and gives BaseActivity no
 * loading view model.
 */
package com.welvavan.android.home

import android.os.Bundle
import app.base.LoadingViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvavan.common.base.BaseActivity

@Route(path = "/home/test_activity")
class TestActivity :BaseActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test)
    }

    override val loadingProvider: LoadingViewModel? = null
}
