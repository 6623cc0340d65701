/*
 * Feeds a view pager with flexible-date pages. It builds a new FlexibleDatesFragment for each
 * position from the selected date, the direction flag, cheapestInboundPrice and the outbound and
 * inbound lists. getItem reads the setters' values and cheapestInboundPrice only when it runs, so
 * they must be set before pages are created. Because getItemPosition returns POSITION_NONE, the
 * pager treats every existing page as stale after a data change and recreates it with the current
 * values.
 */
package com.syribex.wcflyakeed.Adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.syribex.wcflyakeed.ApiModels.FlexibleDateItem
import com.syribex.wcflyakeed.Fragments.FlexibleDatesFragment

class FlexibleDatePagerAdapter(fm: FragmentManager?, private val selectedDate: String, private val isInbound: Boolean) : FragmentStatePagerAdapter(fm!!) {
    /**
     * The page count reported to the pager stays at one until setNumOfPages changes it.
     */
    private var numOfPages = 1
    private var flexibleDateItemArrayListOutbound:ArrayList<FlexibleDateItem>? = null
    private var flexibleDateItemArrayListInbound:ArrayList<FlexibleDateItem>? = null
    var cheapestInboundPrice = 0.00

    fun setNumOfPages(numOfPages: Int) {
        this.numOfPages = numOfPages
    }

    fun setFlexibleDateListOutbound(flexibleDateItems: ArrayList<FlexibleDateItem>?) {
        flexibleDateItemArrayListOutbound = flexibleDateItems
    }

    fun setFlexibleDateListInbound(flexibleDateItems: ArrayList<FlexibleDateItem>?) {
        flexibleDateItemArrayListInbound = flexibleDateItems
    }

    override fun getItem(position: Int): Fragment {
        // A list that was never set, or was set to null, is passed on as an empty list, so the
        // fragment always receives non-null lists.
        var outboundItems: ArrayList<FlexibleDateItem>
        if (flexibleDateItemArrayListOutbound == null) {
            outboundItems = ArrayList()
        } else {
            outboundItems = flexibleDateItemArrayListOutbound!!
        }
        var inboundItems: ArrayList<FlexibleDateItem>
        if (flexibleDateItemArrayListInbound == null) {
            inboundItems = ArrayList()
        } else {
            inboundItems = flexibleDateItemArrayListInbound!!
        }

        // The position is not used, so every page is built from the same arguments.
        return FlexibleDatesFragment.newInstance(dateSelected = selectedDate, flexibleDateItemsOutbound = outboundItems, flexibleDateItemsInbound =  inboundItems, isInbound = isInbound, cheapestInboundPrice = cheapestInboundPrice)
    }

    override fun getCount(): Int {
        return numOfPages
    }

    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
