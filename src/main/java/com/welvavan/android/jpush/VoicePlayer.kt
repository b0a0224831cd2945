/*
 * Lazily created single instance wrapping one TextToSpeech engine on the application context. The
 * engine starts asynchronously: ready turns true only when its init callback reports SUCCESS, and
 * until then speak drops text silently.
 */
package com.welvavan.android.jpush

import android.content.Context
import android.speech.tts.TextToSpeech
import java.util.Locale

/** Reads announcements aloud (a store's takings as they arrive) with the device's text-to-speech. */
class VoicePlayer private constructor(context: Context) {
    private var ready = false
    private val speech = TextToSpeech(context.applicationContext) { status -> ready = status == TextToSpeech.SUCCESS }

    fun speak(text: String) {
        if (ready) {
            speech.language = Locale.CHINA
            // QUEUE_ADD plays this text after anything already queued instead of cutting it off;
            // the text also serves as the utterance id.
            speech.speak(text, TextToSpeech.QUEUE_ADD, null, text)
        }
    }

    fun stop() {
        speech.stop()
    }

    companion object {
        @Volatile
        private var instance: VoicePlayer? = null

        @JvmStatic
        fun getInstance(context: Context): VoicePlayer =
            instance ?: synchronized(this) { instance ?: VoicePlayer(context).also { instance = it } }
    }
}
