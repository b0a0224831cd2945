/*
 * Binds each address row with the consignee, phone, full address and a default label.
 * setSelectable turns the select marks on or off for the whole list, and each mark's image follows
 * that item's select flag.
 */
package mine.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.mine.R
import com.welvavan.android.mine.entity.Address

/**
 * 收货地址列表：选择模式下显示选中标记
 */
class AddressAdapter : BaseQuickAdapter<Address, BaseViewHolder>(R.layout.item_my_address) {

    private var selectable = false

    init {
        // Clicks on the edit icon and the delete text reach the adapter's child click listener.
        addChildClickViewIds(R.id.iv_edit, R.id.tv_delete)
    }

    fun setSelectable(selectable: Boolean) {
        this.selectable = selectable
        // Every row is rebound, since the mark's visibility depends on the mode.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: Address) {
        holder.setText(R.id.tv_name, item.consignee)
            .setText(R.id.tv_phone_number, item.mobile)
            .setText(R.id.tv_address, item.getFullAddress() + item.address)
            .setGone(R.id.stv_label, !item.defaulted)
            .setGone(R.id.iv_select, !selectable)
        holder.getView<ImageView>(R.id.iv_select).setImageResource(
            if (item.select) com.welvavan.common.R.drawable.ic_checkbox_circle_red_select
            else com.welvavan.common.R.drawable.ic_checkbox_circle_red_unselect
        )
    }
}
