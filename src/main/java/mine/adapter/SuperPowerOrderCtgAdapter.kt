/*
 * Binds cloud warehouse group orders and runs a per-row countdown for orders in progress.
 * setBaseTime supplies a clock offset that convert subtracts from device time. Each in-progress
 * row gets a CountdownTextTimer attached to its holder and recorded in timers, and cancelAllTimers
 * stops every recorded timer.
 */
package mine.adapter

import android.os.CountDownTimer
import android.util.SparseArray
import android.widget.ImageView
import android.widget.TextView
import app.log.Logger
import app.util2.formatDuration
import com.bumptech.glide.Glide
import com.welvavan.android.mine.R
import com.welvavan.android.mine.adapter.MyOrderViewHolder
import com.welvavan.android.mine.entity.SuperPowerOrderCTG
import com.welvavan.android.mine.entity.SuperPowerOrderStatus
import com.welvavan.common.GlideOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import java.util.Locale

class SuperPowerOrderCtgAdapter : BaseQuickAdapter<SuperPowerOrderCTG, MyOrderViewHolder>
(R.layout.item_mine_cloud_warehouse_ctg) {

    init {
        // Only btn_share taps reach the child click listener.
        addChildClickViewIds(R.id.btn_share)
    }

    /**
     * Subtracted from System.currentTimeMillis in convert; it stays 0, meaning raw device time,
     * until setBaseTime is called.
     */
    private var baseTime: Long = 0

    /**
     * Keyed by the identity hash of the view holder, so a recycled holder replaces its own
     * earlier timer.
     */
    val timers = SparseArray<CountDownTimer>()

    /**
     * Call this before rows are bound, because rows bound earlier keep countdowns computed from
     * the old offset.
     */
    fun setBaseTime(tempTime: Long) {
        baseTime = tempTime
    }

    /**
     * Cancels every stored timer but leaves its entry in timers.
     */
    fun cancelAllTimers() {
        if (timers.size() == 0) {
            return
        }
        for (i in 0 until timers.size()) {
            val timer = timers[timers.keyAt(i)]
            if (null != timer) {
                timer.cancel()
            }
        }
    }

    override fun convert(viewHolder: MyOrderViewHolder, item: SuperPowerOrderCTG) {
        val tv_time: TextView = viewHolder.getView(R.id.tv_count_time)
        Glide.with(context).load(item.shopPicture).apply(GlideOptions.roundedErrorOptions)
            .into(viewHolder.getView<ImageView>(R.id.iv_goods_logo))
        viewHolder.setText(R.id.tv_shop_name, item.storeName)
            .setText(R.id.tv_status_name, String.format(Locale.CHINA, item.getMyStatusName, item.personNumber.toString()))
            .setTextColor(
                R.id.tv_status_name, if (item.statusCode == SuperPowerOrderStatus.ING.code) {
                    context.getColor(com.welvavan.base.R.color.text_red)
                } else {
                    context.getColor(com.welvavan.base.R.color.text_black_333)
                }
            )
            .setText(R.id.tv_goods_name, item.shopName)
            .setText(R.id.tv_sku, item.skuName)
            .setText(R.id.tv_price, "￥" + item.shopPrice)
            .setText(R.id.tv_price_type, item.priceType)
            .setText(R.id.tv_count, "x" + item.piece)
            .setVisible(R.id.tv_title_order_time, item.statusCode == SuperPowerOrderStatus.ING.code)
            .setVisible(R.id.tv_count_time, item.statusCode == SuperPowerOrderStatus.ING.code)
            .setText(R.id.btn_share, item.getMyBtnName)

        // Only in-progress rows compute a countdown; for other rows the countdown views are hidden
        // by the setVisible calls above.
        if (item.statusCode == SuperPowerOrderStatus.ING.code) {
            val currentTime = System.currentTimeMillis() - baseTime
            // Gives the remaining milliseconds. With expireTime 100000, device time 150000 and
            // baseTime 90000, the corrected now is 60000 and the timer gets 40000.
            val timer = item.expireTime - currentTime

            Logger.log("MyOrderAdapter", "记录时间点-->OrderNumber:" + item.shopName + ":" + timer)
            timer.apply {
                // Cancelling the holder's previous timer first stops a recycled holder from
                // writing the old row's countdown into this row.
                viewHolder.timer?.cancel()
                if (timer > 0) {
                    viewHolder.timer = CountdownTextTimer(timer, tv_time).start()
                    timers.put(System.identityHashCode(viewHolder), viewHolder.timer)
                } else {
                    //最后一个时间设为"已超时"
                    tv_time.text = "已超时"
                }
            }
        }
    }

    /**
     * Ticks every 1000 ms and writes whole seconds through formatDuration, so 59999 ms remaining
     * is formatted from 59.
     */
    internal class CountdownTextTimer(millisInFuture: Long, private val textView: TextView) : CountDownTimer(millisInFuture, 1000) {

        override fun onTick(millisUntilFinished: Long) {
            val seconds = millisUntilFinished / 1000
            textView.text = seconds.formatDuration()
        }

        /**
         * Shows the same 已超时 text as the already-expired branch in convert.
         */
        override fun onFinish() {
            textView.text = "已超时"
        }
    }

}
