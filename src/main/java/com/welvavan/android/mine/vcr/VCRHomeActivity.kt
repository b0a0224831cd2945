package com.welvavan.android.mine.vcr

import android.os.Bundle
import app.base.LoadingViewModel
import com.welvavan.android.mine.R
import com.welvavan.common.base.BaseActivity
import com.welvavan.common.base.CommonToolBar

/**
 * VCR推广：the repo has no screen of this name; its plainest form, a page with its title.
 */
class VCRHomeActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vcr_home)
        findViewById<CommonToolBar>(R.id.tool_bar).initTitle("VCR推广")
    }

    override val loadingProvider: LoadingViewModel?
        get() = null
}
