/*
 * Reacts to an API error code. An expired or wrong token shows a re-login toast and broadcasts a
 * login intent. A lost token certificate broadcasts a refresh intent, and a not-logged-in code
 * broadcasts a login-only intent. Any other code toasts errorMsg when it is non-null.
 */
@file:JvmName("HttpErrorKt")

package com.welvavan.base.http.mode

import android.content.Intent
import app.log.AppManager
import com.hjq.toast.Toaster

fun handlingApiExceptions(code: String?, errorMsg: String?): Unit? =
    if (code == HttpError.TOKEN_EXPIRE.code || code == HttpError.TOKEN_ERROR.code) {
        //用户令牌过期,或者用户令牌错误
        Toaster.show("当前登录信息已失效,请重新登录" + "")
        AppManager.getInstance().getContext().sendBroadcast(Intent("com.welvavan.app.login_GO"))
    }else if (code == HttpError.TOKEN_LOSE_EFFICACY.code) {
        AppManager.getInstance().getContext().sendBroadcast(Intent("com.welvavan.app.login_refresh_token "))
    }else if (code == HttpError.USER_NO_LOGIN.code) {
        AppManager.getInstance().getContext().sendBroadcast(Intent("com.welvavan.app.login_GO_only"))
    }else {
        errorMsg?.let { Toaster.show(it) }
    }
