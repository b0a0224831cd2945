/*
 * Shows the cart as a tabbed ViewPager2 of an online and an offline page, with a title bar that
 * has edit, back and shortcut buttons. onCreate reads the creation argument into mIdentification.
 * initView later uses it to choose between activity mode and embedded mode, and also builds the
 * pages, the adapter and the tab mediator. Two observable properties spread state to the pages.
 * Toggling edit calls setEditing on every page that implements ItemStateListener, and the hidden
 * state restyles the system bars and calls setParentVisible on those pages.
 */
package com.welvavan.android.cart

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.base.LoadingViewModel
import app.log.AppManager
import app.log.Logger
import app.util2.getStatusBarHeight
import app.util2.dpToPx
import app.util2.setMargins
import com.welvavan.android.cart.databinding.FragmentCartAllBinding
import com.welvavan.android.cart.fragment.CartOfflineFragment
import com.welvavan.android.cart.fragment.CartOnlineFragment
import com.welvavan.android.cart.view.ShortcutEnterPop
import com.welvavan.base.ThirdPartyApps
import com.welvavan.base.entity.MessageEvent
import com.welvavan.common.base.BaseFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.EventBus
import kotlin.properties.Delegates
import ui.listener.ItemStateListener

/**
 * 购物车页面
 */
class CartViewPageFragment : BaseFragment(), View.OnClickListener {

    companion object {
        // the fragment initialization parameters
        const val ARG_PARAM1 = "param1"
        /**
         * The string is stored under ARG_PARAM1 and read back in onCreate. Only
         * CartActivity.TYPE_ACTIVITY switches the fragment into activity mode, and any other
         * value, including an empty one, leaves it embedded.
         */
        @JvmStatic
        fun newInstance(param1: String) = CartViewPageFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_PARAM1, param1)
            }
        }
    }

    /**
     * Assigned in onCreateView and cleared in onDestroy. Outside that span, getBinding throws.
     */
    private var binding: FragmentCartAllBinding? = null
    private var titles: Array<String> = arrayOf()
    private val mFragments = arrayListOf<Fragment>()
    private var isActivityType = false
    private lateinit var mediator: TabLayoutMediator
    private lateinit var callback: ViewPager2.OnPageChangeCallback
    /**
     * The observer runs on every assignment, even when the value does not change. Each false
     * (visible) value reapplies dark status bar text, dark navigation icons and the navigation bar
     * colour.
     */
    private var delegateHidden: Boolean by Delegates.observable(false) { _, _, newValue ->
        if (!newValue) {
            ImmersionBar.with(this, true).run {
                statusBarDarkFont(true)
                navigationBarDarkIcon(true)
                navigationBarColor(com.welvavan.base.R.color.window_background_color)
                init()
            }
        }
    }
    /**
     * Each toggle pushes the new state to every page that implements ItemStateListener and swaps
     * the label. For example, false to true calls setEditing(true) on each page, and tv_edit then
     * shows cart_done.
     */
    private var mEditStatus: Boolean by Delegates.observable(false) { _, _, newValue ->
        for (item in mFragments) {
            if (item is ItemStateListener) {
                item.setEditing(newValue)
            }
        }
        getBinding().tvEdit.setText(resources.getText(if (newValue) R.string.cart_done else R.string.cart_edit))
    }
    private lateinit var mIdentification: String

    override fun initView(view: View) {
        titles = resources.getStringArray(R.array.cart_titles)
        // These two instances are built once, or taken from the restored child fragments after
        // recreation, and reused by createFragment. Their order must match
        // cart_titles, because the page count comes from titles.size. A third title would make
        // mFragments[2] throw.
        mFragments.add(childFragmentManager.fragments.filterIsInstance<CartOnlineFragment>().firstOrNull()
            ?: CartOnlineFragment.newInstance(""))
        mFragments.add(childFragmentManager.fragments.filterIsInstance<CartOfflineFragment>().firstOrNull()
            ?: CartOfflineFragment.newInstance(""))

        mediator = TabLayoutMediator(getBinding().tabLayout, getBinding().viewPager) { tab, position ->
            tab.setText(titles[position])
        }
        callback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                Logger.d(getLogTag(), "onPageSelected.position--->$position")
            }
        }
        getBinding().let {
            it.viewPager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
            it.viewPager.adapter = object : FragmentStateAdapter(
                childFragmentManager, lifecycle
            ) {
                override fun createFragment(position: Int): Fragment {
                    return mFragments[position]
                }

                override fun getItemCount(): Int {
                    return titles.size
                }
            }
            it.viewPager.registerOnPageChangeCallback(callback)
            mediator.attach()
        }
        // 同步当前的隐藏状态
        delegateHidden = isHidden

        // True only when mIdentification equals "activity". An empty value gives isEmpty true and
        // so false, "fragment" fails the equality check and gives false, and "activity" passes
        // both tests and gives true.
        isActivityType = !(TextUtils.isEmpty(mIdentification) || mIdentification != CartActivity.TYPE_ACTIVITY)
        if (isActivityType) {
            getBinding().ivBack.visibility = View.VISIBLE
            getBinding().tvShoppingCar.setMargins(left = 0F.dpToPx().toInt())
        } else {
            // When embedded, the title bar is padded down by the status bar height so it sits
            // below the status bar.
            getBinding().llTitleBar.setPadding(0, resources.getStatusBarHeight(), 0, 0)
        }
        getBinding().ivBack.setOnClickListener(this)
        getBinding().tvEdit.setOnClickListener(this)
        getBinding().ivShortcutEnter.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                activity?.finish()
            }
            R.id.tv_edit -> {
                mEditStatus = !mEditStatus
            }
            // In activity mode this first returns to the main activity, then posts a
            // home_switch_category event through the default EventBus.
            R.id.tv_retry -> {
                if (isActivityType) {
                    AppManager.getInstance().backTo(ThirdPartyApps.mainActivityName)
                }
                EventBus.getDefault().post(
                    MessageEvent(
                        "home_switch_category",
                        ""
                    )
                )
            }
            R.id.iv_shortcut_enter -> {
                ShortcutEnterPop(this).showPopupWindow()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mIdentification = arguments?.getString(ARG_PARAM1) ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCartAllBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the page callback that initView registered.
        getBinding().viewPager.unregisterOnPageChangeCallback(callback)
        binding = null
    }

    /**
     * Hide and show transactions land here. Assigning delegateHidden restyles the bars when the
     * fragment is shown, and each ItemStateListener page learns whether its parent is visible.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        delegateHidden = hidden
        Logger.d(getLogTag(), "onHiddenChanged:hidden=$hidden")
        for (item in mFragments) {
            if (item is ItemStateListener) {
                item.setParentVisible(!hidden)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Logger.d(getLogTag(), "onResume-onResume-onResume")
    }

    override fun loadData() {
    }

    @SuppressLint("SetTextI18n")
    override fun observeData(): LoadingViewModel? {
        return null
    }

    /**
     * The non-null assertion throws NullPointerException if this is called before onCreateView or
     * after onDestroy.
     */
    private fun getBinding(): FragmentCartAllBinding {
        return binding!!
    }
}
