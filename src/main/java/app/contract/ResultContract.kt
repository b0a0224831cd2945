package app.contract

import android.content.Context
import android.content.Intent

/**
 * Builds the intent for an input and turns the returned result into the output type.
 */
abstract class ResultContract<I, O> {
    abstract fun createIntent(context: Context, input: I): Intent

    /**
     * Returning null means no immediate result is available, so the intent from createIntent has
     * to be launched.
     */
    open fun getSynchronousResult(context: Context, input: I): SynchronousResult<O>? {
        return null
    }
    abstract fun parseResult(resultCode: Int, intent: Intent?): O

    class SynchronousResult<T>(val value: T)
}
