package adapter.base

import com.chad.library.adapter.base.entity.SectionEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter

/**
 * Headers and ordinary items get SectionEntity's view types; both layouts are registered through
 * addItemType.
 */
abstract class SectionQuickAdapter<T : SectionEntity, VH : BaseViewHolder>@JvmOverloads constructor(
    @LayoutRes sectionHeadResId: Int,
    data: List<T?>? = null
) : BaseMultiItemQuickAdapter<T, VH>(data?.filterNotNull()?.toMutableList()) {
    @LayoutRes
    val headerResId: Int

    fun setLayoutResId(@LayoutRes layoutResId: Int) {
        addItemType(SectionEntity.NORMAL_TYPE, layoutResId)
    }

    constructor(
        @LayoutRes sectionHeadResId: Int,
        @LayoutRes layoutResId: Int,
        data: List<T?>? = null
    ) : this(sectionHeadResId, data) {
        // This runs after init, so the header layout is registered before the item layout. With
        // the other constructor, the item layout stays unset until setLayoutResId is called.
        setLayoutResId(layoutResId)
    }

    /**
     * Called when bind view for section header item.
     *
     * @param helper The ViewHolder of the view for the section header item.
     * @param item   The section header item in the data-source.
     */
    abstract fun bindSectionItem(helper: VH, item: T)
    /**
     * The default does nothing, so payload-only updates leave header views unchanged unless this
     * is overridden.
     */
    open fun bindSectionItemWithPayloads(
        helper: VH, item: T,
        payloads: List<Any>
    ) {
    }

    init {
        this.headerResId = sectionHeadResId
        addItemType(SectionEntity.HEADER_TYPE, sectionHeadResId)
    }

    override fun isFixedViewType(type: Int): Boolean {
        // Adds the header type to the types the base already accepts.
        return super.isFixedViewType(type) || type == SectionEntity.HEADER_TYPE
    }

    override fun onBindViewHolder(holder: VH, position: Int) {

        val viewType = holder.itemViewType
        if (viewType == SectionEntity.HEADER_TYPE) {
            // The position is shifted by the header count before lookup. The cast is unchecked, so a wrong
            // element type fails later, inside bindSectionItem.
            val item = getItem(position - headerLayoutCount) as T
            bindSectionItem(holder, item)
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        // Empty payloads mean a full rebind, so headers still reach bindSectionItem.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            val viewType = holder.itemViewType
            if (viewType == SectionEntity.HEADER_TYPE) {
                val item = getItem(position - headerLayoutCount) as T
                bindSectionItemWithPayloads(holder, item, payloads)
            } else {
                super.onBindViewHolder(holder, position, payloads)
            }
        }
    }
}
