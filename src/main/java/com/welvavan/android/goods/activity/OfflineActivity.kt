/*
 * Shows an offline goods list screen that ARouter opens at "/goods/offline_activity". The injected
 * type picks the category radio button that starts checked, and that check sets off the first
 * loadData call. Tapping the category or filter label flips an observable flag, and each flag
 * rotates its arrow icon. The category popup sets and clears its flag through its show and dismiss
 * listeners. ARouter injection must run before initViews, because initViews reads type.
 */
package com.welvavan.android.goods.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.welvavan.android.goods.R
import com.welvavan.android.goods.databinding.ActivityOfflineBinding
import com.welvavan.android.goods.view.PopCategoryChoice
import com.welvavan.base.extensions.ViewBindingPropertyDelegate
import com.welvavan.common.base.BaseActivity
import goods.adapter.OnlineGoodsAdapter
import kotlin.properties.Delegates
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import app.log.Logger
import razerdp.basepopup.BasePopupWindow
import app.util2.getStatusBarHeight
import app.util2.setEmptyView
import app.base.LoadingViewModel

@Route(path = "/goods/offline_activity")
class OfflineActivity : BaseActivity(),
    View.OnClickListener, OnLoadMoreListener {

    private val binding by ViewBindingPropertyDelegate(this, ActivityOfflineBinding::inflate)

    /**
     * Defaults to 1 and is overwritten from the intent's "type" extra during inject, with the
     * current value as fallback; values 1 to 4 map to radio buttons in initViews.
     */
    @Autowired(name = "type")
    @JvmField
    var type: Int? = 1

    /**
     * The observer runs only on later assignments, not for the initial value; true rotates
     * ivFilter back to 0 degrees, false turns it to 180, over 500 ms.
     */
    private var isNear by Delegates.observable(true) { _, _, newValue ->
        binding.ivFilter.animate().setDuration(500)
            .rotation(if (newValue) 0f else 180f).start()
    }

    /**
     * Rotates the category arrow to 180 degrees while the popup is showing and back to 0 once it
     * is dismissed.
     */
    private var isPopShow by Delegates.observable(false) { _, _, newValue ->
        binding.ivCategory.animate().rotation(if (newValue) 180f else 0f)
            .setDuration(500).start()
    }

    private val adapter = OnlineGoodsAdapter()

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_category_name -> {
                // A new popup is built on each tap, and its show and dismiss listeners keep
                // isPopShow in step with whether it is visible.
                PopCategoryChoice(mContext)
                    .setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                        override fun onDismiss() {
                            isPopShow = false
                        }
                    })
                    .setOnPopupWindowShowListener { isPopShow = true }
                    .showPopupWindow(binding.tvCategoryName)
            }
            R.id.tv_filter_name -> {
                isNear = !isNear
            }
            R.id.tv_search -> {
                ARouter.getInstance().build("/home/search_activity").navigation()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before initViews so that type already holds the intent value when the starting
        // radio button is chosen.
        ARouter.getInstance().inject(this)

        // Top padding equal to the status bar height keeps the toolbar content below the status
        // bar.
        binding.llToolBar.setPadding(0, resources.getStatusBarHeight(), 0, 0)
        binding.ivBack.setOnClickListener(::onBackClick)
        binding.tvCancel.setOnClickListener(::onCloseClick)
        binding.tvSearch.setOnClickListener(this)
        binding.tvCategoryName.setOnClickListener(this)
        binding.tvFilterName.setOnClickListener(this)

        initViews()
    }

    private fun initViews() {
        adapter.setEmptyView(mContext, "暂无商品")
        adapter.setOnItemClickListener(::onItemClick)
        adapter.loadMoreModule.isEnableLoadMore = true
        adapter.loadMoreModule.setOnLoadMoreListener(this)

        binding.recyclerView.run {
            this.layoutManager = LinearLayoutManager(this@OfflineActivity.mContext)
            this.adapter = this@OfflineActivity.adapter
        }

        // Registered before the check calls below, so checking a button fires onRadioGroupChanged;
        // for example, type 3 checks rb_gms, which leads to loadData(1).
        binding.rgCategory.setOnCheckedChangeListener(::onRadioGroupChanged)

        when (type) {
            2 -> binding.rgCategory.check(R.id.rb_chs)
            3 -> binding.rgCategory.check(R.id.rb_gms)
            4 -> binding.rgCategory.check(R.id.rb_ghs)
            1 -> binding.rgCategory.check(R.id.rb_cms)
            // With null, no button gets checked and no change event fires, so the first load is
            // requested here directly.
            null -> loadData(1)
            else -> binding.rgCategory.check(R.id.rb_cms)
        }
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

    }

    /**
     * Any change of checked button reloads from page 1, whatever checkedId is.
     */
    private fun onRadioGroupChanged(group: RadioGroup?, checkedId: Int) {
        loadData(1)
    }

    override fun onLoadMore() {

    }

    /**
     * 点击返回
     */
    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * 点击关闭
     */
    private fun onCloseClick(view: View) {
        finish()
    }

    private fun loadData(type: Int) {
        // Only logs, for example "getData-->1"; nothing is fetched into the adapter yet.
        Logger.log(tag, "getData-->$type")
    }

    override val loadingProvider: LoadingViewModel?
        get() = null
}
