/*
 * Shows a screen of fare-rule and baggage cards, one card per flight leg, built from JSON passed
 * in the launching intent's extras. On a fresh launch onCreate calls reallyCreate, which parses
 * the extras with Gson into fields. It then fills the table either from a booking itinerary
 * (loadFareRulesOnly) or from pricing data plus fare-check rules (loadPolicies). When the activity
 * is recreated from saved state it does not rebuild the cards; it starts either the booking
 * details or the booking summary screen, using the flags and booking values kept by
 * onSaveInstanceState. Colours follow the app-wide theme held by FlyAkeedApp whenever that theme
 * is not FLYAKEED.
 */
package com.syribex.wcflyakeed.Activities

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syribex.wcflyakeed.ApiModels.RecommendationResponse
import com.syribex.wcflyakeed.Classes.FirebaseScreenNames
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.network.responses.BookingDetailsResponse
import com.syribex.wcflyakeed.ui.booking_details.BookingDetailsActivity
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme
import com.syribex.wcflyakeed.utils.setImageTint
import com.syribex.wcflyakeed.utils.setTextColorRes
import java.util.Locale

/**
 * Every card is inflated from activity_fare_rules_row_layout and appended to the tblPolicies
 * table. Both loaders clear that table first, so calling one again replaces the cards instead of
 * adding duplicates.
 */
class FareRulesActivity : MyMainCompatActivity() {

    /**
     * Set from the IS_FARE_RULES extra; true selects loadFareRulesOnly and false selects
     * loadPolicies.
     */
    private var isFareRules = false
    /**
     * Read from extras and kept in saved state, but the redirect branch in onCreate depends only
     * on isFromBookingDetails.
     */
    private var isFromBookingSummary = false
    /**
     * When true, the booking values and the itinerary are read from extras and saved with the
     * instance state. A recreated activity then returns to BookingDetailsActivity rather than
     * BookingSummaryActivity.
     */
    private var isFromBookingDetails = false
    /**
     * Read only by loadPolicies. Each of these two flags adds one card, so both true gives an
     * outbound card followed by an inbound card, and both false leaves the table empty.
     */
    private var isOutboundFareRules = false
    private var isInboundFareRules = false

    /**
     * Parsed from ITINERARY_DATA only on the booking-details path; loadFareRulesOnly draws nothing
     * while it is null.
     */
    private var itinerary: BookingDetailsResponse.Itinerary? = null

    /**
     * Starts empty, so the fare-check loops in loadPolicies run zero times when the
     * FARE_CHECK_RULES extra is missing or blank.
     */
    private var fareCheckRules: ArrayList<RecommendationResponse.FareCheckRule> = ArrayList()
    /**
     * Supplies the leg shown on each loadPolicies card (first pax-type entry, segment 0 or 1) and
     * the baggage data gathered across all pax-type entries.
     */
    private var flightInfoPricing: RecommendationResponse.FlightInfoPricing? = null
    /**
     * Parsed from the AIR_FLIGHT_INFO extra when that string is not blank; otherwise stays null.
     */
    private var airFlightInfo: RecommendationResponse.AirFlightInfo? = null

    /**
     * Defaults to an empty string, but it can become null when restored with getString from a
     * bundle that lacks the key. It is forwarded unchanged as the BOOKING_ID extra.
     */
    private var bookingID: String? = ""
    /**
     * These three flags are copied from extras and saved state so they can be passed back to
     * BookingDetailsActivity on recreation.
     */
    private var isWaiting = false
    private var isDetailsOnly = false
    private var isHistoryDetails = false

    /**
     * Separate from itinerary: within this class only setItenerary assigns it, and neither loader
     * reads it.
     */
    private var itenerary: BookingDetailsResponse.Itinerary? = null
    /**
     * One Gson instance decodes all the JSON extras in reallyCreate.
     */
    val gson = Gson()


    /**
     * Order matters here. setSupportActionBar must run before setAppTheme, which dereferences
     * supportActionBar with !! and would throw if no action bar were set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fare_rules)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbarFareRules))

        setAppTheme()

        // A non-null bundle means the system is recreating this activity. Instead of rebuilding
        // cards from extras, it starts the screen it came from using the saved flags, and
        // reallyCreate is skipped.
        if (savedInstanceState != null) {
            isFromBookingSummary = savedInstanceState.getBoolean("STATE_IS_FROM_BOOKING_SUMMARY", false)
            isFromBookingDetails = savedInstanceState.getBoolean("STATE_IS_FROM_BOOKING_DETAILS", false)
            if (isFromBookingDetails) {
                bookingID = savedInstanceState.getString("STATE_BOOKING_ID")
                isWaiting = savedInstanceState.getBoolean("STATE_WAITING", false)
                isDetailsOnly = savedInstanceState.getBoolean("STATE_DETAILS_ONLY", false)
                isHistoryDetails = savedInstanceState.getBoolean("STATE_IS_HISTORY_DETAILS", false)

                val intent = Intent(this, BookingDetailsActivity::class.java)
                // With NEW_TASK and CLEAR_TOP, if an instance of the target is already in the
                // task, the activities above it are closed instead of another copy being stacked
                // on top.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                // The four restored values are passed under the same extra keys that reallyCreate
                // reads, so the details screen receives the booking it was showing.
                intent.putExtra("BOOKING_ID", bookingID)
                intent.putExtra("WAITING", isWaiting)
                intent.putExtra("DETAILS_ONLY", isDetailsOnly)
                intent.putExtra("IS_HISTORY_DETAILS", isHistoryDetails)

                startActivity(intent)
            } else {
                // Without the booking-details flag, the fallback is the booking summary screen,
                // started with no extras.
                val intent = Intent(this, BookingSummaryActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
            }
        } else {
            // Fresh launch: all data comes from the intent extras.
            reallyCreate()
        }
    }

    /**
     * Plain accessor for itenerary, paired with setItenerary below; no other member of this class
     * uses that field.
     */
    fun getItenerary(): BookingDetailsResponse.Itinerary? {
        return itenerary
    }

    fun setItenerary(itenerary: BookingDetailsResponse.Itinerary?) {
        this.itenerary = itenerary
    }


    /**
     * Keys written here must match those read in onCreate and onRestoreInstanceState. The booking
     * values are saved only when isFromBookingDetails is true, so a recreated summary flow carries
     * just the two origin flags.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("STATE_RESTORE", true)
        outState.putBoolean("STATE_IS_FROM_BOOKING_SUMMARY", isFromBookingSummary)
        outState.putBoolean("STATE_IS_FROM_BOOKING_DETAILS", isFromBookingDetails)
        if (isFromBookingDetails) {
            outState.putString("STATE_BOOKING_ID", bookingID)
            outState.putBoolean("STATE_WAITING", isWaiting)
            outState.putBoolean("STATE_DETAILS_ONLY", isDetailsOnly)
            outState.putBoolean("STATE_IS_HISTORY_DETAILS", isHistoryDetails)
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * On recreation this runs after onStart and assigns the same fields again from the bundle;
     * missing keys read as false or null.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        isFromBookingSummary = savedInstanceState.getBoolean("STATE_IS_FROM_BOOKING_SUMMARY")
        isFromBookingDetails = savedInstanceState.getBoolean("STATE_IS_FROM_BOOKING_DETAILS")
        if (isFromBookingDetails) {
            bookingID = savedInstanceState.getString("STATE_BOOKING_ID")
            isWaiting = savedInstanceState.getBoolean("STATE_WAITING")
            isDetailsOnly = savedInstanceState.getBoolean("STATE_DETAILS_ONLY")
            isHistoryDetails = savedInstanceState.getBoolean("STATE_IS_HISTORY_DETAILS")
        }
    }

    override fun onResume() {
        super.onResume()
        // Reports the flight-policy screen name to Firebase Analytics each time the activity comes
        // to the foreground, including returns from other screens.
        FirebaseAnalytics.getInstance(this).setCurrentScreen(this, FirebaseScreenNames.view_flightPolicy.name, null)
    }

    /**
     * Plays the exit animation after finishing. Its directions mirror those in reallyCreate: in
     * English the screen leaves to the right, and in other languages it leaves to the left.
     */
    override fun finish() {
        super.finish()
        if (FlyAkeedApp.getInstance()!!.isEnglish) {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        } else {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        }
    }

    /**
     * Builds cards from the booking itinerary: one per outbound segment with the outbound icon,
     * then one per inbound segment with the inbound icon. Each card shows the route, flight
     * number, airline name, fare rules and baggage text.
     */
    private fun loadFareRulesOnly() {
        findViewById<TableLayout>(R.id.tblPolicies).removeAllViews()
        if (itinerary != null) {
            if (itinerary!!.outbound != null) {
                for (outboundSegment in itinerary!!.outbound!!) {
                    // A null outbound segment returns from the whole method, so the remaining
                    // outbound segments and every inbound card are skipped.
                    if (outboundSegment == null) return
                    val inflater = LayoutInflater.from(this)
                    // The row is inflated without a parent and attached to tblPolicies only at the
                    // end of the iteration, after its texts and colours are set.
                    val vwItem: RelativeLayout = inflater.inflate(R.layout.activity_fare_rules_row_layout, null) as RelativeLayout
                    val imgPlaneIcon = vwItem.findViewById(R.id.imgPlaneIcon) as ImageView
                    val tvwRoutes = vwItem.findViewById(R.id.tvwRoutes) as TextView
                    val tvwAirlineNamePolicy = vwItem.findViewById(R.id.tvwAirlineNamePolicy) as TextView
                    val tvwFlightNumberPolicy = vwItem.findViewById(R.id.tvwFlightNumberPolicy) as TextView
                    val tvwFareCheckRulesContent = vwItem.findViewById(R.id.tvwFareCheckRulesContent) as TextView
                    // This variable is bound to the baggage content view, so the baggage text
                    // computed below is written there.
                    var tvwCancellationContent = vwItem.findViewById(R.id.tvwBaggageContent) as TextView
                    val tvwCancellationLabel = vwItem.findViewById(R.id.tvwCancellationLabel) as TextView
                    val tvwChangesLabel = vwItem.findViewById(R.id.tvwChangesLabel) as TextView
                    val tvwBaggageLabel = vwItem.findViewById(R.id.tvwBaggageLabel) as TextView
                    val tvwFareRulesLabel = vwItem.findViewById(R.id.tvwFareRulesLabel) as TextView
                    val relCardPoliciesDetails = vwItem.findViewById(R.id.relCardPoliciesDetails) as RelativeLayout

                    imgPlaneIcon.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_outbound))
                    tvwRoutes.text = "${outboundSegment.departure} - ${outboundSegment.arrival}"
                    tvwFlightNumberPolicy.text = outboundSegment.flight_no
                    // The airline name is replaced only when the code is a key of
                    // hmAirlineCodeAndDetails; otherwise the layout's own text stays.
                    if (SystemLib.hmAirlineCodeAndDetails.containsKey(outboundSegment.airline)) {
                        tvwAirlineNamePolicy.text = SystemLib.hmAirlineCodeAndDetails[outboundSegment.airline]
                    }
                    var fareRules = ""
                    if (outboundSegment.fare_rules.isNotEmpty()) {
                        for (fareRule in outboundSegment.fare_rules) {
                            // Each fare_rules entry is a pipe-separated list. Example: "a|b|"
                            // splits into "a", "b" and "", and dropLastWhile removes the trailing
                            // empty piece. The two remaining pieces are title-cased, trimmed of
                            // spaces and control characters, and each is followed by a blank line.
                            for (singleRule in fareRule.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }) fareRules += SystemLib.toTitleCase(singleRule).trim({ it <= ' ' }) + "\n\n"
                        }
                    }
                    // "--" is shown when the segment has no baggage entries; otherwise there is
                    // one line per entry, built from its type, amount and short unit.
                    var baggages = "--"
                    if (outboundSegment.baggages.isNotEmpty()) {
                        baggages = ""
                        for (baggage in outboundSegment.baggages) {
                            baggages += "${SystemLib.toTitleCase(baggage.getBaggageType())} no fee up to ${baggage.baggage} ${baggage.getShortBaggageUnit()}\n"
                        }
                    }

                    tvwFareCheckRulesContent.text = fareRules
                    // A non-empty baggage_rule on the first baggage entry takes precedence over
                    // the lines built above. getOrNull keeps an empty list from throwing, and the
                    // code then falls back to baggages.
                    val outboundBaggageRule = if (!outboundSegment.baggages.getOrNull(0)?.baggage_rule.isNullOrEmpty()) {
                        outboundSegment.baggages.getOrNull(0)?.baggage_rule
                    } else {
                        baggages
                    }
                    // The chosen value has a nullable type because of the safe call above, so
                    // orEmpty turns null into empty text.
                    tvwCancellationContent.text = outboundBaggageRule.orEmpty()

                    // Custom themes recolour the card background, the icon tint and the texts; the
                    // FLYAKEED theme keeps the layout's colours.
                    if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                        relCardPoliciesDetails.setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)
                        imgPlaneIcon.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                        tvwRoutes.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                        tvwAirlineNamePolicy.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                        tvwFlightNumberPolicy.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                        tvwFlightNumberPolicy.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                        tvwCancellationLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                        tvwChangesLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                        tvwBaggageLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                        tvwFareRulesLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                        tvwCancellationContent.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                        tvwFareCheckRulesContent.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                    }

                    findViewById<TableLayout>(R.id.tblPolicies).addView(vwItem)
                }
            }

            // Inbound cards are added only after every outbound card, so the table lists outbound
            // legs first.
            if (itinerary?.inbound != null) {

                for (inboundSegment in itinerary!!.inbound!!) {
                    // A null inbound segment stops only the inbound loop; cards already added stay
                    // in the table.
                    if (inboundSegment == null) break
                    val inflater = LayoutInflater.from(this)
                    val vwItem: RelativeLayout = inflater.inflate(R.layout.activity_fare_rules_row_layout, null) as RelativeLayout
                    val imgPlaneIcon = vwItem.findViewById(R.id.imgPlaneIcon) as ImageView
                    val tvwRoutes = vwItem.findViewById(R.id.tvwRoutes) as TextView
                    val tvwAirlineNamePolicy = vwItem.findViewById(R.id.tvwAirlineNamePolicy) as TextView
                    val tvwFlightNumberPolicy = vwItem.findViewById(R.id.tvwFlightNumberPolicy) as TextView
                    val tvwFareCheckRulesContent = vwItem.findViewById(R.id.tvwFareCheckRulesContent) as TextView
                    var tvwCancellationContent = vwItem.findViewById(R.id.tvwBaggageContent) as TextView
                    val tvwCancellationLabel = vwItem.findViewById(R.id.tvwCancellationLabel) as TextView
                    val tvwChangesLabel = vwItem.findViewById(R.id.tvwChangesLabel) as TextView
                    val tvwBaggageLabel = vwItem.findViewById(R.id.tvwBaggageLabel) as TextView
                    val tvwFareRulesLabel = vwItem.findViewById(R.id.tvwFareRulesLabel) as TextView
                    val relCardPoliciesDetails = vwItem.findViewById(R.id.relCardPoliciesDetails) as RelativeLayout

                    if (SystemLib.hmAirlineCodeAndDetails.containsKey(inboundSegment.airline)) {
                        tvwAirlineNamePolicy.text = SystemLib.hmAirlineCodeAndDetails[inboundSegment.airline]
                    }

                    imgPlaneIcon.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_inbound))
                    tvwRoutes.text = "${inboundSegment.departure} - ${inboundSegment.arrival}"
                    tvwFlightNumberPolicy.text = inboundSegment.flight_no
                    var fareRules = ""
                    for (fareRule in inboundSegment.fare_rules) {
                        // Same pipe splitting as outbound, but these pieces are not trimmed, so
                        // leading or trailing whitespace from the data is kept.
                        for (singleRule in fareRule.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }) fareRules += SystemLib.toTitleCase(singleRule) + "\n\n"
                    }
                    var baggages = "--"
                    if (inboundSegment.baggages.isNotEmpty()) {
                        baggages = ""
                        for (baggage in inboundSegment.baggages) {
                            baggages += "${SystemLib.toTitleCase(baggage.getBaggageType())} no fee up to ${baggage.baggage} ${baggage.getShortBaggageUnit()}\n"
                        }
                    }
                    tvwFareCheckRulesContent.text = fareRules
                    // Same precedence as outbound: the first entry's baggage_rule wins when it is
                    // non-empty.
                    val inboundBaggageRule = if (!inboundSegment.baggages.getOrNull(0)?.baggage_rule.isNullOrEmpty()) {
                        inboundSegment.baggages.getOrNull(0)?.baggage_rule
                    } else {
                        baggages
                    }
                    tvwCancellationContent.text = inboundBaggageRule.orEmpty()

                    if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                        relCardPoliciesDetails.setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)
                        imgPlaneIcon.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                        tvwRoutes.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                        tvwAirlineNamePolicy.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                        tvwFlightNumberPolicy.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                        tvwFlightNumberPolicy.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                        tvwCancellationLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                        tvwChangesLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                        tvwBaggageLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                        tvwFareRulesLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                        tvwCancellationContent.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                        tvwFareCheckRulesContent.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                        tvwCancellationContent.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                        tvwFareCheckRulesContent.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                    }
                    findViewById<TableLayout>(R.id.tblPolicies).addView(vwItem)

                }
            }
        }
    }

    /**
     * Builds at most two cards from pricing data: an outbound card when isOutboundFareRules is set
     * and an inbound card when isInboundFareRules is set. Each card's leg comes from the first
     * pax-type fare, and its complete flight number is the key that matches baggage segments and
     * fare-check rules.
     */
    private fun loadPolicies() {
        findViewById<TableLayout>(R.id.tblPolicies).removeAllViews()

        // The outbound leg is segment index 0 of the first pax-type fare. getOrNull yields null if
        // either list is too short, and the texts below then fall back to empty strings.
        if (isOutboundFareRules) {
            // --- Outbound ---
            val outboundSegment = flightInfoPricing?.perPaxTypeFare?.getOrNull(0)
                ?.segments?.getOrNull(0)

            val inflater = LayoutInflater.from(this@FareRulesActivity)
            val vwItem = inflater.inflate(R.layout.activity_fare_rules_row_layout, null) as RelativeLayout

            val imgPlaneIcon = vwItem.findViewById<ImageView>(R.id.imgPlaneIcon)
            val tvwRoutes = vwItem.findViewById<TextView>(R.id.tvwRoutes)
            val tvwAirlineNamePolicy = vwItem.findViewById<TextView>(R.id.tvwAirlineNamePolicy)
            val tvwFlightNumberPolicy = vwItem.findViewById<TextView>(R.id.tvwFlightNumberPolicy)
            val tvwCancellationContent = vwItem.findViewById<TextView>(R.id.tvwCancellationContent)
            val tvwChangesContent = vwItem.findViewById<TextView>(R.id.tvwChangesContent)
            val tvwBaggageLabel = vwItem.findViewById<TextView>(R.id.tvwBaggageLabel)
            val tvwBaggageContent = vwItem.findViewById<TextView>(R.id.tvwBaggageContent)
            val tvwFareRulesLabel = vwItem.findViewById<TextView>(R.id.tvwFareRulesLabel)
            val tvwFareCheckRulesContent = vwItem.findViewById<TextView>(R.id.tvwFareCheckRulesContent)
            val relCardPoliciesDetails = vwItem.findViewById<RelativeLayout>(R.id.relCardPoliciesDetails)

            // Holds the leg's complete flight number, or "" when there is no leg. It is compared
            // with trimmed segment flight numbers and with fare-check flight lists.
            val airlineName = outboundSegment?.getCompleteFlightNumber() ?: ""

            imgPlaneIcon.setImageDrawable(ContextCompat.getDrawable(this@FareRulesActivity, R.mipmap.ic_outbound))
            tvwRoutes.text = outboundSegment?.getRoutes().orEmpty()
            // The flight number is written first and replaced by the airline name only when
            // marketCode is found in hmAirlineCodeAndDetails.
            tvwAirlineNamePolicy.text = outboundSegment?.getCompleteFlightNumber() ?: ""
            if (SystemLib.hmAirlineCodeAndDetails.containsKey(outboundSegment?.marketCode)) {
                tvwAirlineNamePolicy.text = SystemLib.hmAirlineCodeAndDetails[outboundSegment?.marketCode]
            }
            tvwFlightNumberPolicy.text = outboundSegment?.getCompleteFlightNumber() ?: ""

            // Every pax-type fare is visited, so the baggage text can accumulate one piece per
            // passenger type.
            val segments = flightInfoPricing?.perPaxTypeFare ?: ArrayList()

            var fareRules = ""
            for (segment in segments) {
                // An explicit baggageRule on this pax-type fare's first segment is used as is.
                // Only when it is null or empty is the adult allowance computed from segment
                // fields.
                if (!segment.segments.isNullOrEmpty()) {
                    val fareSegment = segment.segments?.getOrNull(0)
                    val updatedBagggage = fareSegment?.baggageRule

                    if (!updatedBagggage.isNullOrEmpty()) {
                        fareRules += updatedBagggage
                        // The view shows the text accumulated from all pax types so far, not just
                        // this one.
                        tvwBaggageContent.text = fareRules
                        Log.d("FareRulesActivity", "OutboundSegment: Baggage Rule: $fareRules")

                    } else {
                        for (fareSegment in segment.segments ?: ArrayList()) {
                            // Only a segment that matches this leg's flight number and has the ADT
                            // passenger type contributes. The break stops after the first such
                            // segment in this pax-type fare, and the outer loop then moves to the
                            // next pax type.
                            if (fareSegment.getCompleteFlightNumber().trim { it <= ' ' } == airlineName) {
                                if (fareSegment.ptc?.uppercase(Locale.ENGLISH) == "ADT") {
                                    // Code "N" counts pieces; any other code counts weight.
                                    // Examples: baggage 2 with "N" gives "2 PCS" and 1 gives "1
                                    // PC", while 23 with another code gives "23 KGS".
                                    val calculatedBaggage = when (fareSegment.baggageCode) {
                                        "N" -> if (fareSegment.baggage > 1) "${fareSegment.baggage} PCS" else "${fareSegment.baggage} PC"
                                        else -> if (fareSegment.baggage > 1) "${fareSegment.baggage} KGS" else "${fareSegment.baggage} KG"
                                    }
                                    fareRules += "ADULT NO FEE UP TO $calculatedBaggage\n"
                                    // The whole accumulated string is title-cased each time,
                                    // including any earlier baggageRule text.
                                    tvwBaggageContent.text = SystemLib.toTitleCase(fareRules)
                                    break
                                }
                            }
                        }
                    }
                }
            }


            var fareCheck = ""
            // A rule applies when any entry of its flightList equals this leg's flight number. The
            // break leaves that rule's flightList after the first match, and later rules can still
            // append their text.
            for (fareCheckRule in fareCheckRules) {
                for (flightNoAirline in fareCheckRule.flightList ?: ArrayList()) {
                    if (airlineName == flightNoAirline) {
                        // A matching rule whose fareRule is null is passed over, and the search
                        // continues through the same flightList.
                        if (fareCheckRule.fareRule != null) {

                            for (s in fareCheckRule.fareRule?.split("\\|".toRegex())?.dropLastWhile { it.isEmpty() }
                                ?: emptyList()) {
                                fareCheck += SystemLib.toTitleCase(s).trim() + "\n\n"
                            }
                            break
                        }
                    }
                }
            }

            // Hide labels if empty
            if (fareRules.trim { it <= ' ' }.isEmpty()) {
                // A trimmed empty string means neither baggage source produced text, so the label
                // and its content are hidden together rather than shown blank.
                tvwBaggageContent.visibility = View.GONE
                tvwBaggageLabel.visibility = View.GONE
            }
            // Fare-check text follows the same rule: its label and content are hidden together
            // when nothing was collected.
            if (fareCheck.trim { it <= ' ' }.isEmpty()) {
                tvwFareRulesLabel.visibility = View.GONE
                tvwFareCheckRulesContent.visibility = View.GONE
            }

            // Set content
            tvwCancellationContent.text = ""
            // The cancellation and changes texts are both cleared; this card fills only baggage
            // and fare-check text.
            tvwChangesContent.text = ""
            tvwFareCheckRulesContent.text = fareCheck

            // Theme
            if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                // Custom themes recolour the card, the icon and the texts; the FLYAKEED theme
                // keeps the layout's colours.
                relCardPoliciesDetails.setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)
                imgPlaneIcon.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                tvwRoutes.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                tvwAirlineNamePolicy.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                tvwFlightNumberPolicy.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                tvwFlightNumberPolicy.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                tvwBaggageLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                tvwFareRulesLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                tvwBaggageContent.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                tvwFareCheckRulesContent.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            }

            // The table was cleared at the top of the method, so the outbound card always precedes
            // the inbound one.
            findViewById<TableLayout>(R.id.tblPolicies).addView(vwItem)
        }

        // Mirrors the outbound block, using segment index 1 of the first pax-type fare for the leg
        // and index 1 of each pax-type fare for its baggageRule.
        if (isInboundFareRules) {
            // --- Inbound ---
            val inboundSegment = flightInfoPricing?.perPaxTypeFare?.getOrNull(0)
                ?.segments?.getOrNull(1)

            val inflater = LayoutInflater.from(this@FareRulesActivity)
            val vwItem = inflater.inflate(R.layout.activity_fare_rules_row_layout, null) as RelativeLayout

            val imgPlaneIcon = vwItem.findViewById<ImageView>(R.id.imgPlaneIcon)
            val tvwRoutes = vwItem.findViewById<TextView>(R.id.tvwRoutes)
            val tvwAirlineNamePolicy = vwItem.findViewById<TextView>(R.id.tvwAirlineNamePolicy)
            val tvwFlightNumberPolicy = vwItem.findViewById<TextView>(R.id.tvwFlightNumberPolicy)
            val tvwCancellationContent = vwItem.findViewById<TextView>(R.id.tvwCancellationContent)
            val tvwChangesContent = vwItem.findViewById<TextView>(R.id.tvwChangesContent)
            val tvwBaggageLabel = vwItem.findViewById<TextView>(R.id.tvwBaggageLabel)
            val tvwBaggageContent = vwItem.findViewById<TextView>(R.id.tvwBaggageContent)
            val tvwFareRulesLabel = vwItem.findViewById<TextView>(R.id.tvwFareRulesLabel)
            val tvwFareCheckRulesContent = vwItem.findViewById<TextView>(R.id.tvwFareCheckRulesContent)
            val relCardPoliciesDetails = vwItem.findViewById<RelativeLayout>(R.id.relCardPoliciesDetails)

            val airlineName = inboundSegment?.getCompleteFlightNumber() ?: ""

            imgPlaneIcon.setImageDrawable(ContextCompat.getDrawable(this@FareRulesActivity, R.mipmap.ic_inbound))
            // Without the orEmpty used for outbound, a missing leg passes null here, which a
            // TextView shows as empty.
            tvwRoutes.text = inboundSegment?.getRoutes()
            tvwAirlineNamePolicy.text = inboundSegment?.getCompleteFlightNumber() ?: ""
            if (SystemLib.hmAirlineCodeAndDetails.containsKey(inboundSegment?.marketCode)) {
                tvwAirlineNamePolicy.text = SystemLib.hmAirlineCodeAndDetails[inboundSegment?.marketCode]
            }
            tvwFlightNumberPolicy.text = inboundSegment?.getCompleteFlightNumber() ?: ""

            val segments = flightInfoPricing?.perPaxTypeFare ?: ArrayList()
            var fareRules = ""
            for (segment in segments) {
                if (!segment.segments.isNullOrEmpty()) {
                    // A pax-type fare with a single segment yields null here, so the
                    // computed-baggage branch runs for it.
                    val fareSegment = segment.segments?.getOrNull(1)
                    val updatedBagggage = fareSegment?.baggageRule

                    if (!updatedBagggage.isNullOrEmpty()) {
                        fareRules += updatedBagggage
                        tvwBaggageContent.text = fareRules
                        Log.d("FareRulesActivity", "InboundSegment: Baggage Rule: $fareRules")

                    } else {
                        for (fareSegment in segment.segments ?: ArrayList()) {
                            if (fareSegment.getCompleteFlightNumber().trim { it <= ' ' } == airlineName) {
                                if (fareSegment.ptc?.uppercase(Locale.ENGLISH) == "ADT") {
                                    val calculatedBaggage = when (fareSegment.baggageCode) {
                                        "N" -> if (fareSegment.baggage > 1) "${fareSegment.baggage} PCS" else "${fareSegment.baggage} PC"
                                        else -> if (fareSegment.baggage > 1) "${fareSegment.baggage} KGS" else "${fareSegment.baggage} KG"
                                    }
                                    fareRules += "ADULT NO FEE UP TO $calculatedBaggage\n"
                                    tvwBaggageContent.text = SystemLib.toTitleCase(fareRules)
                                    break
                                }
                            }
                        }
                    }
                }
            }

            var fareCheckRulesResult = ""
            for (fareCheckRule in fareCheckRules) {
                for (flightNoAirline in fareCheckRule.flightList ?: ArrayList()) {
                    if (airlineName == flightNoAirline) {
                        // A null fareRule appends nothing, through the safe call and the emptyList
                        // fallback, and the break still ends the scan of that rule's flightList.
                        for (s in fareCheckRule.fareRule?.split("\\|".toRegex())?.dropLastWhile { it.isEmpty() }
                            ?: emptyList()) {
                            fareCheckRulesResult += SystemLib.toTitleCase(s).trim { it <= ' ' } + "\n\n"
                        }
                        break
                    }
                }
            }

            // Hide labels if empty
            if (fareRules.trim { it <= ' ' }.isEmpty()) {
                tvwBaggageContent.visibility = View.GONE
                tvwBaggageLabel.visibility = View.GONE
            }
            if (fareCheckRulesResult.trim { it <= ' ' }.isEmpty()) {
                tvwFareRulesLabel.visibility = View.GONE
                tvwFareCheckRulesContent.visibility = View.GONE
            }

            // Only the fare-check and baggage texts are set on this card; the cancellation and
            // changes views keep their layout text.
            tvwFareCheckRulesContent.text = fareCheckRulesResult

            // Theme
            if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                relCardPoliciesDetails.setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)
                imgPlaneIcon.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                tvwRoutes.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                tvwAirlineNamePolicy.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                tvwFlightNumberPolicy.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                tvwFlightNumberPolicy.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                tvwBaggageLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                tvwFareRulesLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                tvwBaggageContent.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                tvwFareCheckRulesContent.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            }

            findViewById<TableLayout>(R.id.tblPolicies)!!.addView(vwItem)
        }
    }

    /**
     * The toolbar home button acts as back, and returning true marks every menu selection as
     * handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return true
    }

    /**
     * Runs only on a fresh launch: it plays the entry animation, copies the extras into fields and
     * then fills the table once.
     */
    private fun reallyCreate() {
        // custom slide transition
        if (FlyAkeedApp.getInstance()!!.isEnglish) {
            // In English the screen slides in from the right, and in other languages from the
            // left; finish plays the mirrored animation.
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        } else {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        }

        val intent = intent
        val extras = intent.extras

        // Without extras all flags stay false and all data stays empty, so loadPolicies runs and
        // adds no card.
        if (extras != null) {

            isFareRules = extras.getBoolean("IS_FARE_RULES", false)

            isFromBookingSummary = extras.getBoolean("IS_FROM_BOOKING_SUMMARY", false)
            isFromBookingDetails = extras.getBoolean("IS_FROM_BOOKING_DETAILS", false)

            isOutboundFareRules = extras.getBoolean("IS_OUTBOUND", false)
            isInboundFareRules = extras.getBoolean("IS_INBOUND", false)

            // getString with a default still returns a nullable type, so ?: "" makes it non-null.
            // Blank strings are not parsed, and the field keeps its default.
            val flightInfoPricingString = extras.getString("FLIGHT_INFO_PRICING", "") ?: ""
            if (flightInfoPricingString.isNotBlank()) {
                flightInfoPricing = gson.fromJson(flightInfoPricingString, RecommendationResponse.FlightInfoPricing::class.java)
            }

            val airFlightString = extras.getString("FARE_CHECK_RULES", "") ?: ""
            if (airFlightString.isNotBlank()) {

                // An anonymous TypeToken subclass keeps the ArrayList element type that erasure
                // would otherwise lose, so Gson builds FareCheckRule objects rather than maps.
                val recommendationType = object : TypeToken<ArrayList<RecommendationResponse.FareCheckRule>>() {

                }.type

                fareCheckRules = gson.fromJson(airFlightString, recommendationType)
            }

            val airFlightInfoString = extras.getString("AIR_FLIGHT_INFO", "") ?: ""
            if (airFlightInfoString.isNotBlank()) {
                airFlightInfo = gson.fromJson(airFlightInfoString, RecommendationResponse.AirFlightInfo::class.java)
            }

            // The booking values and the itinerary are read only on this path, so
            // loadFareRulesOnly has data only when IS_FROM_BOOKING_DETAILS was true.
            if (isFromBookingDetails) {
                bookingID = extras.getString("BOOKING_ID", "")
                isWaiting = extras.getBoolean("WAITING", false)
                isDetailsOnly = extras.getBoolean("DETAILS_ONLY", false)
                isHistoryDetails = extras.getBoolean("IS_HISTORY_DETAILS", false)
                val itineraryGson = extras.getString("ITINERARY_DATA", "")
                if (!TextUtils.isEmpty(itineraryGson)) {
                    val typeToken = object : TypeToken<BookingDetailsResponse.Itinerary>() {}.type
                    itinerary = gson.fromJson(itineraryGson, typeToken)

                }
            }


        }

        // The layout's own back button behaves like the system back.
        findViewById<ImageButton>(R.id.btnBack).setOnClickListener { _ -> onBackPressed() }

        // The loader is chosen only after every extra is parsed, because both loaders read the
        // fields set above.
        if (isFareRules) {
            loadFareRulesOnly()
        } else {
            loadPolicies()
        }

    }

    /**
     * Applies only for non-FLYAKEED themes, taking the action bar colour, status bar colour,
     * background view colour and root layout background from FlyAkeedApp resource ids. An action
     * bar must already be set, because supportActionBar is dereferenced with !!.
     */
    private fun setAppTheme() {
        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
            supportActionBar!!.setBackgroundDrawable(ColorDrawable(resources.getColor(FlyAkeedApp.getInstance()!!.primaryColorRes)))
            window.statusBarColor = ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.statusBarColorRes)
            findViewById<View>(R.id.vwBackground).setBackgroundColor(ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.primaryColorRes))
            findViewById<RelativeLayout>(R.id.activity_fare_rules).setBackgroundResource(FlyAkeedApp.getInstance()!!.fourthColor)
        }
    }
}
