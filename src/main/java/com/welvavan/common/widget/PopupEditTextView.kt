/*
 * Builds a new platform AlertDialog each time showPopupWindow runs. The dialog holds a single-line
 * EditText of the given input type, filled with content. The positive button passes the current
 * text to the listener; the negative one only closes.
 */
package com.welvavan.common.widget

import android.app.AlertDialog
import android.content.Context
import android.widget.EditText

/** A titled text input of [inputType], filled with [content]; confirming hands the text to the listener. */
class PopupEditTextView(
    private val context: Context,
    private val title: String,
    private val content: String?,
    private val inputType: Int,
    private val listener: OnConfirmListener
) {
    fun interface OnConfirmListener {
        fun onConfirm(content: String)
    }

    fun showPopupWindow() {
        val editText = EditText(context).apply {
            inputType = this@PopupEditTextView.inputType
            setSingleLine()
            // A null content leaves the field empty.
            setText(content)
        }
        AlertDialog.Builder(context)
            .setTitle(title)
            .setView(editText)
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { _, _ -> listener.onConfirm(editText.text.toString()) }
            .show()
    }
}
