/*
 * Base for banner page-change listeners whose scroll-state and scroll-offset callbacks only write
 * log lines. Subclasses supply the remaining callbacks.
 */
package ui.home.adapter

import com.youth.banner.listener.OnPageChangeListener
import app.log.Logger

/**
 * 首页-轮播图 页面监听
 */
abstract class BannerPageChangeListener : OnPageChangeListener {

    override fun onPageScrollStateChanged(state: Int) {
        Logger.log("onPageScrollStateChanged.state=$state")
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        Logger.log("onPageScrolled.position=$position")
    }
}
