/*
 * Shows a popup anchored to the bottom that holds two linked lists: a vertical list of top-level
 * categories and a three-column grid of the chosen category's children. Tapping a title marks it
 * as selected, clears the mark on the previous title, and loads that title's children into the
 * grid. Tapping a child passes it, with the selected title's index, to the registered listener and
 * closes the popup. setCategories only fills the title adapter, so it does not depend on the
 * binding.
 */
package com.welvavan.android.goods.view

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvavan.android.goods.R
import com.welvavan.android.goods.databinding.PopCategoryBinding
import com.welvavan.android.goods.entity.Category
import goods.adapter2.CategoryClickListener
import goods.adapter2.CategoryNodeAdapter
import app.category.CategoryTitleAdapter
import razerdp.basepopup.BasePopupWindow

class PopCategoryChoice(context: Context):BasePopupWindow(context) {
    private val categoryAdapter = CategoryTitleAdapter()
    private val childAdapter = CategoryNodeAdapter()
    private lateinit var binding: PopCategoryBinding
    /**
     * Stays -1 until a title is tapped. Because the grid starts empty, a child click always
     * reports a real title index.
     */
    private var selectedIndex:Int = -1  // 当前选中的categoryAdapter数据下标
    private var selectedChildIndex:Int = -1

    /** 筛选结果返回  */
    private var listener: CategoryClickListener? = null
    /**
     * Anchors the popup to the bottom, gives it a transparent background and uses pop_category as
     * its content.
     */
    init {
        setPopupGravity(Gravity.BOTTOM)
        setBackgroundColor(Color.TRANSPARENT)
        setContentView(R.layout.pop_category)
    }

    /** 初始化分类数据  */
    fun setCategories(list: List<Category>){
        categoryAdapter.setList(list)
    }

    /** 设置回调  */
    fun setListener(listener: CategoryClickListener) {
        this.listener = listener
    }
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = PopCategoryBinding.bind(contentView)
        // A tap on the outer container closes the popup.
        binding.container.setOnClickListener { dismiss() }
        binding.recyclerCategoryTitle.layoutManager = LinearLayoutManager(context)
        binding.recyclerCategoryTitle.adapter = categoryAdapter
        categoryAdapter.setOnItemClickListener { baseQuickAdapter, view, position ->
            // 之前有选中项取消选中
            if (selectedIndex != -1) {
                val previous = categoryAdapter.getItem(selectedIndex)
                previous.selected = false
                categoryAdapter.setData(selectedIndex, previous)
            }

            // 点击项选中
            val category = categoryAdapter.getItem(position)
            category.selected = true
            categoryAdapter.setData(position, category)
            selectedIndex = position
            // A null or empty child list clears the grid, so the previous title's children are not
            // left on screen.
            if (category.childrenlist.isNullOrEmpty()) {
                childAdapter.setList(null)
            } else {
                childAdapter.setList(category.childrenlist)
            }
        }
        val manager = GridLayoutManager(context, 3)
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Grade 2 nodes fill all 3 columns and so take a whole row. Other nodes take one
            // column, three to a row. A position with no item falls back to one column.
            override fun getSpanSize(position: Int): Int {
                val childNode = childAdapter.getItemOrNull(position)
                return if (childNode != null) {
                    if ((childNode as Category).grade == 2) {
                        3
                    } else {
                        1
                    }
                } else {
                    1
                }
            }
        }
        binding.recyclerCategorySub.layoutManager = manager
        binding.recyclerCategorySub.adapter = childAdapter
        childAdapter.setOnItemClickListener { adapter, view, position ->
            val childNode = childAdapter.getItemOrNull(position)
            // With no listener set, a child tap does nothing and the popup stays open.
            if (childNode != null && listener != null) {
                listener!!.onItemClick(childNode as Category, selectedIndex)
                dismiss()
            }
        }
    }
}
