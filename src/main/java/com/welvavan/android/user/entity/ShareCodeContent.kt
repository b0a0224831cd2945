/*
 * Share text template with one %s slot; the app name is read on each access.
 */
package com.welvavan.android.user.entity

import com.welvavan.base.BaseApplication

class ShareCodeContent {
    companion object{
        val content get()= "复制打开${BaseApplication.appName}，发现好物，分享赚佣金【%s】"
    }
}
