/*
 * Hosts a two-tab pager of online and offline merchant fragments for one super power type, read
 * from the launching intent, under a profile header whose toolbar fades in as the app bar
 * collapses. onCreate resolves the type first, then builds both fragments with it, sets the
 * toolbar title from it, and only then installs the adapter and attaches the tab mediator. The
 * pager's page callback and the mediator are created in onCreate and released in onDestroy, so
 * they must exist before any teardown.
 */
package com.welvavan.android.mine.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.welvavan.android.mine.databinding.ActivityCushionMerchantSuperPowerBinding
import com.welvavan.android.mine.fragment.CushionMerchantOfflineFragment
import com.welvavan.android.mine.fragment.CushionMerchantOnlineFragment
import com.welvavan.android.user.entity.SuperPowerType
import com.welvavan.base.extensions.ViewBindingPropertyDelegate
import com.welvavan.common.GlideOptions
import com.welvavan.common.base.BaseActivity
import com.google.android.material.tabs.TabLayoutMediator
import app.base.LoadingViewModel
import app.log.Logger
import user2.UserSession
import app.util2.getStatusBarHeight
import app.util2.setInvisible
import app.util2.setVisible
import kotlin.math.absoluteValue
import kotlin.math.min

/**
 * 垫付商超能量
 */
class CushionMerchantSuperPowerActivity : BaseActivity(false, true) {

    companion object {
        /**
         * Intent key for an Int matching one of the SuperPowerType values.
         */
        const val EXTRA_KEY = "key"
    }

    private val binding: ActivityCushionMerchantSuperPowerBinding by ViewBindingPropertyDelegate(
        this,
        ActivityCushionMerchantSuperPowerBinding::inflate
    )

    /**
     * Tab labels; their count drives getItemCount, so it must match the number of fragments added
     * in onCreate.
     */
    private val tabTitles = arrayOf(
        "线上优品",
        "线下特色",
    )
    private val fragments: ArrayList<Fragment> = arrayListOf()

    /**
     * Stays SuperPower_SuperFree when the extra is absent or its value matches none of the three
     * cases below.
     */
    private var superPowerType: SuperPowerType = SuperPowerType.SuperPower_SuperFree
    private lateinit var tabMediator: TabLayoutMediator
    private lateinit var pageCallback: ViewPager2.OnPageChangeCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.tvMarkDs.setVisible(isOpenedSuperPower)
        binding.ivCmOrgin.setInvisible(isOpenedSuperPower.not())
        val inviteCode = UserSession.getInstance().user?.inviteCode ?: ""
        binding.tvCmOrgin.setContentText(inviteCode)
        if (intent.hasExtra(EXTRA_KEY)) {
            val value = intent.getIntExtra(EXTRA_KEY, SuperPowerType.SuperPower_SuperFree.value)
            when (value) {
                SuperPowerType.SuperPower_SuperFree.value -> {
                    superPowerType = SuperPowerType.SuperPower_SuperFree
                }
                SuperPowerType.SuperPower_SuperBargains.value -> {
                    superPowerType = SuperPowerType.SuperPower_SuperBargains
                }
                SuperPowerType.SuperPower_SuperGroupPurchase.value -> {
                    superPowerType = SuperPowerType.SuperPower_SuperGroupPurchase
                }
            }
        }
        // Order matters: index 0 is the online tab and index 1 the offline tab, which
        // createFragment returns by position.
        fragments.add(
            CushionMerchantOnlineFragment.newInstance(superPowerType)
        )
        fragments.add(
            CushionMerchantOfflineFragment.newInstance(superPowerType)
        )
        val statusHeight = resources.getStatusBarHeight()
        // Collapse distance, in pixels, over which the toolbar goes from transparent to opaque.
        val range = statusHeight + resources.getDimension(com.welvavan.common.R.dimen.tool_bar_height)

        binding.appBar.addOnOffsetChangedListener { layout, i ->
            // 0--255
            val alpha = min(i.absoluteValue / range, 1f)
            val al = (alpha * 255).toInt()
            // mutate() gives this background its own drawable state so the alpha change stays on
            // this toolbar.
            binding.toolBar.background.mutate().alpha = al
        }
        binding.viewPager.setUserInputEnabled(false)
        // Tabs refresh when the adapter changes and switch pages without smooth scrolling; swiping
        // is off, so tabs are the only way to change page.
        tabMediator = TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
            true,
            false,
        ) { tab, position ->
            tab.setText(tabTitles[position])
        }
        pageCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                Logger.log(tag, "onPageSelected.position--->$position");
            }
        }
        binding.commonToolBar.initTitle(superPowerType.title)
        binding.commonToolBar.setFullScreen(true)
        val user = UserSession.getInstance().user
        if (null != user) {
            binding.tvName.text = user.myNickName
            Glide.with(mContext)
                .load(user.avatar)
                .apply(GlideOptions.defaultHeadOptions)
                .into(binding.ivHead)
        }

        // -1 is ViewPager2's default limit, so pages beyond the visible one are not kept.
        binding.viewPager.offscreenPageLimit = -1
        binding.viewPager.adapter = object : FragmentStateAdapter(
            supportFragmentManager,
            lifecycle
        ) {
            // Returns the prebuilt instances instead of creating new ones.
            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }

            override fun getItemCount(): Int {
                return tabTitles.size
            }
        }
        binding.viewPager.registerOnPageChangeCallback(pageCallback)
        tabMediator.attach()
        // Posted so the offline tab is selected once the pager has been laid out.
        binding.viewPager.post {
            binding.viewPager.setCurrentItem(1)
        }
    }

    override fun onDestroy() {
        // Detached before super.onDestroy so the tab layout no longer follows the pager.
        tabMediator.detach()
        binding.viewPager.unregisterOnPageChangeCallback(pageCallback)
        super.onDestroy()
    }

    override val loadingProvider: LoadingViewModel? get() = null
}
