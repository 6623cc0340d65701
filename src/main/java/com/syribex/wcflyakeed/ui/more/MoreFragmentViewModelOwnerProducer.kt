/*
 * Returns the wrapped fragment each time it is invoked, as an owner producer.
 */
package com.syribex.wcflyakeed.ui.more

import androidx.fragment.app.Fragment

class MoreFragmentViewModelOwnerProducer(private val fragment: Fragment) : () -> Fragment{

    override fun invoke(): Fragment {
        return fragment
    }
}
