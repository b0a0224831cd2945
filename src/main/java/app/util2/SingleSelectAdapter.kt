/*
 * Base RecyclerView adapter that keeps at most one item marked selected through each item's
 * isSelect flag. A full bind calls bindView and then updateSelectState. selectPosition flips the
 * flags and notifies only the changed rows with a payload, so those rows go through the payload
 * convert path and redraw only their selection state.
 */
package app.util2

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter

abstract class SingleSelectAdapter<T : Selectable>(@LayoutRes val layoutResId: Int, list: List<T>? = null) : BaseQuickAdapter<T,BaseViewHolder>(layoutResId, list?.toMutableList()) {

    companion object {
        private const val SINGLE_SELECTION_PAYLOADS = "SingleSelection"
    }

    abstract fun bindView(holder: BaseViewHolder, item: T)


    abstract fun updateSelectState(holder: BaseViewHolder, item: T)


    override fun convert(holder: BaseViewHolder, item: T) {
        bindView(holder,item)
        updateSelectState(holder,item)
    }

    /**
     * A payload bind skips bindView and reruns only updateSelectState for each selection payload.
     */
    override fun convert(holder: BaseViewHolder, item: T, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        for (p in payloads) {
            when (p as String){
                SINGLE_SELECTION_PAYLOADS->{
                    updateSelectState(holder,item)
                }
            }
        }
    }


    /**
     * 获取选中的 item
     */
    fun getSelectedItem(): T? = data.firstOrNull { it.isSelect }

    /**
     * Example: item 2 selected, selectPosition(5) clears 2 and sets 5, giving two payload
     * notifications. Calling it for the already-selected position changes nothing and notifies
     * nothing.
     */
    fun selectPosition(position: Int) {
        var lastSelectedPos = -1
        var nextSelectedPos = -1
        data.forEachIndexed { index, selection ->
            if (selection.isSelect) {
                // 取消之前选中的 item
                if (position != index) {
                    selection.isSelect = false
                    lastSelectedPos = index
                }
            } else {
                // 选中新的 item
                if (position == index) {
                    selection.isSelect = true
                    nextSelectedPos = position
                }
            }
        }
        if (lastSelectedPos > -1) {
            notifyItemChanged(lastSelectedPos, SINGLE_SELECTION_PAYLOADS)
        }
        if (nextSelectedPos > -1) {
            notifyItemChanged(nextSelectedPos, SINGLE_SELECTION_PAYLOADS)
        }
    }

    /**
     * Changes only the flags and does not notify the adapter itself.
     */
    fun clearSelection() {
        data.forEach {
            if (it.isSelect) {
                it.isSelect = false
            }
        }
    }
}
