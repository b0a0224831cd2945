/*
 * Serves a fixed list of fragments to ViewPager2: the page count is the list size and each
 * position returns the fragment at that index.
 */
package ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentListAdapter(fm: FragmentManager, lifecycle: Lifecycle, val fragments: ArrayList<Fragment>) :
    FragmentStateAdapter(fm, lifecycle) {
    override fun createFragment(position: Int): Fragment = fragments[position]

    override fun getItemCount(): Int = fragments.size
}
