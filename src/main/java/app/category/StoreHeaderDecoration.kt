/*
 * Draws a store header band above the first item of each run of consecutive goods that share a
 * storeId in a CushionConfirmGoodsAdapter list. getItemOffsets reserves headerHeight of space
 * above those items and none above later items of the same store. onDraw paints into that reserved
 * band: a background rect, the merchant icon, the bold store name and an arrow icon. Both methods
 * run the same storeId comparison against the previous data entry, so they must stay in step.
 */
package app.category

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
import androidx.recyclerview.widget.RecyclerView
import app.cushion.spec.CushionConfirmGoodsAdapter
import app.util2.dpToPx
import app.util2.spToPx
import com.welvavan.universal.R
import com.welvavan.universal.entity.ConfirmGoods

class StoreHeaderDecoration(val context: Context, val adapter: CushionConfirmGoodsAdapter) :
    RecyclerView.ItemDecoration() {
    /**
     * Band height is 20dp converted to pixels; it stays a Float for drawing and is truncated to
     * Int for offsets and centring.
     */
    private val headerHeight = 20f.dpToPx()
    private val textPaint = TextPaint()
    private val textBounds = Rect()
    private val bgPaint = Paint()

    /**
     * Decoded once, then replaced in init by a 12dp square copy, so every width and height read in
     * onDraw is the scaled size.
     */
    private var merchantIcon = BitmapFactory.decodeResource(context.resources, R.drawable.ic_goods_merchant)
    private var arrowIcon = BitmapFactory.decodeResource(context.resources, com.welvavan.common.R.drawable.ic_enter_black_s)
    /**
     * Both rects are reassigned for each icon in onDraw, and the arrow's x position reads
     * dstRect.width() while it still holds the merchant icon's rect.
     */
    private var srcRect = Rect()
    private var dstRect = Rect()

    init {
        // 商家商标小图标缩放
        merchantIcon = Bitmap.createScaledBitmap(merchantIcon, 12f.dpToPx().toInt(), 12f.dpToPx().toInt(), false)

        // 字体画笔
        textPaint.apply {
            isAntiAlias = true
            color = ContextCompat.getColor(context, com.welvavan.base.R.color.text_black_333)
            typeface = Typeface.DEFAULT_BOLD
            textSize = 12f.spToPx()
        }

        // 背景画笔
        bgPaint.apply {
            // With a transparent colour, the background rects drawn in onDraw leave the
            // RecyclerView's own background showing.
            color = ContextCompat.getColor(context, com.welvavan.base.R.color.transparent)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Positions index adapter.data directly, and the position != 0 test keeps the
        // previous-entry lookup in range, so the first item always gets a header.
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        // 与上一个item同一店铺时去掉顶部间距
        if (position != 0 && adapter.data[position].storeId == adapter.data[position - 1].storeId)
            outRect.top = 0
        else
            outRect.top = headerHeight.toInt()
    }

    /**
     * Runs beneath the children and walks only the attached views, so only visible items get
     * headers, each filling the band from view.top - headerHeight to view.top.
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        for (i: Int in 0.until(parent.childCount)) {
            val view = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(view)
            if (position == RecyclerView.NO_POSITION) continue
            // 与上一个item同一店铺时不绘制头部 用背景来为其填充
            if (position != 0 && adapter.data[position].storeId == adapter.data[position - 1].storeId) {
                canvas.drawRect(
                    view.left.toFloat(),
                    view.top.toFloat(),
                    view.right.toFloat(),
                    view.top.toFloat(), bgPaint
                )
                continue
            }
            // 绘制具体信息的item背景部署
            canvas.drawRect(
                view.left.toFloat(),
                view.top - headerHeight,
                view.right.toFloat(),
                view.top.toFloat(), bgPaint
            )
            // 绘制商家名称和商标图标
            val storeName = adapter.data[position].storeName
            // textBounds is measured from the baseline, so its top is negative, and the baseline
            // is placed at the band centre minus (top+bottom)/2. With a 60px band, top -25 and
            // bottom 5, the baseline lands at view.top - 30 + 10 = view.top - 20. Icons are
            // centred the same way, and the arrow starts at view.left + icon width + text width +
            // 14dp.
            textPaint.getTextBounds(storeName, 0, storeName.length, textBounds)
            // 被裁剪的商标区域 左，上，右，下
            srcRect = Rect(0, 0, merchantIcon.width, merchantIcon.height)
            // 绘制商标区域偏移量 左上右下
            dstRect = Rect(
                view.left,
                (view.top - headerHeight.toInt() / 2 - merchantIcon.height / 2),
                view.left + merchantIcon.width,
                view.top - headerHeight.toInt() / 2 - merchantIcon.height / 2 + merchantIcon.height
            )
            // 绘制商标图
            canvas.drawBitmap(merchantIcon, srcRect, dstRect, textPaint)
            // 绘制商家名称,和商标间距5dp
            canvas.drawText(
                storeName,
                view.left + merchantIcon.width + 5f.dpToPx(),
                (view.top - headerHeight.toInt() / 2 - (textBounds.top + textBounds.bottom) / 2).toFloat(),
                textPaint
            )

            // 被裁剪的箭头图片区域 左，上，右，下
            srcRect = Rect(0, 0, arrowIcon.width, arrowIcon.height)
            // 绘制箭头区域偏移量 左上右下
            dstRect = Rect(
                view.left + dstRect.width() + textBounds.width() + 14f.dpToPx().toInt(),
                (view.top - headerHeight.toInt() / 2 - arrowIcon.height / 2),
                view.left + dstRect.width() + textBounds.width() + 14f.dpToPx()
                    .toInt() + arrowIcon.width,
                view.top - headerHeight.toInt() / 2 - arrowIcon.height / 2 + arrowIcon.height
            )
            // 绘制箭头图
            canvas.drawBitmap(arrowIcon, srcRect, dstRect, textPaint)

        }
    }

}
