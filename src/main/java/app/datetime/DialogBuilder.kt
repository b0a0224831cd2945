package app.datetime

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * A plain message dialog built step by step: builder(), then message, cancelable and the positive button, then show().
 */
class DialogBuilder(private val context: Context) {

    private lateinit var builder: AlertDialog.Builder

    fun builder(): DialogBuilder {
        builder = AlertDialog.Builder(context)
        return this
    }

    fun setCancelable(cancelable: Boolean): DialogBuilder {
        builder.setCancelable(cancelable)
        return this
    }

    fun setMessage(message: String): DialogBuilder {
        builder.setMessage(message)
        return this
    }

    fun setPositiveButton(text: String = "确定", block: () -> Unit): DialogBuilder {
        builder.setPositiveButton(text) { dialog, _ ->
            dialog.dismiss()
            block()
        }
        return this
    }

    fun show(): AlertDialog = builder.show()
}
