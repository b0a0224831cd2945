/*
 * Shows one earnings breakdown under a matching title. The "start_type" extra, read as a
 * parcelable OtherEarningsType, is matched against four constants, each paired with a title and a
 * fragment. The chosen fragment is then placed into fl_content.
 */
package com.welvavan.android.mine.activity

import android.os.Bundle
import app.base.LoadingViewModel
import com.welvavan.android.mine.R
import com.welvavan.android.mine.entity.COMPANY_EARNINGS
import com.welvavan.android.mine.entity.MEMBER_EARNINGS
import com.welvavan.android.mine.entity.OtherEarningsType
import com.welvavan.android.mine.entity.SHARE_EARNINGS
import com.welvavan.android.mine.entity.SHOP_EARNINGS
import com.welvavan.android.mine.fragment.EarningsCompanyFragment
import com.welvavan.android.mine.fragment.EarningsLiveFragment
import com.welvavan.android.mine.fragment.EarningsMemberFragment
import com.welvavan.android.mine.fragment.EarningsShareFragment
import com.welvavan.android.mine.fragment.EarningsShopFragment
import com.welvavan.common.base.BaseActivity
import com.welvavan.common.base.CommonToolBar

/**
 * 收益明细：extra "start_type" (OtherEarningsType) picks the breakdown page shown below the title.
 */
class OtherEarningsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_other_type_earnings)
        // The result is a (title, fragment) pair. A missing extra or any value other than the four
        // constants falls to the live-earnings page.
        val (title, page) = when (intent.getParcelableExtra<OtherEarningsType>("start_type")) {
            COMPANY_EARNINGS -> "企业收益" to EarningsCompanyFragment.newInstance("", "")
            SHOP_EARNINGS -> "门店收益" to EarningsShopFragment.newInstance("", "")
            MEMBER_EARNINGS -> "会员收益" to EarningsMemberFragment.newInstance("", "")
            SHARE_EARNINGS -> "分享收益" to EarningsShareFragment.newInstance("", "")
            else -> "直播收益" to EarningsLiveFragment()
        }
        findViewById<CommonToolBar>(R.id.tool_bar).initTitle(title)
        // replace removes any fragment already in fl_content; commit only schedules the
        // transaction, so the fragment is attached afterwards.
        supportFragmentManager.beginTransaction().replace(R.id.fl_content, page).commit()
    }

    /**
     * No loading ViewModel is supplied.
     */
    override val loadingProvider: LoadingViewModel?
        get() = null
}
