package com.syribex.wcflyakeed.Activities

import android.graphics.drawable.ColorDrawable
import android.widget.FrameLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar
import com.syribex.wcflyakeed.ApiModels.InBound
import com.syribex.wcflyakeed.R

/**
 * Screen for narrowing inbound flights by duration, price, departure time of day and seat type.
 * Each stage reads the output of the one before it.
 */
class FilterFlightsActivity : MyMainCompatActivity() {
    /**
     * Input to the price stage. It must be filled before filterInboundByPrice runs, because that
     * method reads only this list.
     */
    private val allInboundsFilteredByDuration = ArrayList<InBound>()
    private val allInboundsFilteredByPrice = ArrayList<InBound>()
    /**
     * These four lists overlap. Available and waiting split the price-filtered flights between
     * them, while a cheapest or promo flight also sits in one of those two.
     */
    private var cheapestListInbound = ArrayList<InBound>()
    private var availableListInbound = ArrayList<InBound>()
    private var waitingListInbound = ArrayList<InBound>()
    private var promoListInbound = ArrayList<InBound>()
    private var isCheapestSelected = false
    private var isAvailableSelected = false
    private var isWaitingSelected = false
    private var isPromoSelected = false
    private var isDawnSelected = false
    private var isMorningSelected = false
    private var isAfternoonSelected = false
    private var isEveningSelected = false
    /**
     * Once set, the button updaters stop auto-selecting categories that still have flights, so the
     * user's own choices survive a refresh. A category with zero flights is still forced off.
     */
    private var isFiltered = false

    /**
     * Rebuilds the price-filtered list and all four category lists from scratch on each call.
     * Calling it twice gives the same result, not doubled lists.
     */
    private fun filterInboundByPrice() {

        allInboundsFilteredByPrice.clear()

        // The seekbar reports its values as Number. They are converted to Double to compare with
        // computedPrice. Both bounds are inclusive: with a range of 200 to 500, flights priced at
        // 200 and at 500 are kept.
        val nLowestPrice = this.findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).selectedMinValue.toDouble()
        val nHighestPrice = this.findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).selectedMaxValue.toDouble()

        for (eachInbound in allInboundsFilteredByDuration) {

            val nTotalPrice: Double = eachInbound.computedPrice

            // Only available flights are limited by the price range; waiting-list flights are always kept
            if (eachInbound.isAvailable) {
                if (nTotalPrice >= nLowestPrice && nTotalPrice <= nHighestPrice) {
                    allInboundsFilteredByPrice.add(eachInbound)
                }
            } else {
                allInboundsFilteredByPrice.add(eachInbound)
            }

        }

        // The category lists are cleared only after the new price-filtered list is complete, so
        // they always come from the current range.
        cheapestListInbound.clear()
        availableListInbound.clear()
        waitingListInbound.clear()
        promoListInbound.clear()

        cheapestListInbound.addAll(allInboundsFilteredByPrice.filter { inBound -> inBound.isCheapest })
        availableListInbound.addAll(allInboundsFilteredByPrice.filter { inBound -> inBound.isAvailable })
        waitingListInbound.addAll(allInboundsFilteredByPrice.filter { inBound -> !inBound.isAvailable })
        promoListInbound.addAll(allInboundsFilteredByPrice.filter { inBound -> inBound.hasPromo() })

        findViewById<TextView>(R.id.tvwCheapestCount).text = cheapestListInbound.size.toString()
        findViewById<TextView>(R.id.tvwAvailableCount).text = availableListInbound.size.toString()
        findViewById<TextView>(R.id.tvwWaitingCount).text = waitingListInbound.size.toString()
        findViewById<TextView>(R.id.tvwPromoCount).text = promoListInbound.size.toString()

        // Runs after the lists are rebuilt, so each button is enabled or disabled according to the
        // new counts.
        updateFlightTypeButtons(cheapestListInbound.size,
            availableListInbound.size,
            waitingListInbound.size,
            promoListInbound.size)

        // The button shows the total price-filtered count, not a sum of the category counts, so
        // each flight is counted once here.
        setFilterButtonText(allInboundsFilteredByPrice.size)
    }

    private fun filterInboundByFlightType() {

        // This adds up category sizes, so a flight in two selected categories counts twice. For
        // example, with 3 available flights, 1 of them cheapest, and both Cheapest and Available
        // selected, nSum is 4.
        var  nSum = 0

        if (isCheapestSelected)  nSum += cheapestListInbound.size
        if (isAvailableSelected) nSum += availableListInbound.size
        if (isWaitingSelected)   nSum += waitingListInbound.size
        if (isPromoSelected)     nSum += promoListInbound.size

        setFilterButtonText(nSum)
    }

    /**
     * Indexes passed to setDaySelectedUI: 1 is dawn, 2 morning, 3 afternoon, 4 evening. A slot
     * with no flights is disabled, deselected and covered with a white tint.
     */
    private fun updateAvailableDaysButtons(nDawnFlightsFiltered: Int,
                                           nMorningFlightsFiltered: Int,
                                           nAfternoonFlightsFiltered: Int,
                                           nEveningFlightsFiltered: Int) {

        if (nDawnFlightsFiltered > 0) {

            findViewById<FrameLayout>(R.id.frmDawn).foreground = null
            findViewById<CardView>(R.id.cardDawn).isEnabled = true
            // Before the first filter, every slot that has flights starts selected. After it, the
            // user's selection is left as it is.
            if (!isFiltered) {
                isDawnSelected = true
                setDaySelectedUI(1, true)
            }

        } else {

            // A zero count deselects the slot even after filtering, so an empty slot can never
            // stay selected.
            findViewById<CardView>(R.id.cardDawn).isEnabled = false
            isDawnSelected = false
            setDaySelectedUI(1, false)
            findViewById<FrameLayout>(R.id.frmDawn).foreground = ColorDrawable(
                ContextCompat.getColor(
                    this,
                    R.color.white_tint
                )
            )
        }

        if (nMorningFlightsFiltered > 0) {

            findViewById<FrameLayout>(R.id.frmMorning).foreground = null
            findViewById<CardView>(R.id.cardMorning).isEnabled = true
            if (!isFiltered) {
                isMorningSelected = true
                setDaySelectedUI(2, true)
            }

        } else {

            findViewById<CardView>(R.id.cardMorning).isEnabled = false
            isMorningSelected = false
            setDaySelectedUI(2, false)
            findViewById<FrameLayout>(R.id.frmMorning).foreground = ColorDrawable(
                ContextCompat.getColor(
                    this,
                    R.color.white_tint
                )
            )
        }

        if (nAfternoonFlightsFiltered > 0) {

            findViewById<FrameLayout>(R.id.frmAfternoon).foreground = null
            findViewById<CardView>(R.id.cardAfternoon).isEnabled = true
            if (!isFiltered) {
                isAfternoonSelected = true
                setDaySelectedUI(3, true)
            }

        } else {

            findViewById<CardView>(R.id.cardAfternoon).isEnabled = false
            isAfternoonSelected = false
            setDaySelectedUI(3, false)
            findViewById<FrameLayout>(R.id.frmAfternoon).foreground = ColorDrawable(
                ContextCompat.getColor(
                    this,
                    R.color.white_tint
                )
            )
        }

        if (nEveningFlightsFiltered > 0) {

            findViewById<FrameLayout>(R.id.frmEvening).foreground = null
            findViewById<CardView>(R.id.cardEvening).isEnabled = true
            if (!isFiltered) {
                isEveningSelected = true
                setDaySelectedUI(4, true)
            }

        } else {

            findViewById<CardView>(R.id.cardEvening).isEnabled = false
            isEveningSelected = false
            setDaySelectedUI(4, false)
            findViewById<FrameLayout>(R.id.frmEvening).foreground = ColorDrawable(
                ContextCompat.getColor(
                    this,
                    R.color.white_tint
                )
            )
        }
    }

    /**
     * Same rules as updateAvailableDaysButtons. Indexes passed to setSeatTypeSelectedUI: 1 is
     * cheapest, 2 available, 3 waiting, 4 promo.
     */
    private fun updateFlightTypeButtons(nNumCheapest: Int,
                                        nNumAvailable: Int,
                                        nNumWaiting: Int,
                                        nNumPromo: Int) {

        if (nNumCheapest > 0) {
            findViewById<FrameLayout>(R.id.frmCheapest).foreground  = null
            findViewById<CardView>(R.id.cardCheapest).isEnabled = true
            if (!isFiltered) {
                isCheapestSelected = true
                setSeatTypeSelectedUI(1, true)
            }
        } else {
            findViewById<CardView>(R.id.cardCheapest).isEnabled = false
            isCheapestSelected = false
            setSeatTypeSelectedUI(1, false)
            findViewById<FrameLayout>(R.id.frmCheapest).foreground = ColorDrawable(
                ContextCompat.getColor(
                    this,
                    R.color.white_tint
                )
            )
        }

        if (nNumAvailable > 0) {
            findViewById<FrameLayout>(R.id.frmAvailable).foreground  = null
            findViewById<CardView>(R.id.cardAvailable).isEnabled = true
            if (!isFiltered) {
                isAvailableSelected = true
                setSeatTypeSelectedUI(2, true)
            }
        } else {
            findViewById<CardView>(R.id.cardAvailable).isEnabled = false
            isAvailableSelected = false
            setSeatTypeSelectedUI(2, false)
            findViewById<FrameLayout>(R.id.frmAvailable).foreground = ColorDrawable(
                ContextCompat.getColor(
                    this,
                    R.color.white_tint
                )
            )
        }

        if (nNumWaiting > 0) {
            findViewById<FrameLayout>(R.id.frmWaiting).foreground  = null
            findViewById<CardView>(R.id.cardWaiting).isEnabled = true
            if (!isFiltered) {
                isWaitingSelected = true
                setSeatTypeSelectedUI(3, true)
            }
        } else {
            findViewById<CardView>(R.id.cardWaiting).isEnabled = false
            isWaitingSelected = false
            setSeatTypeSelectedUI(3, false)
            findViewById<FrameLayout>(R.id.frmWaiting).foreground = ColorDrawable(
                ContextCompat.getColor(
                    this,
                    R.color.white_tint
                )
            )
        }

        if (nNumPromo > 0) {
            findViewById<FrameLayout>(R.id.frmPromo).foreground  = null
            findViewById<CardView>(R.id.cardPromo).isEnabled = true
            if (!isFiltered) {
                isPromoSelected = true
                setSeatTypeSelectedUI(4, true)
            }
        } else {
            findViewById<CardView>(R.id.cardPromo).isEnabled = false
            isPromoSelected = false
            setSeatTypeSelectedUI(4, false)
            findViewById<FrameLayout>(R.id.frmPromo).foreground = ColorDrawable(
                ContextCompat.getColor(
                    this,
                    R.color.white_tint
                )
            )
        }

    }

}
