/*
 * A bottom-anchored popup shows cushion configs in a three-column grid, lets the user pick one,
 * and passes the picked config to block on confirm. The constructor sets the gravity and inflates
 * the layout. onViewCreated then binds the views, wires the close, confirm, refresh and item-click
 * handlers, and loads the constructor list into ConfigAdapter. Selection lives only in each item's
 * isSelected flag: selectItem writes it, findSelectedItem reads it, and a "Selected" payload
 * restyles just the changed cells. Refresh only invokes the refresh callback; new data comes in
 * through updateConfigs.
 */
package com.welvavan.android.mine.cushion_merchant

import com.chad.library.adapter.base.BaseQuickAdapter
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.util.SpaceItemDecoration
import app.util2.dpToPx
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.mine.R
import com.welvavan.android.mine.databinding.PopCushionMerchantConfigListBinding
import com.welvavan.android.mine.entity.CushionMerchantCushionConfig
import razerdp.basepopup.BasePopupWindow

@Deprecated("第二版")
private class CushionConfigPopup(
    context: Context,
    private val configs: List<CushionMerchantCushionConfig>,
    private val refresh: () -> Unit,
    private val block: (CushionMerchantCushionConfig) -> Unit
) : BasePopupWindow(context) {

    /**
     * Assigned in onViewCreated; reading it earlier throws.
     */
    private lateinit var binding: PopCushionMerchantConfigListBinding

    // Created before setContentView, which may already call onViewCreated
    private val adapter: ConfigAdapter = ConfigAdapter()

    init {
        popupGravity = Gravity.BOTTOM
        setContentView(R.layout.pop_cushion_merchant_config_list)
    }

    fun onCloseClick(v: View) {
        dismiss()
    }

    /**
     * The popup closes whether or not anything is selected, so confirming with no pick just
     * dismisses without calling block.
     */
    fun onConfirmClick(v: View) {
        val item = adapter.findSelectedItem()
        if (item != null) {
            block(item)
        }
        dismiss()
    }

    fun onRefreshClick(v: View) {
        refresh()
    }

    /**
     * The adapter parameter shadows the field, which is why the field is reached through this.
     */
    fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        this.adapter.selectItem(position)
    }

    /**
     * Replaces the whole list, so the selection shown afterwards comes only from the isSelected
     * flags on the new objects.
     */
    fun updateConfigs(configs: List<CushionMerchantCushionConfig>) {
        adapter.setList(configs)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val b = PopCushionMerchantConfigListBinding.bind(contentView)
        this.binding = b
        b.close.setOnClickListener {
            onCloseClick(it)
        }
        b.confirm.setOnClickListener {
            onConfirmClick(it)
        }
        b.refresh.setOnClickListener {
            onRefreshClick(it)
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
        b.configList.let {
            // Three items per row, and the spacing decoration gets 15dp converted to pixels.
            it.layoutManager = GridLayoutManager(it.context, 3)
            it.addItemDecoration(
                SpaceItemDecoration(
                    15f.dpToPx().toInt()
                )
            )
            it.adapter = adapter
        }

        // Fills the grid with the list passed to the constructor.
        adapter.setList(configs)
    }

    class ConfigAdapter : BaseQuickAdapter<CushionMerchantCushionConfig, BaseViewHolder>(
        R.layout.item_cushion_merchant_config_new
    ) {

        private val unselectedTextColor = Color.parseColor("#C0C0D9")

        /**
         * A full bind sets the amount and reward label, then applies the selected or unselected
         * style.
         */
        override fun convert(holder: BaseViewHolder, item: CushionMerchantCushionConfig) {
            holder
                .setText(R.id.amount, item.amount.toString())
                .setText(R.id.obtain, "获${item.amount}红包")
            updateItemStyle(holder, item)
        }

        /**
         * A partial bind leaves the texts as they were and restyles only when a payload equals
         * "Selected".
         */
        override fun convert(
            holder: BaseViewHolder,
            item: CushionMerchantCushionConfig,
            payloads: List<Any>
        ) {
            super.convert(holder, item, payloads)
            payloads.forEach {
                when (it as String) {
                    "Selected" -> updateItemStyle(holder, item)
                }
            }
        }

        /**
         * Scans in order and returns the first item flagged selected, or null when none is.
         */
        fun findSelectedItem(): CushionMerchantCushionConfig? {
            data.forEach {
                if (it.isSelected) return it
            }
            return null
        }

        fun updateItemStyle(holder: BaseViewHolder, item: CushionMerchantCushionConfig) {
            if (item.isSelected) {
                holder.setTextColor(R.id.obtain, Color.WHITE)
                holder.setBackgroundResource(
                    R.id.background,
                    R.drawable.ic_cushion_merchant_config_bg
                )
            } else {
                holder.setTextColor(R.id.obtain, unselectedTextColor)
                holder.setBackgroundResource(
                    R.id.background,
                    R.drawable.shape_cushion_merchant_config_unselect
                )
            }
        }

        /**
         * Clears the flag on any other selected item and sets it on the tapped one, then notifies
         * only the cells that changed. Example: with item 1 selected and position 2 tapped, item 1
         * is cleared (oldIndex 1) and item 2 is set (newIndex 2), so two cells refresh. Tapping
         * the already selected item changes and notifies nothing.
         */
        fun selectItem(position: Int) {
            var oldIndex = -1
            var newIndex = -1
            data.forEachIndexed { index, item ->
                if (item.isSelected) {
                    if (position != index) {
                        item.isSelected = false
                        oldIndex = index
                    }
                } else {
                    if (position == index) {
                        item.isSelected = true
                        newIndex = position
                    }
                }
            }
            // -1 means no cell lost its selection, so no notification is sent.
            if (oldIndex > -1) {
                notifyItemChanged(oldIndex, "Selected")
            }
            if (newIndex > -1) {
                notifyItemChanged(newIndex, "Selected")
            }
        }
    }
}
