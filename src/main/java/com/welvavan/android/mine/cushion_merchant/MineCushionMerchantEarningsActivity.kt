package com.welvavan.android.mine.cushion_merchant

import android.os.Bundle
import app.base.LoadingViewModel
import com.welvavan.android.mine.R
import com.welvavan.common.base.BaseActivity
import com.welvavan.common.base.CommonToolBar

/**
 * 超能量收益：the repo has no screen of this name; its plainest form, a page with its title.
 */
class MineCushionMerchantEarningsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mine_super_power_earnings)
        findViewById<CommonToolBar>(R.id.tool_bar).initTitle("超能量收益")
    }

    override val loadingProvider: LoadingViewModel?
        get() = null
}
