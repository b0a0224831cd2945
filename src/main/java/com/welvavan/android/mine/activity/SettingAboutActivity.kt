/*
 * Shows the about screen: a registration text chosen by package name and two links that open the
 * user agreement and privacy policy pages in a web view. One shared click listener serves both
 * links and drops repeated taps.
 */
package com.welvavan.android.mine.activity

import android.os.Bundle
import android.view.View
import app.base.LoadingViewModel
import app.config.DomainConfig
import launcher.PageLauncher
import com.welvavan.android.mine.R
import com.welvavan.android.mine.databinding.ActivityAboutBinding
import com.welvavan.base.BaseApplication
import com.welvavan.base.entity.GMH_COMPANY
import com.welvavan.base.extensions.ViewBindingPropertyDelegate
import com.welvavan.common.base.BaseActivity

class SettingAboutActivity : BaseActivity() {

    private val binding by ViewBindingPropertyDelegate(this, ActivityAboutBinding::inflate)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolBar.initTitle("关于" + BaseApplication.appName)
        // Only the package matching GMH_NORMAL gets the first text; every other package gets the
        // second.
        binding.tvContent.text =
            if (mContext.packageName == GMH_COMPANY.GMH_NORMAL.packageName) {
                "App服务备案号：桂ICP备2022006166号-3A"
            } else {
                "App服务备案号：赣ICP备2022005608号-3A\n\nCopyright©2024\n\n样例单位 版权所有"
            }

        val views = arrayOf<View?>(binding.tvLookAgreement, binding.tvLookPrivate)
        // Ignores clicks that come within 500 ms of the last handled one
        val clickListener = object : View.OnClickListener {
            // Shared by both links, so a tap on one also blocks a quick tap on the other.
            var lastClickTime = 0L

            override fun onClick(v: View?) {
                // With a handled tap at 700 ms, a tap at 1000 ms gives 300, which is not above
                // 500, so it is ignored.
                if (System.currentTimeMillis() - lastClickTime > 500L) {
                    when (v?.id) {
                        R.id.tv_look_agreement -> {
                            PageLauncher.openWebPage(mContext, DomainConfig.userAgreementUrl, "${BaseApplication.appName}注册协议", true)
                        }
                        R.id.tv_look_private -> {
                            PageLauncher.openWebPage(mContext, DomainConfig.privacyPolicyUrl, "${BaseApplication.appName}隐私政策", true)
                        }
                    }
                    // Updated only for handled taps, so ignored taps do not extend the wait.
                    lastClickTime = System.currentTimeMillis()
                }
            }
        }
        for (view in views) {
            view?.setOnClickListener(clickListener)
        }
    }

    /**
     * Null means this screen supplies no loading provider.
     */
    override val loadingProvider: LoadingViewModel? get() = null
}
