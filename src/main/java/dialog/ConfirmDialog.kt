/*
 * Collects a title, a message, a positive text and a positive block through chained setters;
 * show() then builds a platform AlertDialog from them, and the positive button closes the dialog
 * before running the block.
 */
package dialog

import android.app.AlertDialog
import android.content.Context
import android.view.View

/**
 * A confirm dialog: a message (and an optional title), a cancel button and a positive button whose
 * click runs the caller's block, then closes the dialog.
 */
class ConfirmDialog(private val context: Context) {
    private var title: String? = null
    private var message: String = ""
    private var positiveText: String = "确定"
    private var positive: ((View) -> Unit)? = null

    /**
     * These three return the same dialog unchanged, so a chain may start with any of them.
     */
    fun builder(): ConfirmDialog = this
    fun defaults(): ConfirmDialog = this
    fun withDefaults(): ConfirmDialog = this

    fun setTitle(title: String): ConfirmDialog = apply { this.title = title }

    fun setMessage(message: String): ConfirmDialog = apply { this.message = message }

    fun setPositiveButton(text: String = "确定", block: (View) -> Unit): ConfirmDialog = apply {
        positiveText = text
        positive = block
    }

    fun setPositiveButton(text: String, listener: View.OnClickListener): ConfirmDialog =
        setPositiveButton(text) { v: View -> listener.onClick(v) }

    fun show() {
        val dialog = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setNegativeButton("取消", null)
            .setPositiveButton(positiveText, null)
            .create()
        dialog.show()
        // Setting the click listener after show(), once the button exists, replaces the builder's
        // default handling, so the dialog is dismissed first and the block then gets the clicked
        // button as its view.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { v ->
            dialog.dismiss()
            positive?.invoke(v)
        }
    }
}
