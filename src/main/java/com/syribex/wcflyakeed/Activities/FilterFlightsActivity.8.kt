package com.syribex.wcflyakeed.Activities

import android.widget.TextView
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar
import com.syribex.wcflyakeed.ApiModels.InBound
import com.syribex.wcflyakeed.ApiModels.Outbound
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.toPriceFormat
import java.text.SimpleDateFormat
import java.util.Date

class FilterFlightsActivity : MyMainCompatActivity() {
  //Time filter variables
  lateinit var sdFormatter: SimpleDateFormat
  private lateinit var dawnDepFrom: Date
  private lateinit var dawnDepTo: Date
  lateinit var morningDepFrom: Date
  lateinit var morningDepTo: Date
  lateinit var afternoonDepFrom: Date
  lateinit var afternoonDepTo: Date
  lateinit var eveningDepFrom: Date
  lateinit var eveningDepTo: Date

  /**
   * A slot left unselected removes its flights. Selecting every slot keeps them all.
   */
  private var isDawnSelected = false
  private var isMorningSelected = false
  private var isAfternoonSelected = false
  private var isEveningSelected = false

  //Duration filter variables
  private lateinit var strSelectedMinDuration: String
  private lateinit var strSelectedMaxDuration: String

  //Price filter variables
  private val allInboundsFilteredByPrice = ArrayList<InBound>()

  //Flight type lists
  private lateinit var cheapestListOutbound: ArrayList<Outbound>
  private lateinit var availableListOutbound: ArrayList<Outbound>
  private lateinit var waitingListOutbound: ArrayList<Outbound>
  private lateinit var promoListOutbound: ArrayList<Outbound>

  private lateinit var cheapestListInbound: ArrayList<InBound>
  private lateinit var availableListInbound: ArrayList<InBound>
  private lateinit var waitingListInbound: ArrayList<InBound>
  private lateinit var promoListInbound: ArrayList<InBound>

  private val allInboundsFilteredByAirlines = ArrayList<InBound>()
  private val allInboundsFilteredByTime = ArrayList<InBound>()
  private val allInboundsFilteredByDuration = ArrayList<InBound>()

  private var dSelectedMinPrice = 0.0
  private var dSelectedMaxPrice = 0.0

  private var isFiltered = false
  /**
   * Narrows the airline-filtered inbound flights by departure slot. It then resets the duration
   * and price stages, the flight-type lists, the counts and the filter button to match.
   */
  private fun filterInboundByTime() {

    allInboundsFilteredByTime.clear()
    allInboundsFilteredByTime.addAll(allInboundsFilteredByAirlines)

    // Drop the flights that depart within a time slot that is not selected
    if (!isDawnSelected && (dawnDepFrom != null) && (dawnDepTo != null))
      // Removes every flight whose departure falls in this slot, with both ends inclusive, so a
      // time equal to dawnDepFrom or dawnDepTo is dropped too. A missing depTime is parsed as
      // "0000". A depTime that sdFormatter cannot parse throws ParseException.
      allInboundsFilteredByTime.removeAll { ((dawnDepFrom == sdFormatter.parse(it.depTime ?: "0000")) || (dawnDepFrom.before(sdFormatter.parse(it.depTime
          ?: "0000")))) && ((dawnDepTo == sdFormatter.parse(it.depTime ?: "0000")) || (dawnDepTo.after(sdFormatter.parse(it.depTime
          ?: "0000")))) }

    if (!isMorningSelected && (morningDepFrom != null) && (morningDepTo != null))
      allInboundsFilteredByTime.removeAll { ((morningDepFrom == sdFormatter.parse(it.depTime ?: "0000")) || (morningDepFrom.before(sdFormatter.parse(it.depTime
          ?: "0000")))) && ((morningDepTo == sdFormatter.parse(it.depTime ?: "0000")) || (morningDepTo.after(sdFormatter.parse(it.depTime
          ?: "0000")))) }

    if (!isAfternoonSelected && (afternoonDepFrom != null) && (afternoonDepTo != null))
      allInboundsFilteredByTime.removeAll { ((afternoonDepFrom == sdFormatter.parse(it.depTime ?: "0000")) || (afternoonDepFrom.before(sdFormatter.parse(it.depTime
          ?: "0000")))) && ((afternoonDepTo == sdFormatter.parse(it.depTime ?: "0000")) || (afternoonDepTo.after(sdFormatter.parse(it.depTime
          ?: "0000")))) }

    if (!isEveningSelected && (eveningDepFrom != null) && (eveningDepTo != null))
      allInboundsFilteredByTime.removeAll { ((eveningDepFrom == sdFormatter.parse(it.depTime ?: "0000")) || (eveningDepFrom.before(sdFormatter.parse(it.depTime
          ?: "0000")))) && ((eveningDepTo == sdFormatter.parse(it.depTime ?: "0000")) || (eveningDepTo.after(sdFormatter.parse(it.depTime
          ?: "0000")))) }

    allInboundsFilteredByDuration.clear()
    allInboundsFilteredByPrice.clear()

    // Each later stage starts again from the time-filtered list, so any earlier duration or price
    // narrowing is discarded here.
    allInboundsFilteredByDuration.addAll(allInboundsFilteredByTime)
    allInboundsFilteredByPrice.addAll(allInboundsFilteredByTime)

    // Both range bars are rebuilt from the inbound flights only, with null passed for the outbound
    // side.
    updateDurationRangeBar(null, allInboundsFilteredByTime)
    updatePriceRangeBar(null, allInboundsFilteredByTime)

    cheapestListInbound.clear()
    availableListInbound.clear()
    waitingListInbound.clear()
    promoListInbound.clear()

    cheapestListInbound.addAll(allInboundsFilteredByTime.filter { it.isCheapest() })
    availableListInbound.addAll(allInboundsFilteredByTime.filter { it.isAvailable() })
    // Waiting is the complement of available, so these two counts always add up to the list size.
    // Cheapest and promo can overlap either of them.
    waitingListInbound.addAll(allInboundsFilteredByTime.filter { !it.isAvailable() })
    promoListInbound.addAll(allInboundsFilteredByTime.filter { it.hasPromo() })

    findViewById<TextView>(R.id.tvwCheapestCount).text = cheapestListInbound.size.toString()
    findViewById<TextView>(R.id.tvwAvailableCount).text = availableListInbound.size.toString()
    findViewById<TextView>(R.id.tvwWaitingCount).text = waitingListInbound.size.toString()
    findViewById<TextView>(R.id.tvwPromoCount).text = promoListInbound.size.toString()

    updateFlightTypeButtons(cheapestListInbound.size, availableListInbound.size, waitingListInbound.size, promoListInbound.size)

    setFilterButtonText(allInboundsFilteredByTime.size)
  }

  /**
   * Keeps the time-filtered inbound flights whose duration lies inside the selected range. It then
   * reseeds the price stage and refreshes the price bar, the type lists and the counts.
   */
  private fun filterInboundByDuration() {
    allInboundsFilteredByDuration.clear()
    val intMinDuration = strSelectedMinDuration.toIntOrNull() ?: 0
    val intMaxDuration = strSelectedMaxDuration.toIntOrNull() ?: 0
    allInboundsFilteredByTime.forEach {
      val intItemDuration = it.duration?.toIntOrNull() ?: 0
      // Both bounds are inclusive. With min "60" and max "180", a duration of 180 is kept and 181
      // is dropped. A missing or non-numeric duration counts as 0, and an unparseable bound also
      // becomes 0.
      if ((intItemDuration >= intMinDuration) && (intItemDuration <= intMaxDuration)) {
        allInboundsFilteredByDuration.add(it)
      }
    }

    allInboundsFilteredByPrice.clear()
    allInboundsFilteredByPrice.addAll(allInboundsFilteredByDuration)

    // The price range bar spans the cheapest to the most expensive remaining flight
    val inboundsSortedByPrice = ArrayList<InBound>(allInboundsFilteredByDuration)
    inboundsSortedByPrice.sortBy { it.computedPrice }
    val minPrice = inboundsSortedByPrice.firstOrNull()?.computedPrice ?: 0.0
    val maxPrice = inboundsSortedByPrice.lastOrNull()?.computedPrice ?: 0.0

    findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMinValue(minPrice.toFloat()).apply()
    findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMaxValue(maxPrice.toFloat()).apply()

    // The thumbs are reset to the stored selection, and the price filter is rerun, only while
    // isFiltered is false.
    if (!isFiltered) {
      findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMinStartValue(dSelectedMinPrice.toFloat()).apply()
      findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMaxStartValue(dSelectedMaxPrice.toFloat()).apply()
      filterOutboundByPrice()
    }

    // The label is read back from the seek bar after its bounds change, so it shows the values the
    // bar actually holds.
    setPrice(toPriceFormat(findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).selectedMinValue.toDouble()), toPriceFormat(findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).selectedMaxValue.toDouble()))

    cheapestListInbound.clear()
    availableListInbound.clear()
    waitingListInbound.clear()
    promoListInbound.clear()

    cheapestListInbound.addAll(allInboundsFilteredByDuration.filter { it.isCheapest() })
    availableListInbound.addAll(allInboundsFilteredByDuration.filter { it.isAvailable() })
    waitingListInbound.addAll(allInboundsFilteredByDuration.filter { !it.isAvailable() })
    promoListInbound.addAll(allInboundsFilteredByDuration.filter { it.hasPromo() })

    findViewById<TextView>(R.id.tvwCheapestCount).text = cheapestListInbound.size.toString()
    findViewById<TextView>(R.id.tvwAvailableCount).text = availableListInbound.size.toString()
    findViewById<TextView>(R.id.tvwWaitingCount).text = waitingListInbound.size.toString()
    findViewById<TextView>(R.id.tvwPromoCount).text = promoListInbound.size.toString()

    updateFlightTypeButtons(cheapestListInbound.size, availableListInbound.size, waitingListInbound.size, promoListInbound.size)

    setFilterButtonText(allInboundsFilteredByDuration.size)
  }

}
