/*
 * Callback for an item to receive its editing state and whether its parent is visible.
 */
package ui.listener

/**
 * item状态改变监听
 */
interface ItemStateListener {

    fun setEditing(editing: Boolean)

    fun setParentVisible(parentVisible: Boolean)

}
