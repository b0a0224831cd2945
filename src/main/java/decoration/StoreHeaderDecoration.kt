/*
 * Draws a header strip with a merchant icon and the store name above the first item of each run of
 * adapter items that share a storeId. getItemOffsets reserves headerHeight of top space for items
 * that start a run, meaning position 0 or a storeId different from the item before it. onDraw
 * applies the same rule to the visible children and paints into exactly that space. Both methods
 * read adapter.data by position and compare it with position-1, so the adapter data must line up
 * with the RecyclerView's items.
 */
package decoration

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextPaint
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import com.welvavan.android.ticket.home.OrderByInvitationGetTicketActivity
import com.welvavan.universal.R
import util.dpToPx
import util.spToPx

/**
 * 按店铺分组显示店铺名的 ItemDecoration
 */

class StoreHeaderDecoration(
    val context: Context,
    val adapter: OrderByInvitationGetTicketActivity.GoodsAdapter
) : RecyclerView.ItemDecoration() {

    /**
     * The strip is 20 dp converted to pixels, and the offsets truncate it to an Int.
     */
    private val headerHeight = 20f.dpToPx // 顶部分栏高度
    private val textPaint = TextPaint().apply {
        isAntiAlias = true
        color = ContextCompat.getColor(context, com.welvavan.base.R.color.text_black_333)
        typeface = Typeface.DEFAULT_BOLD
        textSize = 12f.spToPx()
    }

    private val textBounds = Rect() // 文字边界
    // 分段控制的paint
    private val backgroundPaint = Paint().apply {
        color = ContextCompat.getColor(context, com.welvavan.base.R.color.transparent)
    }

    /**
     * Both rects are replaced with new Rect objects for every header drawn in onDraw.
     */
    private var bitmapSourceRect = Rect() // src
    private var bitmapDestRect = Rect() // Dst
    // icon
    private val icon: Bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.ic_goods_merchant)
        .let { originalBitmap ->
            Bitmap.createScaledBitmap(
                originalBitmap,
                12f.dpToPx.toInt(),
                12f.dpToPx.toInt(),
                false
            )
        }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // 获取item的位置
        val position = parent.getChildAdapterPosition(view)
        // Views with no adapter position, such as those being removed, keep the zero offsets set
        // by super.
        if (position == RecyclerView.NO_POSITION) return

        // 第一个index不做处理
        if (position == 0) {
            outRect.top = headerHeight.toInt()
        } else {
            // 当前项的店铺id
            val storeId = adapter.data[position].storeId
            // 与上一项属于同一店铺时不留顶部间距
            if (storeId == adapter.data[position-1].storeId) {
                outRect.top = 0
                return
            }else outRect.top = headerHeight.toInt()
        }

    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)

        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val view = parent[i]
            val position = parent.getChildAdapterPosition(view)
            if (position == RecyclerView.NO_POSITION) continue
            if (position == 0) {
                // do nothing
            }else {
                val storeId = adapter.data[position].storeId
                // An item that continues a store run gets no header, and continue skips the icon
                // and text drawing.
                if (storeId == adapter.data[position-1].storeId) {
                    // 在上面一行， 处理下面所有相同项目
                    c.drawRect(
                        view.left.toFloat(),
                        view.top.toFloat(),
                        view.right.toFloat(),
                        view.top.toFloat() ,
                        backgroundPaint
                    )
                    continue
                }
            }

            // 第一项进行绘制
            c.drawRect(
                view.left.toFloat(),
                view.top - headerHeight.toFloat(),
                view.right.toFloat(),
                view.top.toFloat(),
                backgroundPaint
            )

            // 获取显示的文本
            val text = adapter.data[position].storeName
            // 测量文字边界
            textPaint.getTextBounds(text, 0, text.length, textBounds)

            bitmapSourceRect = Rect(0, 0, icon.width, icon.height)

            // 绘制商家icon
            val iconTop = view.top - headerHeight.toInt() / 2 - icon.height / 2
            bitmapDestRect = Rect(
                view.left,
                iconTop,
                view.left + icon.width,
                iconTop + icon.height
            )
            // The source and destination rects are the same size, so the icon is drawn at its
            // scaled 12 dp size with no further resampling.
            c.drawBitmap(icon, bitmapSourceRect, bitmapDestRect, textPaint)


            // 计算XY轴
            val x = view.left.toFloat() + icon.width + 5f.dpToPx
            // Places the baseline so the measured text bounds are centred on the strip's middle.
            // textBounds.top is negative because it lies above the baseline. With the middle at
            // 170, top at -27 and bottom at 3, the integer division gives -24 / 2 = -12, so y =
            // 170 + 12 = 182.
            val y = (view.top.toFloat() - headerHeight.toInt() / 2) - (textBounds.top + textBounds.bottom) / 2

            c.drawText(text, x, y, textPaint)

        }
    }

}
