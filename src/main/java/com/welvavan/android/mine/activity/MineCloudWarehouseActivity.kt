/*
 * Hosts the cloud warehouse orders in a ViewPager2 with a TabLayout. The pager has one page per
 * entry in titles, and each page is a CloudWarehouseCMSFragment created with an empty argument.
 * The "index" extra picks the opening page, clamped to the range of titles. The screen supplies no
 * loading ViewModel.
 */
package com.welvavan.android.mine.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.base.LoadingViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayoutMediator
import com.welvavan.android.mine.databinding.ActivityMineCloudWarehouseBinding
import com.welvavan.android.mine.fragment.CloudWarehouseCMSFragment
import com.welvavan.base.extensions.ViewBindingPropertyDelegate
import com.welvavan.common.base.BaseActivity

/**
 * 我的云仓：一页云仓订单（CloudWarehouseCMSFragment，按状态分进行中 / 已完成 / 售后）；参数 index 为打开的页
 */
@Route(path = "/mine/mine_cloud_warehouse_act")
class MineCloudWarehouseActivity : BaseActivity() {

    private val binding by ViewBindingPropertyDelegate(this, ActivityMineCloudWarehouseBinding::inflate)
    /**
     * Its size sets the page count and its entries label the tabs, so adding a title adds a page.
     */
    private val titles = arrayOf("云仓订单")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolBar.initTitle("我的云仓")
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = titles.size
            // Every position gets a fresh fragment with the same argument.
            override fun createFragment(position: Int): Fragment = CloudWarehouseCMSFragment.newInstance("")
        }
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position -> tab.text = titles[position] }.attach()
        // Clamped to 0..lastIndex; with the single title any index, even -3 or 5, opens page 0. No
        // animation on the initial jump.
        binding.viewPager.setCurrentItem(intent.getIntExtra("index", 0).coerceIn(0, titles.lastIndex), false)
    }

    /**
     * No loading ViewModel is supplied.
     */
    override val loadingProvider: LoadingViewModel?
        get() = null
}
