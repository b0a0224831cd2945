package com.welvavan.android.mine.activity

import android.os.Bundle
import app.base.LoadingViewModel
import com.welvavan.android.mine.R
import com.welvavan.common.base.BaseActivity
import com.welvavan.common.base.CommonToolBar

/**
 * 奖励进账：the repo has no screen of this name; its plainest form, a page with its title.
 */
class MineBonusIncomeActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mine_bonus_income)
        findViewById<CommonToolBar>(R.id.tool_bar).initTitle("奖励进账")
    }

    override val loadingProvider: LoadingViewModel?
        get() = null
}
