/*
 * Keeps fragment instances in a list and serves them to a ViewPager2 by index, so page n shows the
 * n-th fragment added.
 */
package com.syribex.wcflyakeed.Classes

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

/** Pages of fragments, in the order they are added. */
class FragmentStateAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    androidx.viewpager2.adapter.FragmentStateAdapter(fragmentManager, lifecycle) {
    private val fragments = ArrayList<Fragment>()

    fun add(fragment: Fragment, title: String) {
        fragments.add(fragment)
    }

    fun getItem(position: Int): Fragment = fragments[position]

    override fun getItemCount(): Int = fragments.size

    /**
     * Returns the stored instance itself rather than building a new one; a position outside 0
     * until size throws.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]
}
