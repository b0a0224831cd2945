/*
 * Builds its whole view in code, a header row with a title and a confirm text above a list, and
 * runs a four-level drill-down. The init coroutine fills level 0. Each tap stores the area in
 * picked, then either opens that area's children or ends the pick. The title, the picked array and
 * the list adapter are the shared state that pick and showLevel keep in step. The listeners are
 * optional and read only when an event fires, so they can be set after construction.
 */
package actionsheet

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import app.mine.api.SessionStore
import app.network.handleResult
import com.welvavan.android.mine.widget.picker_city.bean.Area
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The area picker inside [ActionSheetDialog]: a header with the areas picked so far and a
 * "确定" button, and the list of the current level. The area tree comes from getAreaTree.
 * Tapping an area with areas under it opens that level; tapping one without (or a street)
 * ends the pick and hands the selection to the cancel listener.
 */
class ActionSheetContent(private val context: Context) {

    fun interface OnItemClickListener {
        fun onItemClick(area: Area?)
    }

    fun interface OnItemSelectListener {
        fun onItemSelect(level: Int, area: Area)
    }

    /**
     * One slot per level, indexed by level, with index 3 as the last. Slots deeper than the tapped
     * level are cleared on every pick, so changing a province can't leave an old city behind.
     */
    private val picked = arrayOfNulls<Area>(4)
    /**
     * level and levelItems describe the list on screen. levelItems must stay in the adapter's
     * order because item taps index into it by position.
     */
    private var level = 0
    private var levelItems: List<Area> = emptyList()
    private var cancelListener: OnCancelListener? = null
    private var itemClickListener: OnItemClickListener? = null
    private var itemSelectListener: OnItemSelectListener? = null
    /**
     * tvCancel's initializer reads this value, so it must stay declared above tvCancel.
     * setSelectedColor later changes both.
     */
    private var selectedColor = Color.parseColor("#E53935")

    private val tvTitle = TextView(context).apply {
        text = "请选择所在地区"
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        setTextColor(Color.parseColor("#333333"))
        // Width 0 with weight 1 gives the title all the leftover space, which pushes the confirm
        // text to the right edge.
        layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
    }
    private val tvCancel = TextView(context).apply {
        text = "确定"
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        setTextColor(selectedColor)
        // Confirming ends the pick with whatever levels are filled. If nothing has been picked
        // yet, all four values passed on are null.
        setOnClickListener { finishPick() }
    }
    private val header = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // 16dp converted to pixels and truncated; for example, at density 2.75 this is 44.
        val pad = (16 * context.resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
        addView(tvTitle)
        addView(tvCancel)
    }
    private val listAdapter = ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, mutableListOf())
    private val listView = ListView(context).apply {
        adapter = listAdapter
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f)
        // position maps straight into levelItems because showLevel fills the adapter from that
        // same list in the same order.
        setOnItemClickListener { _, _, position, _ -> pick(levelItems[position]) }
    }

    val view: View? = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        setBackgroundColor(Color.WHITE)
        addView(header)
        addView(listView)
    }

    init {
        // Loads the tree on the main dispatcher. A null result or null data leaves level 0 empty
        // instead of failing.
        CoroutineScope(Dispatchers.Main).launch {
            val areas = SessionStore.getInstance().service.getArea().handleResult()?.data
            showLevel(0, areas ?: emptyList())
        }
    }

    /**
     * ArrayAdapter's clear and addAll notify the ListView, so the list redraws with the new names.
     */
    private fun showLevel(level: Int, items: List<Area>) {
        this.level = level
        levelItems = items
        listAdapter.clear()
        listAdapter.addAll(items.map { it.areaName })
    }

    private fun pick(area: Area) {
        picked[level] = area
        // Example: picking a new city at level 1 clears county and street, so finishPick then
        // reports province, city, null, null.
        for (i in level + 1 until picked.size) picked[i] = null
        itemSelectListener?.onItemSelect(level, area)
        // The chosen names are joined with no separator; province "A" then city "B" gives "AB".
        tvTitle.text = picked.filterNotNull().joinToString("") { it.areaName }
        val children = area.children
        // The pick ends at an area with no children, or at index 3 even if that area has children.
        // finishPick runs before the item click listener.
        if (children.isNullOrEmpty() || level == picked.size - 1) {
            finishPick()
            itemClickListener?.onItemClick(area)
        } else {
            showLevel(level + 1, children)
        }
    }

    private fun finishPick() {
        cancelListener?.onCancel(picked[0], picked[1], picked[2], picked[3])
    }

    fun setCancelColor(colorId: Int) = tvCancel.setTextColor(colorId)

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        itemClickListener = listener
    }

    fun setTitleColor(colorId: Int) = tvTitle.setTextColor(colorId)

    fun setHeaderColor(color: String?) {
        // null leaves the header as it is. Color.parseColor throws IllegalArgumentException for a
        // string it does not recognise.
        color?.let { header.setBackgroundColor(Color.parseColor(it)) }
    }

    fun setOnCancelListener(listener: OnCancelListener?) {
        cancelListener = listener
    }

    fun setOnItemSelectListener(listener: OnItemSelectListener?) {
        itemSelectListener = listener
    }

    fun setSelectedColor(selectedColor: Int) {
        this.selectedColor = selectedColor
        tvCancel.setTextColor(selectedColor)
    }

    fun setCornerRadius(dp: Float) {
        val radius = dp * context.resources.displayMetrics.density
        view?.background = GradientDrawable().apply {
            setColor(Color.WHITE)
            // GradientDrawable reads x/y radius pairs for top-left, top-right, bottom-right and
            // bottom-left, so only the top corners are rounded. For example, 8dp at density 3 is
            // 24px. This drawable replaces the plain white background set at construction.
            cornerRadii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
        }
    }

    fun setUnselectedColor(unSelectedColor: Int) {
        tvTitle.setTextColor(unSelectedColor)
    }
}
