/*
 * Shows orders in a load-more list, each row holding the order header, status-driven action
 * buttons and one inflated child view per goods item. A full bind rebuilds the goods rows. A bind
 * carrying the PAYLOAD_STATUS payload only refreshes the status text and buttons, so callers can
 * change an order's status without rebuilding its goods views. The button ids registered in init
 * are the ones reported through the adapter's child-click listener.
 */
package app.hotel2

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import jp.wasabeef.glide.transformations.RoundedCornersTransformation as RoundedCornersTransform
import app.util2.dpToPx
import app.util2.formatDouble
import app.util2.getLayoutInflater
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.module.LoadMoreModule
import com.welvavan.android.hotel.R
import com.welvavan.android.hotel.entity.HotelOrder
import com.welvavan.android.hotel.entity.HotelOrderGoodsItem
import com.welvavan.common.widget.MultipleTextView

class HotelOrderAdapter :
        BaseQuickAdapter<HotelOrder, BaseViewHolder>(R.layout.item_hotel_order), LoadMoreModule {

    companion object {
        const val PAYLOAD_STATUS = 110
    }

    /**
     * The calls inside run act on one receiver and are not chained, and the field takes the value
     * of the last call. CenterCrop runs before the 6dp corner rounding, so the corners fall on the
     * cropped edges.
     */
    private var imageOptions = RequestOptions().run {
        transform(
                CenterCrop(),
                RoundedCornersTransform(6f.dpToPx().toInt(), 0)
        )
        placeholder(com.welvavan.common.R.drawable.ic_default_placeholder)
        error(com.welvavan.common.R.drawable.ic_default_placeholder)
        diskCacheStrategy(DiskCacheStrategy.RESOURCE)
    }

    init {

        addChildClickViewIds(
                R.id.tv_store_name,
                R.id.btn_delete_order,
                R.id.ll_content,
                R.id.btn_buy_again,
                R.id.btn_apply_refund,
                R.id.btn_pay
        )

    }


    override fun convert(holder: BaseViewHolder, item: HotelOrder) {
        val llContent = holder.getView<LinearLayout>(R.id.ll_content)

        // Status picks the buttons: 0 shows pay, 1 shows apply refund, 2 shows delete, and 3 shows
        // buy again and delete. Any other value hides all four. The payload path repeats these
        // rules and must be kept in step.
        holder.setText(R.id.tv_store_name, item.storeName)
                .setText(R.id.tv_status_name, item.statusName)
                .setGone(R.id.btn_buy_again, item.status != 3)
                .setGone(R.id.btn_delete_order, item.status != 2 && item.status != 3)
                .setGone(R.id.btn_apply_refund, item.status != 1)
                .setGone(R.id.btn_pay, item.status != 0)

        holder.getView<MultipleTextView>(R.id.tv_time)
                .setContentText(item.createTime)

        // Rows are recycled, so old goods views must be removed before this order's are added, or
        // they would pile up.
        llContent.removeAllViews()
        item.itemList.forEach {
            llContent.addView(createGoodsView(item, it))
        }

    }

    override fun convert(
            holder: BaseViewHolder,
            item: HotelOrder,
            payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        payloads.forEach {
            if (it is Int && it == PAYLOAD_STATUS) {
                holder.setText(R.id.tv_status_name, item.statusName)
                        .setGone(R.id.btn_buy_again, item.status != 3)
                        .setGone(R.id.btn_delete_order, item.status != 2 && item.status != 3)
                        .setGone(R.id.btn_apply_refund, item.status != 1)
                        .setGone(R.id.btn_pay, item.status != 0)
            }
        }
    }


    @SuppressLint("SetTextI18n")
    private fun createGoodsView(item: HotelOrder, foodOrderGoodsItem: HotelOrderGoodsItem): View {
        val view = context.getLayoutInflater().inflate(R.layout.view_hotel_order_goods, null)
        val ivHead = view.findViewById<ImageView>(R.id.iv_head)
        val tvName = view.findViewById<TextView>(R.id.tv_name)

        Glide.with(context)
                .load(foodOrderGoodsItem.resource)
                .apply(imageOptions)
                .into(ivHead)

        tvName.text = foodOrderGoodsItem.goodsName

        // The price, room count and day count come from the order, not the goods item, so every
        // goods row of one order shows the same figures.
        view.findViewById<TextView>(R.id.tv_price)
                .text = item.amount.formatDouble()

        // The room count is quantity divided by days in whole numbers, with null taken as 1: a
        // quantity of 6 over 3 days gives 2, and 5 over 2 gives 2.
        view.findViewById<TextView>(R.id.tv_room_count)
                .text = "共 ${(item.reservationQuantity ?: 1) / (item.reservationDays ?: 1)} 间"


        view.findViewById<TextView>(R.id.tv_day_count)
                .text = "共 ${(item.reservationDays ?: 1)} 天"


        return view
    }
}
