/*
 * A bottom-anchored popup with two vertical lists, one for categories and one for their
 * sub-categories, each with single selection tracked by an index. When its view is created,
 * loadCategories launches a coroutine that fills both lists with fixed values, and the Job is kept
 * so onDestroy can cancel it. Tapping a category moves the highlight and replaces the sub list
 * with entries whose counts are random values from 100 to 1000. Tapping a sub-category only moves
 * its highlight, and tapping the content layout dismisses the popup.
 */
package com.welvavan.android.mine.widget

import com.chad.library.adapter.base.BaseQuickAdapter
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.category.CategorySubAdapter
import app.category.CategoryTitleAdapter
import com.welvavan.android.mine.R
import com.welvavan.android.mine.databinding.PopMineCategoryBinding
import com.welvavan.android.goods.entity.Category
import com.welvavan.android.mine.entity.CategorySub
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import razerdp.basepopup.BasePopupWindow

class PopCategoryChoice(context: Context) : BasePopupWindow(context) {
    private lateinit var binding: PopMineCategoryBinding
    /**
     * Holds the coroutine from loadCategories so onDestroy can cancel it if it is still pending.
     */
    private var job: Job? = null
    private val categoryAdapter = CategoryTitleAdapter()
    private val subAdapter = CategorySubAdapter()
    /**
     * Index of the highlighted category row; -1 means nothing is selected, which skips the
     * clearing step on the next tap.
     */
    private var selectedCategoryPos = -1
    /**
     * Same rule as selectedCategoryPos, applied to the sub-category list.
     */
    private var selectedSubPos = -1
    override fun onDestroy() {
        super.onDestroy()
        // The safe call skips cancelling when loadCategories never ran and job is still null.
        job?.cancel()
    }

    init {
        setPopupGravity(Gravity.BOTTOM)
        setBackgroundColor(Color.TRANSPARENT)
        setContentView(createPopupById(R.layout.pop_mine_category))
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // binding is lateinit, so any use of it before this assignment throws
        // UninitializedPropertyAccessException.
        binding = PopMineCategoryBinding.bind(contentView)
        binding.contentLayout.setOnClickListener(::onCancelClick)
        binding.categoryTitleList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.categoryTitleList.adapter = categoryAdapter
        categoryAdapter.setOnItemClickListener(::onCategoryItemClick)
        binding.categorySubList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.categorySubList.adapter = subAdapter
        subAdapter.setOnItemClickListener(::onSubItemClick)
        loadCategories()
    }


    private fun onCancelClick(v: View) {
        dismiss()
    }


    /**
     * Single selection: clear the old item's flag, set the new one, and call setData on each so
     * only those rows refresh. Example: with 0 selected, tapping 2 unflags row 0, flags row 2 and
     * stores 2; tapping the selected row again clears it and sets it back, so it stays selected.
     */
    private fun onCategoryItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (selectedCategoryPos != -1) {
            val lastSelected = categoryAdapter.getItem(selectedCategoryPos)
            lastSelected.selected = false
            categoryAdapter.setData(selectedCategoryPos, lastSelected)
        }
        val item = categoryAdapter.getItem(position)
        item.selected = true
        categoryAdapter.setData(position, item)
        selectedCategoryPos = position
        // Sub categories with random counts for the chosen category
        subAdapter.setList(
            mutableListOf(
                CategorySub("1", "川菜", (100..1000).random()),
                CategorySub("2", "火锅串串", (100..1000).random()),
                CategorySub("3", "火锅", (100..1000).random()),
                CategorySub("4", "汤锅", (100..1000).random()),
                CategorySub("5", "烤鱼", (100..1000).random()),
                CategorySub("6", "湘菜", (100..1000).random()),
                CategorySub("7", "日式料理", (100..1000).random())
            )
        )
    }

    /**
     * Uses the same clear-then-set sequence as onCategoryItemClick, but only for the sub list and
     * without loading any data.
     */
    private fun onSubItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (selectedSubPos != -1) {
            val lastSelected = subAdapter.getItem(selectedSubPos)
            lastSelected.selected = false
            subAdapter.setData(selectedSubPos, lastSelected)
        }

        val item = subAdapter.getItem(position)
        item.selected = true
        subAdapter.setData(position, item)
        selectedSubPos = position
    }


    private fun loadCategories() {
        // MainScope runs on the main dispatcher, so the adapter updates happen on the UI thread;
        // nothing here suspends, so both lists are set on the first dispatch.
        job = MainScope().launch {
            val categoryList = mutableListOf(
                Category("1", name = "餐饮美食"),
                Category("2", name = "休闲娱乐"),
                Category("3", name = "美容美发")
            )
            categoryAdapter.setList(categoryList)
            // The initial sub list has fixed counts, unlike the random ones used after a category
            // tap.
            subAdapter.setList(
                mutableListOf(
                    CategorySub("1", "川菜", 1577),
                    CategorySub("2", "火锅串串", 177),
                    CategorySub("3", "火锅", 157),
                    CategorySub("4", "汤锅", 77),
                    CategorySub("5", "烤鱼", 157),
                    CategorySub("6", "湘菜", 577),
                    CategorySub("7", "日式料理", 177)
                )
            )
        }
    }

}
