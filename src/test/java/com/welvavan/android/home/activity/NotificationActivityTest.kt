/*
 * Builds NotificationActivity from the intent that routeIntent makes out of the ARouter postcard
 * for /home/notification_activity, and checks that the toolbar title reads "消息通知".
 */
package com.welvavan.android.home.activity

import com.alibaba.android.arouter.launcher.ARouter
import com.welvavan.android.home.R
import com.welvavan.common.base.CommonToolBar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import support.routeIntent

/** The mall's bell opens the notifications screen by its route. */
@RunWith(RobolectricTestRunner::class)
class NotificationActivityTest {
    @Test
    fun bellRouteOpensNotifications() {
        val screen = Robolectric.buildActivity(NotificationActivity::class.java,
            routeIntent(ARouter.getInstance().build("/home/notification_activity"))).setup().get()
        assertEquals("消息通知", screen.findViewById<CommonToolBar>(R.id.tool_bar).tvTitle.text.toString())
    }
}
