/*
 * Combines a tab strip of first-level categories with a radio group of four action types, and
 * reports any change of either to OnCategoryListener as the pair of selected category and selected
 * type. Callers fill the tabs with setCategoryData and may then pick one with setSelectTab.
 * Selecting a tab updates selectedCategory before notifying, and checking a radio button updates
 * selectedType before notifying. Taps on the container go out as onTopCategoryClick. Events that
 * arrive before setListener is called are dropped.
 */
package com.welvavan.android.goods.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup
import android.widget.RelativeLayout

import com.welvavan.android.goods.R
import com.welvavan.android.goods.databinding.ViewOnlineFixedCategoryBinding
import com.welvavan.android.goods.entity.Category
import com.welvavan.universal.entity.GoodsActionType
import com.google.android.material.tabs.TabLayout

import app.util2.hide
import app.util2.show

class OnlineFixedCategory @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), TabLayout.OnTabSelectedListener,
    RadioGroup.OnCheckedChangeListener {

    private var listener: OnCategoryListener? = null

    fun setListener(listener: OnCategoryListener) {
        this.listener = listener
    }

    var categories: List<Category> = ArrayList()

    var selectedCategory: Category = Category("0") // 选中的一级分类data

    var selectedType: Int = GoodsActionType.SuperPower_SuperBargains.type // 选中的分类

    private lateinit var binding: ViewOnlineFixedCategoryBinding

    init {
        binding = ViewOnlineFixedCategoryBinding.inflate(LayoutInflater.from(context), this, true)
        initListeners()
        // In the layout editor the layout is also inflated straight into this view.
        if (isInEditMode) LayoutInflater.from(context)
            .inflate(R.layout.view_online_fixed_category, this, true)
    }

    fun initListeners() {
        binding.tabLayoutFixed.addOnTabSelectedListener(this)
        binding.rgCategoryFixed.setOnCheckedChangeListener(this)
        binding.container.setOnClickListener {
            dispatchTopClick(it)
        }
    }

    private fun dispatchTopClick(view: View) {
        // The container binding is always passed, whatever view was clicked.
        listener?.onTopCategoryClick(binding.container)
    }

    private fun dispatchTabSelect(position: Int) {
        binding.tabLayoutFixed.getTabAt(position)?.select()
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        // getOrNull skips tab positions that have no matching category, so no callback fires for
        // them.
        categories.getOrNull(tab.position)?.let { category ->
            selectedCategory = category
            listener?.onCategorySelected(category, selectedType) // 切换分类选择
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // An id that matches no branch leaves type at -1, and that value is still stored and
        // reported; checking rb_chs, for example, yields SuperPower_SuperFree.type.
        var type = -1
        when (checkedId) {
            R.id.rb_cms -> type = GoodsActionType.SuperPower_SuperBargains.type
            R.id.rb_chs -> type = GoodsActionType.SuperPower_SuperFree.type
            R.id.rb_gms -> type = GoodsActionType.BUY_FREE_PRESENTS.type
            R.id.rb_ghs -> type = GoodsActionType.BUY_PROFIT.type
        }
        selectedType = type
        listener?.onCategorySelected(selectedCategory, selectedType) // 切换分类选择
    }

    fun setCategoryData(categories: List<Category>?) {
        if (categories != null) {
            binding.tabLayoutFixed.show()
            binding.tvCategoryFixed.show()
            // The copy keeps the tab-to-category mapping fixed if the caller later changes its own
            // list; it is assigned before tabs are added, so any selection callback raised while
            // adding can already resolve its position.
            this.categories = categories.toMutableList()
            binding.tabLayoutFixed.removeAllTabs()
            categories.forEach {
                binding.tabLayoutFixed.newTab().run {
                    text = it.name
                    view.isLongClickable = false // no long click to show name
                    binding.tabLayoutFixed.addTab(this)
                }
            }
            // An empty list adds no tabs and keeps the previous selectedCategory.
            this.categories.firstOrNull()?.let { selectedCategory = it }
        } else {
            // A null list only hides the views; the existing categories and tabs are kept.
            binding.tabLayoutFixed.hide()
            binding.tvCategoryFixed.hide()
        }

    }

    fun setSelectTab(position: Int) {
        // post defers the selection to the view's message queue; a position with no tab selects
        // nothing.
        binding.tabLayoutFixed.post {
            dispatchTabSelect(position)
        }
    }

    interface OnCategoryListener {
        fun onTopCategoryClick(view: View)
        fun onCategorySelected(selected: Category, type: Int)
    }
}
