package listener

/**
 * A child page of a tab pager that is told when its parent is shown or hidden and which tab the
 * parent shows.
 */
interface HiddenAware {
    fun onVisibleChanged(visible: Boolean, parentCurrentItem: Int)
}
