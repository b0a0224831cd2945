/*
 * Routed screen that shows a back button over a ViewPager2 of fragments, currently one
 * CloudWarehouseCushionMerchantFragment, with swiping disabled. The start page comes from the
 * "index" extra, set first by ARouter injection and then read directly from the intent. It is
 * applied after layout and capped at the last fragment index. The page count is taken from the
 * cloud_warehouse_titles_2 string array, while the pages themselves come from the fragments list
 * by position.
 */
package com.welvavan.android.mine.cushion_merchant

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import app.base.LoadingViewModel
import app.util2.setMargins
import app.util2.getStatusBarHeight
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvavan.android.mine.R
import com.welvavan.android.mine.cushion_merchant.fragment.CloudWarehouseCushionMerchantFragment
import com.welvavan.android.mine.databinding.ActivityMineCloudWarehouse2Binding
import com.welvavan.base.extensions.ViewBindingPropertyDelegate
import com.welvavan.common.base.BaseActivity
import com.google.android.material.tabs.TabLayoutMediator
import kotlin.jvm.JvmField

@Route(path = "/mine/mine_cloud_warehouse_act_2")
class MineCloudWarehouse2Activity : BaseActivity(false, true) {
    private val bindingDelegate = ViewBindingPropertyDelegate(this, ActivityMineCloudWarehouse2Binding::inflate)

    private val binding: ActivityMineCloudWarehouse2Binding by bindingDelegate

    private var tabLayoutMediator: TabLayoutMediator? = null
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null


    /**
     * ARouter.inject fills this from the extra named by EXTRA_INDEX; it stays 0 when the extra is
     * absent.
     */
    @Autowired(name = EXTRA_INDEX)
    @JvmField
    var initialIndex: Int = 0 // 初始页面索引

    override val loadingProvider: LoadingViewModel? get() = null

    private var titles: Array<String> = arrayOf()

    private val fragments = ArrayList<Fragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 初始化 ARouter 参数注入
        ARouter.getInstance().inject(this)


        // Pushes the back button down by the status bar height so it sits below the status bar.
        binding.ivBack.setMargins(0, getStatusBarHeight(), 0, 0)

        binding.ivBack.setOnClickListener {
            finish()
        }

        // Reads the same extra again, but only when it is present, so the default 0 is otherwise
        // kept.
        if (intent.hasExtra(EXTRA_INDEX)) {
            initialIndex = intent.getIntExtra(EXTRA_INDEX, 0) // 获取索引
        }
        titles = resources.getStringArray(R.array.cloud_warehouse_titles_2)

        fragments.apply {
            add(CloudWarehouseCushionMerchantFragment.newInstance(""))
        }

        binding.viewPager.apply {
            // Users cannot swipe, so the page changes only when currentItem is set in code.
            isUserInputEnabled = false
            offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
            adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
                override fun getItemCount(): Int {
                    return titles.size
                }

                override fun createFragment(position: Int): Fragment {
                    return fragments[position]
                }
            }
        }
        // Posting defers the page change until the pager has been laid out with its adapter.
        // Example of the cap: with one fragment lastIndex is 0, so an index of 2 opens page 0.
        binding.viewPager.post {
            // 跳转到初始页面
            binding.viewPager.currentItem =
                if (initialIndex > fragments.lastIndex) fragments.lastIndex else initialIndex
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    companion object {
        const val EXTRA_INDEX = "index"
    }
}
