/*
 * Bottom popup that shows the next 90 days in a seven-column grid and lets the user pick a
 * check-in day and a check-out day. Taps go to select, which moves the two indexes start and end
 * into days; each change rebinds every cell and rewrites the summary line. The OK button passes
 * both dates, with one-based months, and end minus start as the night count to the listener, then
 * closes the popup.
 */
package com.welvavan.android.hotel.view

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.hotel.R
import razerdp.basepopup.BasePopupWindow
import java.util.Calendar

/**
 * 入住/离店日期选择：从今天起 90 天，第一次点选入住日，第二次点选离店日（须晚于入住日），确定后回调。
 * 月份从 1 开始，晚数为两个日期之间的天数。
 */
class PopChoiceStartEndCalender(
    context: Context,
    private val listener: OnDateRangeSelectListener
) : BasePopupWindow(context) {

    fun interface OnDateRangeSelectListener {
        fun onRangeSelected(
            startYear: Int, startMonth: Int, startDay: Int,
            endYear: Int, endMonth: Int, endDay: Int, nights: Int
        )
    }

    /**
     * Built once at construction from the current time plus 0 to 89 days, so a difference between
     * two indexes equals the difference in days, and a cell's grid position is its index.
     */
    private val days: List<Calendar> = (0 until 90).map { offset ->
        Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, offset) }
    }
    /**
     * Indexes into days, where -1 means not chosen; select keeps end greater than start whenever
     * both are set.
     */
    private var start = -1
    private var end = -1
    private lateinit var tvRange: TextView

    private val adapter = object : BaseQuickAdapter<Calendar, BaseViewHolder>(R.layout.item_date, days.toMutableList()) {
        override fun convert(holder: BaseViewHolder, item: Calendar) {
            val position = holder.bindingAdapterPosition
            val tv = holder.getView<TextView>(R.id.tv_day)
            tv.text = "${item[Calendar.MONTH] + 1}/${item[Calendar.DAY_OF_MONTH]}"
            val selected = position == start || position == end
            // Cells strictly between the two picks get the light shade; while end is -1 no
            // position is below it, so nothing is shaded.
            val between = start in 0 until position && position < end
            tv.setBackgroundColor(if (selected) Color.parseColor("#FF6600") else if (between) Color.parseColor("#FFE0CC") else Color.WHITE)
            tv.setTextColor(if (selected) Color.WHITE else Color.parseColor("#333333"))
        }
    }

    init {
        popupGravity = Gravity.BOTTOM
        contentView = createPopupById(R.layout.pop_date_calendar)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        tvRange = contentView.findViewById(R.id.tv_range)
        val recyclerView = contentView.findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = GridLayoutManager(context, 7)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position -> select(position) }
        contentView.findViewById<View>(R.id.btn_ok).setOnClickListener {
            // Only a finished range is reported; otherwise the tap does nothing and the popup
            // stays open. Picking index 2 and then index 5 reports 3 nights.
            if (start >= 0 && end > start) {
                val s = days[start]
                val e = days[end]
                listener.onRangeSelected(
                    s[Calendar.YEAR], s[Calendar.MONTH] + 1, s[Calendar.DAY_OF_MONTH],
                    e[Calendar.YEAR], e[Calendar.MONTH] + 1, e[Calendar.DAY_OF_MONTH], end - start
                )
                dismiss()
            }
        }
        showRange()
    }

    /** 点选一天：没有入住日或已选完整区间时重新选入住日，否则晚于入住日的一天作为离店日 */
    fun select(position: Int) {
        // A new check-in is taken when none exists, when a full range is already set, or when the
        // tap is on or before the check-in; tapping 4 and then 2 makes 2 the check-in.
        if (start < 0 || end >= 0 || position <= start) {
            start = position
            end = -1
        } else {
            end = position
        }
        // Every cell's colour depends on both indexes, so the whole list is rebound. showRange
        // writes to tvRange, which is set only in onViewCreated.
        adapter.notifyDataSetChanged()
        showRange()
    }

    private fun showRange() {
        fun text(i: Int) = days[i].let { "${it[Calendar.MONTH] + 1}月${it[Calendar.DAY_OF_MONTH]}日" }
        tvRange.text = when {
            start < 0 -> "请选择入住日期"
            end < 0 -> "入住 ${text(start)}，请选择离店日期"
            else -> "入住 ${text(start)} - 离店 ${text(end)}  共${end - start}晚"
        }
    }
}
