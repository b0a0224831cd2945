package com.welvavan.android.mine.activity

import android.os.Bundle
import app.base.LoadingViewModel
import com.welvavan.android.mine.R
import com.welvavan.common.base.BaseActivity
import com.welvavan.common.base.CommonToolBar

/**
 * 我的云仓：the repo has no screen of this name; its plainest form, a page with its title.
 */
class MineCloudWarehouseActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mine_cloud_warehouse)
        findViewById<CommonToolBar>(R.id.tool_bar).initTitle("我的云仓")
    }

    override val loadingProvider: LoadingViewModel?
        get() = null
}
