/*
 * Shows a centred popup asking why the user is leaving checkout. It lists the reasons in a
 * two-column grid where a tap selects one. Cancel dismisses the popup, and leave runs block. Taps
 * outside do not close it. The chosen reason is not passed to block.
 */
package com.welvavan.android.cart.view

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.util.SpaceItemDecoration
import app.util2.dpToPx
import com.chad.library.adapter.base.BaseQuickAdapter
import adapter.selectable.BaseSelectAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.coorchice.library.SuperTextView
import com.welvavan.android.cart.R
import com.welvavan.android.cart.databinding.PopLeaveCashierDeskBinding
import compat.ColorHelper
import razerdp.basepopup.BasePopupWindow

/**
 * 离开收银台 的 弹框
 */
class PopLeaveCashierDesk(
    context: Context,
    val block: () -> Unit
) : BasePopupWindow(context) {

    /**
     * Assigned in onViewCreated, so it can be used only after the content view has been created.
     */
    lateinit var binding: PopLeaveCashierDeskBinding


    init {
        setOutSideDismiss(false)
        setPopupGravity(Gravity.CENTER)
        setContentView(createPopupById(R.layout.pop_leave_cashier_desk))
    }


    private fun onReasonSelected(
        adapter: LeaveReasonAdapter,
        r: BaseQuickAdapter<*, *>,
        view: View,
        i: Int
    ) {
        adapter.selectItem(i, true)
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        // Only runs the callback; the popup stays open unless block itself dismisses it.
        block.invoke()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = PopLeaveCashierDeskBinding.bind(contentView)
        // Two columns, so the four reasons make two rows.
        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        binding.recyclerView.addItemDecoration(
            SpaceItemDecoration(
                5.dpToPx().toInt(), true,
                true, true, false
            )
        )
        val adapter = LeaveReasonAdapter()
        binding.recyclerView.adapter = adapter

        adapter.setList(reasons)
        // Selection goes through the adapter; the adapter variable is captured, so the grid's own
        // adapter is updated.
        adapter.setOnItemClickListener { r, view, i ->
            onReasonSelected(adapter, r, view, i)
        }

        binding.btnDismiss.setOnClickListener { onCancelClick(it) }
        binding.btnLeave.setOnClickListener { onConfirmClick(it) }

    }

    class LeaveReasonAdapter : BaseSelectAdapter<String, BaseViewHolder>(
        R.layout.item_pop_leave_cashier_desk, null
    ) {
        /**
         * The row's solid background switches between two color resources depending on whether it
         * is selected.
         */
        override fun convertSelected(isSelect: Boolean, holder: BaseViewHolder, item: String) {
            val tv_name = holder.getView<SuperTextView>(R.id.tv_name).apply {
                holder.setText(R.id.tv_name, item)
            }
            tv_name.setSolid(
                if (isSelect) ColorHelper.getColor(
                    context,
                    com.welvavan.base.R.color.black_f6_deepen
                ) else ColorHelper.getColor(context, com.welvavan.base.R.color.black_f6)
            )
        }
    }

    companion object {

        /**
         * The fixed reasons fed to the grid on creation.
         */
        @Deprecated("")
        val reasons = listOf(
            "稍后再支付", "不想要了", "支付遇到问题", "其它"
        )
    }

}
