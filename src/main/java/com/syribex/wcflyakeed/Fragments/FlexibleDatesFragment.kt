/*
 * Shows a strip of five date cards for picking a nearby flight date, each with a day name, a
 * zero-padded day with short month, and a price, for either the outbound or the inbound leg.
 * newInstance stores the fare lists and a cheapest inbound price in companion fields, and passes
 * the selected date string and the direction as arguments. onCreate parses those arguments and
 * copies the departure and return dates held by FlyAkeedApp. onCreateView collects the card views
 * into five parallel lists by index, maps fare items onto cards according to how close the
 * selected date is to today or to the departure, dims cards that must not be picked, and
 * highlights the center card. A tap on an enabled card highlights it through
 * setFlexibleDateSelected and reports its tagged date and index to the host, which onAttach
 * requires to implement OnFragmentInteractionListener.
 */
package com.syribex.wcflyakeed.Fragments

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.syribex.wcflyakeed.ApiModels.FlexibleDateItem
import com.syribex.wcflyakeed.ApiModels.Outbound
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.toPriceFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Card index 0 to 4 is the shared key across the view lists, the FLEXIBLE_DATE_VIEW constants and
 * the index sent to the host. Index 2 is the center card, which is highlighted when the view is
 * built as long as the list for the current direction is not empty.
 */
class FlexibleDatesFragment : androidx.fragment.app.Fragment() {
    /**
     * The five lists below are filled in onCreateView in the same card order, so position i in
     * each list refers to the same card; setFlexibleDateSelected relies on that alignment.
     */
    private var arrCardviews: ArrayList<androidx.cardview.widget.CardView>? = null
    private var arrLayouts: ArrayList<RelativeLayout>? = null
    private var arrTextViewDate: ArrayList<TextView>? = null
    private var arrTextViewDay: ArrayList<TextView>? = null
    private var arrTextViewPrice: ArrayList<TextView>? = null

    /**
     * Departure and return dates copied from FlyAkeedApp in onCreate. The inbound branch compares
     * against calendarDeparture, and the outbound round-trip check uses calendarReturn.
     */
    private var calendarDeparture: Calendar? = null
    private var calendarReturn: Calendar? = null
    private var calendarSelectedDate: Calendar? = null

    /**
     * Host callback, set in onAttach and cleared in onDetach, so taps that happen after detach
     * reach no one.
     */
    private var mListener: OnFragmentInteractionListener? = null

    private var gson: Gson? = null
    /**
     * Read from the IS_INBOUND argument; it decides which companion list and which set of
     * placement rules onCreateView uses.
     */
    private var isInbound: Boolean = false
    private var isLoading: Boolean = false
    /**
     * Parsed from the DATE_SELECTED argument. It is the date the center card stands for, and its
     * day offsets from today or from the departure decide which layout case applies.
     */
    private var dateSelected: Date? = null
    private var dateNow: Date? = null
    private var selectedRender: Outbound? = null

    /**
     * Raw date string from the arguments, kept exactly as it was passed, before parsing.
     */
    private var strFlexibleDateSelected: String? = null

    /**
     * Creates the empty view lists before onCreateView fills them and takes a snapshot of the
     * app-wide trip dates. The fare lists themselves come from the companion fields, not from the
     * arguments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        dateNow = Date()
        gson = Gson()

        arrCardviews = ArrayList()

        arrLayouts = ArrayList()

        arrTextViewDate = ArrayList()
        arrTextViewDay = ArrayList()
        arrTextViewPrice = ArrayList()

        // Both calendars use Locale.ENGLISH, like every other calendar in this class.
        calendarDeparture = Calendar.getInstance(Locale.ENGLISH)
        calendarReturn = Calendar.getInstance(Locale.ENGLISH)

        // When FlyAkeedApp.instance or its date is null, the calendar is set to 0 milliseconds,
        // the Unix epoch, rather than left at the current time.
        calendarDeparture?.timeInMillis = FlyAkeedApp.instance?.departureDate?.timeInMillis ?: 0
        calendarReturn?.timeInMillis = FlyAkeedApp.instance?.returnDate?.timeInMillis ?: 0

        // newInstance always sets arguments, so this block runs for any fragment built through it.
        // SystemLib.dateConverter must return a calendar, because the non-null assertion on the
        // next line throws a NullPointerException otherwise.
        if (arguments != null) {
            strFlexibleDateSelected = arguments?.getString(DATE_SELECTED)
            isInbound = arguments?.getBoolean(IS_INBOUND) ?: false
            val calendar = SystemLib.dateConverter(strFlexibleDateSelected)
            dateSelected = calendar!!.time
        }
    }

    /**
     * Builds the whole strip in one pass: it gathers the views, sets the click handlers, then
     * fills the cards from the fare list for the current direction. When that list is empty, the
     * cards keep their layout defaults and their click listeners.
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_flexible_dates, container, false)

        // Each id must exist in fragment_flexible_dates. The results are used as non-null views,
        // so a missing id fails with a NullPointerException on first use.
        val cardFlexibleDate = view.findViewById<androidx.cardview.widget.CardView>(R.id.cardFlexibleDate)
        val cardFlexibleDate1 = view.findViewById<androidx.cardview.widget.CardView>(R.id.cardFlexibleDate1)
        val cardFlexibleDate2 = view.findViewById<androidx.cardview.widget.CardView>(R.id.cardFlexibleDate2)
        val cardFlexibleDate3 = view.findViewById<androidx.cardview.widget.CardView>(R.id.cardFlexibleDate3)
        val cardFlexibleDate4 = view.findViewById<androidx.cardview.widget.CardView>(R.id.cardFlexibleDate4)

        // Clearing first keeps each list at exactly five entries pointing at the current view
        // hierarchy when the view is rebuilt for the same fragment instance. Without it, indexes 0
        // to 4 would still address the earlier, detached views.
        arrCardviews?.clear()
        arrLayouts?.clear()
        arrTextViewDate?.clear()
        arrTextViewDay?.clear()
        arrTextViewPrice?.clear()

        arrCardviews?.add(cardFlexibleDate)
        arrCardviews?.add(cardFlexibleDate1)
        arrCardviews?.add(cardFlexibleDate2)
        arrCardviews?.add(cardFlexibleDate3)
        arrCardviews?.add(cardFlexibleDate4)

        // The inner layouts carry the background color that marks the selected card.
        val relFlexibleItemDates = view.findViewById<RelativeLayout>(R.id.relFlexibleItemDates)
        val relFlexibleItemDates1 = view.findViewById<RelativeLayout>(R.id.relFlexibleItemDates1)
        val relFlexibleItemDates2 = view.findViewById<RelativeLayout>(R.id.relFlexibleItemDates2)
        val relFlexibleItemDates3 = view.findViewById<RelativeLayout>(R.id.relFlexibleItemDates3)
        val relFlexibleItemDates4 = view.findViewById<RelativeLayout>(R.id.relFlexibleItemDates4)

        arrLayouts?.add(relFlexibleItemDates)
        arrLayouts?.add(relFlexibleItemDates1)
        arrLayouts?.add(relFlexibleItemDates2)
        arrLayouts?.add(relFlexibleItemDates3)
        arrLayouts?.add(relFlexibleItemDates4)

        // The id suffixes run one behind the variable names: tvwFlexibleDay1 holds
        // R.id.tvwFlexibleDay, tvwFlexibleDay2 holds R.id.tvwFlexibleDay1, and so on. The same
        // shift applies to the date and price views below.
        val tvwFlexibleDay1 = view.findViewById<TextView>(R.id.tvwFlexibleDay)
        val tvwFlexibleDay2 = view.findViewById<TextView>(R.id.tvwFlexibleDay1)
        val tvwFlexibleDay3 = view.findViewById<TextView>(R.id.tvwFlexibleDay2)
        val tvwFlexibleDay4 = view.findViewById<TextView>(R.id.tvwFlexibleDay3)
        val tvwFlexibleDay5 = view.findViewById<TextView>(R.id.tvwFlexibleDay4)

        arrTextViewDay?.add(tvwFlexibleDay1)
        arrTextViewDay?.add(tvwFlexibleDay2)
        arrTextViewDay?.add(tvwFlexibleDay3)
        arrTextViewDay?.add(tvwFlexibleDay4)
        arrTextViewDay?.add(tvwFlexibleDay5)

        // Date texts hold the zero-padded day and short month, and price texts hold the formatted
        // fare.
        val tvwFlexibleDate1 = view.findViewById<TextView>(R.id.tvwFlexibleDate)
        val tvwFlexibleDate2 = view.findViewById<TextView>(R.id.tvwFlexibleDate1)
        val tvwFlexibleDate3 = view.findViewById<TextView>(R.id.tvwFlexibleDate2)
        val tvwFlexibleDate4 = view.findViewById<TextView>(R.id.tvwFlexibleDate3)
        val tvwFlexibleDate5 = view.findViewById<TextView>(R.id.tvwFlexibleDate4)

        arrTextViewDate?.add(tvwFlexibleDate1)
        arrTextViewDate?.add(tvwFlexibleDate2)
        arrTextViewDate?.add(tvwFlexibleDate3)
        arrTextViewDate?.add(tvwFlexibleDate4)
        arrTextViewDate?.add(tvwFlexibleDate5)

        val tvwFlexiblePrice1 = view.findViewById<TextView>(R.id.tvwFlexiblePrice)
        val tvwFlexiblePrice2 = view.findViewById<TextView>(R.id.tvwFlexiblePrice1)
        val tvwFlexiblePrice3 = view.findViewById<TextView>(R.id.tvwFlexiblePrice2)
        val tvwFlexiblePrice4 = view.findViewById<TextView>(R.id.tvwFlexiblePrice3)
        val tvwFlexiblePrice5 = view.findViewById<TextView>(R.id.tvwFlexiblePrice4)

        arrTextViewPrice?.add(tvwFlexiblePrice1)
        arrTextViewPrice?.add(tvwFlexiblePrice2)
        arrTextViewPrice?.add(tvwFlexiblePrice3)
        arrTextViewPrice?.add(tvwFlexiblePrice4)
        arrTextViewPrice?.add(tvwFlexiblePrice5)

        // Every card starts clickable with its fixed index. The branches below remove the listener
        // from cards that must not be picked. Tags are set afterwards, but a listener attached
        // here reads the tag only at tap time, so it sees the final value.
        cardFlexibleDate.setOnClickListener { onClickFlexibleDate(it, FLEXIBLE_DATE_VIEW_1) }
        cardFlexibleDate1.setOnClickListener { onClickFlexibleDate(it, FLEXIBLE_DATE_VIEW_2) }
        cardFlexibleDate2.setOnClickListener { onClickFlexibleDate(it, FLEXIBLE_DATE_VIEW_3) }
        cardFlexibleDate3.setOnClickListener { onClickFlexibleDate(it, FLEXIBLE_DATE_VIEW_4) }
        cardFlexibleDate4.setOnClickListener { onClickFlexibleDate(it, FLEXIBLE_DATE_VIEW_5) }

        // One calendar per fare item. Each receives that item's departureDateKey in milliseconds,
        // and the branches decide which calendar ends up on which card.
        val calendarFlexible1 = Calendar.getInstance(Locale.ENGLISH)
        val calendarFlexible2 = Calendar.getInstance(Locale.ENGLISH)
        val calendarFlexible3 = Calendar.getInstance(Locale.ENGLISH)
        val calendarFlexible4 = Calendar.getInstance(Locale.ENGLISH)
        val calendarFlexible5 = Calendar.getInstance(Locale.ENGLISH)

        // Declared without values because only the non-empty branches assign them. These plus and
        // minus calendars serve the outbound branch; the inbound branch declares its own.
        var calendarDateDepartureMinusOne: Calendar
        var calendarDateDeparturePlusOneDay: Calendar
        var flexibleDateItem1: FlexibleDateItem
        var flexibleDateItem2: FlexibleDateItem
        var flexibleDateItem3: FlexibleDateItem
        var flexibleDateItem4: FlexibleDateItem
        var flexibleDateItem5: FlexibleDateItem
        var flexibleDateCheapest: FlexibleDateItem?

        if (!isInbound) {
            // Only emptiness is checked, yet indexes 0 to 4 are read, so a non-empty list must
            // hold at least five items or an IndexOutOfBoundsException is thrown.
            if (flexibleDateItemArrayListOutbound.size > 0) {
                flexibleDateItem1 = flexibleDateItemArrayListOutbound[0]
                flexibleDateItem2 = flexibleDateItemArrayListOutbound[1]
                flexibleDateItem3 = flexibleDateItemArrayListOutbound[2]
                flexibleDateItem4 = flexibleDateItemArrayListOutbound[3]
                flexibleDateItem5 = flexibleDateItemArrayListOutbound[4]

                // departureDateKey supplies the card date for each fare item.
                calendarFlexible1.timeInMillis = flexibleDateItem1.departureDateKey.time
                calendarFlexible2.timeInMillis = flexibleDateItem2.departureDateKey.time
                calendarFlexible3.timeInMillis = flexibleDateItem3.departureDateKey.time
                calendarFlexible4.timeInMillis = flexibleDateItem4.departureDateKey.time
                calendarFlexible5.timeInMillis = flexibleDateItem5.departureDateKey.time

                // The selected date minus one day is used to detect that today is the day before
                // the selected date.
                calendarDateDepartureMinusOne = Calendar.getInstance(Locale.ENGLISH)
                calendarDateDepartureMinusOne.time = dateSelected
                // Calendar.add rolls across month ends, so the 1st minus one day gives the last
                // day of the previous month.
                calendarDateDepartureMinusOne.add(Calendar.DAY_OF_MONTH, -1)

                // The selected date plus one day is used later by the round-trip check against the
                // return date.
                calendarDateDeparturePlusOneDay = Calendar.getInstance(Locale.ENGLISH)
                calendarDateDeparturePlusOneDay.time = dateSelected
                calendarDateDeparturePlusOneDay.add(Calendar.DAY_OF_MONTH, 1)

                //Check if dateSelected == todayDate
                if (SystemLib.simpleDateFormatter.format(Date()) == SystemLib.simpleDateFormatter.format(dateSelected)) {
                    // Case where the selected date equals today, compared as
                    // SystemLib.simpleDateFormatter strings. The two cards left of center show the
                    // two preceding days, dimmed with a white_tint foreground, without listeners
                    // and with blank prices. Fare items 0 to 2 fill cards 2 to 4, so item 0 lands
                    // on the center card.
                    var calBeforeSelectedDate = Calendar.getInstance(Locale.ENGLISH)
                    calBeforeSelectedDate.time = dateSelected
                    calBeforeSelectedDate.add(Calendar.DAY_OF_MONTH, -2)
                    cardFlexibleDate.tag = calBeforeSelectedDate
                    cardFlexibleDate.foreground = ColorDrawable(ContextCompat.getColor(requireContext(), R.color.white_tint));
                    cardFlexibleDate.setOnClickListener(null)
                    tvwFlexiblePrice1.text = ""
                    tvwFlexibleDay1.text = SystemLib.getDayName(calBeforeSelectedDate)
                    // Builds a zero-padded day: the 5th becomes "05" and the 23rd stays "23". The
                    // next line appends a space and SystemLib's short month name.
                    tvwFlexibleDate1.text = if (calBeforeSelectedDate.get(Calendar.DAY_OF_MONTH) < 10) "0" + calBeforeSelectedDate.get(Calendar.DAY_OF_MONTH) else calBeforeSelectedDate.get(Calendar.DAY_OF_MONTH).toString()
                    tvwFlexibleDate1.text = tvwFlexibleDate1.text.toString() + " " + SystemLib.getMonthNameShort(calBeforeSelectedDate)

                    // calBeforeSelectedDate is the same object already stored as card 0's tag, so
                    // after this shift both card 0 and card 1 tags hold the selected date minus
                    // one day. Neither card has a listener, so onClickFlexibleDate never reads
                    // those tags.
                    calBeforeSelectedDate.time = dateSelected
                    calBeforeSelectedDate.add(Calendar.DAY_OF_MONTH, -1)
                    cardFlexibleDate1.tag = calBeforeSelectedDate
                    cardFlexibleDate1.foreground = ColorDrawable(ContextCompat.getColor(requireContext(), R.color.white_tint));
                    cardFlexibleDate1.setOnClickListener(null)
                    tvwFlexiblePrice2.text = ""
                    tvwFlexibleDay2.text = SystemLib.getDayName(calBeforeSelectedDate)
                    tvwFlexibleDate2.text = if (calBeforeSelectedDate.get(Calendar.DAY_OF_MONTH) < 10) "0" + calBeforeSelectedDate.get(Calendar.DAY_OF_MONTH) else calBeforeSelectedDate.get(Calendar.DAY_OF_MONTH).toString()
                    tvwFlexibleDate2.text = tvwFlexibleDate2.text.toString() + " " + SystemLib.getMonthNameShort(calBeforeSelectedDate)

                    var strDateFlexible1 = if (calendarFlexible1.get(Calendar.DAY_OF_MONTH) < 10) "0" + calendarFlexible1.get(Calendar.DAY_OF_MONTH) else calendarFlexible1.get(Calendar.DAY_OF_MONTH).toString()
                    strDateFlexible1 += " " + SystemLib.getMonthNameShort(calendarFlexible1)
                    // Card 2's tag is item 0's calendar, so tapping the center card reports item
                    // 0's date together with index 2.
                    cardFlexibleDate2.tag = calendarFlexible1
                    tvwFlexibleDay3.text = SystemLib.getDayName(calendarFlexible1)
                    tvwFlexibleDate3.text = strDateFlexible1
                    // With the master pricer setting on, the center price is the cheapest price of
                    // the GDS flight list held by FlyAkeedApp, formatted with toPriceFormat and
                    // followed by item 0's currency. Otherwise it is item 0's own formatted price.
                    if (FlyAkeedApp.instance?.settings?.data?.isEnableMasterPricer == true) {
                        val price = FlyAkeedApp.instance?.gdsFlightList?.data?.flights?.cheapestPrice?.toPriceFormat()
                        tvwFlexiblePrice3.text = "$price ${flexibleDateItem1.getCurrency(context)}"
                    } else {
                        tvwFlexiblePrice3.text = flexibleDateItem1.getFormattedPrice(activity)
                    }

                    var strDateFlexible2 = if (calendarFlexible2.get(Calendar.DAY_OF_MONTH) < 10) "0" + calendarFlexible2.get(Calendar.DAY_OF_MONTH) else calendarFlexible2.get(Calendar.DAY_OF_MONTH).toString()
                    strDateFlexible2 += " " + SystemLib.getMonthNameShort(calendarFlexible2)
                    // Card 3 reports item 1's date and card 4 reports item 2's. The index sent to
                    // the host is the card position, not the item position.
                    cardFlexibleDate3.tag = calendarFlexible2
                    tvwFlexibleDay4.text = SystemLib.getDayName(calendarFlexible2)
                    tvwFlexibleDate4.text = strDateFlexible2
                    // A fare item whose price_2 is missing or not above zero shows the cheapest
                    // positive price_2 from the whole outbound list instead.
                    if ((flexibleDateItem2.price_2 ?: 0.0) > 0) {
                        tvwFlexiblePrice4.text = flexibleDateItem2.getFormattedPrice(activity)
                    } else {
                        // sortedBy puts null prices first, and firstOrNull skips nulls, zeros and
                        // negatives. For prices null, 0, 95 and 120, the result is the 95 item. If
                        // no item qualifies, the text is set to null.
                        flexibleDateCheapest = flexibleDateItemArrayListOutbound.sortedBy { it.price_2 }.firstOrNull { (it.price_2 ?: 0.0) > 0 }
                        tvwFlexiblePrice4.text = flexibleDateCheapest?.let { d -> d.getFormattedPrice(activity) }
                    }

                    var strDateFlexible3 = if (calendarFlexible3.get(Calendar.DAY_OF_MONTH) < 10) "0" + calendarFlexible3.get(Calendar.DAY_OF_MONTH) else calendarFlexible3.get(Calendar.DAY_OF_MONTH).toString()
                    strDateFlexible3 += " " + SystemLib.getMonthNameShort(calendarFlexible3)
                    cardFlexibleDate4.tag = calendarFlexible3
                    tvwFlexibleDay5.text = SystemLib.getDayName(calendarFlexible3)
                    tvwFlexibleDate5.text = strDateFlexible3
                    if ((flexibleDateItem3.price_2 ?: 0.0) > 0) {
                        tvwFlexiblePrice5.text = flexibleDateItem3.getFormattedPrice(activity)
                    } else {
                        flexibleDateCheapest = flexibleDateItemArrayListOutbound.sortedBy { it.price_2 }.firstOrNull { (it.price_2 ?: 0.0) > 0 }
                        tvwFlexiblePrice5.text = flexibleDateCheapest?.let { d -> d.getFormattedPrice(activity) }
                    }
                } else if (SystemLib.simpleDateFormatter.format(Date()) == SystemLib.simpleDateFormatter.format(calendarDateDepartureMinusOne.time)) {
                    var calBeforeDateToday = Calendar.getInstance(Locale.ENGLISH)
                    // Based on the current time rather than dateSelected. In this case both give
                    // the same day, two days before the selected date.
                    calBeforeDateToday.time = Date()
                    calBeforeDateToday.add(Calendar.DAY_OF_MONTH, -1)
                    cardFlexibleDate.tag = calBeforeDateToday
                    cardFlexibleDate.foreground = ColorDrawable(ContextCompat.getColor(requireContext(), R.color.white_tint));
                    cardFlexibleDate.setOnClickListener(null)
                    tvwFlexiblePrice1.text = ""
                    tvwFlexibleDay1.text = SystemLib.getDayName(calBeforeDateToday)
                    // Same zero-padded day and month text as in the first case, built in one
                    // expression: the 9th gives "09" followed by a space and the short month.
                    tvwFlexibleDate1.text = if (calBeforeDateToday.get(Calendar.DAY_OF_MONTH) < 10) "0" + calBeforeDateToday.get(Calendar.DAY_OF_MONTH) + " " + SystemLib.getMonthNameShort(calBeforeDateToday) else calBeforeDateToday.get(Calendar.DAY_OF_MONTH).toString() + " " + SystemLib.getMonthNameShort(calBeforeDateToday)

                    var strDateFlexible1 = if (calendarFlexible1.get(Calendar.DAY_OF_MONTH) < 10) "0" + calendarFlexible1.get(Calendar.DAY_OF_MONTH) + " " + SystemLib.getMonthNameShort(calendarFlexible1) else calendarFlexible1.get(Calendar.DAY_OF_MONTH).toString() + " " + SystemLib.getMonthNameShort(calendarFlexible1)
                    // In this case each card i from 1 to 4 carries item i minus 1, so a tap on
                    // card 1 reports item 0's date with index 1.
                    cardFlexibleDate1.tag = calendarFlexible1
                    tvwFlexibleDay2.text = SystemLib.getDayName(calendarFlexible1)
                    tvwFlexibleDate2.text = strDateFlexible1
                    if ((flexibleDateItem1.price_2 ?: 0.0) > 0) {
                        tvwFlexiblePrice2.text = flexibleDateItem1.getFormattedPrice(activity)
                    } else {
                        flexibleDateCheapest = flexibleDateItemArrayListOutbound.sortedBy { it.price_2 }.firstOrNull { (it.price_2 ?: 0.0) > 0 }
                        tvwFlexiblePrice2.text = flexibleDateCheapest?.let { d -> d.getFormattedPrice(activity) }
                    }

                    var strDateFlexible2 = if (calendarFlexible2.get(Calendar.DAY_OF_MONTH) < 10) "0" + calendarFlexible2.get(Calendar.DAY_OF_MONTH) + " " + SystemLib.getMonthNameShort(calendarFlexible2) else calendarFlexible2.get(Calendar.DAY_OF_MONTH).toString() + " " + SystemLib.getMonthNameShort(calendarFlexible2)
                    cardFlexibleDate2.tag = calendarFlexible2
                    tvwFlexibleDay3.text = SystemLib.getDayName(calendarFlexible2)
                    tvwFlexibleDate3.text = strDateFlexible2

                    // The center price follows the same master pricer rule as the first case, here
                    // using item 1's currency or item 1's own price.
                    if (FlyAkeedApp.instance?.settings?.data?.isEnableMasterPricer == true) {
                        val price = FlyAkeedApp.instance?.gdsFlightList?.data?.flights?.cheapestPrice?.toPriceFormat()
                        tvwFlexiblePrice3.text = "$price ${flexibleDateItem2.getCurrency(context)}"
                    } else {
                        tvwFlexiblePrice3.text = flexibleDateItem2.getFormattedPrice(activity)
                    }

                    var strDateFlexible3 = if (calendarFlexible3.get(Calendar.DAY_OF_MONTH) < 10) "0" + calendarFlexible3.get(Calendar.DAY_OF_MONTH) + " " + SystemLib.getMonthNameShort(calendarFlexible3) else calendarFlexible3.get(Calendar.DAY_OF_MONTH).toString() + " " + SystemLib.getMonthNameShort(calendarFlexible3)
                    cardFlexibleDate3.tag = calendarFlexible3
                    tvwFlexibleDay4.text = SystemLib.getDayName(calendarFlexible3)
                    tvwFlexibleDate4.text = strDateFlexible3
                    if ((flexibleDateItem3.price_2 ?: 0.0) > 0) {
                        tvwFlexiblePrice4.text = flexibleDateItem3.getFormattedPrice(activity)
                    } else {
                        flexibleDateCheapest = flexibleDateItemArrayListOutbound.sortedBy { it.price_2 }.firstOrNull { (it.price_2 ?: 0.0) > 0 }
                        tvwFlexiblePrice4.text = flexibleDateCheapest?.let { d -> d.getFormattedPrice(activity) }
                    }

                    var strDateFlexible4 = if (calendarFlexible4.get(Calendar.DAY_OF_MONTH) < 10) "0" + calendarFlexible4.get(Calendar.DAY_OF_MONTH) + " " + SystemLib.getMonthNameShort(calendarFlexible4) else calendarFlexible4.get(Calendar.DAY_OF_MONTH).toString() + " " + SystemLib.getMonthNameShort(calendarFlexible4)
                    cardFlexibleDate4.tag = calendarFlexible4
                    tvwFlexibleDay5.text = SystemLib.getDayName(calendarFlexible4)
                    tvwFlexibleDate5.text = strDateFlexible4
                    if ((flexibleDateItem4.price_2 ?: 0.0) > 0) {
                        tvwFlexiblePrice5.text = flexibleDateItem4.getFormattedPrice(activity)
                    } else {
                        flexibleDateCheapest = flexibleDateItemArrayListOutbound.sortedBy { it.price_2 }.firstOrNull { (it.price_2 ?: 0.0) > 0 }
                        tvwFlexiblePrice5.text = flexibleDateCheapest?.let { d -> d.getFormattedPrice(activity) }
                    }
                } else {
                    // Default case: items 0 to 4 fill cards 0 to 4 in order and all cards keep
                    // their listeners. Every card, the center included, uses the price_2 fallback,
                    // and the master pricer setting is not consulted.
                    var strDateFlexible1 = if (calendarFlexible1.get(Calendar.DAY_OF_MONTH) < 10) "0" + calendarFlexible1.get(Calendar.DAY_OF_MONTH) + " " + SystemLib.getMonthNameShort(calendarFlexible1) else calendarFlexible1.get(Calendar.DAY_OF_MONTH).toString() + " " + SystemLib.getMonthNameShort(calendarFlexible1)
                    // Here card i carries item i, so the index reported to the host equals the
                    // item position.
                    cardFlexibleDate.tag = calendarFlexible1
                    tvwFlexibleDay1.text = SystemLib.getDayName(calendarFlexible1)
                    tvwFlexibleDate1.text = strDateFlexible1
                    if ((flexibleDateItem1.price_2 ?: 0.0) > 0) {
                        tvwFlexiblePrice1.text = flexibleDateItem1.getFormattedPrice(activity)
                    } else {
                        // When item 0 has no positive price_2, card 0 borrows the cheapest
                        // positive price from the list, so a card can show a price that belongs to
                        // another date.
                        flexibleDateCheapest = flexibleDateItemArrayListOutbound.sortedBy { it.price_2 }.firstOrNull { (it.price_2 ?: 0.0) > 0 }
                        tvwFlexiblePrice1.text = flexibleDateCheapest?.let { d -> d.getFormattedPrice(activity) }
                    }

                    var strDateFlexible2 = if (calendarFlexible2.get(Calendar.DAY_OF_MONTH) < 10) "0" + calendarFlexible2.get(Calendar.DAY_OF_MONTH) + " " + SystemLib.getMonthNameShort(calendarFlexible2) else calendarFlexible2.get(Calendar.DAY_OF_MONTH).toString() + " " + SystemLib.getMonthNameShort(calendarFlexible2)
                    cardFlexibleDate1.tag = calendarFlexible2
                    tvwFlexibleDay2.text = SystemLib.getDayName(calendarFlexible2)
                    tvwFlexibleDate2.text = strDateFlexible2
                    if ((flexibleDateItem2.price_2 ?: 0.0) > 0) {
                        tvwFlexiblePrice2.text = flexibleDateItem2.getFormattedPrice(activity)
                    } else {
                        flexibleDateCheapest = flexibleDateItemArrayListOutbound.sortedBy { it.price_2 }.firstOrNull { (it.price_2 ?: 0.0) > 0 }
                        tvwFlexiblePrice2.text = flexibleDateCheapest?.let { d -> d.getFormattedPrice(activity) }
                    }

                    var strDateFlexible3 = if (calendarFlexible3.get(Calendar.DAY_OF_MONTH) < 10) "0" + calendarFlexible3.get(Calendar.DAY_OF_MONTH) + " " + SystemLib.getMonthNameShort(calendarFlexible3) else calendarFlexible3.get(Calendar.DAY_OF_MONTH).toString() + " " + SystemLib.getMonthNameShort(calendarFlexible3)
                    cardFlexibleDate2.tag = calendarFlexible3
                    tvwFlexibleDay3.text = SystemLib.getDayName(calendarFlexible3)
                    tvwFlexibleDate3.text = strDateFlexible3
                    if ((flexibleDateItem3.price_2 ?: 0.0) > 0) {
                        tvwFlexiblePrice3.text = flexibleDateItem3.getFormattedPrice(activity)
                    } else {
                        flexibleDateCheapest = flexibleDateItemArrayListOutbound.sortedBy { it.price_2 }.firstOrNull { (it.price_2 ?: 0.0) > 0 }
                        tvwFlexiblePrice3.text = flexibleDateCheapest?.let { d -> d.getFormattedPrice(activity) }
                    }

                    var strDateFlexible4 = if (calendarFlexible4.get(Calendar.DAY_OF_MONTH) < 10) "0" + calendarFlexible4.get(Calendar.DAY_OF_MONTH) + " " + SystemLib.getMonthNameShort(calendarFlexible4) else calendarFlexible4.get(Calendar.DAY_OF_MONTH).toString() + " " + SystemLib.getMonthNameShort(calendarFlexible4)
                    cardFlexibleDate3.tag = calendarFlexible4
                    tvwFlexibleDay4.text = SystemLib.getDayName(calendarFlexible4)
                    tvwFlexibleDate4.text = strDateFlexible4
                    if ((flexibleDateItem4.price_2 ?: 0.0) > 0) {
                        tvwFlexiblePrice4.text = flexibleDateItem4.getFormattedPrice(activity)
                    } else {
                        flexibleDateCheapest = flexibleDateItemArrayListOutbound.sortedBy { it.price_2 }.firstOrNull { (it.price_2 ?: 0.0) > 0 }
                        tvwFlexiblePrice4.text = flexibleDateCheapest?.let { d -> d.getFormattedPrice(activity) }
                    }

                    var strDateFlexible5 = if (calendarFlexible5.get(Calendar.DAY_OF_MONTH) < 10) "0" + calendarFlexible5.get(Calendar.DAY_OF_MONTH) + " " + SystemLib.getMonthNameShort(calendarFlexible5) else calendarFlexible5.get(Calendar.DAY_OF_MONTH).toString() + " " + SystemLib.getMonthNameShort(calendarFlexible5)
                    cardFlexibleDate4.tag = calendarFlexible5
                    tvwFlexibleDay5.text = SystemLib.getDayName(calendarFlexible5)
                    tvwFlexibleDate5.text = strDateFlexible5
                    if ((flexibleDateItem5.price_2 ?: 0.0) > 0) {
                        tvwFlexiblePrice5.text = flexibleDateItem5.getFormattedPrice(activity)
                    } else {
                        flexibleDateCheapest = flexibleDateItemArrayListOutbound.sortedBy { it.price_2 }.firstOrNull { (it.price_2 ?: 0.0) > 0 }
                        tvwFlexiblePrice5.text = flexibleDateCheapest?.let { d -> d.getFormattedPrice(activity) }
                    }
                }

                // Marks card 2 as the current choice with the same colors setFlexibleDateSelected
                // uses for a selected index, so the strip opens with the center card highlighted
                // whichever case applied.
                relFlexibleItemDates2.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorAccentDark))
                tvwFlexibleDate3.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                tvwFlexibleDay3.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                tvwFlexiblePrice3.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))

                // The selected date plus one day, compared below with the return date minus one
                // day.
                val dateToCompare = calendarDateDeparturePlusOneDay.time
                //Disable the cards that reach the return date
                if (FlyAkeedApp.instance?.isRoundTrip == true) {
                    // calendarReturn is set in onCreate, so the assertion holds; the checks
                    // measure how far the selected departure sits from the return. Example: with a
                    // return on the 10th and a selected departure on the 9th, the first check
                    // matches and cards 3 and 4 are dimmed. With a departure on the 8th, the
                    // second check matches and only card 4 is dimmed.
                    val calReturnMinusOneDay = Calendar.getInstance(Locale.ENGLISH)
                    calReturnMinusOneDay.time = calendarReturn!!.time
                    calReturnMinusOneDay.add(Calendar.DAY_OF_MONTH, -1)
                    val date = calReturnMinusOneDay.time

                    if (SystemLib.simpleDateFormatter.format(date) == SystemLib.simpleDateFormatter.format(dateSelected)) {
                        // Dimming keeps the tags and texts; only the tint and the removed listener
                        // stop the card from being picked.
                        cardFlexibleDate3.foreground = ColorDrawable(ContextCompat.getColor(requireContext(), R.color.white_tint))
                        cardFlexibleDate3.setOnClickListener(null)
                        cardFlexibleDate4.foreground = ColorDrawable(ContextCompat.getColor(requireContext(), R.color.white_tint))
                        cardFlexibleDate4.setOnClickListener(null)
                    } else if (SystemLib.simpleDateFormatter.format(date) == SystemLib.simpleDateFormatter.format(dateToCompare)) {
                        cardFlexibleDate4.foreground = ColorDrawable(ContextCompat.getColor(requireContext(), R.color.white_tint))
                        cardFlexibleDate4.setOnClickListener(null)
                    }
                }
            }
        } else {
            //Inbound
            if (flexibleDateItemArrayListInbound.size > 0) {
                // The same five-item requirement as for the outbound list applies here.
                flexibleDateItem1 = flexibleDateItemArrayListInbound[0]
                flexibleDateItem2 = flexibleDateItemArrayListInbound[1]
                flexibleDateItem3 = flexibleDateItemArrayListInbound[2]
                flexibleDateItem4 = flexibleDateItemArrayListInbound[3]
                flexibleDateItem5 = flexibleDateItemArrayListInbound[4]

                // Inbound items also use departureDateKey as the card date.
                calendarFlexible1.timeInMillis = flexibleDateItem1.departureDateKey.time
                calendarFlexible2.timeInMillis = flexibleDateItem2.departureDateKey.time
                calendarFlexible3.timeInMillis = flexibleDateItem3.departureDateKey.time
                calendarFlexible4.timeInMillis = flexibleDateItem4.departureDateKey.time
                calendarFlexible5.timeInMillis = flexibleDateItem5.departureDateKey.time

                // The selected return date minus one day, compared with the stored departure date
                // in the second case and in the card 1 check further down.
                var calendarDateReturnMinusOne = Calendar.getInstance(Locale.ENGLISH)
                calendarDateReturnMinusOne.time = dateSelected

                calendarDateReturnMinusOne.add(Calendar.DAY_OF_MONTH, -1)

                val calendarDateReturnPlusOneDay = Calendar.getInstance(Locale.ENGLISH)
                calendarDateReturnPlusOneDay.time = dateSelected
                calendarDateReturnPlusOneDay.add(Calendar.DAY_OF_MONTH, 1)

                // Departure date copied from FlyAkeedApp in onCreate; each inbound case is chosen
                // by comparing it with the selected return date.
                val lastSelectedDeparture = calendarDeparture?.time
                //Check if departure date == selected return date
                if (SystemLib.simpleDateFormatter.format(lastSelectedDeparture) == SystemLib.simpleDateFormatter.format(dateSelected)) {
                    // Case where the return is selected on the departure day. Cards 0 and 1 show
                    // the two days before it, dimmed and disabled with blank prices. Fare items 2
                    // to 4 fill cards 2 to 4, unlike the outbound first case, which starts from
                    // item 0.
                    var calBeforeSelectedDate = Calendar.getInstance(Locale.ENGLISH)
                    calBeforeSelectedDate.time = dateSelected
                    calBeforeSelectedDate.add(Calendar.DAY_OF_MONTH, -2)
                    cardFlexibleDate.tag = calBeforeSelectedDate
                    cardFlexibleDate.foreground = ColorDrawable(ContextCompat.getColor(requireContext(), R.color.white_tint))
                    cardFlexibleDate.setOnClickListener(null)
                    tvwFlexiblePrice1.text = ""
                    tvwFlexibleDay1.text = SystemLib.getDayName(calBeforeSelectedDate)
                    tvwFlexibleDate1.text = if (calBeforeSelectedDate.get(Calendar.DAY_OF_MONTH) < 10) "0" + calBeforeSelectedDate.get(Calendar.DAY_OF_MONTH) + " " + SystemLib.getMonthNameShort(calBeforeSelectedDate) else calBeforeSelectedDate.get(Calendar.DAY_OF_MONTH).toString() + " " + SystemLib.getMonthNameShort(calBeforeSelectedDate)

                    // As in the outbound branch, this Calendar is already card 0's tag, so both
                    // card 0 and card 1 tags end at the selected date minus one day.
                    calBeforeSelectedDate.time = dateSelected
                    calBeforeSelectedDate.add(Calendar.DAY_OF_MONTH, -1)
                    cardFlexibleDate1.tag = calBeforeSelectedDate
                    cardFlexibleDate1.foreground = ColorDrawable(ContextCompat.getColor(requireContext(), R.color.white_tint))
                    cardFlexibleDate1.setOnClickListener(null)
                    tvwFlexiblePrice2.text = ""
                    tvwFlexibleDay2.text = SystemLib.getDayName(calBeforeSelectedDate)
                    tvwFlexibleDate2.text = if (calBeforeSelectedDate.get(Calendar.DAY_OF_MONTH) < 10) "0" + calBeforeSelectedDate.get(Calendar.DAY_OF_MONTH) + " " + SystemLib.getMonthNameShort(calBeforeSelectedDate) else calBeforeSelectedDate.get(Calendar.DAY_OF_MONTH).toString() + " " + SystemLib.getMonthNameShort(calBeforeSelectedDate)

                    // Card 2 shows item 2 here. The local string names count from 1, but they
                    // refer to items 2 to 4.
                    var strDateFlexible1 = if (calendarFlexible3.get(Calendar.DAY_OF_MONTH) < 10) "0" + calendarFlexible3.get(Calendar.DAY_OF_MONTH) else calendarFlexible3.get(Calendar.DAY_OF_MONTH).toString()
                    strDateFlexible1 += " " + SystemLib.getMonthNameShort(calendarFlexible3)
                    cardFlexibleDate2.tag = calendarFlexible3
                    tvwFlexibleDay3.text = SystemLib.getDayName(calendarFlexible3)
                    tvwFlexibleDate3.text = strDateFlexible1
                    // With the master pricer on, the center shows cheapestPriceInbound from
                    // newInstance, formatted and followed by item 1's currency. Otherwise it shows
                    // item 2's own formatted price.
                    if (FlyAkeedApp.instance?.settings?.data?.isEnableMasterPricer == true) {
                        tvwFlexiblePrice3.text = "${cheapestPriceInbound.toPriceFormat()} ${flexibleDateItem2.getCurrency(context)}"
                    } else {
                        tvwFlexiblePrice3.text = flexibleDateItem3.getFormattedPrice(activity)
                    }

                    var strDateFlexible2 = if (calendarFlexible4.get(Calendar.DAY_OF_MONTH) < 10) "0" + calendarFlexible4.get(Calendar.DAY_OF_MONTH) else calendarFlexible4.get(Calendar.DAY_OF_MONTH).toString()
                    strDateFlexible2 += " " + SystemLib.getMonthNameShort(calendarFlexible4)
                    cardFlexibleDate3.tag = calendarFlexible4
                    tvwFlexibleDay4.text = SystemLib.getDayName(calendarFlexible4)
                    tvwFlexibleDate4.text = strDateFlexible2
                    if ((flexibleDateItem4.price_2 ?: 0.0) > 0) {
                        tvwFlexiblePrice4.text = flexibleDateItem4.getFormattedPrice(activity)
                    } else {
                        // The fallback searches the inbound list, not the outbound one.
                        flexibleDateCheapest = flexibleDateItemArrayListInbound.sortedBy { it.price_2 }.firstOrNull { (it.price_2 ?: 0.0) > 0 }
                        tvwFlexiblePrice4.text = flexibleDateCheapest?.let { d -> d.getFormattedPrice(activity) }
                    }

                    var strDateFlexible3 = if (calendarFlexible5.get(Calendar.DAY_OF_MONTH) < 10) "0" + calendarFlexible5.get(Calendar.DAY_OF_MONTH) else calendarFlexible5.get(Calendar.DAY_OF_MONTH).toString()
                    strDateFlexible3 += " " + SystemLib.getMonthNameShort(calendarFlexible5)
                    cardFlexibleDate4.tag = calendarFlexible5
                    tvwFlexibleDay5.text = SystemLib.getDayName(calendarFlexible5)
                    tvwFlexibleDate5.text = strDateFlexible3
                    if ((flexibleDateItem5.price_2 ?: 0.0) > 0) {
                        tvwFlexiblePrice5.text = flexibleDateItem5.getFormattedPrice(activity)
                    } else {
                        flexibleDateCheapest = flexibleDateItemArrayListInbound.sortedBy { it.price_2 }.firstOrNull { (it.price_2 ?: 0.0) > 0 }
                        tvwFlexiblePrice5.text = flexibleDateCheapest?.let { d -> d.getFormattedPrice(activity) }
                    }
                } else if (SystemLib.simpleDateFormatter.format(lastSelectedDeparture) == SystemLib.simpleDateFormatter.format(calendarDateReturnMinusOne.time)) {
                    // Case where the departure is one day before the selected return. Card 0 shows
                    // the day before departure, dimmed and disabled. Items 1 to 4 fill cards 1 to
                    // 4, leaving item 2 on the center card and item 0 unshown.
                    var calBeforeDateToday = Calendar.getInstance(Locale.ENGLISH)
                    // Based on the departure date; since the departure is the selected date minus
                    // one day, this gives the selected date minus two days.
                    calBeforeDateToday.time = lastSelectedDeparture
                    calBeforeDateToday.add(Calendar.DAY_OF_MONTH, -1)
                    cardFlexibleDate.tag = calBeforeDateToday
                    cardFlexibleDate.foreground = ColorDrawable(ContextCompat.getColor(requireContext(), R.color.white_tint))
                    cardFlexibleDate.setOnClickListener(null)
                    tvwFlexiblePrice1.text = ""
                    tvwFlexibleDay1.text = SystemLib.getDayName(calBeforeDateToday)
                    tvwFlexibleDate1.text = if (calBeforeDateToday.get(Calendar.DAY_OF_MONTH) < 10) "0" + calBeforeDateToday.get(Calendar.DAY_OF_MONTH) + " " + SystemLib.getMonthNameShort(calBeforeDateToday) else calBeforeDateToday.get(Calendar.DAY_OF_MONTH).toString() + " " + SystemLib.getMonthNameShort(calBeforeDateToday)

                    // In this case card position and item position match for cards 1 to 4, so taps
                    // report the same index the item has in the inbound list.
                    var strDateFlexible1 = if (calendarFlexible2.get(Calendar.DAY_OF_MONTH) < 10) "0" + calendarFlexible2.get(Calendar.DAY_OF_MONTH) + " " + SystemLib.getMonthNameShort(calendarFlexible2) else calendarFlexible2.get(Calendar.DAY_OF_MONTH).toString() + " " + SystemLib.getMonthNameShort(calendarFlexible2)
                    cardFlexibleDate1.tag = calendarFlexible2
                    tvwFlexibleDay2.text = SystemLib.getDayName(calendarFlexible2)
                    tvwFlexibleDate2.text = strDateFlexible1
                    if ((flexibleDateItem2.price_2 ?: 0.0) > 0) {
                        tvwFlexiblePrice2.text = flexibleDateItem2.getFormattedPrice(activity)
                    } else {
                        flexibleDateCheapest = flexibleDateItemArrayListInbound.sortedBy { it.price_2 }.firstOrNull { (it.price_2 ?: 0.0) > 0 }
                        tvwFlexiblePrice2.text = flexibleDateCheapest?.let { d -> d.getFormattedPrice(activity) }
                    }

                    var strDateFlexible2 = if (calendarFlexible3.get(Calendar.DAY_OF_MONTH) < 10) "0" + calendarFlexible3.get(Calendar.DAY_OF_MONTH) + " " + SystemLib.getMonthNameShort(calendarFlexible3) else calendarFlexible3.get(Calendar.DAY_OF_MONTH).toString() + " " + SystemLib.getMonthNameShort(calendarFlexible3)
                    cardFlexibleDate2.tag = calendarFlexible3
                    tvwFlexibleDay3.text = SystemLib.getDayName(calendarFlexible3)
                    tvwFlexibleDate3.text = strDateFlexible2
                    if (FlyAkeedApp.instance?.settings?.data?.isEnableMasterPricer == true) {
                        // requireContext here throws if the fragment is detached, whereas the
                        // other branches pass the nullable context to getCurrency.
                        tvwFlexiblePrice3.text = "${cheapestPriceInbound.toPriceFormat()} ${flexibleDateItem2.getCurrency(requireContext())}"
                    } else {
                        tvwFlexiblePrice3.text = flexibleDateItem3.getFormattedPrice(activity)
                    }

                    var strDateFlexible3 = if (calendarFlexible4.get(Calendar.DAY_OF_MONTH) < 10) "0" + calendarFlexible4.get(Calendar.DAY_OF_MONTH) + " " + SystemLib.getMonthNameShort(calendarFlexible4) else calendarFlexible4.get(Calendar.DAY_OF_MONTH).toString() + " " + SystemLib.getMonthNameShort(calendarFlexible4)
                    cardFlexibleDate3.tag = calendarFlexible4
                    tvwFlexibleDay4.text = SystemLib.getDayName(calendarFlexible4)
                    tvwFlexibleDate4.text = strDateFlexible3
                    if ((flexibleDateItem4.price_2 ?: 0.0) > 0) {
                        tvwFlexiblePrice4.text = flexibleDateItem4.getFormattedPrice(activity)
                    } else {
                        flexibleDateCheapest = flexibleDateItemArrayListInbound.sortedBy { it.price_2 }.firstOrNull { (it.price_2 ?: 0.0) > 0 }
                        tvwFlexiblePrice4.text = flexibleDateCheapest?.let { d -> d.getFormattedPrice(activity) }
                    }

                    var strDateFlexible4 = if (calendarFlexible5.get(Calendar.DAY_OF_MONTH) < 10) "0" + calendarFlexible5.get(Calendar.DAY_OF_MONTH) + " " + SystemLib.getMonthNameShort(calendarFlexible5) else calendarFlexible5.get(Calendar.DAY_OF_MONTH).toString() + " " + SystemLib.getMonthNameShort(calendarFlexible5)
                    cardFlexibleDate4.tag = calendarFlexible5
                    tvwFlexibleDay5.text = SystemLib.getDayName(calendarFlexible5)
                    tvwFlexibleDate5.text = strDateFlexible4
                    if ((flexibleDateItem5.price_2 ?: 0.0) > 0) {
                        tvwFlexiblePrice5.text = flexibleDateItem5.getFormattedPrice(activity)
                    } else {
                        flexibleDateCheapest = flexibleDateItemArrayListInbound.sortedBy { it.price_2 }.firstOrNull { (it.price_2 ?: 0.0) > 0 }
                        tvwFlexiblePrice5.text = flexibleDateCheapest?.let { d -> d.getFormattedPrice(activity) }
                    }
                } else {
                    // Default case: items 0 to 4 fill cards 0 to 4. Card 2 uses the master pricer
                    // rule, and the others use the price_2 fallback against the inbound list. The
                    // checks after the cases can still dim card 0 or card 1.
                    var strDateFlexible1 = if (calendarFlexible1.get(Calendar.DAY_OF_MONTH) < 10) "0" + calendarFlexible1.get(Calendar.DAY_OF_MONTH) else calendarFlexible1.get(Calendar.DAY_OF_MONTH).toString()
                    strDateFlexible1 += " " + SystemLib.getMonthNameShort(calendarFlexible1)
                    cardFlexibleDate.tag = calendarFlexible1
                    tvwFlexibleDay1.text = SystemLib.getDayName(calendarFlexible1)
                    tvwFlexibleDate1.text = strDateFlexible1
                    if ((flexibleDateItem1.price_2 ?: 0.0) > 0) {
                        tvwFlexiblePrice1.text = flexibleDateItem1.getFormattedPrice(activity)
                    } else {
                        flexibleDateCheapest = flexibleDateItemArrayListInbound.sortedBy { it.price_2 }.firstOrNull { (it.price_2 ?: 0.0) > 0 }
                        tvwFlexiblePrice1.text = flexibleDateCheapest?.let { d -> d.getFormattedPrice(activity) }
                    }

                    var strDateFlexible2 = if (calendarFlexible2.get(Calendar.DAY_OF_MONTH) < 10) "0" + calendarFlexible2.get(Calendar.DAY_OF_MONTH) + " " + SystemLib.getMonthNameShort(calendarFlexible2) else calendarFlexible2.get(Calendar.DAY_OF_MONTH).toString() + " " + SystemLib.getMonthNameShort(calendarFlexible2)
                    cardFlexibleDate1.tag = calendarFlexible2
                    tvwFlexibleDay2.text = SystemLib.getDayName(calendarFlexible2)
                    tvwFlexibleDate2.text = strDateFlexible2
                    if ((flexibleDateItem2.price_2 ?: 0.0) > 0) {
                        tvwFlexiblePrice2.text = flexibleDateItem2.getFormattedPrice(activity)
                    } else {
                        flexibleDateCheapest = flexibleDateItemArrayListInbound.sortedBy { it.price_2 }.firstOrNull { (it.price_2 ?: 0.0) > 0 }
                        tvwFlexiblePrice2.text = flexibleDateCheapest?.let { d -> d.getFormattedPrice(activity) }
                    }

                    var strDateFlexible3 = if (calendarFlexible3.get(Calendar.DAY_OF_MONTH) < 10) "0" + calendarFlexible3.get(Calendar.DAY_OF_MONTH) + " " + SystemLib.getMonthNameShort(calendarFlexible3) else calendarFlexible3.get(Calendar.DAY_OF_MONTH).toString() + " " + SystemLib.getMonthNameShort(calendarFlexible3)
                    cardFlexibleDate2.tag = calendarFlexible3
                    tvwFlexibleDay3.text = SystemLib.getDayName(calendarFlexible3)
                    tvwFlexibleDate3.text = strDateFlexible3
                    if (FlyAkeedApp.instance?.settings?.data?.isEnableMasterPricer == true) {
                        tvwFlexiblePrice3.text = "${cheapestPriceInbound.toPriceFormat()} ${flexibleDateItem2.getCurrency(context)}"
                    } else {
                        tvwFlexiblePrice3.text = flexibleDateItem3.getFormattedPrice(activity)
                    }

                    var strDateFlexible4 = if (calendarFlexible4.get(Calendar.DAY_OF_MONTH) < 10) "0" + calendarFlexible4.get(Calendar.DAY_OF_MONTH) + " " + SystemLib.getMonthNameShort(calendarFlexible4) else calendarFlexible4.get(Calendar.DAY_OF_MONTH).toString() + " " + SystemLib.getMonthNameShort(calendarFlexible4)
                    cardFlexibleDate3.tag = calendarFlexible4
                    tvwFlexibleDay4.text = SystemLib.getDayName(calendarFlexible4)
                    tvwFlexibleDate4.text = strDateFlexible4
                    if ((flexibleDateItem4.price_2 ?: 0.0) > 0) {
                        tvwFlexiblePrice4.text = flexibleDateItem4.getFormattedPrice(activity)
                    } else {
                        flexibleDateCheapest = flexibleDateItemArrayListInbound.sortedBy { it.price_2 }.firstOrNull { (it.price_2 ?: 0.0) > 0 }
                        tvwFlexiblePrice4.text = flexibleDateCheapest?.let { d -> d.getFormattedPrice(activity) }
                    }

                    var strDateFlexible5 = if (calendarFlexible5.get(Calendar.DAY_OF_MONTH) < 10) "0" + calendarFlexible5.get(Calendar.DAY_OF_MONTH) + " " + SystemLib.getMonthNameShort(calendarFlexible5) else calendarFlexible5.get(Calendar.DAY_OF_MONTH).toString() + " " + SystemLib.getMonthNameShort(calendarFlexible5)
                    cardFlexibleDate4.tag = calendarFlexible5
                    tvwFlexibleDay5.text = SystemLib.getDayName(calendarFlexible5)
                    tvwFlexibleDate5.text = strDateFlexible5
                    if ((flexibleDateItem5.price_2 ?: 0.0) > 0) {
                        tvwFlexiblePrice5.text = flexibleDateItem5.getFormattedPrice(activity)
                    } else {
                        flexibleDateCheapest = flexibleDateItemArrayListInbound.sortedBy { it.price_2 }.firstOrNull { (it.price_2 ?: 0.0) > 0 }
                        tvwFlexiblePrice5.text = flexibleDateCheapest?.let { d -> d.getFormattedPrice(activity) }
                    }
                }

                // Same initial center highlight as in the outbound branch.
                relFlexibleItemDates2.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorAccentDark))
                tvwFlexibleDate3.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                tvwFlexibleDay3.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                tvwFlexiblePrice3.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))

                //Check if departure date == selected return date minus one day
                if (SystemLib.simpleDateFormatter.format(lastSelectedDeparture?.time) == SystemLib.simpleDateFormatter.format(calendarDateReturnMinusOne.time)) {
                    // This repeats the second case's test, formatting the departure's Long
                    // milliseconds instead of the Date. When it matches, card 1 is dimmed and made
                    // unclickable even though it shows item 1.
                    cardFlexibleDate1.foreground = ColorDrawable(ContextCompat.getColor(requireContext(), R.color.white_tint))
                    cardFlexibleDate1.setOnClickListener(null)
                }

                //Check if first flexible date == departure date
                if (SystemLib.simpleDateFormatter.format(calendarFlexible1.time) == SystemLib.simpleDateFormatter.format(lastSelectedDeparture)) {
                    // Card 0 is disabled whenever item 0's date is the departure day. For example,
                    // in the default case with a departure on the 8th and item 0 also on the 8th,
                    // card 0 stays visible but can no longer be picked.
                    cardFlexibleDate.foreground = ColorDrawable(ContextCompat.getColor(requireContext(), R.color.white_tint))
                    cardFlexibleDate.setOnClickListener(null)
                }

                if (selectedRender != null) {
                    if (FlyAkeedApp.instance?.settings?.data?.isEnableMasterPricer == true) {
                        tvwFlexiblePrice3.text = "${cheapestPriceInbound.toPriceFormat()} ${flexibleDateItem2.getCurrency(context)}"
                    } else {
                        tvwFlexiblePrice3.text = selectedRender?.fullPrice
                    }
                }
            }
        }

        return view
    }

    private fun highlightReturnCardDate(cardFlexibleDate1: CardView, relBg: RelativeLayout, dateToCompare: Date) {
        val calendar = cardFlexibleDate1.tag as Calendar
        val calendarTagged = Calendar.getInstance(Locale.ENGLISH)
        calendarTagged.time = calendar.time
        relBg.background = if (SystemLib.simpleDateFormatter.format(calendarTagged.time) == SystemLib.simpleDateFormatter.format(dateToCompare)) ContextCompat.getDrawable(requireContext(), R.drawable.bg_border_day_color) else null
    }

    /**
     * Taps are ignored while isLoading is set, or when the card's tag is not a Calendar. The tapped card
     * is highlighted first, then the host gets the tagged date and the same index.
     */
    private fun onClickFlexibleDate(v: View, i: Int) {
        if (isLoading)
            return

        var tempCalendar = v.tag as? Calendar ?: return
        // Copies the tag into a new Calendar before taking its Date, so the host never holds the
        // Calendar stored in the card's tag.
        val calendarDepartureDate = Calendar.getInstance(Locale.ENGLISH)
        calendarDepartureDate.time = tempCalendar.time

        // The highlight runs before the callback, so the strip already shows the new choice when
        // the host reacts.
        setFlexibleDateSelected(i)

        onButtonPressed(calendarDepartureDate.time, i)
    }

    /**
     * Walks all five indexes. The chosen card gets the accent background and white text; every
     * other card is reset to a white background, primary_text day and price, and a
     * colorPrimaryDark date. An index outside 0 to 4 resets every card. The white_tint foregrounds
     * are not touched, so dimmed cards stay dimmed.
     */
    private fun setFlexibleDateSelected(nIndexView: Int) {
        // The lists are created in onCreate, so these assertions hold for any call after it.
        for (i in 0 until arrCardviews!!.size) {
            if (nIndexView == i) {
                arrLayouts!![i].setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorAccentDark))

                arrTextViewPrice!![i].setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                arrTextViewDate!![i].setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                arrTextViewDay!![i].setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            } else {
                arrLayouts!![i].setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))

                arrTextViewPrice!![i].setTextColor(ContextCompat.getColor(requireContext(), R.color.primary_text))
                arrTextViewDate!![i].setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark))
                arrTextViewDay!![i].setTextColor(ContextCompat.getColor(requireContext(), R.color.primary_text))
            }
        }
    }

    /**
     * A null listener, as after onDetach, makes this call do nothing.
     */
    private fun onButtonPressed(flexiDate: Date, nIndex: Int) {
        mListener?.onFragmentInteraction(flexiDate, nIndex)
    }

    /**
     * The host context must implement the interface; any other context fails fast with a
     * RuntimeException when the fragment attaches.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    /**
     * Dropping the reference keeps a detached fragment from calling or holding on to its former
     * host.
     */
    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    /**
     * Implemented by the host to receive the tapped card's date and its card index, 0 to 4.
     */
    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(flexiDate: Date, nIndex: Int)
    }

    /**
     * Companion fields are static and shared by every instance. Each newInstance call replaces the
     * lists and the price that every existing fragment of this class reads the next time
     * onCreateView runs.
     */
    companion object {
        private const val IS_INBOUND = "IS_INBOUND"
        /**
         * This argument key carries the selected date in both directions, outbound and inbound
         * alike.
         */
        private const val DATE_SELECTED = "DEPARTURE_DATE"
        /**
         * Card indexes passed to onClickFlexibleDate; they must stay equal to the positions in the
         * view lists.
         */
        private const val FLEXIBLE_DATE_VIEW_1 = 0
        private const val FLEXIBLE_DATE_VIEW_2 = 1
        private const val FLEXIBLE_DATE_VIEW_3 = 2
        private const val FLEXIBLE_DATE_VIEW_4 = 3
        private const val FLEXIBLE_DATE_VIEW_5 = 4

        /**
         * Set by newInstance and shown on the inbound center card when the master pricer setting
         * is on.
         */
        var cheapestPriceInbound: Double = 0.0

        /**
         * Both lists are stored by reference as passed to newInstance, not copied, so later
         * changes by the caller show up the next time a view is built.
         */
        var flexibleDateItemArrayListOutbound: ArrayList<FlexibleDateItem> = ArrayList()
        var flexibleDateItemArrayListInbound: ArrayList<FlexibleDateItem> = ArrayList()

        /**
         * Call this rather than the constructor: it fills the companion data before the fragment
         * exists and puts the date string and direction into the arguments for onCreate.
         * dateSelected must be a string SystemLib.dateConverter accepts, because onCreate asserts
         * that its result is non-null.
         */
        fun newInstance(dateSelected: String?,
                        flexibleDateItemsOutbound: ArrayList<FlexibleDateItem>,
                        flexibleDateItemsInbound: ArrayList<FlexibleDateItem>,
                        isInbound: Boolean,
                        cheapestInboundPrice: Double): FlexibleDatesFragment {
            cheapestPriceInbound = cheapestInboundPrice
            flexibleDateItemArrayListOutbound = flexibleDateItemsOutbound
            flexibleDateItemArrayListInbound = flexibleDateItemsInbound

            val fragment = FlexibleDatesFragment()
            val bundle = Bundle()
            bundle.putString(DATE_SELECTED, dateSelected)
            bundle.putBoolean(IS_INBOUND, isInbound)
            fragment.arguments = bundle
            return fragment
        }
    }
}
