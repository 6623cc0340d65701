/*
 * A fragment base built from a layout id, where subclasses create their view binding and set up
 * data, views and observers. onDestroyView nulls only _binding.
 */
package com.syribex.wcflyakeed.Classes

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseFragment<B : ViewBinding>(layoutId: Int) : Fragment(layoutId) {

    var _binding: ViewBinding? = null
    lateinit var binding: B

    abstract fun getViewBinding(view: View): B

    abstract fun initData()
    abstract fun initViews()
    abstract fun initObservers()

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
