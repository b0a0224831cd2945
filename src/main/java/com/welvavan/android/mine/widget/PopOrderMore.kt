/*
 * A popup of actions for a single order, anchored to the top start and drawn over a transparent
 * background. When the view is created, it binds the layout, sends all six buttons to one click
 * handler and chooses which buttons to show from the goods type and the order status. The click
 * handler ignores taps that come within 500 ms of the last handled one. It then opens screens,
 * shows a delete confirmation, or passes the order to the caller's block with a code: 1 for
 * delete, 2 for refund, 3 for contact. After any handled tap the popup dismisses.
 */
package com.welvavan.android.mine.widget

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.welvavan.android.mine.R
import com.welvavan.android.mine.activity.InvoiceActivity
import com.welvavan.android.mine.activity.OrderExpressActivity
import com.welvavan.android.mine.databinding.PopOrderMoreBinding
import com.welvavan.android.mine.entity.MyOnlineOrderStatus
import com.welvavan.android.mine.entity.OrderItem
import com.welvavan.universal.entity.GoodsType
import dialog.ConfirmDialog
import razerdp.basepopup.BasePopupWindow
import app.util2.setVisible
import app.util2.show

class PopOrderMore(
    context: Context,
    private val orderItem: OrderItem,
    private val goodsType: Int = GoodsType.ONLINE.type,
    private val block: (orderItem: OrderItem, type: Int) -> Unit
) : BasePopupWindow(context) {

    private lateinit var binding: PopOrderMoreBinding

    init {
        setPopupGravity(Gravity.START or Gravity.TOP)
        setBackgroundColor(Color.TRANSPARENT)
        setContentView(createPopupById(R.layout.pop_order_more))
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = PopOrderMoreBinding.bind(contentView)
        // Listeners and visibility both read binding, so they must come after it is assigned.
        setupClickListeners()
        updateButtonVisibility()
    }

    private fun setupClickListeners() {
        binding.btnPackageTracking
            .setOnClickListener(::onClickButton)
        binding.btnContactMerchants
            .setOnClickListener(::onClickButton)
        binding.btnRefund
            .setOnClickListener(::onClickButton)
        binding.btnDeleteOrder
            .setOnClickListener(::onClickButton)
        binding.btnComment
            .setOnClickListener(::onClickButton)
        binding.btnCheckInvoice
            .setOnClickListener(::onClickButton)
    }

    private fun onClickButton(v: View) {
        // lastClickTime starts at 0, so the first tap always passes; after a tap handled at
        // t=1000, a tap at 1400 is ignored and one at 1501 is handled.
        if (System.currentTimeMillis() - lastClickTime > 500) {
            when (v.id) {
                R.id.btn_package_tracking -> {
                    // Status 3 with supply-chain type 1 and a non-null orderNoSn opens the routed
                    // express screen by orderNoSn. Any other case, including status 3 and type 1
                    // with a null orderNoSn, opens OrderExpressActivity with the order id and
                    // status name.
                    if (orderItem.status == 3
                        && orderItem.supplyChainOrderType == 1
                        && orderItem.orderNoSn != null
                    ) {
                        ARouter.getInstance().build("/consume/order_express")
                            .withString("orderNoSn", orderItem.orderNoSn)
                            .navigation()
                    } else {
                        val intent = Intent(v.context, OrderExpressActivity::class.java).apply {
                            putExtra("order_id", orderItem.id)
                            putExtra("order_status_name", orderItem.statusName)
                        }
                        v.context.startActivity(intent)
                    }
                    dismiss()
                }

                R.id.btn_contact_merchants -> {
                    block.invoke(orderItem, 3)
                }

                R.id.btn_delete_order -> {
                    // The block receives code 1 only when the dialog's positive button is pressed,
                    // which happens after this popup has already dismissed.
                    ConfirmDialog(v.context)
                        .defaults()
                        .setMessage("确认删除此订单？")
                        .setPositiveButton("删除", View.OnClickListener { block.invoke(orderItem, 1) })
                        .show()
                }

                R.id.btn_check_invoice -> {
                    v.context.startActivity(Intent(v.context, InvoiceActivity::class.java))
                }

                R.id.btn_refund -> {
                    block.invoke(orderItem, 2)
                }
            }
            // This runs for every id that passes the time check, including ones that match no
            // branch, and updating the timestamp afterwards starts the next 500 ms window.
            dismiss()
            lastClickTime = System.currentTimeMillis()
        }
    }

    // Time of the last handled click; taps within 500 ms of it are ignored
    private var lastClickTime = 0L


    /**
     * Only buttons listed here are changed; any other button keeps the visibility it has in the
     * layout.
     */
    private fun updateButtonVisibility() {
        when (goodsType) {
            GoodsType.ONLINE.type -> {
                // Refund depends on the order being shipped, received, or in the REJECT_FUNDED
                // status.
                binding.btnRefund.setVisible(
                    orderItem.status == MyOnlineOrderStatus.SHIPPED.status
                            || orderItem.status == MyOnlineOrderStatus.RECEIVED.status
                            || orderItem.status == MyOnlineOrderStatus.REJECT_FUNDED.status
                )
                // Statuses from COMPLETED up to, but not including, REJECT_FUNDED show the
                // after-sale actions; any other online status shows contact, and shows tracking
                // only when the order is shipped.
                if (orderItem.status >= MyOnlineOrderStatus.COMPLETED.status
                    && orderItem.status < MyOnlineOrderStatus.REJECT_FUNDED.status
                ) {
                    binding.btnDeleteOrder.show()
                    binding.btnComment.show()
                    binding.btnCheckInvoice.show()
                } else {
                    binding.btnPackageTracking.setVisible(orderItem.status == MyOnlineOrderStatus.SHIPPED.status)
                    binding.btnContactMerchants.show()
                }
            }

            GoodsType.OFFLINE.type -> {
                // Offline orders show only the delete button on top of the layout defaults.
                binding.btnDeleteOrder.show()
            }
        }
    }
}
