/*
 * Single instance, built eagerly and reached through getInstance, whose four callbacks each only
 * log the JPushMessage they receive under the tag JPushOperationHelper. None of them reads the
 * Context or keeps state, so the order of calls does not matter.
 */
package com.welvavan.android.jpush

import android.content.Context
import app.log.Logger
import cn.jpush.android.api.JPushMessage

/** Receives the answers to JPush alias, tag and mobile-number operations. */
class JPushOperationHelper private constructor() {

    fun onAliasOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        Logger.d(TAG, "[onAliasOperatorResult] $jPushMessage")
    }

    fun onCheckTagOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        Logger.d(TAG, "[onCheckTagOperatorResult] $jPushMessage")
    }

    fun onMobileNumberOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        Logger.d(TAG, "[onMobileNumberOperatorResult] $jPushMessage")
    }

    fun onTagOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        Logger.d(TAG, "[onTagOperatorResult] $jPushMessage")
    }

    companion object {
        private const val TAG = "JPushOperationHelper"
        /**
         * Created when the companion loads, so getInstance never returns null.
         */
        private val instance = JPushOperationHelper()

        @JvmStatic
        fun getInstance(): JPushOperationHelper = instance
    }
}
