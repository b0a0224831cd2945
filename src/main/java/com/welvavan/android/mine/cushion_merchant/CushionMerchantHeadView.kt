/*
 * A header view with two tab rows, grade and category, that drives goods loading in the shared
 * CushionMerchantViewModel. Selecting a tab records its index, resets the page to 1, and calls
 * loadGoods with the page and the selected grade and category. For the "tickets" category, the
 * view model is only told that tickets are selected and nothing loads. loadMore pages forward with
 * the same filters, and the list setters rebuild the tabs.
 */
package com.welvavan.android.mine.cushion_merchant

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import app.log.Logger
import app.util2.getLayoutInflater
import tabs.TabSelectedListener
import com.welvavan.android.mine.databinding.LayoutCushionMerchantHeadBinding
import com.welvavan.android.mine.entity.CushionMerchantCushionCategory
import com.welvavan.android.mine.entity.CushionMerchantCushionGrade
import com.welvavan.base.vita.VitaOwner
import com.welvavan.base.vita.vita
import com.google.android.material.tabs.TabLayout
import kotlin.jvm.JvmOverloads

class CushionMerchantHeadView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Tab positions, used as indices into gradeList and categoryList by getData, getCategory and
     * getPadId.
     */
    var mGradeSelectIndex = 0
    var mCategorySelectIndex = 0
    /**
     * Lazy because the view-model store owner is found from the view tree. The !! throws if the view is
     * not yet attached under an owner. Tab selection reaches this through getData, so the tab
     * lists must be set after attaching.
     */
    private val viewModel by lazy {
        vita.with(VitaOwner.Single(findViewTreeViewModelStoreOwner()!!))
            .getViewModel<CushionMerchantViewModel>()
    }
    /**
     * Empty until setGradeList or setCategoryList runs.
     */
    private var gradeList = emptyList<CushionMerchantCushionGrade>()
    private var categoryList = emptyList<CushionMerchantCushionCategory>()

    /**
     * Page number sent to loadGoods. Any tab change resets it to 1, and loadMore increments it.
     */
    var mCurrentPage = 1

    private lateinit var binding: LayoutCushionMerchantHeadBinding


    init {

        binding = LayoutCushionMerchantHeadBinding.inflate(context.getLayoutInflater(), this, true)

        // The listeners are registered before any tabs exist, so the first selected addTab in each
        // setter triggers them.
        initTabListeners()
    }

    private fun getData() {

        // getOrNull passes null for a grade or category whose index is outside its list, for
        // example while that list is still empty.
        viewModel.loadGoods(
            mCurrentPage,
            gradeList.getOrNull(mGradeSelectIndex),
            categoryList.getOrNull(mCategorySelectIndex)
        )

    }

    /**
     * 下标监听
     */
    @SuppressLint("SetTextI18n")
    fun initTabListeners() {

        binding.tabLayoutGrade.addOnTabSelectedListener(object : TabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                Logger.i("headView", "档次下标:${tab.position}")
                mGradeSelectIndex = tab.position
                mCurrentPage = 1
                // The ticket category does not load goods.
                if (categoryList.getOrNull(mCategorySelectIndex)?.identification != "tickets") getData()
            }
        })
        binding.tabLayoutCategory.addOnTabSelectedListener(object : TabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                Logger.i("headView", "分类下标:${tab.position}")
                mCategorySelectIndex = tab.position
                mCurrentPage = 1
                // Indexing relies on tab positions matching categoryList, which holds because
                // setCategoryList adds one tab per entry in order.
                binding.tvSubDescription.text = categoryList[mCategorySelectIndex].description

                val isTicket = categoryList[mCategorySelectIndex].identification == "tickets"
                viewModel.setHeadSelectedTicket(isTicket)
                if (!isTicket) getData()
            }
        })

    }

    /**
     * Unlike the tab listeners, this loads without checking for the ticket category.
     */
    fun loadMore() {
        Logger.d("CushionMerchantHeadView", "加载更多")
        mCurrentPage++
        getData()
    }

    /**
     * Each setter selects the first new tab, which fires the listener and loads page 1. The view
     * must already be attached, as the viewModel comment notes.
     */
    fun setCategoryList(configs: List<CushionMerchantCushionCategory>) {
        binding.tabLayoutCategory.removeAllTabs()
        categoryList = configs
        configs.forEachIndexed { index, it ->
            val tab = binding.tabLayoutCategory.newTab()
            tab.text = it.name
            binding.tabLayoutCategory.addTab(tab, index == 0)
        }
    }

    fun setGradeList(configs: List<CushionMerchantCushionGrade>) {
        binding.tabLayoutGrade.removeAllTabs()
        gradeList = configs
        configs.forEachIndexed { index, it ->
            val tab = binding.tabLayoutGrade.newTab()
            tab.text = it.name
            binding.tabLayoutGrade.addTab(tab, index == 0)
        }
    }

    /**
     * Throws when the list is empty or the index is out of range, whereas getPadId falls back.
     */
    fun getCategory() = categoryList[mCategorySelectIndex]

    fun getPadId(): String {

        // Returns an empty string when no grade is available at the current index.
        return gradeList.getOrNull(mGradeSelectIndex)?.id ?: ""
    }

}
