package com.syribex.wcflyakeed.Activities

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener
import com.syribex.wcflyakeed.ApiModels.Outbound
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.toPriceFormat
import kotlinx.android.synthetic.main.activity_filter_flights.*

class FilterFlightsActivity : MyMainCompatActivity() {

    private var hasNonStops: Boolean = false
    private var hasOneStop: Boolean =  false
    private var hasTwoOrMoreStops: Boolean =  false
    private var hasShowHideMore: Boolean = false
    private var isShowHideWithStopsClicked: Boolean = false
    // While true, applying defaults does not override day, seat-type and stop selections.
    private var isFiltered: Boolean = false
    private var isDawnSelected: Boolean = false
    private var isMorningSelected: Boolean = false
    private var isAfternoonSelected: Boolean = false
    private var isEveningSelected: Boolean = false
    private var isCheapestSelected: Boolean = false
    private var isAvailableSelected: Boolean = false
    private var isWaitingSelected: Boolean = false
    private var isPromoSelected: Boolean = false
    private var allFlightsCount = 0
    private var sortSelected = 0

    // A count of 0 disables that time-of-day card and clears its selection.
    private var nAfternoonDefaultFlights =  0
    private var nMorningDefaultFlights =  0
    private var nDawnDefaultFlights =  0
    private var nEveningDefaultFlights =  0



    // Bounds and start values for the duration seekbar. Min must not exceed max.
    private var defaultMinDuration  = 0.0f
    private var defaultMaxDuration  = 0.0f
    private var defaultMinPrice  = 0.0
    private var defaultMaxPrice  = 0.0

    // These must be set before setFilterDefaultForOutbound runs, or reading them throws.
    private lateinit var strDefaultMinDuration : String
    private lateinit var strDefaultMaxDuration : String

    private val allOutboundArraylist = ArrayList<Outbound>()
    // These must be initialised before defaults are applied. Only their sizes are read here.
    private lateinit var cheapestListOutbound: ArrayList<Outbound>
    private lateinit var availableListOutbound: ArrayList<Outbound>
    private lateinit var waitingListOutbound: ArrayList<Outbound>
    private lateinit var promoListOutbound: ArrayList<Outbound>

    private lateinit var rangeDurationSeekbarFinalValueListener: OnRangeSeekbarFinalValueListener
    private lateinit var rangePriceSeekbarFinalValueListener: OnRangeSeekbarFinalValueListener


    private fun displaySortDialogItems() {
        val builder = AlertDialog.Builder(this)
        val arrayAdapter = ArrayAdapter<String>(this, android.R.layout.simple_list_item_1)

        // The add order fixes the indexes: 0 is time earliest to latest and 1 is price lowest to
        // highest. sortSelected is read with this mapping when defaults are applied.
        arrayAdapter.add(getString(R.string.time_earliest_to_latest))
        arrayAdapter.add(getString(R.string.price_lowest_to_highest))

        builder.setAdapter(arrayAdapter, object : DialogInterface.OnClickListener {
            override fun onClick(di: DialogInterface?, i: Int) {
                // Index i is stored as sortSelected, so reordering the adds changes which sort
                // each value means.
                val item = arrayAdapter.getItem(i) as String?
                sortSelected = i

                tvwSortResultLabel.text = item
            }

        })

        // Cancel leaves sortSelected and the label unchanged.
        builder.setNegativeButton(getString(R.string.cancel)) { dialog, _ -> dialog.dismiss() }
        builder.show()
    }

    private fun setFilterDefaultForOutbound() {


        // Appends to whatever the list already holds. A null anywhere in the chain adds nothing,
        // so the count below can be 0.
        allOutboundArraylist.addAll(FlyAkeedApp.getInstance()?.getGdsFlightList()?.data?.flights?.render ?: ArrayList())
        allFlightsCount = allOutboundArraylist.size

        // Sort.
        if(sortSelected==0){
            tvwSortResultLabel.text = getString(R.string.time_earliest_to_latest)
        } else {
            tvwSortResultLabel.text = getString(R.string.price_lowest_to_highest)
        }

        // Available Airlines
        updateAvailableAirlines(allOutboundArraylist, null)

        // Set Dawn.
        if( nDawnDefaultFlights > 0) {
            frmDawn.foreground = null
            cardDawn.isEnabled = true
            // When a filter was applied before, the earlier selection is kept. Otherwise every
            // time slot that has flights starts selected.
            if(!isFiltered) {
                isDawnSelected = true
                // setDaySelectedUI indexes are 1 dawn, 2 morning, 3 afternoon, 4 evening.
                setDaySelectedUI(1, isDawnSelected)
            }
        } else {
            // A slot with no flights is forced unselected and disabled, and a white tint dims it,
            // even when a filter was applied before.
            isDawnSelected = false
            cardDawn.isEnabled = false
            frmDawn.foreground = ColorDrawable(ContextCompat.getColor(this, R.color.white_tint))
        }

        // Set Morning.
        if(nMorningDefaultFlights>0) {
            frmMorning.foreground = null
            cardMorning.isEnabled = true
            if(!isFiltered) {
                isMorningSelected = true
                setDaySelectedUI(2, isMorningSelected)
            }
        } else {
            isMorningSelected = false
            cardMorning.isEnabled = false
            frmMorning.foreground = ColorDrawable(ContextCompat.getColor(this, R.color.white_tint))
        }

        // Set Afternoon.
        if(nAfternoonDefaultFlights>0){
            frmAfternoon.foreground = null
            cardAfternoon.isEnabled = true
            if(!isFiltered) {
                isAfternoonSelected = true
                setDaySelectedUI(3, isAfternoonSelected)
            }
        } else {
            isAfternoonSelected = false
            cardAfternoon.isEnabled = false
            frmAfternoon.foreground = ColorDrawable(ContextCompat.getColor(this, R.color.white_tint))
        }

        // Set Evening.
        if(nEveningDefaultFlights>0) {
            frmEvening.foreground = null
            cardEvening.isEnabled = true
            if(!isFiltered) {
                isEveningSelected = true
                setDaySelectedUI(4, isEveningSelected)
            }
        } else {
            isEveningSelected = false
            cardEvening.isEnabled = false
            frmEvening.foreground = ColorDrawable(ContextCompat.getColor(this, R.color.white_tint))
        }

        // Initial setting range-seekbar on duration.
        crsMaxDuration.setMinValue(defaultMinDuration).apply()
        crsMaxDuration.setMaxValue(defaultMaxDuration).apply()
        // Start values equal the bounds, so both thumbs begin at the ends and the whole duration
        // range is selected.
        crsMaxDuration.setMinStartValue(defaultMinDuration).apply()
        crsMaxDuration.setMaxStartValue(defaultMaxDuration).apply()
        crsMaxDuration.setOnRangeSeekbarFinalValueListener(rangeDurationSeekbarFinalValueListener)
        setDurations(strDefaultMinDuration, strDefaultMaxDuration)

        // Initial setting range-seekbar on price.
        crsPriceRange.setMinValue(defaultMinPrice.toFloat()).apply()
        crsPriceRange.setMaxValue(defaultMaxPrice.toFloat()).apply()
        crsPriceRange.setMinStartValue(defaultMinPrice.toFloat()).apply()
        crsPriceRange.setMaxStartValue(defaultMaxPrice.toFloat()).apply()
        crsPriceRange.setOnRangeSeekbarFinalValueListener(rangePriceSeekbarFinalValueListener)
        setPrice(defaultMinPrice.toPriceFormat(), defaultMaxPrice.toPriceFormat())

        // Cheapest count.
        tvwCheapestCount.text = "${cheapestListOutbound.size}"

        // Available count.
        tvwAvailableCount.text = "${availableListOutbound.size}"

        // Waiting count.
        tvwWaitingCount.text = "${waitingListOutbound.size}"

        // Promo count.
        tvwPromoCount.text = "${promoListOutbound.size}"


        // Counts are shown even when zero. An empty list disables its card instead of hiding it.
        if(cheapestListOutbound.isNotEmpty()){
            frmCheapest.foreground = null
            cardCheapest.isEnabled = true
            if(!isFiltered) {
                isCheapestSelected = true
                // setSeatTypeSelectedUI indexes are 1 cheapest, 2 available, 3 waiting, 4 promo.
                setSeatTypeSelectedUI(1, isCheapestSelected)
            }
        } else {
            isCheapestSelected = false
            cardCheapest.isEnabled = false
            frmCheapest.foreground = ColorDrawable(ContextCompat.getColor(this, R.color.white_tint))
        }

        if(availableListOutbound.isNotEmpty()) {
            frmAvailable.foreground = null
            cardAvailable.isEnabled = true
            if(!isFiltered) {
                isAvailableSelected = true
                setSeatTypeSelectedUI(2, isAvailableSelected)
            }
        } else {
            isAvailableSelected = false
            cardAvailable.isEnabled = false
            frmAvailable.foreground = ColorDrawable(ContextCompat.getColor(this, R.color.white_tint))
        }

        if(waitingListOutbound.isNotEmpty()){
            frmWaiting.foreground = null
            cardWaiting.isEnabled = true
            if(!isFiltered) {
                isWaitingSelected = true
                setSeatTypeSelectedUI(3, isWaitingSelected)
            }
        } else {
            isWaitingSelected = false
            cardWaiting.isEnabled = false
            frmWaiting.foreground = ColorDrawable(ContextCompat.getColor(this, R.color.white_tint))
        }

        if(promoListOutbound.isNotEmpty()){
            frmPromo.foreground = null
            cardPromo.isEnabled = true
            if(!isFiltered) {
                isPromoSelected = true
                setSeatTypeSelectedUI(4, isPromoSelected)
            }
        } else {
            isPromoSelected = false
            cardPromo.isEnabled = false
            frmPromo.foreground = ColorDrawable(ContextCompat.getColor(this, R.color.white_tint))
        }

        // Non stop
        if(!hasNonStops) {
            relNoStops.visibility = View.GONE
        } else {
            // This runs the row's click handler as a tap would, rather than setting the selection
            // directly.
            relNoStops.callOnClick()
        }

        // 1 stop
        if(!hasOneStop) {
            relOneStop.visibility = View.GONE
        }

        // 2+ Stops
        if(!hasTwoOrMoreStops) {
            relTwoMoreStops.visibility = View.GONE
        }

        // With a show-more toggle, the one-stop and two-plus rows are clicked only after it was
        // used or when a filter was applied before. Without it, they are clicked straight away.
        if(hasShowHideMore){
            // Stop options are only clicked once shown or when already filtered.
            if(isShowHideWithStopsClicked || this.isFiltered){
                if(hasOneStop){
                    relOneStop.callOnClick()
                }

                if(hasTwoOrMoreStops){
                    relTwoMoreStops.callOnClick()
                }
            }
        } else {
            if(hasOneStop){
                relOneStop.callOnClick()
            }

            if(hasTwoOrMoreStops){
                relTwoMoreStops.callOnClick()
            }
        }

        // Set changes if there are filtered before.
        setChangesIfFilteredAlready()
    }

}
