/*
 * Renders one row per store group, with the store name and a nested SlideRecyclerView of that
 * store's goods, filled by a new CartGoodsAdapter on every bind. Add, minus and delete taps inside
 * a goods row go to the listener from setListener, along with the store row's position and the
 * goods position. A long press on a goods row closes the slide menu and consumes the event.
 */
package cart.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.common.widget.SlideRecyclerView
import com.welvavan.consume.R
import com.welvavan.consume.entity.CartGroup

class CartGroupAdapter : BaseQuickAdapter<CartGroup, BaseViewHolder>(
    layoutResId = R.layout.ticket_item_grade_cart_shop
) {

    /**
     * Null until setListener is called; taps before then are dropped.
     */
    private var listener: CartGoodsActionListener? = null

    override fun convert(holder: BaseViewHolder, item: CartGroup) {
        holder.setText(R.id.name, item.store.name)
        val goodsList = holder.getView<SlideRecyclerView>(R.id.goods_list)
        goodsList.layoutManager = LinearLayoutManager(context)
        val adapter = CartGoodsAdapter().apply {
            setNewData(item.items)
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.add -> {
                        // layoutPosition is read when the tap happens, not captured at bind time,
                        // so it reflects the store row's current position.
                        listener?.onAdd(holder.layoutPosition, position)
                    }

                    R.id.minus -> {
                        listener?.onReduce(holder.layoutPosition, position)
                    }

                    R.id.tv_delete -> {
                        listener?.onDelete(holder.layoutPosition, position)
                    }
                }
            }

            setOnItemChildLongClickListener { _, _, _ ->
                goodsList.closeMenu()
                true
            }
        }
        goodsList.setAdapter(adapter)
    }

    fun setListener(listener: CartGoodsActionListener) {
        this.listener = listener
    }
}
