/*
 * Links a TabLayout to a ViewPager2 and installs a FragmentListAdapter hosted by either a
 * Fragment's child manager or an Activity's support manager, tied to that host's lifecycle.
 */
package ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * ViewPager2 Tab
 */
fun TabLayout.bindTabLayoutMediator(viewPager2: ViewPager2, strategy: TabLayoutMediator.TabConfigurationStrategy) {
    // The two true flags are autoRefresh and smoothScroll: tabs rebuild when the adapter's data
    // changes, and tapping a tab scrolls smoothly.
    TabLayoutMediator(this, viewPager2, true, true, strategy).attach()
}

/**
 * ViewPager2 adapter funFragmentList_Fragment
 */
fun ViewPager2.setupFragmentAdapter(fr: Fragment, fragments: ArrayList<Fragment>) {
    this.adapter = FragmentListAdapter(fr.childFragmentManager, fr.lifecycle, fragments)
}

/**
 * ViewPager2 adapter funFragmentList_Activity
 */
fun ViewPager2.setupActivityAdapter(fa: FragmentActivity, fragments: ArrayList<Fragment>) {
    this.adapter = FragmentListAdapter(fa.supportFragmentManager, fa.lifecycle, fragments)
}
