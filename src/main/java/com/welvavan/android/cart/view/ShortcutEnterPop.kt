/*
 * Shows a quick-entry panel at the top of the screen with close, notification, home, search and
 * share buttons. All five buttons share one click listener, onClick, which dispatches by view id.
 * Each action does its work and then dismisses the popup. Top padding equals the status bar
 * height, so the content sits below the status bar. Taps outside close it.
 */
package com.welvavan.android.cart.view

import android.graphics.Color
import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import app.log.AppManager
import app.util2.getStatusBarHeight
import app.util2.dpToPx
import com.welvavan.android.cart.R
import com.welvavan.android.cart.databinding.PopShortcutEnterBinding
import com.welvavan.base.ThirdPartyApps
import com.welvavan.base.entity.MessageEvent
import com.hjq.toast.Toaster
import org.greenrobot.eventbus.EventBus
import razerdp.basepopup.BasePopupWindow

/**
 * 快捷入口 消息、搜索
 */
class ShortcutEnterPop(val fragment: Fragment) : BasePopupWindow(fragment), View.OnClickListener {

    /**
     * Bound in onViewCreated before any listener is set.
     */
    lateinit var binding: PopShortcutEnterBinding


    init {
        setOutSideDismiss(true)
        setPopupGravity(Gravity.TOP)
        setBackgroundColor(Color.TRANSPARENT)
        setContentView(createPopupById(R.layout.pop_shortcut_enter))
    }

    private fun onCloseClick(v: View) {
        dismiss()
    }

    private fun onNotificationClick(v: View) {
        //跳转到消息通知
        ARouter.getInstance().build("/home/notification_activity").navigation()
        dismiss()
    }

    private fun onHomeClick(v: View) {
        // First returns the app to the main activity, then posts "home_switch_home" on the default
        // EventBus for its subscribers.
        AppManager.getInstance().backTo(ThirdPartyApps.mainActivityName)
        //跳转到首页
        EventBus.getDefault().post(MessageEvent("home_switch_home", ""))
        dismiss()
    }


    private fun onSearchClick(v: View) {
        //搜索
        ARouter.getInstance().build("/home/search_activity").navigation()
        dismiss()
    }


    private fun onShareClick(v: View) {

        // Sharing only shows a toast.
        Toaster.show("去分享")

        dismiss()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = PopShortcutEnterBinding.bind(contentView)
        // The left, right and bottom padding are each 14dp converted to pixels; the top padding is
        // the status bar height.
        binding.clContent.setPadding(
            14f.dpToPx().toInt(), fragment.resources.getStatusBarHeight(),
            14f.dpToPx().toInt(), 14f.dpToPx().toInt()
        )
        binding.ivClose.setOnClickListener(this)
        binding.ibNotification.setOnClickListener(this)
        binding.ibHome.setOnClickListener(this)
        binding.ibSearch.setOnClickListener(this)
        binding.ibShare.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Unknown ids, or a null view, do nothing and leave the popup open.
        when (v?.id) {
            R.id.iv_close -> {
                onCloseClick(v)
            }
            R.id.ib_notification -> {
                onNotificationClick(v)
            }
            R.id.ib_home -> {
                onHomeClick(v)
            }
            R.id.ib_search -> {
                onSearchClick(v)
            }
            R.id.ib_share -> {
                onShareClick(v)
            }
        }
    }
}
