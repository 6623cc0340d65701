/*
 * Shows the outbound flight search results in a RecyclerView and routes the user onward from the
 * flight they pick. Direct flights come first. Non-direct flights are kept in a separate copy and
 * are spliced in or out of the visible list by a show/hide button row. Each row shows price, seat
 * count, a cheapest label, the operating airline, or, for unavailable flights, a waitlist toggle.
 * Tapping an available flight opens a bottom sheet with segment and policy details, and its select
 * button writes the choice into the application singleton and SystemLib, logs analytics and starts
 * the next screen. Tapping an unavailable flight instead adds it to or removes it from the
 * waitlist selection, kept in sync between this adapter and SystemLib, and slides a next button in
 * or out. The caller should set the public fields (policy list, loading flag, recommendation,
 * auto-select) before rows are bound or clicked, because they are read at bind, holder-creation
 * and click time.
 */
package com.syribex.wcflyakeed.Adapters

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TextView

import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.facebook.appevents.AppEventsLogger
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.syribex.wcflyakeed.Activities.BookingSummaryActivity
import com.syribex.wcflyakeed.Activities.InboundFlightsActivity
import com.syribex.wcflyakeed.Activities.LoginOtpActivity
import com.syribex.wcflyakeed.Activities.OutboundFlightsActivity
import com.syribex.wcflyakeed.ApiModels.FlightList2
import com.syribex.wcflyakeed.ApiModels.Outbound
import com.syribex.wcflyakeed.ApiModels.PurposeFlightResponse
import com.syribex.wcflyakeed.ApiModels.Segment
import com.syribex.wcflyakeed.ApiModels.SettingsResponse
import com.syribex.wcflyakeed.Classes.Environments
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Libraries.ApiLibrary
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.Realm.RealmLib
import com.syribex.wcflyakeed.ui.passenger.PassengerSelectionActivity
import com.syribex.wcflyakeed.utils.setBackgroundTint
import com.syribex.wcflyakeed.utils.setImageTint
import com.syribex.wcflyakeed.utils.setTextColorRes
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme

import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Locale

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The adapter must be built with an Activity context: both constructors cast it to Activity, and
 * the bottom sheet's select button casts it to OutboundFlightsActivity. The backing list is
 * renderFlights, and every structural change to it is followed by notifyDataSetChanged rather than
 * finer notifications.
 */
class DepartureListAdapter : RecyclerView.Adapter<DepartureListAdapter.DepartureListAdapterViewHolder> {
    /**
     * While true, the bottom sheet shows a loading message instead of policy reasons, the inbound
     * policy list is not put into the next intent, and the flag itself is passed on as
     * IS_LOADING_POLICIES.
     */
    var isLoadingPolicies: Boolean = false
    /**
     * Formatted into the two HTML policy labels of the bottom sheet when the selected flight is
     * out of policy.
     */
    var companyNamePolicy: String? = ""
    /**
     * Passed on as RET_FLIGHT_NO, but only while isAutoSelectAFlight is true.
     */
    var strRetFlightNoRecommend: String? = ""
    /**
     * Read only when a show/hide button holder is created: during a pending auto-select, false
     * makes the button start in its expanded "hide" state.
     */
    var isDirectFlightRecommended: Boolean = false
    /**
     * Its flightNumber is the key that the auto-select in onBindViewHolder matches rows against,
     * and it is forwarded as DEP_FLIGHT_NO when auto-select is on.
     */
    var recommendedFlight: Outbound? = null

    /**
     * Log tag for the airport-name lookup callbacks.
     */
    private var TAG = "OutboundFlightsActivity"

    /**
     * Used for resources, inflation, analytics and starting activities; it must be an Activity,
     * and for the select button to work, an OutboundFlightsActivity.
     */
    internal var mContext: Context

    /**
     * The list the RecyclerView displays, and every adapter position indexes into it. It holds the
     * direct flights, possibly one placeholder entry for the show/hide button, and, when expanded,
     * the non-direct flights appended after it.
     */
    var renderFlights = ArrayList<Outbound>()

    /**
     * Private copy of the non-direct flights. The show/hide toggle appends it to renderFlights as
     * a block and later removes its entries again.
     */
    var renderNonDirectFlightsList = ArrayList<Outbound>()

    /**
     * Serialized with Gson into the INBOUND_POLICY_ARRAY extra when a flight is chosen and
     * policies are not still loading.
     */
    var inboundFlightsPolicyList = ArrayList<PurposeFlightResponse.Inbound>()

    /**
     * Unavailable flights picked for the waitlist, keyed by outBoundID. Keys are unique and
     * insertion order is kept. A non-empty map keeps the next button shown, and the map is cleared
     * once a flight is chosen from the bottom sheet.
     */
    var selectedUnavailableRenders = LinkedHashMap<String, Outbound>()

    /**
     * The four colour resources are read once, at construction. The !! throws NullPointerException
     * if the application instance is not yet set.
     */
    private var primaryColorRes: Int = FlyAkeedApp.instance!!.primaryColorRes
    private var secondaryColorRes: Int = FlyAkeedApp.instance!!.secondaryColorRes
    private var tertiaryColorRes: Int = FlyAkeedApp.instance!!.tertiaryColorRes
    private var statusBarColorRes: Int = FlyAkeedApp.instance!!.statusBarColorRes

    private var appSettings: SettingsResponse? = FlyAkeedApp.instance?.settings

    private lateinit var realmLib: RealmLib

    private lateinit var inflater: AsyncLayoutInflater

    /**
     * Taken from the application singleton at construction. It decides the bottom sheet's price
     * label and button text, which screen follows, and the travel type in analytics.
     */
    private var isRoundTrip: Boolean = false

    /**
     * Count shown inside the show/hide button labels.
     */
    internal var nNonDirectTotalFlights: Int = 0

    /**
     * The coordinatorLayoutMain view of the hosting activity, used as the parent for the snackbar
     * error. It is null if the activity layout has no view with that id.
     */
    private var mRootView: View? = null

    /**
     * The button that slides in while at least one unavailable flight is selected for the
     * waitlist.
     */
    private var btnUnavailableNext: Button? = null

    /**
     * When true, each row shows the from/to route codes; otherwise they are hidden.
     */
    private val hasAllAirports: Boolean

    /**
     * getItemViewType yields the button type only while this is true, so a placeholder entry
     * otherwise binds as a normal flight row.
     */
    var hasShowHideMore: Boolean = false

    private var mOutboundActivity: OutboundFlightsActivity? = null

    /**
     * When set, the first bound row whose flight number matches recommendedFlight is clicked
     * automatically.
     */
    var isAutoSelectAFlight: Boolean = false

    /**
     * One-shot guard for the automatic click. It is set as soon as the click is posted, and it
     * also stops a pending auto-select from forcing the show/hide button into its expanded state.
     */
    private var isAutoSelectedTriggered: Boolean = false

    /**
     * For change requests, rows hide seat and price info and show a "select" label in place of the
     * amount, and the bottom sheet hides the waiting-policies block.
     */
    private val isChangeRequest: Boolean

    /**
     * Forwarded as the CHANGE_REQ_AIRLINE extra when a flight is chosen.
     */
    private val strAirlineIataForChangeRequest: String

    /**
     * The three stop filters are set only by the second constructor. They decide which flights the
     * list starts with and whether the show/hide button starts expanded.
     */
    private var isNoStopsSelectedFilter: Boolean = false

    private var isOneStopSelectedFilter: Boolean = false

    private var isTwoOrMoreStopsSelectedFilter: Boolean = false

    /**
     * Expanded state of the show/hide toggle: true while the non-direct flights are part of
     * renderFlights. It is reset every time a button holder is created.
     */
    var isShowHideWithStops: Boolean = false

    /**
     * The ordinals are the integer view types returned by getItemViewType and compared in
     * onCreateViewHolder and onBindViewHolder.
     */
    enum class VIEW_TYPE {
        FLIGHT, BTN_SHOW_HIDE
    }

    /**
     * Builds the list in its collapsed form: direct flights, then one placeholder entry if
     * isShowHide is true. The input lists are copied into new ArrayLists, so adding to or removing
     * from renderFlights later does not change the caller's lists.
     */
    constructor(mContext: Context, renderDirectFlights: ArrayList<Outbound>, renderNonDirectFlights: ArrayList<Outbound>, btnNext: Button, isShowHide: Boolean, hasAllAirports: Boolean, nNonDirects: Int, isChangeRequest: Boolean, strAirlineIataForChangeRequest: String) {
        this.mContext = mContext
        this.hasAllAirports = hasAllAirports
        this.isChangeRequest = isChangeRequest
        this.strAirlineIataForChangeRequest = strAirlineIataForChangeRequest

        realmLib = RealmLib(mContext)

        renderFlights = ArrayList()
        renderFlights.addAll(renderDirectFlights)

        inflater = AsyncLayoutInflater(mContext)

        isRoundTrip = FlyAkeedApp.instance != null && FlyAkeedApp.instance!!.isRoundTrip

        renderNonDirectFlightsList = ArrayList()
        renderNonDirectFlightsList.addAll(renderNonDirectFlights)

        TAG = "OutboundFlightsActivity"

        nNonDirectTotalFlights = nNonDirects

        // The cast throws ClassCastException if the context is not an Activity, so the adapter
        // cannot be built from an application context.
        mRootView = (mContext as Activity).window.decorView.findViewById(R.id.coordinatorLayoutMain)

        btnUnavailableNext = btnNext

        hasShowHideMore = isShowHide

        // The placeholder goes after the direct flights, so non-direct flights appended by the
        // toggle appear below the button.
        if (hasShowHideMore)
            renderFlights.add(Outbound(hasShowHideMore))

        if (mContext is OutboundFlightsActivity)
            mOutboundActivity = mContext
    }

    /**
     * Runs the primary constructor first, then rebuilds renderFlights from the stop filters.
     * Without the non-stop filter the direct flights are dropped. A placeholder is added whenever
     * there are non-direct flights, and they follow it if the one-stop or two-plus filter is on.
     * Example: nonStop=false, oneStop=true, three non-direct flights gives [placeholder, nd1, nd2,
     * nd3]; nonStop=true with no other filter gives [direct..., placeholder].
     */
    constructor(mContext: Context, renderDirectFlights: ArrayList<Outbound>, renderNonDirectFlights: ArrayList<Outbound>, btnNext: Button, isShowHide: Boolean, hasAllAirports: Boolean, nNonDirects: Int, nonStop: Boolean, oneStop: Boolean, twoMoreStops: Boolean, isChangeRequest: Boolean, airlineSelectedForChangeReq: String) : this(mContext, renderDirectFlights, renderNonDirectFlights, btnNext, isShowHide, hasAllAirports, nNonDirects, isChangeRequest, airlineSelectedForChangeReq) {

        realmLib = RealmLib(mContext)

        renderFlights = ArrayList()
        renderFlights.addAll(renderDirectFlights)

        renderNonDirectFlightsList = ArrayList()
        renderNonDirectFlightsList.addAll(renderNonDirectFlights)

        TAG = "OutboundFlightsActivity"

        nNonDirectTotalFlights = nNonDirects

        mRootView = (mContext as Activity).window.decorView.findViewById(R.id.coordinatorLayoutMain)

        btnUnavailableNext = btnNext

        isRoundTrip = FlyAkeedApp.instance != null && FlyAkeedApp.instance!!.isRoundTrip

        // The filters must be stored before the list is rebuilt below, and before any button
        // holder is created, which reads them to pick its initial label.
        this.isNoStopsSelectedFilter = nonStop
        this.isOneStopSelectedFilter = oneStop
        this.isTwoOrMoreStopsSelectedFilter = twoMoreStops

        hasShowHideMore = isShowHide

        // The primary constructor's list is discarded here, including any placeholder it appended,
        // because renderFlights was replaced above.
        if (!this.isNoStopsSelectedFilter)
            renderFlights.clear()

        if (renderNonDirectFlights.size > 0)
            renderFlights.add(Outbound(true))

        if (this.isOneStopSelectedFilter || this.isTwoOrMoreStopsSelectedFilter)
            renderFlights.addAll(renderNonDirectFlightsList)

        if (mContext is OutboundFlightsActivity)
            mOutboundActivity = mContext
    }

    /**
     * Appends the non-direct flights to the end of renderFlights, after the placeholder. The
     * caller must notify the adapter afterwards. The toggle calls it only from the collapsed
     * state, so the entries are not added twice.
     */
    fun addNonDirectFlights() {
        renderFlights.addAll(renderNonDirectFlightsList)
    }

    override fun getItemCount(): Int {
        return renderFlights.size
    }

    /**
     * Only entries with isShowHide set become the button, and only while hasShowHideMore is true.
     * The !! throws if an entry of the list is null.
     */
    override fun getItemViewType(position: Int): Int {
        val render: Outbound? = renderFlights[position]

        if (hasShowHideMore && render!!.isShowHide) {
            return VIEW_TYPE.BTN_SHOW_HIDE.ordinal
        }
        return VIEW_TYPE.FLIGHT.ordinal
    }

    /**
     * Inflates a full flight row for FLIGHT and the single-button layout for any other type. The
     * holder wires only the views for its own type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DepartureListAdapterViewHolder {
        val holder: DepartureListAdapterViewHolder?

        if (viewType == VIEW_TYPE.FLIGHT.ordinal) {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.flights_layout_row, parent, false)

            holder = DepartureListAdapterViewHolder(v, VIEW_TYPE.FLIGHT)
        } else {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.button_show_hide_more_layout, parent, false)

            holder = DepartureListAdapterViewHolder(v, VIEW_TYPE.BTN_SHOW_HIDE)
        }

        return holder
    }

    /**
     * Binding order matters. Unavailable and available rows first set their own visibilities and
     * texts. Then the first segment sets the operating airline, shared fields are filled, the
     * change-request override replaces price info, the first row gets its highlight, and finally
     * the optional auto-select fires. Drawables and colours are set on every bind because holders
     * are recycled between cheapest, available and unavailable flights.
     */
    override fun onBindViewHolder(holder: DepartureListAdapterViewHolder, position: Int) {
        val render: Outbound = renderFlights[position]

        if (holder.itemViewType == VIEW_TYPE.FLIGHT.ordinal) {
            val mDrawableUnavailableSeat = ContextCompat.getDrawable(mContext, R.mipmap.ic_unavailable_seat)
            val mDrawableCheapest = ContextCompat.getDrawable(mContext, R.mipmap.ic_seat_cheapest)
            val mDrawableSeatAvailable = ContextCompat.getDrawable(mContext, R.mipmap.ic_seat_available)

            val formattedDepTime: String?
            val formattedArrTime: String?
            val formattedCurrency: String?
            val formattedPrice: String?

            if (!render.isAvailable_2) {
                // An unavailable row has no times or price; it shows the waitlist label and icon
                // instead. Both follow render.isSelected, so a recycled or rebound row shows the
                // current waitlist state.
                formattedDepTime = ""
                formattedArrTime = ""
                formattedCurrency = ""
                formattedPrice = ""

                holder.tvwCurrency.visibility = View.GONE
                holder.tvwAmount.visibility = View.GONE
                holder.tvwPromoAmount.visibility = View.GONE
                holder.tvwSelectLabel.visibility = View.GONE
                holder.imgSeat.visibility = View.GONE
                holder.relSeatCount.visibility = View.GONE
                holder.tvwWaitingLabel.visibility = View.VISIBLE
                holder.imgAddWaiting.visibility = View.VISIBLE
                holder.imgAddWaiting.setImageDrawable(ContextCompat.getDrawable(mContext, if (render.isSelected) R.drawable.ic_circle_check_tertiary else R.drawable.ic_rounded_add_tertiary))
                holder.tvwWaitingLabel.text = mContext.getString(if (render.isSelected) R.string.added_to_waitlist else R.string.join_wait_list)
            } else {
                // A null formatted time becomes an empty string so the row never shows the text
                // "null".
                formattedDepTime = if (render.depTimeFormatted != null) {
                    render.depTimeFormatted
                } else {
                    ""
                }

                formattedArrTime = if (render.arrTimeFormatted != null) {
                    render.arrTimeFormatted
                } else {
                    ""
                }

                formattedCurrency = render.getCurrency(mContext)

                // computedPrice is overwritten with price_2 on each bind, just before
                // formattedComputedPrice is read; the bottom sheet later reads computedPrice from
                // this same object for its promo total.
                render.computedPrice = render.price_2
                formattedPrice = render.formattedComputedPrice

                holder.tvwRouteFrom.text = render.from
                holder.tvwRouteTo.text = render.to

                if (hasAllAirports) {
                    holder.tvwRouteFrom.visibility = View.VISIBLE
                    holder.tvwRouteTo.visibility = View.VISIBLE
                } else {
                    holder.tvwRouteFrom.visibility = View.GONE
                    holder.tvwRouteTo.visibility = View.GONE
                }

                // The airline logo's transition name is the flight's outBoundID.
                ViewCompat.setTransitionName(holder.imgAirportLogo, render.outBoundID)

                holder.tvwCurrency.visibility = View.VISIBLE
                holder.tvwAmount.visibility = View.VISIBLE
                holder.tvwWaitingLabel.visibility = View.GONE
                holder.imgAddWaiting.visibility = View.GONE

                // The struck-through old price plus currency appears only when hasPromo is true
                // and at least one promotion info entry exists; otherwise it is hidden so a
                // recycled row loses it.
                if (render.hasPromo()) {
                    if (render.flights_promotion_info != null && !render.flights_promotion_info!!.isEmpty()) {
                        holder.tvwPromoAmount.visibility = View.VISIBLE
                        val promoCurrencyLabel: String = render.formattedOldPrice + " " + formattedCurrency
                        holder.tvwPromoAmount.text = promoCurrencyLabel
                    } else {
                        holder.tvwPromoAmount.visibility = View.GONE
                    }
                } else {
                    holder.tvwPromoAmount.visibility = View.GONE
                }

                // The badge count is the first entry of the outbound fare's seats, parsed as an
                // Int. A missing recommendation, fare or seat list, or a non-numeric first entry,
                // leaves it at 0.
                var nSeatCount = 0
                if (render.recommendation != null && render.recommendation!!.outBoundFare != null && render.recommendation!!.outBoundFare?.seats != null && !render.recommendation!!.outBoundFare?.seats?.isEmpty()!! && render.recommendation!!.outBoundFare?.seats != null) {
                    nSeatCount = render.recommendation!!.outBoundFare?.seats?.first()?.toIntOrNull()
                            ?: 0
                }

                // The seat badge shows only for a count below 9 other than 0, and never for change
                // requests. Example: "4" shows a badge of 4, while "9" or "0" hide it.
                if ((nSeatCount < 9) && (nSeatCount != 0 && !isChangeRequest)) {
                    holder.relSeatCount.visibility = View.VISIBLE
                } else {
                    holder.relSeatCount.visibility = View.GONE
                }


                // Cheapest flights get the violet label, cheapest seat icon and badge background;
                // others get the accent colour and the available icon. The out-of-policy block is
                // hidden on both paths.
                if (render.isCheapest) {
                    holder.tvwSelectLabel.visibility = View.VISIBLE
                    holder.imgSeat.visibility = View.VISIBLE
                    holder.relOutOfPolicy.visibility = View.GONE

                    holder.tvwSelectLabel.text = mContext.getString(R.string.cheapest)
                    holder.tvwSelectLabel.setTextColor(ContextCompat.getColor(mContext, R.color.colorViolet))

                    holder.tvwSeatCount.text = nSeatCount.toString()
                    holder.imgSeat.setImageDrawable(mDrawableCheapest)
                    holder.relSeatCount.background = ContextCompat.getDrawable(mContext, R.drawable.bg_color_seatcount_cheapest)

                    holder.tvwCurrency.setTextColor(ContextCompat.getColor(mContext, R.color.colorViolet))
                    holder.tvwAmount.setTextColor(ContextCompat.getColor(mContext, R.color.colorViolet))

                } else {
                    holder.tvwSelectLabel.visibility = View.VISIBLE
                    holder.imgSeat.visibility = View.VISIBLE
                    holder.relOutOfPolicy.visibility = View.GONE

                    holder.tvwSelectLabel.text = mContext.getString(R.string.available2)
                    holder.tvwSelectLabel.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent))

                    holder.tvwCurrency.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent))
                    holder.tvwAmount.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent))

                    holder.tvwSeatCount.text = nSeatCount.toString()
                    holder.imgSeat.setImageDrawable(mDrawableSeatAvailable)
                    holder.relSeatCount.background = ContextCompat.getDrawable(mContext, R.drawable.bg_color_seatcount_available)

                    // Under any theme other than the one compared against, the label and price
                    // take the eighth theme colour instead of the accent colour.
                    if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
                        holder.tvwSelectLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)

                        holder.tvwCurrency.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
                        holder.tvwAmount.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
                    }
                }

            }

            // Only the first segment decides the "operated by" line. It shows only when that
            // segment's operating code is set and differs from its market code.
            if (render.segments != null && ! render.segments!!.isEmpty()) {
                //operating
                val segment: Segment? = render.segments!!.first()
                if (segment?.operatingCode != null) {
                    if (segment.operatingCode != segment.marketCode) {
                        holder.relOperatingAirline.visibility = View.VISIBLE

                        // The name comes from the first source that has the code: bookable
                        // airlines, keyed by the upper-cased code; then airlineDetailsHashMap in
                        // English, or Arabic with English as fallback when the Arabic name is
                        // empty; then hmAirlineCodeAndDetails. The last two are looked up with the
                        // code as given.
                        if (FlyAkeedApp.hmBookableAirlines.containsKey(segment.operatingCode!!.toUpperCase(Locale.ENGLISH))) {
                            holder.tvwOperatingAirline.text = FlyAkeedApp.hmBookableAirlines[segment.operatingCode!!.toUpperCase(Locale.ENGLISH)]?.name
                        } else {
                            if (SystemLib.airlineDetailsHashMap.containsKey(segment.operatingCode)) {
                                if (FlyAkeedApp.instance != null && FlyAkeedApp.instance!!.isEnglish) {
                                    holder.tvwOperatingAirline.text = SystemLib.airlineDetailsHashMap[segment.operatingCode]?.en
                                } else {
                                    val ar: String? = SystemLib.airlineDetailsHashMap[segment.operatingCode]?.ar
                                    if (ar == "") {
                                        holder.tvwOperatingAirline.text = SystemLib.airlineDetailsHashMap[segment.operatingCode]?.en
                                    } else {
                                        holder.tvwOperatingAirline.text = ar
                                    }
                                }
                            } else if (SystemLib.hmAirlineCodeAndDetails.containsKey(segment.operatingCode)) {
                                holder.tvwOperatingAirline.text = SystemLib.hmAirlineCodeAndDetails[segment.operatingCode]
                            }
                        }
                    } else {
                        holder.relOperatingAirline.visibility = View.GONE
                    }
                } else {
                    holder.relOperatingAirline.visibility = View.GONE
                }
            }

            // Shared by both branches; for unavailable rows these strings are empty, so the time
            // and price fields are blank.
            holder.tvwCurrency.text = formattedCurrency ?: ""
            // In the Dev environment the row also shows flight id, availability and market code
            // for debugging; elsewhere it shows only the complete flight number.
            holder.tvwOutBoundId.text = if (ApiLibrary.flyAkeedEnvironment == Environments.Dev) "flightNumber: " + render.completeFlightNumber + " \n flightId: " + render.flightID + " \n isAvailable: " + render.isAvailable_2 + " \n marketCode: " + render.marketCode else render.completeFlightNumber
            holder.tvwAmount.text = formattedPrice ?: ""
            holder.tvwTimeFrom.text = formattedDepTime ?: ""
            holder.tvwTimeTo.text = formattedArrTime ?: ""

            holder.tvwDurations.text = render.getDurations(mContext)

            holder.imgAirportLogo.setImageDrawable(SystemLib.getAirlineIcon(render.marketCode, mContext))

            // Runs after the branches above so it wins: change requests hide the seat icon and
            // label and show a "select" prompt where the amount would be, with no currency.
            if (isChangeRequest) {
                holder.imgSeat.visibility = View.GONE
                holder.tvwSelectLabel.visibility = View.GONE
                holder.tvwSelectLabel.visibility = View.GONE
                holder.tvwAmount.text = mContext.getString(R.string.select)
                holder.tvwAmount.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent))
                holder.tvwCurrency.text = ""
            }

            // Only the row at position 0 gets the highlight strip, tinted with the primary colour
            // under any theme other than the one compared against. All other rows hide it, which
            // resets recycled holders.
            if (position == 0) {
                holder.viewBackgroundColor.visibility = View.VISIBLE
                if (FlyAkeedApp.instance?.appColorTheme !=  AppTheme.FLYAKEED)
                    holder.viewBackgroundColor.setBackgroundColor(ContextCompat.getColor(holder.viewBackgroundColor.context, primaryColorRes))
            } else {
                holder.viewBackgroundColor.visibility = View.GONE
            }

        }

        // Auto-select fires at most once per adapter. It fires on the first bind of a row whose
        // flightNumber equals the recommended flight's. It only happens when that row is actually
        // bound, so a row never scrolled into view is never clicked. The click is posted to run
        // after layout, and the flag is set at once so later binds do not post it again.
        if (isAutoSelectAFlight && !isAutoSelectedTriggered) {
            // If recommendedFlight is null the comparison is against null, so only a row whose own
            // flightNumber is null would match.
            if (render.flightNumber == recommendedFlight?.flightNumber) {
                holder.itemView.post { holder.cardFlightItem.callOnClick() }
                isAutoSelectedTriggered = true
            }
        }

    }

    /**
     * One holder class serves both view types, so only the lateinit fields for its own type are
     * assigned. Reading a flight-row field on a button holder throws
     * UninitializedPropertyAccessException.
     */
    inner class DepartureListAdapterViewHolder : RecyclerView.ViewHolder {
        /**
         * Gives code holding a view holder a reference back to the adapter that created it.
         */
        val adapter get() = this@DepartureListAdapter
        lateinit var relFlightItem: RelativeLayout
        lateinit var relItem: RelativeLayout
        lateinit var relSeatCount: RelativeLayout
        lateinit var relOutOfPolicy: RelativeLayout
        lateinit var relOperatingAirline: RelativeLayout

        lateinit var tvwSeatCount: TextView
        lateinit var tvwRouteFrom: TextView
        lateinit var tvwRouteTo: TextView
        lateinit var tvwTimeTo: TextView
        lateinit var tvwTimeFrom: TextView
        lateinit var tvwSelectLabel: TextView
        lateinit var tvwWaitingLabel: TextView
        lateinit var tvwOutOfPolicyLabel: TextView
        lateinit var tvwPromoAmount: TextView
        lateinit var tvwAmount: TextView
        lateinit var tvwCurrency: TextView
        lateinit var tvwOutBoundId: TextView
        lateinit var tvwDurations: TextView
        lateinit var tvwOperatingAirline: TextView

        lateinit var imgAirportLogo: ImageView
        lateinit var imgSeat: ImageView
        lateinit var imgPlaneDepart: ImageView
        internal lateinit var btnShowHideMore: Button

        lateinit var cardFlightItem: CardView

        lateinit var imgAddWaiting: ImageView
        lateinit var imgOutOfPolicy: ImageView

        lateinit var viewBackgroundColor: View
        lateinit var viewCircleLeft: View
        lateinit var viewCircleRight: View

        /**
         * Views are looked up once per holder and listeners attached here, so they are reused
         * across every bind of this holder.
         */
        constructor(itemView: View, viewType: VIEW_TYPE) : super(itemView) {
            when (viewType) {
                VIEW_TYPE.FLIGHT -> {
                    relSeatCount = itemView.findViewById(R.id.relSeatCount)
                    tvwSeatCount = itemView.findViewById(R.id.tvwSeatCount)
                    imgAirportLogo = itemView.findViewById(R.id.imgAirportLogo)
                    tvwOutBoundId = itemView.findViewById(R.id.tvwOutBoundId)
                    tvwTimeFrom = itemView.findViewById(R.id.tvwTimeFrom)
                    tvwDurations = itemView.findViewById(R.id.tvwDurations)
                    tvwTimeTo = itemView.findViewById(R.id.tvwTimeTo)
                    tvwAmount = itemView.findViewById(R.id.tvwAmount)
                    tvwCurrency = itemView.findViewById(R.id.tvwCurrency)
                    tvwSelectLabel = itemView.findViewById(R.id.tvwSelectLabel)
                    tvwWaitingLabel = itemView.findViewById(R.id.tvwWaitingLabel)
                    tvwOutOfPolicyLabel = itemView.findViewById(R.id.tvwOutOfPolicyLabel)
                    imgSeat = itemView.findViewById(R.id.imgSeat)
                    imgPlaneDepart = itemView.findViewById(R.id.imgPlaneDepart)
                    relItem = itemView.findViewById(R.id.relItem)
                    relFlightItem = itemView.findViewById(R.id.relFlightItem)
                    relOutOfPolicy = itemView.findViewById(R.id.relOutOfPolicy)
                    viewBackgroundColor = itemView.findViewById(R.id.viewBackgroundColor)
                    cardFlightItem = itemView.findViewById(R.id.cardFlightItem)
                    imgAddWaiting = itemView.findViewById(R.id.imgAddWaiting)
                    imgOutOfPolicy = itemView.findViewById(R.id.imgOutOfPolicy)
                    tvwPromoAmount = itemView.findViewById(R.id.tvwPromoAmount)

                    relOperatingAirline = itemView.findViewById(R.id.relOperatingAirline)
                    tvwOperatingAirline = itemView.findViewById(R.id.tvwOperatingAirline)
                    tvwRouteFrom = itemView.findViewById(R.id.tvwRouteFrom)
                    tvwRouteTo = itemView.findViewById(R.id.tvwRouteTo)

                    viewCircleLeft = itemView.findViewById(R.id.viewCircleLeft)
                    viewCircleRight = itemView.findViewById(R.id.viewCircleRight)

                    // Assigning paintFlags replaces the existing flags with the strike-through
                    // flag alone, so the old promo price is drawn crossed out.
                    tvwPromoAmount.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG

                    // Reads the position from the holder at click time, so it refers to the flight
                    // currently bound to this holder.
                    cardFlightItem.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            // The position is captured before notifyDataSetChanged, because after
                            // that call bindingAdapterPosition reports NO_POSITION until the next
                            // layout.
                            val selectedPosition: Int = bindingAdapterPosition
                            notifyDataSetChanged()

                            // NO_POSITION means the holder is no longer bound to an item, for
                            // example during removal, so the click is ignored.
                            if (selectedPosition == RecyclerView.NO_POSITION) return
                            val render: Outbound? = renderFlights[selectedPosition]

                            if (render != null) {
                                // Unavailable flights toggle their waitlist selection in place;
                                // available flights open the details bottom sheet instead.
                                if (!render.isAvailable_2) {
                                    render.isSelected = !render.isSelected
                                    selectOrUnselectUnavailableFlights(render, tvwWaitingLabel, imgAddWaiting)
                                } else {
                                    viewFlightDetails(render, this@DepartureListAdapterViewHolder)
                                }
                            }
                        }
                    })

                    // Theme tints for the card, side circles and texts are applied once per holder
                    // here; per-bind colour changes in onBindViewHolder may override the amount
                    // and currency colours.
                    if (FlyAkeedApp.instance!!.appColorTheme !=  AppTheme.FLYAKEED) {
                        relItem.setBackgroundTint(FlyAkeedApp.instance!!.fifthColor)

                        viewCircleLeft.setBackgroundTint(FlyAkeedApp.instance!!.fourthColor)
                        viewCircleRight.setBackgroundTint(FlyAkeedApp.instance!!.fourthColor)

                        tvwTimeFrom.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
                        tvwTimeTo.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)

                        tvwAmount.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
                        tvwCurrency.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)

                        tvwOutBoundId.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
                    }
                }
                // The button holder wires its toggle and sets its initial label each time such a
                // holder is created, which also resets isShowHideWithStops.
                VIEW_TYPE.BTN_SHOW_HIDE -> {
                    btnShowHideMore = itemView.findViewById(R.id.btnShowHideMore)

                    // toggles the non-direct flights in the list
                    val showHideButtonClick: View.OnClickListener = object : View.OnClickListener {
                        // Labels are built on each click from the current non-direct count.
                        // Collapsing removes the non-direct entries from renderFlights; expanding
                        // appends them after the button.
                        override fun onClick(v: View) {
                            val showText: String = mContext.getString(R.string.show_nondirect_flights, nNonDirectTotalFlights.toString())
                            val hideText: String = mContext.getString(R.string.hide_nondirect_flights, nNonDirectTotalFlights.toString())

                            if (isShowHideWithStops) {
                                renderFlights.removeAll(renderNonDirectFlightsList)
                                btnShowHideMore.text = showText
                                isShowHideWithStops = false
                            } else {
                                addNonDirectFlights()
                                btnShowHideMore.text = hideText
                                isShowHideWithStops = true
                            }
                            // The whole list is rebound because a block of rows was inserted or
                            // removed below the button.
                            notifyDataSetChanged()
                        }
                    }

                    btnShowHideMore.setOnClickListener(showHideButtonClick)

                    // Starts collapsed unless a stop filter is on or a non-direct auto-select is
                    // pending. Since && binds tighter than ||, the test reads: oneStop or twoPlus
                    // or (autoSelect and not triggered and not direct-recommended). This changes
                    // only the label and flag, not renderFlights, so the list must already hold
                    // the non-direct flights for the two to match.
                    val btnShowText: String? = mContext.getString(R.string.show_nondirect_flights, nNonDirectTotalFlights.toString())
                    val btnHideText: String? = mContext.getString(R.string.hide_nondirect_flights, nNonDirectTotalFlights.toString())

                    btnShowHideMore.text = btnShowText
                    isShowHideWithStops = false
                    if (isOneStopSelectedFilter || isTwoOrMoreStopsSelectedFilter || isAutoSelectAFlight && !isAutoSelectedTriggered && !isDirectFlightRecommended) {
                        btnShowHideMore.text = btnHideText
                        isShowHideWithStops = true
                    }
                }
            }

        }

    }

    /**
     * Builds and shows a bottom sheet for one flight. It shows the price (less the first promotion
     * discount if any), then one row per segment with times, airports, airline, services and an
     * optional layover row. After that come the policy reasons, sorted into auto-reject and other
     * tables. The select button's listener then moves on to the next screen.
     */
    internal fun viewFlightDetails(renderSelected: Outbound, holder: DepartureListAdapterViewHolder) {
        val mBottomSheetDialog: BottomSheetDialog = BottomSheetDialog(mContext)
        // Inflated with a null parent because the view is handed to the dialog with
        // setContentView.
        val sheetView: View = (mContext as Activity).layoutInflater.inflate(R.layout.bottom_flight_details_layout, null)
        mBottomSheetDialog.setContentView(sheetView)

        val tblFlights: TableLayout = sheetView.findViewById(R.id.tblFlights)

        val lnrMain: LinearLayout = sheetView.findViewById(R.id.lnrMain)
        val btnSelectFlight: Button = sheetView.findViewById(R.id.btnSelectFlight)
        val btnWaitList: Button = sheetView.findViewById(R.id.btnJoinWaitList)
        val relWaitingOtherDetails: RelativeLayout = sheetView.findViewById(R.id.relWaitingOtherDetails)
        val relWaitingPolicies: RelativeLayout = sheetView.findViewById(R.id.relWaitingPolicies)
        val relPurposeOfFlightDetails: RelativeLayout = sheetView.findViewById(R.id.relPurposeOfFlightDetails)
        val relPurposeOfFlightPolicies: RelativeLayout = sheetView.findViewById(R.id.relPurposeOfFlightPolicies)
        val relBudget: RelativeLayout = sheetView.findViewById(R.id.relBudget)
        val tblBudget: TableLayout = sheetView.findViewById(R.id.tblBudget)
        val tblPurposeOfFlight: TableLayout = sheetView.findViewById(R.id.tblPurposeOfFlight)
        val tvwWaitingCompanyPolicies: TextView = sheetView.findViewById(R.id.tvwWaitingCompanyPolicies)
        val tvwCompanyPolicies: TextView = sheetView.findViewById(R.id.tvwCompanyPolicies)
        val tvwTotalTrip: TextView = sheetView.findViewById(R.id.tvwTotalTrip)
        val tvwComputedPrice: TextView = sheetView.findViewById(R.id.tvwComputedPrice)
        val tvwCurrencyEstimated: TextView = sheetView.findViewById(R.id.tvwCurrencyEstimated)
        val tvwTotalEstimated: TextView = sheetView.findViewById(R.id.tvwTotalEstimated)
        val tvwTotalTripLabelEstimated: TextView = sheetView.findViewById(R.id.tvwTotalTripLabelEstimated)
        val tvwLoadingPolicies: TextView = sheetView.findViewById(R.id.tvwLoadingPolicies)
        val viewLine: View = sheetView.findViewById(R.id.line)
        val coordinatorLayoutHistoryMenu: CoordinatorLayout = sheetView.findViewById(R.id.fragment_history_menu_bottom)

        // Under any theme other than the one compared against, the price texts, select button and
        // sheet background take the theme's colours.
        if (FlyAkeedApp.instance!!.appColorTheme !=  AppTheme.FLYAKEED) {
            tvwTotalTrip.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwComputedPrice.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            btnSelectFlight.setBackgroundTint(FlyAkeedApp.instance!!.ninthColor)

            coordinatorLayoutHistoryMenu.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)

            tvwTotalTripLabelEstimated.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            tvwTotalEstimated.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
        }

        // Round trips label the total as a round-trip price.
        if (isRoundTrip) {
            tvwTotalTripLabelEstimated.text = mContext.getString(R.string.roundtrip_price)
        }

        // Shared by the select and waitlist buttons. It dismisses the sheet, then refuses to
        // continue while any unavailable departure is still picked for the waitlist. Otherwise it
        // records the chosen flight globally, clears local waitlist picks, and either returns a
        // result or starts the next activity.
        val listener: View.OnClickListener = object : View.OnClickListener {
            override fun onClick(v: View?) {

                mBottomSheetDialog.dismiss()

                // A waitlist pick and a direct selection cannot be combined: the user must
                // unselect departures first, shown as a short snackbar on the root view.
                if (SystemLib.selectedUnavailableOutbound.size > 0) {
                    SystemLib.showSnackBarError(mRootView, mContext.getString(R.string.unselect_departure_first), Snackbar.LENGTH_SHORT)
                    return
                }

                FlyAkeedApp.instance?.selectedRender = renderSelected

                // An unavailable flight chosen here replaces any waitlisted inbound flights and is
                // registered as the single outbound waitlist entry under its outBoundID.
                if (!renderSelected.isAvailable_2) {
                    SystemLib.selectedUnavailableInbound.clear()

                    SystemLib.selectedUnavailableOutbound[renderSelected.outBoundID] = renderSelected
                }

                // The inbound flag is set from the outbound flight's availability too.
                FlyAkeedApp.instance?.outboundSelectedIsUnavailable = !renderSelected.isAvailable_2
                FlyAkeedApp.instance?.inboundSelectedIsUnavailable = !renderSelected.isAvailable_2

                selectedUnavailableRenders.clear()

                var intent = Intent(mContext, InboundFlightsActivity::class.java)
                val gson = Gson()
                // The inbound policy list is forwarded only once loading has finished; while
                // loading, only the IS_LOADING_POLICIES flag travels.
                if (!isLoadingPolicies) {
                    intent.putExtra("INBOUND_POLICY_ARRAY", gson.toJson(inboundFlightsPolicyList))
                }

                // When changing the departure: a one-way trip returns RESULT_OK and closes the
                // activity, while a round trip opens the inbound screen for a result with
                // IS_CHANGE_ARR. Neither branch adds the other extras or logs analytics.
                if ((mContext as OutboundFlightsActivity).isChangeDep) {
                    if (!isRoundTrip) {
                        (mContext as OutboundFlightsActivity).setResult(Activity.RESULT_OK)
                        (mContext as OutboundFlightsActivity).finish()
                    } else {
                        intent.putExtra("IS_CHANGE_ARR", (mContext as OutboundFlightsActivity).isChangeDep)
                        (mContext as OutboundFlightsActivity).startActivityForResult(intent, OutboundFlightsActivity.REQUEST_CHANGE_ARRIVAL)
                    }
                } else {
                    // For a new booking, round trips keep the inbound screen. One-way trips go to
                    // OTP login, to passenger selection when the user is logged in, or to the
                    // booking summary when the app marks a change request. The later check wins,
                    // so a logged-in change request goes to the summary.
                    if (!isRoundTrip) {
                        intent = Intent(mContext, LoginOtpActivity::class.java)
                        if (FlyAkeedApp.instance != null && FlyAkeedApp.instance!!.isUserLogged) {
                            intent = Intent(mContext, PassengerSelectionActivity::class.java)
                        }

                        if (FlyAkeedApp.instance != null && FlyAkeedApp.instance!!.isChangeRequest) {
                            intent = Intent(mContext, BookingSummaryActivity::class.java)
                        }
                    }

                    // These extras are put on whichever intent was chosen above.
                    intent.putExtra("IS_LOADING_POLICIES", isLoadingPolicies)
                    intent.putExtra("IS_CHANGE_REQUEST", isChangeRequest)
                    intent.putExtra("CHANGE_REQ_AIRLINE", strAirlineIataForChangeRequest)

                    // Carries the recommended departure and return flight numbers forward only
                    // while auto-select is on.
                    if (isAutoSelectAFlight) {
                        intent.putExtra("RET_FLIGHT_NO", strRetFlightNoRecommend)
                        intent.putExtra("DEP_FLIGHT_NO", recommendedFlight?.flightNumber)
                    }

                    // The view_item analytics event is logged before the next screen starts.
                    logEventViewItem(renderSelected)
                    mContext.startActivity(intent)
                }
            }
        }

        // Round trips relabel the button to say it continues to the return flight.
        if (isRoundTrip) {
            btnSelectFlight.text = mContext.getString(R.string.select_continue_to_return_flight)
        }
        btnSelectFlight.setOnClickListener(listener)
        btnWaitList.setOnClickListener(listener)

        // The sheet is freshly inflated, but its tables are still cleared before rows are added.
        tblFlights.removeAllViews()

        relWaitingOtherDetails.visibility = View.GONE

        // Change requests hide the waiting-policies block and its divider line.
        if (isChangeRequest) {
            relWaitingPolicies.visibility = View.GONE
            viewLine.visibility = View.GONE
        } else {
            relWaitingPolicies.visibility = View.VISIBLE
            viewLine.visibility = View.VISIBLE
        }


        // Only the select button is shown here; the waitlist button is hidden.
        btnWaitList.visibility = View.GONE
        btnSelectFlight.visibility = View.VISIBLE

        // Currency goes into tvwComputedPrice and the formatted price into tvwTotalTrip.
        tvwComputedPrice.text = renderSelected.getCurrency(mContext)
        tvwTotalTrip.text = renderSelected.formattedComputedPrice

        if (renderSelected.hasPromo()) {
            if (renderSelected.flights_promotion_info != null && !renderSelected.flights_promotion_info!!.isEmpty()) {
                val promotionInfo: FlightList2.FlightsPromotionInfo = renderSelected.flights_promotion_info!![0]
                // With a promotion, the total becomes computedPrice minus the first entry's
                // computedDiscount, written with plain toString instead of the formatted price.
                // Example: 500 minus 50 shows 450.
                tvwTotalTrip.text = (renderSelected.computedPrice -promotionInfo.computedDiscount).toString()
            }
        }

        // Each segment adds one summary row, followed by a layover row when that segment has
        // layover data.
        if (renderSelected.segments.size > 0) {
            for (segment in renderSelected.segments) {
                val lnrFlights: View? = LayoutInflater.from(mContext).inflate(R.layout.flights_layout_summary_row, null)
                val lnrFlightsRow: LinearLayout = lnrFlights as LinearLayout
                val imgLogo: ImageView = lnrFlightsRow.findViewById(R.id.imgAirlineIcon)
                val tvwTimeFrom: TextView = lnrFlightsRow.findViewById(R.id.tvwTimeFrom)
                val tvwDateFrom: TextView = lnrFlightsRow.findViewById(R.id.tvwDateFrom)
                val tvwAirportNameFrom: TextView = lnrFlightsRow.findViewById(R.id.tvwAirportNameFrom)
                val tvwCountryFrom: TextView = lnrFlightsRow.findViewById(R.id.tvwCountryFrom)
                val tvwCountryCodeFrom: TextView = lnrFlightsRow.findViewById(R.id.tvwCountryCodeFrom)
                val tvwTimeTo: TextView = lnrFlightsRow.findViewById(R.id.tvwTimeTo)
                val tvwDateTo: TextView = lnrFlightsRow.findViewById(R.id.tvwDateTo)
                val tvwAirportNameTo: TextView = lnrFlightsRow.findViewById(R.id.tvwAirportNameTo)
                val tvwCountryTo: TextView = lnrFlightsRow.findViewById(R.id.tvwCountryTo)
                val tvwCountryCodeTo: TextView = lnrFlightsRow.findViewById(R.id.tvwCountryCodeTo)
                val tvwAirplaneName: TextView = lnrFlightsRow.findViewById(R.id.tvwAirplaneName)
                val tvwFlightNo: TextView = lnrFlightsRow.findViewById(R.id.tvwFlightNumber)
                val tvwCabinType: TextView = lnrFlightsRow.findViewById(R.id.tvwCabinType)
                val tvwTimeDuration: TextView = lnrFlightsRow.findViewById(R.id.tvwTimeDuration)
                val imgWifi: ImageView = lnrFlightsRow.findViewById(R.id.imgWifi)
                val imgFlatSeat: ImageView = lnrFlightsRow.findViewById(R.id.imgFlatSeat)
                val imgSmoking: ImageView = lnrFlightsRow.findViewById(R.id.imgSmoking)
                val imgPower: ImageView = lnrFlightsRow.findViewById(R.id.imgPower)
                val imgEntertainment: ImageView = lnrFlightsRow.findViewById(R.id.imgEntertainment)
                val relOperated: RelativeLayout = lnrFlightsRow.findViewById(R.id.relOperatedBy)
                val imgOperatedAirline: ImageView = lnrFlightsRow.findViewById(R.id.imgOperatedAirline)
                val tvwOperatedAirline: TextView = lnrFlightsRow.findViewById(R.id.tvwOperatedAirline)
                val relativeLayoutMain: RelativeLayout = lnrFlightsRow.findViewById(R.id.relativeLayoutMain)

                // Under any theme other than the one compared against, segment texts take the
                // eighth and thirteenth theme colours and the service icons take the secondary
                // colour.
                if (FlyAkeedApp.instance!!.appColorTheme !=  AppTheme.FLYAKEED) {
                    tvwCountryCodeFrom.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
                    tvwCountryCodeTo.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)

                    tvwTimeFrom.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
                    tvwTimeTo.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
                    tvwAirportNameFrom.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
                    tvwAirportNameTo.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
                    tvwAirplaneName.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
                    tvwFlightNo.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
                    tvwCabinType.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
                    tvwTimeDuration.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)

                    imgWifi.setImageTint(secondaryColorRes)
                    imgFlatSeat.setImageTint(secondaryColorRes)
                    imgSmoking.setImageTint(secondaryColorRes)
                    imgPower.setImageTint(secondaryColorRes)
                    imgEntertainment.setImageTint(secondaryColorRes)

                    relativeLayoutMain.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
                }


                // in-flight services come either as a list of keys or as a single key
                var services = emptyList<String>()
                // The cast to List succeeds for any list value; anything else falls to the catch,
                // which expects a single String key. Each list entry must be a numeric string,
                // because it is passed through toInt.
                var servicesTxt = ""
                if (segment?.inFlightSrv != null) {
                    try {
                        services = segment.inFlightSrv as List<String>
                    } catch (e: Exception) {
                        servicesTxt = segment.inFlightSrv as String
                    }
                }

                if (services.isNotEmpty()) {
                    for (service in services) {
                        // setServices is called once per key with the five service icons.
                        SystemLib.setServices(service.toInt(), imgEntertainment, imgSmoking, imgPower, imgFlatSeat, imgWifi)
                    }
                }

                if (servicesTxt.isNotBlank()) {
                    // A single key that is not numeric is passed as 0.
                    SystemLib.setServices(servicesTxt.toIntOrNull() ?: 0, imgEntertainment, imgSmoking, imgPower, imgFlatSeat, imgWifi)
                }

                tvwTimeFrom.text = segment?.depTime
                tvwDateFrom.text = segment?.depDate

                // Country names come from the segment's own helpers, while the codes are shown as
                // they are.
                val countryFrom: String? = segment?.getFullCountryNameFrom(mContext)
                tvwCountryFrom.text = countryFrom
                tvwCountryCodeFrom.text = segment?.from

                tvwCabinType.text = renderSelected.getCabinType(mContext)

                //airport names
                val airportFrom: String? =
                    FlyAkeedApp.instance?.allRoutesList?.firstOrNull { TextUtils.equals(segment?.from, it.code) }?.airportName

                // The airport name comes from the first route in allRoutesList with the same code.
                // If it is missing or empty, the raw airport code is shown.
                val airportTo: String? =
                    FlyAkeedApp.instance?.allRoutesList?.firstOrNull { TextUtils.equals(segment?.to, it.code) }?.airportName

                if (airportFrom != null && airportFrom.isNotEmpty()) {
                    tvwAirportNameFrom.text = airportFrom
                } else {
                    tvwAirportNameFrom.text = segment?.from
                }

                if (airportTo != null && airportTo.isNotEmpty()) {
                    tvwAirportNameTo.text = airportTo
                } else {
                    tvwAirportNameTo.text = segment?.to
                }

                // If either side fell back to a code, both names are requested from the API. A
                // successful reply later overwrites both text views.
                if (tvwAirportNameFrom.text.toString() == segment?.from || tvwAirportNameTo.text.toString() == segment?.to) {
                    getAirportDetails2(segment?.from ?: "", segment?.to ?: "", tvwAirportNameFrom, tvwAirportNameTo)
                }

                tvwTimeTo.text = segment?.arrTime
                tvwDateTo.text = segment?.arrDate

                tvwCountryCodeTo.text = segment?.to

                val countryTo: String? = segment?.getFullCountryNameTo(mContext)
                tvwCountryTo.text = countryTo

                // Starts with the market code, then replaces it with a name using the same three
                // lookups as the row's operating airline: bookable airlines by upper-cased code,
                // airlineDetailsHashMap with Arabic-to-English fallback, then
                // hmAirlineCodeAndDetails.
                tvwAirplaneName.text = segment?.marketCode

                if (FlyAkeedApp.hmBookableAirlines.containsKey(segment?.marketCode?.toUpperCase(Locale.ENGLISH))) {
                    tvwAirplaneName.text = FlyAkeedApp.hmBookableAirlines[segment?.marketCode?.toUpperCase(Locale.ENGLISH)]?.name
                } else {

                    if (SystemLib.airlineDetailsHashMap.containsKey(segment?.marketCode)) {
                        if (FlyAkeedApp.instance != null && FlyAkeedApp.instance!!.isEnglish) {
                            tvwAirplaneName.text = SystemLib.airlineDetailsHashMap[segment?.marketCode]?.en
                        } else {
                            val arabicName: String? = SystemLib.airlineDetailsHashMap[segment?.marketCode]?.ar
                            if (arabicName != null && arabicName == "") {
                                tvwAirplaneName.text = SystemLib.airlineDetailsHashMap[segment?.marketCode]?.en
                            } else {
                                tvwAirplaneName.text = arabicName
                            }
                        }

                    } else if (SystemLib.hmAirlineCodeAndDetails.containsKey(segment?.marketCode)) {
                        tvwAirplaneName.text = SystemLib.hmAirlineCodeAndDetails[segment?.marketCode]
                    }
                }

                imgLogo.setImageDrawable(SystemLib.getAirlineIcon(segment?.marketCode, mContext))

                // The "operated by" block shows only when the operating code is set and differs
                // from the market code. It resolves the name with the same three lookups.
                if (segment?.operatingCode != null && segment.marketCode != segment.operatingCode) {
                    relOperated.visibility = View.VISIBLE

                    if (FlyAkeedApp.hmBookableAirlines.containsKey(segment.operatingCode?.uppercase(Locale.ENGLISH))) {
                        tvwOperatedAirline.text = FlyAkeedApp.hmBookableAirlines[segment.operatingCode?.uppercase(Locale.ENGLISH)]?.name
                    } else {

                        if (SystemLib.airlineDetailsHashMap.containsKey(segment.operatingCode)) {

                            if (FlyAkeedApp.instance != null && FlyAkeedApp.instance!!.isEnglish) {
                                tvwOperatedAirline.text = SystemLib.airlineDetailsHashMap[segment.operatingCode]?.en
                            } else {
                                val arabicName: String? = SystemLib.airlineDetailsHashMap[segment.operatingCode]?.ar
                                if (arabicName != null && arabicName == "") {
                                    tvwOperatedAirline.text = SystemLib.airlineDetailsHashMap[segment.operatingCode]?.en
                                } else {
                                    tvwOperatedAirline.text = arabicName
                                }
                            }

                        } else if (SystemLib.hmAirlineCodeAndDetails.containsKey(segment.operatingCode)) {
                            tvwOperatedAirline.text = SystemLib.hmAirlineCodeAndDetails[segment.operatingCode]
                        }
                    }

                    // The logo is used only when the icon lookup returns something other than the
                    // blank mipmap, compared by constantState. If it is the blank placeholder, or
                    // no icon came back, the operating airline's name text is shown instead.
                    val airlineIcon: Drawable? = SystemLib.getAirlineIcon(segment.operatingCode, mContext)
                    val drawableExpedia: Drawable? = ContextCompat.getDrawable(mContext, R.mipmap.blank)
                    if (drawableExpedia != null) {
                        if (airlineIcon != null && airlineIcon.constantState != drawableExpedia.constantState) {
                            imgOperatedAirline.setImageDrawable(SystemLib.getAirlineIcon(segment.operatingCode, mContext))
                            imgOperatedAirline.visibility = View.VISIBLE
                        } else {
                            tvwOperatedAirline.visibility = View.VISIBLE
                        }
                    } else {
                        tvwOperatedAirline.visibility = View.VISIBLE
                    }

                }

                tvwFlightNo.text = segment?.completeFlightNumber

                tvwTimeDuration.text = segment?.durationsFull

                tblFlights.addView(lnrFlightsRow)

                // The layover text joins the layover duration, the "layover in" string and this
                // segment's destination country name.
                if (segment?.layOver != null) {
                    val lnrFlightsRowLayover: View? = LayoutInflater.from(mContext).inflate(R.layout.flights_layover_layout_row, null)
                    val lnrFlightsRowLayovers: LinearLayout = lnrFlightsRowLayover as LinearLayout
                    val tvwLayover: TextView = lnrFlightsRowLayovers.findViewById(R.id.tvwLayover)
                    tvwLayover.text = segment.layOverDuration + " " + mContext.getString(R.string.layover_in) + " " + segment.getFullCountryNameTo(mContext)

                    tblFlights.addView(lnrFlightsRowLayovers)
                }

            }

        }

        // Both policy tables start hidden and empty; each reason below switches on the table it
        // lands in.
        relPurposeOfFlightPolicies.visibility = View.GONE
        relBudget.visibility = View.GONE
        tblPurposeOfFlight.removeAllViews()
        tblBudget.removeAllViews()

        // Three cases. While policies load, only the loading message shows. An out-of-policy
        // flight shows company labels and its reasons. In every other case this method leaves the
        // purpose-of-flight block as inflated.
        if (isLoadingPolicies) {
            relPurposeOfFlightDetails.visibility = View.VISIBLE
            tvwLoadingPolicies.visibility = View.VISIBLE
        } else if (renderSelected.isOutOfPolicy) {
            relPurposeOfFlightDetails.visibility = View.VISIBLE
            tvwLoadingPolicies.visibility = View.GONE

            // Html.fromHtml with a mode flag exists from API 24 (N); older devices use the
            // deprecated single-argument overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvwWaitingCompanyPolicies.text = Html.fromHtml(mContext.getString(R.string.policy_booking_rejected_label, companyNamePolicy), Html.FROM_HTML_MODE_LEGACY)
                tvwCompanyPolicies.text = Html.fromHtml(mContext.getString(R.string.policy_for_approval_label, companyNamePolicy), Html.FROM_HTML_MODE_LEGACY)
            } else {
                tvwWaitingCompanyPolicies.text = Html.fromHtml(mContext.getString(R.string.policy_booking_rejected_label, companyNamePolicy))
                tvwCompanyPolicies.text = Html.fromHtml(mContext.getString(R.string.policy_for_approval_label, companyNamePolicy))
            }

            if (renderSelected.reason.size > 0) {

                var mySpinnerAutoReject: View
                var mySpinnerPolicies: View
                var tvwPolicyText: TextView
                var tvwPolicyAutoReject: TextView
                var imgPolicyStatus: ImageView

                // Reasons whose policy is "budget", in any letter case, are skipped. Auto-reject
                // reasons fill the purpose-of-flight table; the rest fill the budget table with an
                // alert icon. The policy and isAutoReject values must be non-null because of the
                // !!.
                for (reason: FlightList2.Reason in renderSelected.reason) {
                    if (reason.policy!!.lowercase(Locale.ENGLISH) != "budget") {
                        if (reason.isAutoReject!!) {

                            relPurposeOfFlightPolicies.visibility = View.VISIBLE

                            mySpinnerAutoReject = LayoutInflater.from(mContext).inflate(R.layout.activity_company_policies_layout_row, null)
                            val myLnrAutoReject: RelativeLayout = mySpinnerAutoReject as RelativeLayout
                            tvwPolicyAutoReject = myLnrAutoReject.findViewById(R.id.tvwPolicyText)

                            tvwPolicyAutoReject.text = reason.reasonMessage

                            tblPurposeOfFlight.addView(myLnrAutoReject)
                        } else {
                            relBudget.visibility = View.VISIBLE

                            mySpinnerPolicies = LayoutInflater.from(mContext).inflate(R.layout.activity_company_policies_layout_row, null)

                            val myLnrPolicies: RelativeLayout = mySpinnerPolicies as RelativeLayout
                            tvwPolicyText = myLnrPolicies.findViewById(R.id.tvwPolicyText)
                            imgPolicyStatus = myLnrPolicies.findViewById(R.id.imgPolicyStatus)
                            imgPolicyStatus.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_alert_circle))

                            tvwPolicyText.text = reason.reasonMessage

                            tblBudget.addView(myLnrPolicies)
                        }
                    }
                }
            }
        }

        lnrMain.visibility = View.VISIBLE

        // The show listener does nothing.
        mBottomSheetDialog.setOnShowListener(DialogInterface.OnShowListener { })

        mBottomSheetDialog.show()
    }

    /**
     * Applies the flight's already-toggled isSelected to the row views and both selection maps,
     * then logs it as an add-to-cart or remove-from-cart event.
     */
    private fun selectOrUnselectUnavailableFlights(renderSelected: Outbound?, tvwWaitingLabel: TextView, imgAddWaiting: ImageView) {
        if (renderSelected != null) {
            setMultiSelection(renderSelected.isSelected, renderSelected, tvwWaitingLabel, imgAddWaiting)
            logEventAddOrRemoveToCart(renderSelected, renderSelected.isSelected)
        }
    }

    /**
     * Sends a Firebase view_item event and a Facebook content-view event for the chosen flight.
     * Missing departure or return dates become "0000-00-00". The Firebase search_term carries the
     * travel type, and searchTerm (the date range, or only the start date for one-way trips)
     * appears only in the Facebook content string.
     */
    private fun logEventViewItem(renderSelected: Outbound) {
        val startDate: String = FlyAkeedApp.instance?.departureDate?.time?.let { SystemLib.apiDateFormatter.format(it) } ?: "0000-00-00"
        val endDate: String = FlyAkeedApp.instance?.returnDate?.time?.let { SystemLib.apiDateFormatter.format(it) } ?: "0000-00-00"
        val travelType = if (isRoundTrip) "Roundtrip" else "Oneway"
        val fromAirport = FlyAkeedApp.instance?.countryRouteFrom?.code
        val toAirport = FlyAkeedApp.instance?.countryRouteTo?.code
        var searchTerm = "$startDate - $endDate"
        val currency = FlyAkeedApp.instance?.defaultCurrency?.code
        val itemCategory = if (renderSelected.isAvailable_2) "Available" else "Unavailable"
        val flightNumber = renderSelected.completeFlightNumber

        if (!isRoundTrip) searchTerm = startDate

        //firebase analytics
        val event = "view_item"
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext)
        val mFirebaseBundle = Bundle()
        mFirebaseBundle.putString("start_date", startDate)
        mFirebaseBundle.putString("end_date", endDate)
        mFirebaseBundle.putString("origin", fromAirport)
        mFirebaseBundle.putString("destination", toAirport)
        mFirebaseBundle.putInt("number_of_passengers", FlyAkeedApp.instance?.numOfPassengers ?: 0)
        mFirebaseBundle.putString("travel_class", FlyAkeedApp.instance?.selectedCabins)
        mFirebaseBundle.putString("item_category", itemCategory)
        mFirebaseBundle.putString("search_term", travelType)
        mFirebaseBundle.putString("currency", currency)
        mFirebaseBundle.putString("item_id", renderSelected.outBoundID)
        mFirebaseBundle.putString("value", renderSelected.formattedPrice)
        mFirebaseBundle.putString("flight_number", flightNumber)
        mFirebaseBundle.putString("content", "${renderSelected.depTimeFormatted} - ${renderSelected.arrTimeFormatted} , ${renderSelected.getDurations(mContext)}")
        mFirebaseBundle.putString("transaction_id", FlyAkeedApp.instance?.sessionId)
        mFirebaseAnalytics.logEvent(event, mFirebaseBundle)

        //facebook events
        val contentView = "$searchTerm , $fromAirport - $toAirport , ${FlyAkeedApp.instance?.numOfPassengers} Passengers, ${FlyAkeedApp.instance?.selectedCabins} , $travelType , ${renderSelected.outBoundID} , ${renderSelected.formattedPrice} , $flightNumber"

        val facebookLogger = AppEventsLogger.newLogger(mContext)
        val facebookLoggerParams = Bundle()
        facebookLoggerParams.putString("fb_content_type", itemCategory)
        facebookLoggerParams.putString("fb_content_id", FlyAkeedApp.instance?.sessionId ?: null)
        facebookLoggerParams.putString("fb_content", contentView)
        facebookLoggerParams.putString("fb_currency", currency)
        facebookLogger.logEvent("fb_mobile_content_view", facebookLoggerParams
        )
    }

    /**
     * Same search context as the view event, but always with the "Unavailable" category and
     * without a price. Firebase gets add_to_cart or remove_from_cart, while Facebook receives an
     * event only for additions.
     */
    private fun logEventAddOrRemoveToCart(renderSelected: Outbound, isAdded: Boolean) {
        val startDate: String = FlyAkeedApp.instance?.departureDate?.time?.let { SystemLib.apiDateFormatter.format(it) } ?: "0000-00-00"
        val endDate: String = FlyAkeedApp.instance?.returnDate?.time?.let { SystemLib.apiDateFormatter.format(it) } ?: "0000-00-00"
        val travelType = if (isRoundTrip) "Roundtrip" else "Oneway"
        val fromAirport = FlyAkeedApp.instance?.countryRouteFrom?.code
        val toAirport = FlyAkeedApp.instance?.countryRouteTo?.code
        var searchTerm = "$startDate - $endDate"
        val currency = FlyAkeedApp.instance?.defaultCurrency?.code
        val itemCategory = "Unavailable"
        val flightNumber = renderSelected.completeFlightNumber

        if (!isRoundTrip) searchTerm = startDate

        //firebase analytics
        val event = if (isAdded) "add_to_cart" else "remove_from_cart"
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext)
        val mFirebaseBundle = Bundle()
        mFirebaseBundle.putString("start_date", startDate)
        mFirebaseBundle.putString("end_date", endDate)
        mFirebaseBundle.putString("origin", fromAirport)
        mFirebaseBundle.putString("destination", toAirport)
        mFirebaseBundle.putInt("number_of_passengers", FlyAkeedApp.instance?.numOfPassengers ?: 0)
        mFirebaseBundle.putString("travel_class", FlyAkeedApp.instance?.selectedCabins)
        mFirebaseBundle.putString("item_category", itemCategory)
        mFirebaseBundle.putString("search_term", travelType)
        mFirebaseBundle.putString("currency", currency)
        mFirebaseBundle.putString("item_id", renderSelected.outBoundID)
        mFirebaseBundle.putString("flight_number", flightNumber)
        mFirebaseBundle.putString("content", "${renderSelected.depTimeFormatted} - ${renderSelected.arrTimeFormatted} , ${renderSelected.getDurations(mContext)}")
        mFirebaseBundle.putString("transaction_id", FlyAkeedApp.instance?.sessionId)
        if (isAdded) {
            mFirebaseAnalytics.logEvent(event, mFirebaseBundle)
        } else {
            mFirebaseAnalytics.logEvent(event, mFirebaseBundle)
        }

        //facebook events
        val contentView = "$searchTerm , $fromAirport - $toAirport , ${FlyAkeedApp.instance?.numOfPassengers} Passengers, ${FlyAkeedApp.instance?.selectedCabins} , $travelType , ${renderSelected.outBoundID} , $flightNumber"

        val facebookLogger = AppEventsLogger.newLogger(mContext)
        val facebookLoggerParams = Bundle()
        facebookLoggerParams.putString("fb_content_type", itemCategory)
        facebookLoggerParams.putString("fb_content_id", FlyAkeedApp.instance?.sessionId ?: null)
        facebookLoggerParams.putString("fb_content", contentView)
        facebookLoggerParams.putString("fb_currency", currency)
        if (isAdded) {
            facebookLogger.logEvent("fb_mobile_add_to_cart", facebookLoggerParams)
        }
    }

    /**
     * Requests both airport codes in one call, comma-joined, for example "AAA,BBB". From
     * data.<code>.<default language, or en>.name it writes each name into its text view. A
     * non-successful response changes nothing, a parse error is only logged, and a network failure
     * puts the raw codes back.
     */
    private fun getAirportDetails2(segmentFrom: String, segmentTo: String, tvwFrom: TextView, tvwTo: TextView) {

        val apiBookingResponse: Call<ResponseBody>? = FlyAkeedApp.instance?.api?.getAirportDetails(segmentFrom + "," + segmentTo)

        apiBookingResponse?.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    try {
                        // A missing body is treated as an empty string, which makes JSONObject
                        // throw, and that exception is caught and logged below.
                        val responseBody: String = response.body()?.string() ?: ""

                        val jsonObject = JSONObject(responseBody)
                        val data: JSONObject? = jsonObject.optJSONObject("data")

                        val objFrom: JSONObject? = data?.optJSONObject(segmentFrom)
                        val objFromContent: JSONObject? =
                            objFrom?.optJSONObject(FlyAkeedApp.instance?.defaultLang ?: "en")


                        val objTo: JSONObject? = data?.optJSONObject(segmentTo)
                        val objToContent: JSONObject? =
                            objTo?.optJSONObject(FlyAkeedApp.instance?.defaultLang ?: "en")

                        // optString gives an empty string when the language object has no name,
                        // while a missing airport or language object leaves the result null, so
                        // that view's text is cleared.
                        val strAirportFrom: String? = objFromContent?.optString("name")
                        val strAirportTo: String? = objToContent?.optString("name")

                        tvwFrom.text = strAirportFrom
                        tvwTo.text = strAirportTo

                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.e(TAG, "onResponse: ", e)
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.e(TAG, "onFailure: ", t)

                tvwFrom.text = segmentFrom
                tvwTo.text = segmentTo
            }
        })
    }

    /**
     * Adds the flight to, or removes it from, both this adapter's map and
     * SystemLib.selectedUnavailableOutbound under its outBoundID, keeping the two in step. It
     * updates the row's label and icon, then shows or hides the next button based on the local
     * map's size. A flight without an outBoundID returns before anything changes.
     */
    private fun setMultiSelection(isSelect: Boolean, render: Outbound, tvwSelectLabel: TextView, imgWatingIcon: ImageView) {
        if (render.outBoundID == null || render.outBoundID!!.isEmpty()) return

        if (isSelect) {

            imgWatingIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_circle_check_tertiary))
            tvwSelectLabel.text = mContext.getString(R.string.added_to_waitlist)

            selectedUnavailableRenders[render.outBoundID!!] = render
            SystemLib.selectedUnavailableOutbound[render.outBoundID!!] = render

        } else {

            imgWatingIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_rounded_add_tertiary))
            tvwSelectLabel.text = mContext.getString(R.string.join_wait_list)

            selectedUnavailableRenders.remove(render.outBoundID)
            SystemLib.selectedUnavailableOutbound.remove(render.outBoundID)
        }

        if (selectedUnavailableRenders.size > 0) {
            // The show animation starts only when the button is not already visible, so adding a
            // second waitlist flight does not replay it.
            if (btnUnavailableNext == null || btnUnavailableNext?.visibility != View.VISIBLE) {

                showUnavailableNextButton()
            }
        } else {
            hideUnavailableNextButton()
        }

    }

    /**
     * Slides the next button down by its own height over 300 ms and sets it to GONE only when the
     * animation ends. If the height is not known yet, it moves from 0 to 0.
     */
    private fun hideUnavailableNextButton() {
        val animatorHeight = ObjectAnimator.ofFloat(btnUnavailableNext, null as String?, 0f, btnUnavailableNext?.height?.toFloat() ?: 0f)
        animatorHeight.propertyName = "translationY"
        animatorHeight.duration = 300
        animatorHeight.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                btnUnavailableNext?.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
        animatorHeight.start()
    }

    /**
     * Makes the button visible as the animation starts, then slides it up from its own height back
     * to translationY 0 over 300 ms.
     */
    private fun showUnavailableNextButton() {

        val animatorHeight = ObjectAnimator.ofFloat(btnUnavailableNext, null as String?, btnUnavailableNext?.height?.toFloat() ?: 0f, 0f)
        animatorHeight.propertyName = "translationY"
        animatorHeight.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                btnUnavailableNext?.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {}

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })

        animatorHeight.duration = 300
        animatorHeight.start()
    }


}
