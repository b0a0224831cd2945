/*
 * Shows the message-notification screen at the /home/notification_activity route, sets its toolbar
 * title in onCreate and gives no loading view model.
 */
package com.welvavan.android.home.activity

import android.os.Bundle
import app.base.LoadingViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvavan.android.home.databinding.ActivityNotificationBinding
import com.welvavan.base.extensions.ViewBindingPropertyDelegate
import com.welvavan.common.base.BaseActivity

/**
 * 消息通知
 */
@Route(path = "/home/notification_activity")
class NotificationActivity : BaseActivity() {
    /**
     * The binding comes from ActivityNotificationBinding.inflate through the delegate. onCreate
     * reads it only after super.onCreate.
     */
    private val binding: ActivityNotificationBinding by ViewBindingPropertyDelegate(this, ActivityNotificationBinding::inflate)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolBar.initToolBar("消息通知")
    }
    override val loadingProvider: LoadingViewModel? = null
}
