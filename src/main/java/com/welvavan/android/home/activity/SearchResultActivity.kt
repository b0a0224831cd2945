/*
 * Shows search results for a query passed in the "searchContent" extra, on pages of a
 * swipe-disabled ViewPager2 linked to a TabLayout. Typed text is debounced by 500 ms and sent to
 * SearchViewModel with removeWhitespace applied, and pressing Enter sends it at once. When
 * BaseActivity reports a location, the store page at index 1 is told to search near it with the
 * current text. onCreate must fill mFragments and tabTitles before setting the adapter and
 * attaching the mediator, because both are read by position.
 */
package com.welvavan.android.home.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.amap.api.location.AMapLocation
import com.amap.api.maps2d.model.LatLng
import com.welvavan.android.home.R
import com.welvavan.android.home.databinding.ActivityMainSearchResultBinding
import com.welvavan.android.home.fragment.SearchGoodsFragment
import com.welvavan.android.home.fragment.SearchStoreFragment
import com.welvavan.base.extensions.ViewBindingPropertyDelegate
import com.welvavan.common.base.BaseActivity
import com.google.android.material.tabs.TabLayoutMediator
import home.viewmodel.SearchViewModel
import app.base.LoadingViewModel
import app.util.ToastUtils
import app.util2.getStatusBarHeight
import app.util2.hideKeyboard
import app.util2.removeWhitespace
import app.util2.textChangesFlow
import app.log.Logger
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SearchResultActivity : BaseActivity(), View.OnClickListener, View.OnKeyListener {
    private var inputMethodManager: InputMethodManager? = null

    private val binding by ViewBindingPropertyDelegate(this, ActivityMainSearchResultBinding::inflate)

    private val searchViewModel by viewModels<SearchViewModel>()

    private lateinit var mediator: TabLayoutMediator

    private lateinit var callback: ViewPager2.OnPageChangeCallback

    private var tabTitles: Array<String> = emptyArray()

    private val mFragments: ArrayList<Fragment> = ArrayList()

    @SuppressLint("NonConstantResourceId")
    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch, so nothing happens.
        when (v?.id) {
            // 返回
            R.id.iv_back -> onBackPressed()
            // 关闭界面
            R.id.btn_clear -> finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        binding.statusBarView.setPadding(0, resources.getStatusBarHeight(), 0, 0)
        binding.etSearch.setText(intent.getStringExtra("searchContent"))
        binding.btnClear.setOnClickListener(this)
        binding.etSearch.setOnKeyListener(this)
        binding.ivBack.setOnClickListener(this)
        // Debounce means a burst of keystrokes yields one update, sent 500 ms after the last
        // change; collection stops when lifecycleScope is cancelled.
        binding.etSearch.textChangesFlow().debounce(500)
            .onEach {
                searchViewModel.setSearchContent(it.toString().removeWhitespace())
            }
            .launchIn(lifecycleScope)
        tabTitles = resources.getStringArray(R.array.main_search_tab_titles)
        mFragments.add(SearchGoodsFragment.newInstance("", ""))
        // Reuses a SearchStoreFragment the fragment manager already holds, so index 1 points at
        // that instance instead of a new, unattached one.
        mFragments.add(supportFragmentManager.fragments.filterIsInstance<SearchStoreFragment>().firstOrNull()
            ?: SearchStoreFragment.newInstance("", ""))
        // The flags are autoRefresh true and smoothScroll false: tabs rebuild when adapter data
        // changes, and tab clicks jump without animation.
        mediator = TabLayoutMediator(binding.tabLayout, binding.viewPager, true, false) { tab, position ->
            tab.text = tabTitles[position]
        }
        callback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                Logger.d(tag, "onPageSelected.position--->${position}")
            }
        }
        // With swiping off, pages change only through tab clicks.
        binding.viewPager.isUserInputEnabled = false
        // -1 is ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT, which keeps the default page retention.
        binding.viewPager.offscreenPageLimit = -1
        binding.viewPager.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun createFragment(position: Int) = mFragments[position]

            override fun getItemCount() = tabTitles.size
        }
        // Registered here and removed in onDestroy.
        binding.viewPager.registerOnPageChangeCallback(callback)
        mediator.attach()

        // The lambda only shows a toast; a found location arrives through onLocationSuccess.
        startLocation {
            ToastUtils.show("请开启定位服务")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.viewPager.unregisterOnPageChangeCallback(callback)
    }

    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        // Checking ACTION_DOWN alone stops one Enter press from submitting twice, once on down and
        // once on up. Returning false lets the EditText still handle the key.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
            searchViewModel.setSearchContent(binding.etSearch.text.toString().removeWhitespace())
        }
        return false
    }

    /**
     * Each read of this getter registers an observer, bound to this activity's lifecycle, that
     * hides the keyboard whenever loadingState emits. The getter then returns searchViewModel as
     * the loading source.
     */
    override val loadingProvider: LoadingViewModel? get() {
        searchViewModel.loadingState.observe(this) {
            binding.etSearch.hideKeyboard()
        }
        return searchViewModel
    }

    /**
     * The safe cast makes this do nothing if slot 1 is not a SearchStoreFragment. Only
     * authenticLatLng is used, and choiceLatLng is ignored.
     */
    override fun onLocationSuccess(
        authenticLatLng: LatLng,
        authenticLocation: AMapLocation,
        choiceLatLng: LatLng?
    ) {
        (mFragments[1] as? SearchStoreFragment)?.search(authenticLatLng, binding.etSearch.text.toString().removeWhitespace())
    }
}
