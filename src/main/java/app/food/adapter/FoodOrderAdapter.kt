/*
 * Binds food orders to list rows: store, status, time, red-packet and paid amounts, plus one
 * inflated thumbnail view per goods item. A full bind rebuilds the goods strip and sets the action
 * buttons from the status code. A bind carrying PAYLOAD_STATUS_CHANGED updates only the status
 * text and buttons. setPageStatus sends that payload to every row, so each item's status and
 * statusName must be updated before calling it.
 */
package app.food.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.food.R
import com.welvavan.android.food.entity.FoodOrder
import com.welvavan.android.food.entity.FoodOrderGoodsItem
import com.welvavan.common.widget.MultipleTextView
import app.util2.getLayoutInflater
import app.util2.dpToPx
import jp.wasabeef.glide.transformations.RoundedCornersTransformation as RoundedCornersTransform
import app.log.TextUtils2
import com.chad.library.adapter.base.module.LoadMoreModule
import com.bumptech.glide.load.resource.bitmap.CenterCrop

class FoodOrderAdapter : BaseQuickAdapter<FoodOrder, BaseViewHolder>(R.layout.item_food_order),
    LoadMoreModule {

    companion object {
        /**
         * Int payload for a status-only partial rebind, checked by the payload overload of
         * convert.
         */
        const val PAYLOAD_STATUS_CHANGED = 110
    }

    /**
     * Transforms run in the order given: CenterCrop first, then corners rounded by 6dp. The same options
     * are used for every goods thumbnail.
     */
    var requestOptions: RequestOptions = RequestOptions()
        .transform(
            CenterCrop(),
            RoundedCornersTransform(6f.dpToPx().toInt(), 0)
        )
        .placeholder(com.welvavan.common.R.drawable.ic_default_placeholder)
        .error(com.welvavan.common.R.drawable.ic_default_placeholder)
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)

    init {
        // Taps on these ids reach the adapter's child click listener; hsv and ll_content are
        // included so touches on the goods strip are reported too.
        addChildClickViewIds(
            R.id.tv_store_name,
            R.id.hsv,
            R.id.ll_content,
            R.id.btn_buy_again,
            R.id.btn_rework,
            R.id.btn_show_code,
            R.id.btn_refund,
            R.id.btn_delivery,
            R.id.btn_confirm,
            R.id.btn_pay,
            R.id.btn_evaluate,
        )
    }

    override fun convert(holder: BaseViewHolder, item: FoodOrder) {
        val goodsLayout = holder.getView<LinearLayout>(R.id.ll_content)
        holder.setText(R.id.tv_store_name, item.storeName)
            .setText(R.id.tv_status_name, item.statusName)
            .setText(R.id.tv_time, "下单时间 ${item.createTime}")
            .setText(R.id.tv_red, "送红包 ${"%.2f".format(item.redAmount)}")
            .setText(R.id.tv_count, "共\n${item.quantity}\n件")
            .setGone(R.id.btn_buy_again, item.status != 3)
            .setGone(R.id.btn_rework, item.status != 4)
            .setGone(R.id.btn_show_code, item.status != 1 && item.status != 6)
            .setGone(R.id.btn_refund, item.status != 1)
            .setGone(R.id.btn_pay, item.status != 0)// 没有支付
            .setGone(R.id.btn_evaluate, item.status != 2)
            .setGone(R.id.btn_confirm, item.status != 6)

        holder.getView<MultipleTextView>(R.id.mtv_pay).run {
            setPrefixText(if (item.status == 0) "待付款  " else "已付款  ")
            setContentText("￥${"%.2f".format(item.amount)}")
        }
        // The diner count is always shown as 1, whatever the order holds.
        holder.getView<MultipleTextView>(R.id.mtv_number_diners).setContentText("1")

        // Recycled holders keep the previous order's goods views, so the strip is cleared before
        // adding one view per item; an empty itemList leaves it empty.
        goodsLayout.removeAllViews()
        item.itemList.forEach { goods -> goodsLayout.addView(createGoodsView(goods)) }
    }

    override fun convert(holder: BaseViewHolder, item: FoodOrder, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        payloads.forEach {
            // Other payloads are ignored; these rules mirror the full bind and must change along
            // with it.
            if (it is Int && it == PAYLOAD_STATUS_CHANGED) {
                holder.setText(R.id.tv_status_name, item.statusName)
                    .setGone(R.id.btn_buy_again, item.status != 3)
                    .setGone(R.id.btn_rework, item.status != 4)
                    .setGone(R.id.btn_show_code, item.status != 1 && item.status != 6)
                    .setGone(R.id.btn_refund, item.status != 1)
                    .setGone(R.id.btn_pay, item.status != 0)
                    .setGone(R.id.btn_evaluate, item.status != 2)
                    .setGone(R.id.btn_confirm, item.status != 6)
            }
        }
    }

    fun createGoodsView(goods: FoodOrderGoodsItem): View {
        val view = context.getLayoutInflater().inflate(R.layout.view_food_order_goods, null)
        val itemImage = view.findViewById<ImageView>(R.id.iv_head)
        val itemName = view.findViewById<TextView>(R.id.tv_name)

        itemName.text = goods.goodsName
        Glide.with(context).load(goods.resource).apply(requestOptions).into(itemImage)

        return view
    }

    /**
     * Rebinds the status text and buttons of every row.
     */
    fun setPageStatus(status: Int) {
        // Rows are refreshed through the payload path, so goods thumbnails are not reloaded; the
        // status argument is not read, so each row shows the status its item already holds.
        notifyItemRangeChanged(0, itemCount, PAYLOAD_STATUS_CHANGED)
    }
}
