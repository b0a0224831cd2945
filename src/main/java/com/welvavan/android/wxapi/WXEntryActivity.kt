/*
 * Receives WeChat's callback intent and hands it to the SDK with this activity as the event
 * handler. A successful sign-in code is posted on the default EventBus. onCreate and onNewIntent
 * route the intent the same way.
 */
package com.welvavan.android.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.welvavan.base.BaseConstant
import com.welvavan.base.entity.MessageEvent
import org.greenrobot.eventbus.EventBus

/** WeChat's answer to the app: an auth code goes back to the login screen as "selectWeChatCode". */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WXAPIFactory.createWXAPI(this, BaseConstant.WE_CHAT_APP_ID, false).handleIntent(intent, this)
        // Nothing is ever set as content, so the activity closes as soon as the intent has been
        // handed over.
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step with the newest callback.
        setIntent(intent)
        WXAPIFactory.createWXAPI(this, BaseConstant.WE_CHAT_APP_ID, false).handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        // Only a successful auth response is posted; cancelled or denied sign-ins and other
        // response types just close the activity.
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(MessageEvent("selectWeChatCode", resp.code))
        }
        finish()
    }
}
