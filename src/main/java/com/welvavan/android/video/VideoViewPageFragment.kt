/*
 * Hosts child fragments in a ViewPager2 with swiping disabled, labels the tabs from a string
 * array, and opens on the last tab. The hidden state and the selected page go to every child
 * implementing HiddenAware, with visibility taken from delegateHidden, whose setter also restyles
 * the bars. An EventBus subscription, live from onCreate to onDestroy, handles the share-video
 * event. initView reads binding, so it must run after onCreateView.
 */
package com.welvavan.android.video

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.welvavan.android.video.databinding.FragmentVideoAllBinding
import com.welvavan.android.video.fragment.AttentionFragment
import com.welvavan.android.video.fragment.TikTokFragment
import com.welvavan.base.entity.MessageEvent
import com.welvavan.common.base.BaseFragment
import com.google.android.material.tabs.TabLayoutMediator
import listener.HiddenAware
import listener.MessageReceiver
import app.log.Logger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util2.getStatusBarHeight
import app.util2.setMargins
import app.base.LoadingViewModel

class VideoViewPageFragment : BaseFragment(), View.OnClickListener {
    private lateinit var param: String

    /**
     * Every false assignment reapplies the bar styling. It starts false and is synced to isHidden
     * at the end of initView.
     */
    private var delegateHidden: Boolean by HiddenChangeObserver(false, this)

    private var titles: Array<out String> = arrayOf()

    /**
     * Pages by adapter position, read by createFragment, so its size must cover titles.size.
     */
    private val mFragments: ArrayList<Fragment> = arrayListOf()

    private var _binding: FragmentVideoAllBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroy clears _binding.
     */
    private val binding get() = _binding!!
    private lateinit var mediator: TabLayoutMediator
    private lateinit var callback: OnPageChangeCallback
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        param = arguments?.getString(PARAM_KEY) ?: ""

        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentVideoAllBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        binding.viewPager.unregisterOnPageChangeCallback(callback)
        _binding = null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Set first so the children below see the new value.
        delegateHidden = hidden
        Logger.log(getLogTag(), "onHiddenChanged:hidden=${hidden}")
        mFragments.forEach { fragment ->
            if (fragment is HiddenAware) {
                // Children get visible=!hidden plus the current index, e.g. shown on page 1 gives
                // (true, 1).
                fragment.onVisibleChanged(!delegateHidden, binding.viewPager.currentItem)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMastEvent(event: MessageEvent) {
        Logger.log(getLogTag(), "我接受到消息了:${event.getCode()}")
        when (event.getCode()) {
            "VIDEO_LOOK_SHARE_VIDEO" -> {
                binding.viewPager.post {
                    // Animates to the last tab, e.g. index 1 for a two-entry titles array.
                    binding.viewPager.setCurrentItem(titles.size - 1)
                }
                mFragments.forEach { fragment ->
                    if (fragment is MessageReceiver) {
                        fragment.onCutVideo(event.getMsg() as String)
                        // Returns from onMastEvent itself, so only the first MessageReceiver in
                        // list order gets the message; the posted page switch is already queued.
                        return
                    }
                }


            }
        }
    }

    override fun onResume() {
        super.onResume()
        Logger.log(getLogTag(), "onResume-onResume-onResume")
    }

    override fun initView(view: View) {
        Logger.log(getLogTag(), "VideoViewPageFragment-----initView")
        binding.constraintLayout.setMargins(top = mContext.getStatusBarHeight())
        binding.searchIcon.setOnClickListener(this)
        titles = resources.getStringArray(R.array.video_titles)


        // 禁止viewPage滚动
        binding.viewPager.setUserInputEnabled(false)
        // Reuses a child the fragment manager already holds, such as a restored one, instead of
        // adding a duplicate.
        mFragments.add(childFragmentManager.fragments.filterIsInstance<AttentionFragment>().firstOrNull()
            ?: AttentionFragment.newInstance(ATTENTION_TAB, ""))
        mFragments.add(childFragmentManager.fragments.filterIsInstance<TikTokFragment>().firstOrNull()
            ?: TikTokFragment.newInstance(TIK_TOK_TAB, ""))


        mediator = TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager
        ) { tab, position ->
            tab.setText(titles[position])
        }

        callback = object : OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                Logger.log(getLogTag(), "onPageSelected.position--->${position}")
                mFragments.forEach { fragment ->
                    if (fragment is HiddenAware) {
                        // Visibility comes from the hidden flag, not from which page is selected.
                        fragment.onVisibleChanged(!delegateHidden, position)
                    }
                }
            }
        }


        binding.viewPager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        binding.viewPager.adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            override fun getItemCount(): Int {
                return titles.size
            }

            override fun createFragment(position: Int): Fragment {
                // Returns the prebuilt instance; a position past mFragments.size would throw.
                return mFragments[position]
            }
        }

        binding.viewPager.registerOnPageChangeCallback(callback)

        // attach needs the adapter set above; it builds one tab per item, labelled from titles.
        mediator.attach()

        // 直接跳转到最后一个页面
        binding.viewPager.post {
            // Posted so the jump, without animation, happens after layout.
            binding.viewPager.setCurrentItem(titles.size - 1, false)
        }

        // If not hidden, this applies the bar styling even though the value was already false.
        delegateHidden = isHidden

    }

    override fun initData() {

    }

    @SuppressLint("SetTextI18n")
    override fun observeData(): LoadingViewModel? {
        return null
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_search -> {
                ARouter.getInstance().build("/home/search_activity").navigation()
            }
        }
    }


    companion object {

        const val TIK_TOK_TAB = "tikTok"

        /**
         * 关注
         */
        const val ATTENTION_TAB = "attention"

        /**
         * 我发布的
         */
        const val MY_ISSUE_TAB = "my_issue"

        /**
         * 我喜欢的
         */
        const val MY_LIKE_TAB = "my_like"


        const val PARAM_KEY = "param1"

        @JvmStatic
        fun newInstance(param1: String) = VideoViewPageFragment().apply {
            arguments = Bundle().apply {
                putString(PARAM_KEY, param1)
            }
        }


    }


}
