/*
 * Shows a titled single-choice dialog of the items' content strings with the first item flagged
 * selected pre-checked (none when no item is, since the index is then -1); a tap closes the dialog
 * and then reports the tapped position and its text.
 */
package com.welvavan.common.widget

import android.app.AlertDialog
import android.content.Context
import com.welvavan.common.entity.PopupItem

/** A titled list to pick one item from; the current choice is checked. */
class PopupListView(
    private val context: Context,
    private val title: String,
    private val items: List<PopupItem>,
    private val onSelected: (position: Int, content: String) -> Unit
) {
    fun showPopupWindow() {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setSingleChoiceItems(items.map { it.content }.toTypedArray(), items.indexOfFirst { it.selected }) { dialog, which ->
                dialog.dismiss()
                onSelected(which, items[which].content)
            }
            .show()
    }
}
