/*
 * Splits the goods list of a StoreGoodsAdapter into runs of equal typeId. getItemOffsets leaves a
 * header gap above the first row of each run and a footer gap under the last row. onDraw paints
 * each header gap with the gray band and that row's typeName. Both methods use the same
 * first-of-run test, so changing one without the other leaves blank gaps or bands drawn over rows.
 */
package app.food.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util2.dpToPx
import app.util2.spToPx
import androidx.core.view.get
import com.welvavan.base.R
import androidx.core.content.ContextCompat

/**
 * Rows are read from adapter.data by adapter position, so data must match the shown list; equal
 * typeIds that are not next to each other each get their own header.
 */
class GoodsHeaderDecoration(val context: Context, val adapter: StoreGoodsAdapter) :
    RecyclerView.ItemDecoration() {
    private val headerHeight = 20f.dpToPx()
    private val footerHeight = 100f.dpToPx()
    private val textPaint = TextPaint();
    /**
     * Refilled by getTextBounds for each header instead of making a new Rect per draw.
     */
    private val textBounds = Rect()
    private val backgroundPaint = Paint()

    init {
        textPaint.isAntiAlias = true
        textPaint.color = ContextCompat.getColor(context, R.color.text_black_333)
        textPaint.textSize = 10f.spToPx()

        backgroundPaint.color = ContextCompat.getColor(context, R.color.text_gray_f4)
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val pos: Int = parent.getChildAdapterPosition(view)
        // A view being removed has no adapter position and keeps the zero offsets set by super.
        if (pos == RecyclerView.NO_POSITION) return
        if (pos != 0 && adapter.data[pos].typeId == adapter.data[pos - 1].typeId) {
            outRect.top = 0
        } else {
            outRect.top = headerHeight.toInt()
        }
        if (pos == adapter.data.size - 1) {
            outRect.bottom = footerHeight.toInt()
        }

    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val childCount: Int = parent.childCount
        for (i in 0 until childCount) {
            val view: View = parent[i]
            val pos: Int = parent.getChildAdapterPosition(view)
            if (pos == RecyclerView.NO_POSITION) continue
            if (pos != 0 && adapter.data[pos].typeId == adapter.data[pos - 1].typeId) {
                c.drawRect(
                    view.left.toFloat(),
                    view.top.toFloat(),
                    view.right.toFloat(),
                    view.top.toFloat(),
                    backgroundPaint
                )
            } else {
                // First item of a type: draw the header band with the type name above it
                c.drawRect(
                    view.left.toFloat(),
                    view.top.toFloat() - headerHeight,
                    view.right.toFloat(),
                    view.top.toFloat(),
                    backgroundPaint
                )
                val text = adapter.data[pos].typeName
                textPaint.getTextBounds(text, 0, text.length, textBounds)
                // Centres the text in the band: textBounds.top is negative, so (top + bottom) / 2
                // is the middle of the text measured from the baseline. With a 40 px band, top -15
                // and bottom 5, the baseline is view.top - 20 + 5 = view.top - 15.
                c.drawText(
                    text,
                    view.left + 12f.dpToPx(),
                    view.top.toFloat() - headerHeight.toInt() / 2 - (textBounds.top + textBounds.bottom) / 2,
                    textPaint
                )
            }
        }
    }
}
