package tabs

import com.google.android.material.tabs.TabLayout

/**
 * A TabLayout listener where only the selection has to be handled.
 */
interface TabSelectedListener : TabLayout.OnTabSelectedListener {
    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
