/*
 * Registers the app ID again with the given WeChat API each time the broadcast from registerWxApi
 * arrives.
 */
package com.welvavan.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.tencent.mm.opensdk.openapi.IWXAPI

class WxRegisterReceiver(private val wxApi: IWXAPI) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // 将该 app 注册到微信
        wxApi.registerApp(BaseConstant.WE_CHAT_APP_ID)
    }
}
