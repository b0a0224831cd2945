/*
 * Single instance, built lazily under a lock from the application context, that logs each pushed
 * text and hands non-empty text to VoicePlayer to be spoken; empty text is only logged.
 */
package com.welvavan.android.jpush

import android.content.Context
import app.log.Logger

/** Announces a store's takings aloud as their push message arrives. */
class StoreEarningsHandler private constructor(private val context: Context) {

    fun handle(raise: String) {
        Logger.d(TAG, "[handle] $raise")
        if (raise.isNotEmpty()) {
            VoicePlayer.getInstance(context).speak(raise)
        }
    }

    companion object {
        private const val TAG = "StoreEarningsHandler"

        @Volatile
        private var instance: StoreEarningsHandler? = null

        @JvmStatic
        fun getInstance(context: Context): StoreEarningsHandler =
            instance ?: synchronized(this) {
                // The second check inside the lock keeps two racing callers from each building a
                // handler.
                instance ?: StoreEarningsHandler(context.applicationContext).also { instance = it }
            }
    }
}
