/*
 * Drives a RecyclerView of return-leg (inbound) flights for the inbound flights screen. Each row
 * is a flight card, or a toggle button row that shows or hides non-direct flights. The
 * constructors fill inBoundFlights from the direct and non-direct lists, and the view type and
 * binding methods turn each entry into a card or the toggle. Binding reads price, currency,
 * promotion and policy breaches from the entry and from selectedOutbound. Tapping a card logs
 * analytics and opens a bottom sheet; its select button stores the choice on the app singleton and
 * starts the next screen. Waitlist picks are kept in unavailableInbounds and the shared
 * SystemLib.selectedUnavailableInbound map.
 */
package com.syribex.wcflyakeed.Adapters

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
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

import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import cl.jesualex.stooltip.Position
import cl.jesualex.stooltip.Tooltip

import com.facebook.appevents.AppEventsLogger
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.syribex.wcflyakeed.Activities.BookingSummaryActivity
import com.syribex.wcflyakeed.Activities.InboundFlightsActivity
import com.syribex.wcflyakeed.Activities.LoginOtpActivity
import com.syribex.wcflyakeed.ApiModels.FlightList2
import com.syribex.wcflyakeed.ApiModels.InBound
import com.syribex.wcflyakeed.ApiModels.Outbound
import com.syribex.wcflyakeed.ApiModels.SettingsResponse
import com.syribex.wcflyakeed.Classes.Environments
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Libraries.ApiLibrary
import com.syribex.wcflyakeed.Models.Currency
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.Realm.RealmLib
import com.syribex.wcflyakeed.ui.passenger.PassengerSelectionActivity
import com.syribex.wcflyakeed.utils.setBackgroundTint
import com.syribex.wcflyakeed.utils.setImageTint
import com.syribex.wcflyakeed.utils.setTextColorRes
import com.syribex.wcflyakeed.utils.toPriceFormat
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
 * All rows come from inBoundFlights. An entry whose isShowHide flag is set is a placeholder that
 * renders as the toggle button, not as a flight. The two constructors differ in how they place
 * that placeholder and which non-direct flights they add at start.
 */
class ReturnListAdapter : RecyclerView.Adapter<ReturnListAdapter.ReturnListAdapterViewHolder> {
    /**
     * The Next button passed in by the activity. setMultiSelection slides it up into view when
     * unavailableInbounds gains its first entry, and slides it away when the map empties.
     */
    private var btnUnavailableNext: Button?
    internal var mContext: Context
    /**
     * Backing list for getItemCount, getItemViewType and binding. It holds direct flights,
     * optionally non-direct flights, and placeholder InBound entries with isShowHide set. Code
     * that edits it must call notifyDataSetChanged so RecyclerView positions match the list.
     */
    var inBoundFlights: ArrayList<InBound> = ArrayList()
    /**
     * Anchor for the error snackbar in the sheet's select listener. It is looked up by id in the
     * activity's decor view, so it is null when the hosting layout has no view with that id.
     */
    private var mRootView: View?
    var hasShowHideMore: Boolean
    /**
     * Inbound flights picked for the waitlist, keyed by inBoundID. LinkedHashMap keeps pick order,
     * and a repeated key replaces the earlier entry. Its size decides whether the Next button
     * shows. It is cleared when a flight is chosen from the sheet.
     */
    var unavailableInbounds: LinkedHashMap<String?, InBound> = LinkedHashMap()
    /**
     * When true, rows show the select label instead of an amount and blank the currency. The
     * currency text otherwise comes from selectedOutbound.
     */
    private var isUnavailableOutbound: Boolean = false
    /**
     * Controls whether the from and to airport codes are shown on each card.
     */
    private val hasAllAirports: Boolean
    /**
     * The adapter's own copy of the caller's non-direct flights. The toggle adds these same
     * objects to inBoundFlights and later removes them with removeAll, so that list edit depends
     * on InBound equality.
     */
    var inboundNonDirectFlights: ArrayList<InBound> = ArrayList()
    /**
     * The full list that filter() rebuilds inBoundFlights from. It must be filled before filter is
     * called; while it is empty, every filter call leaves the adapter with no rows.
     */
    var inBoundArrayListForSearch: ArrayList<InBound> = ArrayList()
    /**
     * On a change request, cards hide the seat badge and labels and show the select text instead
     * of a price. The bottom sheet also hides the available-trip price block.
     */
    val isChangeRequest: Boolean
    /**
     * Count shown in the toggle's show and hide labels. It is passed in by the caller, not
     * computed from inboundNonDirectFlights.size, so the two can differ.
     */
    internal var nNonDirectTotalFlights: Int = 0
    /**
     * Compared with each bound entry by flightNumber to decide which card the auto-select in
     * onBindViewHolder clicks.
     */
    private var recommendedFlight: InBound? = null
    var strDepFlightNoRecommend = ""
    /**
     * With isAutoSelectedTriggered, makes binding click the first bound card whose flightNumber
     * matches recommendedFlight, and only once. Any tap on the toggle clears it.
     */
    var isAutoSelectAFlight: Boolean = false
    /**
     * One-shot latch. It is set after the automatic click so later rebinds of the same card do not
     * reopen the sheet.
     */
    private var isAutoSelectedTriggered: Boolean = false

    /**
     * Replaced in both constructors by the host context's simple class name, so the log lines in
     * getAirportDetails2 carry the activity's name.
     */
    private var TAG: String = "InboundFlightsActivity"
    /**
     * The app's default currency, read at construction. Its translated code labels the total in
     * the bottom sheet and is dereferenced with !! there, so a null default currency crashes when
     * the sheet opens.
     */
    private var currencySelected: Currency? = null
    /**
     * These colour resources are read once from the app singleton at construction; instance!!
     * throws if the singleton is not set. In this adapter only secondaryColorRes is used, to tint
     * the in-flight service icons in the sheet.
     */
    private var primaryColorRes: Int = FlyAkeedApp.instance!!.primaryColorRes
    private var secondaryColorRes: Int = FlyAkeedApp.instance!!.secondaryColorRes
    private var tertiaryColorRes: Int = FlyAkeedApp.instance!!.tertiaryColorRes
    private var statusBarColorRes: Int = FlyAkeedApp.instance!!.statusBarColorRes
    /**
     * Created from the context in each constructor; the second constructor replaces the instance
     * made by the first.
     */
    private var realmLib: RealmLib
    private var appSettings: SettingsResponse? = FlyAkeedApp.instance?.settings

    /**
     * Source of the currency code and promotion for every card. The setter does not rebind rows,
     * so a caller that changes it must notify the adapter to refresh prices.
     */
    private var selectedOutbound: Outbound?
    var isLoadingPolicies: Boolean = false
    /**
     * Company name placed into the auto-reject tooltip and into both policy labels in the bottom
     * sheet.
     */
    var companyNamePolicy = ""

    /**
     * Tracks whether non-direct flights are currently in inBoundFlights. The toggle click flips
     * it, and creating a toggle holder sets it again from the stop filters and the auto-select
     * state.
     */
    var isShowHideWithStopsClicked = false
    /**
     * Read when a toggle holder is created: if the recommendation is not direct and auto-select is
     * still pending, the toggle starts in its hide state.
     */
    var isDirectFlightRecommended: Boolean = false

    /**
     * Stop filters from the second constructor. They decide whether non-direct flights start in
     * the list and which label a new toggle holder shows; the toggle click clears the one-stop and
     * two-or-more flags.
     */
    private var isNonStop: Boolean = false
    private var isOneStop: Boolean = false
    private var isTwoMoreStops: Boolean = false
    /**
     * Scratch value shared by all bindings; each promo row overwrites it with computedPrice minus
     * the first promotion's discount before formatting it.
     */
    private var dPriceWithDiscount: Double = 0.toDouble()


    /**
     * Copies both caller lists, so later changes to them do not change the adapter's rows.
     * Non-direct flights are only stored; they reach inBoundFlights through the toggle,
     * addNonDirectFlights or the second constructor. Example: 3 direct flights with hasShowHide
     * true gives 4 items, the last one being the toggle.
     */
    constructor(mContext: Context,
                inBoundsDirectFlights: ArrayList<InBound>,
                inboundNonDirectFlights: ArrayList<InBound>,
                btnNext: Button,
                isUnavailableOutbound: Boolean,
                hasShowHide: Boolean,
                hasAllAirports: Boolean,
                nNonDirects: Int,
                selectedOutbound: Outbound?,
                isChangeRequest: Boolean) {
        this.mContext = mContext
        this.hasAllAirports = hasAllAirports
        this.selectedOutbound = selectedOutbound
        this.isChangeRequest = isChangeRequest
        // Builds a new list rather than keeping the caller's reference, so the toggle's in-place
        // edits never reach the activity's list.
        realmLib = RealmLib(this.mContext)
        inBoundFlights = ArrayList()
        inBoundFlights.addAll(inBoundsDirectFlights)
        this.nNonDirectTotalFlights = nNonDirects
        this.inboundNonDirectFlights = ArrayList()
        this.inboundNonDirectFlights.addAll(inboundNonDirectFlights)
        this.currencySelected = FlyAkeedApp.instance!!.defaultCurrency
        // Overrides the default tag with the host's class name, for example
        // InboundFlightsActivity.
        TAG = this.mContext.javaClass.simpleName
        // Anchor view for snackbars
        mRootView = (this.mContext as Activity).window.decorView.findViewById(R.id.activity_inbound_flights)
        this.hasShowHideMore = hasShowHide
        this.isUnavailableOutbound = isUnavailableOutbound
        // The placeholder goes after all direct flights, so the toggle sits at the end of the list
        // until non-direct flights are added after it.
        if (hasShowHide) {
            val showHideRow = InBound()
            showHideRow.isShowHide = true
            inBoundFlights.add(showHideRow)
        }
        btnUnavailableNext = btnNext
    }

    /**
     * Delegates to the primary constructor, then rebuilds inBoundFlights from the stop filters.
     * Example with 2 direct and 3 non-direct flights, oneStop true and nonStop false: the list is
     * cleared, gets the toggle, then the 3 non-direct flights, giving [toggle, nd1, nd2, nd3].
     * With nonStop true and both stop flags false, it gives [d1, d2, toggle].
     */
    constructor(mContext: Context,
                inBoundsDirectFlights: ArrayList<InBound>,
                inboundNonDirectFlights: ArrayList<InBound>,
                btnNext: Button,
                isUnavailableOutbound: Boolean,
                hasShowHide: Boolean,
                hasAllAirports: Boolean,
                nNonDirects: Int,
                nonStop: Boolean,
                oneStop: Boolean,
                twoMoreStops: Boolean,
                selectedRender: Outbound?,
                isChangeRequest: Boolean) : this(mContext, inBoundsDirectFlights, inboundNonDirectFlights, btnNext,
            isUnavailableOutbound, hasShowHide, hasAllAirports, nNonDirects, selectedRender, isChangeRequest) {
        // Repeats the primary constructor's setup. The direct list is re-copied so that any
        // placeholder the primary constructor added is dropped before the filter logic runs.
        realmLib = RealmLib(this.mContext)
        inBoundFlights = ArrayList()
        inBoundFlights.addAll(inBoundsDirectFlights)
        this.nNonDirectTotalFlights = nNonDirects
        this.inboundNonDirectFlights = ArrayList()
        this.inboundNonDirectFlights.addAll(inboundNonDirectFlights)
        this.currencySelected = FlyAkeedApp.instance!!.defaultCurrency
        TAG = this.mContext.javaClass.simpleName
        mRootView = (this.mContext as Activity).window.decorView.findViewById(R.id.activity_inbound_flights)
        this.isUnavailableOutbound = isUnavailableOutbound
        this.isNonStop = nonStop
        this.isOneStop = oneStop
        this.isTwoMoreStops = twoMoreStops
        // Forced to true so the placeholder added here renders as the toggle even when hasShowHide
        // was false.
        hasShowHideMore = true
        // Direct flights are dropped when the non-stop filter is off, so only the toggle and
        // non-direct flights can remain.
        if (!nonStop) {
            inBoundFlights.clear()
        }
        // The toggle is added only when there are non-direct flights to show or hide. With none,
        // the list holds just the direct flights, or nothing when nonStop is false.
        if (inboundNonDirectFlights.size > 0) {
            val showHideRow = InBound()
            showHideRow.isShowHide = true
            inBoundFlights.add(showHideRow)
        }
        // Non-direct flights are added after the toggle here. The primary constructor, by
        // contrast, places the toggle after the direct flights and adds non-direct flights only
        // later.
        if (oneStop || twoMoreStops) {
            inBoundFlights.addAll(this.inboundNonDirectFlights)
        }
        btnUnavailableNext = btnNext
    }


    fun getSelectedOutbound(): Outbound? {
        return selectedOutbound
    }

    fun setSelectedOutbound(selectedOutbound: Outbound?) {
        this.selectedOutbound = selectedOutbound
    }

    /**
     * Appends the stored non-direct flights at the end without notifying the adapter and without
     * moving the toggle placeholder, so the toggle ends up above the added rows. The caller must
     * call a notify method afterwards.
     */
    fun addNonDirectFlights() {
        inBoundFlights.addAll(inboundNonDirectFlights)
    }

    override fun getItemCount(): Int {
        return inBoundFlights.size
    }

    fun getRecommendedFlight(): InBound? {
        return recommendedFlight
    }

    fun setRecommendedFlight(recommendedFlight: InBound?) {
        this.recommendedFlight = recommendedFlight
    }

    /**
     * A row is the toggle only when hasShowHideMore is on and the entry is a placeholder. The enum
     * ordinal is the view type: FLIGHT is 0 and BTN_SHOW_HIDE is 1.
     */
    override fun getItemViewType(position: Int): Int {
        val flight = inBoundFlights[position]
        return if (hasShowHideMore && flight.isShowHide) {
            VIEW_TYPE.BTN_SHOW_HIDE.ordinal
        } else {
            VIEW_TYPE.FLIGHT.ordinal
        }
    }

    /**
     * Every view type other than FLIGHT gets the toggle layout. The holder's constructor then
     * looks up only the views that layout contains.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReturnListAdapterViewHolder {
        return if (viewType == VIEW_TYPE.FLIGHT.ordinal) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.flights_layout_row, parent, false)
            ReturnListAdapterViewHolder(view, VIEW_TYPE.FLIGHT)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.button_show_hide_more_layout, parent, false)
            ReturnListAdapterViewHolder(view, VIEW_TYPE.BTN_SHOW_HIDE)
        }
    }

    /**
     * Fills a flight card in fixed stages: price, seat badge, currency, promotion, cheapest or
     * available styling with policy badges, operating airline, route and times, then overrides for
     * unavailable outbound and change requests. Later stages overwrite earlier text and colours.
     * The auto-select check at the end runs for every row type, not only flight rows.
     */
    override fun onBindViewHolder(holder: ReturnListAdapterViewHolder, position: Int) {
        val inBound = inBoundFlights[position]
        if (holder.itemViewType == VIEW_TYPE.FLIGHT.ordinal) {
            var amount: String
            // The price is shown whether the flight is available or not
            if (inBound.isAvailable || !inBound.isAvailable) {
                // Writes the outbound's price back onto the model, using 0.0 when there is no
                // outBound. It runs before formattedPrice is read and before the promo
                // subtraction, so both see the fresh price.
                inBound.computedPrice = inBound.outBound?.getPrice_2() ?: 0.0
                amount = inBound.formattedPrice
                holder.tvwCurrency.visibility = View.VISIBLE
                holder.tvwAmount.visibility = View.VISIBLE
                holder.imgAddWaiting.visibility = View.GONE
                holder.tvwWaitingLabel.visibility = View.GONE
            } else {
                amount = "--"
            }

            // Seats are read by serializing inBoundFare with Gson and parsing it back as
            // FlightList2.BoundFare, whatever type it was stored as. The first seats entry is
            // parsed as a double and truncated: "4.0" gives 4, "abc" gives 0, and any exception,
            // such as a null fare, also gives 0.
            var tempSeat = 0
            try {
                val json = Gson().toJson(inBound.outBound?.recommendation?.inBoundFare)
                val boundFare = Gson().fromJson(json, FlightList2.BoundFare::class.java)
                if (boundFare.seats != null && !boundFare.seats.isEmpty()) {
                    val seatCount = boundFare.seats.first().toDoubleOrNull()
                    tempSeat = seatCount?.toInt() ?: 0
                } else {
                    tempSeat = 0
                }
            } catch (ex: Exception) {
                tempSeat = 0
            }

            holder.tvwSeatCount.text = tempSeat.toString()
            // The low-seat badge shows only for 1 to 8 seats, and never on a change request.
            // Examples: 9 seats hides it, and 0 hides it because 0 also stands for unknown.
            if (tempSeat < 9 && tempSeat != 0 && !isChangeRequest) {
                holder.relSeatCount.visibility = View.VISIBLE
            } else {
                holder.relSeatCount.visibility = View.GONE
            }

            // With a normal outbound, the code comes from the selected outbound; with an
            // unavailable outbound, from the app's default currency. In the unavailable case it is
            // later blanked anyway.
            val currencyCode: String? = if (!isUnavailableOutbound) {
                selectedOutbound?.getCurrency(mContext)
            } else {
                currencySelected?.getCodeTranslated(mContext)
            }

            holder.tvwCurrency.text = currencyCode
            // Copied to a local so the null check gives a smart cast. The nested checks below
            // still read the mutable property directly.
            val outbound = selectedOutbound
            if (outbound != null) {
                if (outbound.hasPromo()) {
                    if (selectedOutbound?.flights_promotion_info != null && !selectedOutbound?.flights_promotion_info!!.isEmpty()) {
                        if (!isUnavailableOutbound) {
                            holder.tvwPromoAmount.visibility = View.VISIBLE
                        }
                        // The struck-through label is shown only when the outbound is not
                        // unavailable, but the discounted amount is computed either way.
                        val promoInfo = selectedOutbound!!.flights_promotion_info[0]
                        // Promo pricing uses the first promotion entry only. The displayed amount
                        // is inBound.computedPrice minus the promotion's computedDiscount, and the
                        // struck-through label shows the undiscounted inBound.computedPrice.
                        // Example: price 1200 with a discount of 200 shows 1000, with 1200 struck
                        // through.
                        dPriceWithDiscount = inBound.computedPrice - promoInfo.computedDiscount
                        amount = dPriceWithDiscount.toPriceFormat()
                        var promoAmount = inBound.computedPrice.toPriceFormat() + " " + currencyCode
                        holder.tvwPromoAmount.text = promoAmount

                    } else {
                        holder.tvwPromoAmount.visibility = View.GONE
                    }
                } else {
                    holder.tvwPromoAmount.visibility = View.GONE
                }
            } else {
                holder.tvwPromoAmount.visibility = View.GONE
            }

            // The cheapest style applies only to entries flagged isCheapest while the app does not
            // mark the outbound as unavailable. Everything else takes the available style in the
            // else branch.
            val flyAkeedApp = FlyAkeedApp.instance
            if (inBound.isCheapest && flyAkeedApp != null && !flyAkeedApp.isOutboundUnavailable) {
                if (!inBound.isOutOfPolicy) {
                    holder.tvwSelectLabel.visibility = View.VISIBLE
                    holder.imgSeat.visibility = View.VISIBLE
                    holder.relOutOfPolicy.visibility = View.GONE
                    holder.tvwSelectLabel.text = mContext.getString(R.string.cheapest)
                    holder.tvwSelectLabel.setTextColor(ContextCompat.getColor(mContext, R.color.colorViolet))
                    holder.imgSeat.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_seat_cheapest))
                    holder.tvwCurrency.setTextColor(ContextCompat.getColor(mContext, R.color.colorViolet))
                    holder.tvwAmount.setTextColor(ContextCompat.getColor(mContext, R.color.colorViolet))
                    holder.relSeatCount.background =
                            ContextCompat.getDrawable(mContext, R.drawable.bg_color_seatcount_cheapest)
                } else {
                    // When reasons exist, the label and seat icon give way to the policy badge.
                    // The loop sets the approval icon and tooltip for each non-auto-reject reason
                    // and stops at the first auto-reject, so any auto-reject wins. Example:
                    // [approval, reject] ends on reject, and so does [reject, approval].
                    if (inBound.reason != null && !inBound.reason.isEmpty()) {
                        holder.tvwSelectLabel.visibility = View.GONE
                        holder.imgSeat.visibility = View.GONE
                        holder.relOutOfPolicy.visibility = View.VISIBLE

                        holder.tvwCurrency.setTextColor(ContextCompat.getColor(mContext, R.color.colorViolet))
                        holder.tvwAmount.setTextColor(ContextCompat.getColor(mContext, R.color.colorViolet))

                        // Each click listener replaces the previous one on the same view, so only
                        // the badge state the loop ends on is wired to a tooltip.
                        for (reason in inBound.reason) {
                            if (reason.isAutoReject) {
                                holder.imgOutOfPolicy.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_cross_circle))
                                holder.tvwOutOfPolicyLabel.setTextColor(ContextCompat.getColor(mContext, R.color.dark_red))
                                holder.relOutOfPolicy.setOnClickListener(object : View.OnClickListener {
                                    override fun onClick(view: View) {
                                        val s = mContext.getString(R.string.will_be_rejected_by_company,
                                                companyNamePolicy)
                                        showTooltipPolicy(view, s)
                                    }
                                })
                                break
                            } else {
                                holder.imgOutOfPolicy.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_alert_circle))
                                holder.tvwOutOfPolicyLabel.setTextColor(ContextCompat.getColor(mContext, R.color.colorTertiary))
                                holder.relOutOfPolicy.setOnClickListener(object : View.OnClickListener {
                                    override fun onClick(view: View) {
                                        val s = mContext.getString(R.string.will_be_asked_for_approval)
                                        showTooltipPolicy(view, s)
                                    }
                                })
                            }
                        }
                    } else {
                        // An out-of-policy entry with an empty or null reason list is styled like
                        // an in-policy cheapest flight.
                        holder.tvwSelectLabel.visibility = View.VISIBLE
                        holder.imgSeat.visibility = View.VISIBLE
                        holder.relOutOfPolicy.visibility = View.GONE
                        holder.tvwSelectLabel.text = mContext.getString(R.string.cheapest)
                        holder.tvwSelectLabel.setTextColor(ContextCompat.getColor(mContext, R.color.colorViolet))
                        holder.imgSeat.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_seat_cheapest))
                        holder.tvwCurrency.setTextColor(ContextCompat.getColor(mContext, R.color.colorViolet))
                        holder.tvwAmount.setTextColor(ContextCompat.getColor(mContext, R.color.colorViolet))
                        holder.relSeatCount.background =
                                ContextCompat.getDrawable(mContext, R.drawable.bg_color_seatcount_cheapest)
                    }
                }
                // Non-default themes replace the violet text colours with the theme's colour
                // resource.
                if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
                    holder.tvwSelectLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
                    holder.tvwCurrency.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
                    holder.tvwAmount.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
                }
            } else {
                // Same as the cheapest branch but with the accent colour, the available seat icon
                // and the available seat-count background.
                if (!inBound.isOutOfPolicy) {
                    holder.tvwSelectLabel.visibility = View.VISIBLE
                    holder.imgSeat.visibility = View.VISIBLE
                    holder.relOutOfPolicy.visibility = View.GONE
                    holder.tvwSelectLabel.text = mContext.getString(R.string.available2)
                    holder.tvwSelectLabel.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent))
                    holder.imgSeat.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_seat_available))
                    holder.tvwCurrency.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent))
                    holder.tvwAmount.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent))
                    holder.relSeatCount.background =
                            ContextCompat.getDrawable(mContext, R.drawable.bg_color_seatcount_available)
                } else {
                    // Null and empty reason lists both fall back to the plain available style,
                    // through two separate branches below.
                    if (inBound.reason != null) {
                        if (inBound.reason.size > 0) {
                            holder.tvwSelectLabel.visibility = View.GONE
                            holder.imgSeat.visibility = View.GONE
                            holder.relOutOfPolicy.visibility = View.VISIBLE
                            holder.tvwCurrency.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent))
                            holder.tvwAmount.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent))

                            for (reason in inBound.reason) {
                                if (reason.isAutoReject) {
                                    holder.imgOutOfPolicy.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_cross_circle))
                                    holder.tvwOutOfPolicyLabel.setTextColor(ContextCompat.getColor(mContext, R.color.dark_red))

                                    holder.relOutOfPolicy.setOnClickListener(object : View.OnClickListener {
                                        override fun onClick(view: View) {
                                            val s = mContext.getString(R.string.will_be_rejected_by_company,
                                                    companyNamePolicy)
                                            showTooltipPolicy(view, s)
                                        }
                                    })
                                    break
                                } else {
                                    holder.imgOutOfPolicy.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_alert_circle))
                                    holder.tvwOutOfPolicyLabel.setTextColor(ContextCompat.getColor(mContext, R.color.colorTertiary))
                                    holder.relOutOfPolicy.setOnClickListener(object : View.OnClickListener {
                                        override fun onClick(view: View) {
                                            val s = mContext.getString(R.string.will_be_asked_for_approval)
                                            showTooltipPolicy(view, s)
                                        }
                                    })
                                }
                            }

                        } else {
                            holder.tvwSelectLabel.visibility = View.VISIBLE
                            holder.imgSeat.visibility = View.VISIBLE
                            holder.relOutOfPolicy.visibility = View.GONE
                            holder.tvwSelectLabel.text = mContext.getString(R.string.available2)
                            holder.tvwSelectLabel.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent))
                            holder.imgSeat.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_seat_available))
                            holder.tvwCurrency.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent))
                            holder.tvwAmount.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent))
                            holder.relSeatCount.background =
                                    ContextCompat.getDrawable(mContext, R.drawable.bg_color_seatcount_available)
                        }
                    } else {
                        holder.tvwSelectLabel.visibility = View.VISIBLE
                        holder.imgSeat.visibility = View.VISIBLE
                        holder.relOutOfPolicy.visibility = View.GONE
                        holder.tvwSelectLabel.text = mContext.getString(R.string.available2)
                        holder.tvwSelectLabel.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent))
                        holder.imgSeat.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_seat_available))
                        holder.tvwCurrency.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent))
                        holder.tvwAmount.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent))
                        holder.relSeatCount.background =
                                ContextCompat.getDrawable(mContext, R.drawable.bg_color_seatcount_available)
                    }
                }
                // Theme override for the available style, matching the one in the cheapest branch.
                if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
                    holder.tvwSelectLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
                    holder.tvwCurrency.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
                    holder.tvwAmount.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
                }
            }

            // Shows the operating carrier only when the first segment has an operating code that
            // differs from its marketing code. The name is looked up first among bookable airlines
            // by upper-cased code, then in airlineDetailsHashMap (Arabic, falling back to English
            // when the Arabic name is empty), then in hmAirlineCodeAndDetails. If none match, the
            // label keeps its earlier text.
            if (inBound != null) {
                // first() throws NoSuchElementException on an entry with no segments, so every
                // flight entry must have at least one segment.
                val segment = inBound.segments.first()
                segment?.let {
                    if (it.operatingCode != null) {
                        if (it.operatingCode != it.marketCode) {
                            holder.relOperatingAirline.setVisibility(View.VISIBLE)
                            if (FlyAkeedApp.hmBookableAirlines.containsKey(it.operatingCode!!.toUpperCase(Locale.ENGLISH))) {
                                val bAirlineData = FlyAkeedApp.hmBookableAirlines[it.operatingCode!!.toUpperCase(Locale.ENGLISH)]!!
                                holder.tvwOperatingAirline.setText(bAirlineData.name)
                            } else if (SystemLib.airlineDetailsHashMap.containsKey(it.operatingCode)) {
                                if (FlyAkeedApp.instance!!.isEnglish) {
                                    holder.tvwOperatingAirline.setText(SystemLib.airlineDetailsHashMap[it.operatingCode]!!.en)
                                } else if (SystemLib.airlineDetailsHashMap[it.operatingCode]!!.ar == "") {
                                    holder.tvwOperatingAirline.setText(SystemLib.airlineDetailsHashMap[it.operatingCode]!!.en)
                                } else {
                                    holder.tvwOperatingAirline!!.setText(SystemLib.airlineDetailsHashMap[it.operatingCode]!!.ar)
                                }
                            } else if (SystemLib.hmAirlineCodeAndDetails.containsKey(it.operatingCode)) {
                                holder.tvwOperatingAirline!!.setText(SystemLib.hmAirlineCodeAndDetails[it.operatingCode])
                            }
                        } else {
                            holder.relOperatingAirline.setVisibility(View.GONE)
                        }
                    } else {
                        holder.relOperatingAirline.setVisibility(View.GONE)
                    }
                } ?: let {
                    holder.relOperatingAirline.setVisibility(View.GONE)
                }
            } else {
                holder.relOperatingAirline.setVisibility(View.GONE)
            }

            // From is the first segment's origin and To is the last segment's destination, so a
            // one-stop trip shows its end points, not the stop.
            holder.tvwRouteFrom!!.text = inBound.segments.first().from
            holder.tvwRouteTo!!.text = inBound.segments.last().to
            if (hasAllAirports) {
                holder.tvwRouteFrom!!.visibility = View.VISIBLE
                holder.tvwRouteTo!!.visibility = View.VISIBLE
            } else {
                holder.tvwRouteFrom!!.visibility = View.GONE
                holder.tvwRouteTo!!.visibility = View.GONE
            }
            // Departure time comes from the entry's formatter and arrival time from the last
            // segment's raw arrTime, so the two may differ in format.
            holder.tvwTimeFrom!!.text = inBound.getDepTimeFormatted()
            holder.tvwTimeTo!!.text = inBound.segments.last().arrTime
            holder.tvwDurations!!.text = inBound.getDurations(mContext)
            holder.imgAirportLogo.setImageDrawable(SystemLib.getAirlineIcon(inBound.marketCode, mContext))
            holder.viewBackgroundColor.visibility = View.GONE
            val outBoundId: String
            // In the Dev environment the id label shows flight number, flight id, availability and
            // marketing code on separate lines; in all other environments it shows just the flight
            // number.
            if (ApiLibrary.flyAkeedEnvironment === Environments.Dev) {
                outBoundId = "flightNumber: " + inBound.completeFlightNumber + " \n flightId: " +
                        inBound.flightID + " \n isAvailable: " + inBound.isAvailable + " \n marketCode: " +
                        inBound.marketCode
            } else {
                outBoundId = inBound.completeFlightNumber
            }
            holder.tvwOutBoundId.text = outBoundId
            // Rows with an unavailable outbound ask the user to select instead of showing a price,
            // and the currency set earlier is blanked.
            if (isUnavailableOutbound) {
                holder.tvwCurrency.text = ""
                holder.tvwAmount.text = mContext.getString(R.string.select)
            } else {
                holder.tvwAmount.text = amount
            }

            // Change requests hide seat and status labels and show the select text in the accent
            // colour, overriding the theme colour set above.
            if (isChangeRequest) {
                holder.imgSeat.visibility = View.GONE
                holder.tvwSelectLabel.visibility = View.GONE
                holder.tvwSelectLabel.visibility = View.GONE
                holder.tvwAmount.text = mContext.getString(R.string.select)
                holder.tvwAmount.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent))

                holder.tvwCurrency.text = ""
            }
        }

        // Fires the card's own click handler, which logs view_item and opens the bottom sheet, for
        // the first matching entry bound. It then latches, so later binds never repeat the click.
        if (isAutoSelectAFlight && !isAutoSelectedTriggered) {
            if (inBound.flightNumber == recommendedFlight?.flightNumber) {
                holder.cardFlightItem.callOnClick()
                isAutoSelectedTriggered = true
            }
        }
    }

    /**
     * Logs a Firebase view_item event and a Facebook fb_mobile_content_view event for a tapped
     * card. Trip dates, route country codes, cabin, passenger count and session id come from the
     * app singleton. Nullable ids are joined with string templates, so a missing outbound shows up
     * as the text "null" in item_id and flight_number.
     */
    internal fun logEventViewItem(inBound: InBound) {
        var dateFrom = SystemLib.apiDateFormatter.format(FlyAkeedApp.instance!!.departureDate.time)
        val dateTo = SystemLib.apiDateFormatter.format(FlyAkeedApp.instance!!.returnDate.time)
        val fromCountryCode = if (FlyAkeedApp.instance != null)
            FlyAkeedApp.instance!!.countryRouteFrom?.code
        else
            null
        val toCountryCode = if (FlyAkeedApp.instance != null)
            FlyAkeedApp.instance!!.countryRouteTo?.code
        else
            null
        val durations = "$dateFrom - $dateTo"
        val currency = FlyAkeedApp.instance!!.defaultCurrency!!.code
        // The availability word is sent as Firebase item_category and as Facebook fb_content_type.
        var availability = if (inBound?.isAvailable!!) {
            "Available"
        } else {
            "Unavailable"
        }
        // item_id pairs the outbound's flight id with this leg's flight number; flight_number
        // pairs the outbound's flight id with this leg's flight id.
        val flightId = inBound.outBound?.flightID + " | " + inBound.completeFlightNumber
        val flightNumber1 = inBound?.outBound?.flightID + " | " + inBound.flightID

        val value = inBound.formattedPrice
        val bundle = Bundle()
        val firebaseAnalytics = FirebaseAnalytics.getInstance(mContext)

        bundle.putString("origin", fromCountryCode)
        bundle.putString("destination", toCountryCode)
        bundle.putString("item_id", flightId)
        bundle.putString("flight_number", flightNumber1)
        bundle.putString("search_term", "Roundtrip")
        bundle.putString("travel_class", FlyAkeedApp.instance!!.selectedCabins)
        bundle.putString("start_date", dateFrom)
        bundle.putString("end_date", dateTo)
        bundle.putInt("number_of_passengers", FlyAkeedApp.instance!!.numOfPassengers)
        bundle.putString("currency", currency)
        bundle.putString("item_category", availability);
        bundle.putString("value", value)

        firebaseAnalytics.logEvent("view_item", bundle)

        //Facebook
        val fbContent = "$durations , $fromCountryCode - $toCountryCode , ${FlyAkeedApp.instance!!.numOfPassengers} Passengers, ${FlyAkeedApp.instance!!.selectedCabins} , Roundtrip , $flightId , $value , $flightNumber1"
        val fbBundle = Bundle()
        fbBundle.putString("fb_content_type", availability);
        fbBundle.putString("fb_content_id", FlyAkeedApp.instance!!.sessionId);
        fbBundle.putString("fb_content", fbContent);
        fbBundle.putString("fb_currency", currency);

        val logger = AppEventsLogger.newLogger(mContext);
        logger.logEvent("fb_mobile_content_view", fbBundle)

    }

    /**
     * Logs Firebase add_to_cart when isAdd is true and remove_from_cart otherwise; the Facebook
     * event is sent only for adds. With a null inBound the id and number are sent empty. inBoundID
     * is dereferenced with !!, so an entry without one throws.
     */
    private fun logFirebaseAddOrRemoveToCart(inBound: InBound?, isAdd: Boolean) {
        val dateFrom = SystemLib.apiDateFormatter.format(FlyAkeedApp.instance!!.departureDate.time)
        val dateTo = SystemLib.apiDateFormatter.format(FlyAkeedApp.instance!!.returnDate.time)
        val fromCountryCode = if (FlyAkeedApp.instance != null)
            FlyAkeedApp.instance!!.countryRouteFrom?.code
        else
            null
        val toCountryCode = if (FlyAkeedApp.instance != null)
            FlyAkeedApp.instance!!.countryRouteTo?.code
        else
            null
        val durations = "$dateFrom - $dateTo"
        val currency = if (FlyAkeedApp.instance != null && FlyAkeedApp.instance!!.defaultCurrency != null)
            FlyAkeedApp.instance!!.defaultCurrency?.code
        else
            null
        var flightNumber = ""
        var flightIdLabel = ""
        if (inBound != null) {
            flightIdLabel = inBound.inBoundID!!
            flightNumber = inBound.completeFlightNumber
        }
        val bundle = Bundle()
        val firebaseAnalytics = FirebaseAnalytics.getInstance(mContext)

        bundle.putString("origin", fromCountryCode)
        bundle.putString("destination", toCountryCode)
        bundle.putString("start_date", dateFrom)
        bundle.putString("end_date", dateTo)
        bundle.putString("item_id", flightIdLabel)
        bundle.putString("flight_number", flightNumber)
        bundle.putString("travel_class", FlyAkeedApp.instance!!.selectedCabins)
        bundle.putInt("number_of_passengers", FlyAkeedApp.instance!!.numOfPassengers)
        if (isAdd)
            firebaseAnalytics.logEvent("add_to_cart", bundle)
        else {
            firebaseAnalytics.logEvent("remove_from_cart", bundle)
        }

        //Facebook
        val fbContent = "$durations , $fromCountryCode - $toCountryCode , ${FlyAkeedApp.instance!!.numOfPassengers} Passengers, ${FlyAkeedApp.instance!!.selectedCabins} , Roundtrip , $flightIdLabel , $flightNumber"
        val logger = AppEventsLogger.newLogger(mContext);
        val fbBundle = Bundle()
        // The Facebook content type is fixed to Unavailable for every call, whatever the flight's
        // availability.
        fbBundle.putString("fb_content_type", "Unavailable");
        fbBundle.putString("fb_content_id", FlyAkeedApp.instance!!.sessionId);
        fbBundle.putString("fb_content", fbContent);
        fbBundle.putString("fb_currency", currency);

        if (isAdd)
            logger.logEvent("fb_mobile_content_view", fbBundle)
    }

    /**
     * Builds and shows a bottom sheet for one flight: the total price, one summary row per segment
     * with layover rows between them, and the policy breaches split into approval and rejection
     * tables. Its select button decides where the flow goes next.
     */
    internal fun viewFlightDetails(inBound: InBound, holder: ReturnListAdapterViewHolder) {
        val mBottomSheetDialog = BottomSheetDialog(mContext)
        val sheetView = (mContext as Activity).layoutInflater.inflate(R.layout.bottom_flight_details_layout, null)
        mBottomSheetDialog.setContentView(sheetView)
        val tblFlights = sheetView.findViewById<TableLayout>(R.id.tblFlights)
        val lnrMain = sheetView.findViewById<LinearLayout>(R.id.lnrMain)
        val btnSelectFlight = sheetView.findViewById<Button>(R.id.btnSelectFlight)
        val btnJoinWaitList = sheetView.findViewById<Button>(R.id.btnJoinWaitList)
        val relWaitingOtherDetails = sheetView.findViewById<RelativeLayout>(R.id.relWaitingOtherDetails)
        val relAvailableTripDetails = sheetView.findViewById<RelativeLayout>(R.id.relAvailableTripDetails)
        val relPurposeOfFlight = sheetView.findViewById<RelativeLayout>(R.id.relPurposeOfFlightDetails)
        val relApprovalBookingPolicyRules = sheetView.findViewById<RelativeLayout>(R.id.relApprovalBookingPolicyRules)
        val relRejectedBookingPolicyRules = sheetView.findViewById<RelativeLayout>(R.id.relRejectedBookingPolicyRules)
        // Table of policies that need approval
        val tblRequiredApproval = sheetView.findViewById<TableLayout>(R.id.tblApprovalPolicies)
        // Table of policies that reject the booking
        val tblRejectedPolicies = sheetView.findViewById<TableLayout>(R.id.tblRejectPolicies)
        val tvwBookRejectedPolicyLabel = sheetView.findViewById<TextView>(R.id.tvwBookRejectedPolicyLabel)
        val tvwBookApprovalPolicyLabel = sheetView.findViewById<TextView>(R.id.tvwBookApprovalPolicyLabel)
        val tvwEstimatedPrice = sheetView.findViewById<TextView>(R.id.tvwEstimatedPriceFlight)
        val tvwTotalTrip = sheetView.findViewById<TextView>(R.id.tvwTotalTrip)
        val tvwCurrencyTotalTrip = sheetView.findViewById<TextView>(R.id.tvwCurrencyTotalTrip)
        val tvwCurrencyEstimatedTrip = sheetView.findViewById<TextView>(R.id.tvwCurrencyEstimated)
        val tvwTripTaxesLabel = sheetView.findViewById<TextView>(R.id.tvwTripTaxesLabel)
        val tvwTripTotalLabel = sheetView.findViewById<TextView>(R.id.tvwTripTotalLabel)
        val tvwLoadingPolicies = sheetView.findViewById<TextView>(R.id.tvwLoadingPolicies)
        val fragment_history_menu_bottom = sheetView.findViewById<CoordinatorLayout>(R.id.fragment_history_menu_bottom)

        // Non-default themes recolour the total, its labels, the select button and the sheet
        // background from the singleton's theme colour resources.
        if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
            tvwTotalTrip.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwCurrencyTotalTrip.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            btnSelectFlight.setBackgroundTint(FlyAkeedApp.instance!!.ninthColor)
            fragment_history_menu_bottom.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            tvwTripTotalLabel.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            tvwTripTaxesLabel.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)

        }

        // Round trips label the total as the round trip price
        if (FlyAkeedApp.instance?.isRoundTrip == true) {
            tvwTripTotalLabel.text = mContext.getString(R.string.roundtrip_price)
        }

        // Shared by both sheet buttons. It dismisses the sheet and refuses the choice while any
        // unavailable inbound is waitlisted in the shared map. Otherwise it records the inbound on
        // the app singleton, and for an unavailable flight it makes the shared map hold only this
        // flight. It then goes to the next screen.
        val selectListener = View.OnClickListener {
            mBottomSheetDialog.dismiss()
            if (SystemLib.selectedUnavailableInbound.size > 0) {
                SystemLib.showSnackBarError(mRootView, mContext.getString(R.string.unselect_return_first), -1)
            } else {
                FlyAkeedApp.instance?.selectedInbound = inBound!!
                if (!inBound!!.isAvailable) {
                    SystemLib.selectedUnavailableInbound.clear()
                    SystemLib.selectedUnavailableInbound[inBound!!.inBoundID] = inBound!!
                }
                FlyAkeedApp.instance?.setInboundSelectedIsUnavailable(!inBound.isAvailable);
                unavailableInbounds.clear()
                // A change-arrival flow returns RESULT_OK to the caller and finishes. Otherwise a
                // change request goes to the booking summary, a logged-in user to passenger
                // selection, and anyone else to OTP login, in that order of precedence.
                if ((mContext as InboundFlightsActivity).isChangeArrival) {
                    (mContext as InboundFlightsActivity).setResult(Activity.RESULT_OK)
                    (mContext as InboundFlightsActivity).finish()
                } else {
                    val main = Intent(mContext, LoginOtpActivity::class.java)
                    val intent = if (FlyAkeedApp.instance!!.isUserLogged)
                        Intent(mContext, PassengerSelectionActivity::class.java)
                    else
                        main
                    val intent2 = if (FlyAkeedApp.instance!!.isChangeRequest)
                        Intent(mContext, BookingSummaryActivity::class.java)
                    else
                        intent
                    mContext.startActivity(intent2)
                }
            }
        }
        // The waitlist button shares the select handler but is hidden just below, so in this sheet
        // only the select button is reachable.
        btnJoinWaitList.setOnClickListener(selectListener)
        btnSelectFlight.setOnClickListener(selectListener)

        tblFlights.removeAllViews()

        relWaitingOtherDetails.visibility = View.GONE
        if (isChangeRequest) {
            relAvailableTripDetails.visibility = View.GONE
        } else {
            relAvailableTripDetails.visibility = View.VISIBLE
        }
        btnJoinWaitList.visibility = View.GONE
        btnSelectFlight.visibility = View.VISIBLE

        // The total shows the entry's formatted price, then is replaced by the promo price when
        // the app's selected render has a promotion. This source differs from the selectedOutbound
        // used on the card. Example: price 1200 with a 200 discount shows 1000.
        tvwCurrencyTotalTrip.text = currencySelected!!.getCodeTranslated(mContext)
        tvwTotalTrip.text = inBound!!.formattedPrice
        val selectedRender = FlyAkeedApp.instance?.selectedRender
        if (selectedRender != null && selectedRender.hasPromo()) {
            if (selectedRender.flights_promotion_info != null && !selectedRender.flights_promotion_info.isEmpty()) {
                val promoInfo = selectedRender.flights_promotion_info[0]
                tvwTotalTrip.text = (inBound.computedPrice - promoInfo.computedDiscount).toPriceFormat()
            }
        }
        // Each segment gets its own inflated summary row added to the table in order. The table
        // was cleared above so it does not duplicate rows.
        if (inBound!!.segments.size > 0) {
            for (segment in inBound!!.segments) {
                val v = LayoutInflater.from(mContext).inflate(R.layout.flights_layout_summary_row, null) as LinearLayout
                val imgAirlineIcon = v.findViewById<ImageView>(R.id.imgAirlineIcon)
                val tvwTimeFrom = v.findViewById<TextView>(R.id.tvwTimeFrom)
                val tvwDateFrom = v.findViewById<TextView>(R.id.tvwDateFrom)
                val tvwAirportNameFrom = v.findViewById<TextView>(R.id.tvwAirportNameFrom)
                val tvwCountryFrom = v.findViewById<TextView>(R.id.tvwCountryFrom)
                val tvwCountryCodeFrom = v.findViewById<TextView>(R.id.tvwCountryCodeFrom)
                val tvwTimeTo = v.findViewById<TextView>(R.id.tvwTimeTo)
                val tvwDateTo = v.findViewById<TextView>(R.id.tvwDateTo)
                val tvwAirportNameTo = v.findViewById<TextView>(R.id.tvwAirportNameTo)
                val tvwCountryTo = v.findViewById<TextView>(R.id.tvwCountryTo)
                val tvwCountryCodeTo = v.findViewById<TextView>(R.id.tvwCountryCodeTo)
                val tvwAirplaneName = v.findViewById<TextView>(R.id.tvwAirplaneName)
                val tvwFlightNumber = v.findViewById<TextView>(R.id.tvwFlightNumber)
                val tvwCabinType = v.findViewById<TextView>(R.id.tvwCabinType)
                val tvwTimeDuration = v.findViewById<TextView>(R.id.tvwTimeDuration)
                val imgWifi = v.findViewById<ImageView>(R.id.imgWifi)
                val imgFlatSeat = v.findViewById<ImageView>(R.id.imgFlatSeat)
                val imgSmoking = v.findViewById<ImageView>(R.id.imgSmoking)
                val imgPower = v.findViewById<ImageView>(R.id.imgPower)
                val imgEntertainment = v.findViewById<ImageView>(R.id.imgEntertainment)
                val relOperatedBy = v.findViewById<RelativeLayout>(R.id.relOperatedBy)
                val imgOperatedAirline = v.findViewById<ImageView>(R.id.imgOperatedAirline)
                val tvwOperatedAirline = v.findViewById<TextView>(R.id.tvwOperatedAirline)
                val relativeLayoutMain = v.findViewById<RelativeLayout>(R.id.relativeLayoutMain)
                var airportName: String? = null
                var airportName2: String? = null


                if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
                    tvwCountryCodeFrom.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
                    tvwCountryCodeTo.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
                    tvwTimeFrom.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
                    tvwTimeTo.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
                    tvwAirportNameFrom.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
                    tvwAirportNameTo.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
                    tvwAirplaneName.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
                    tvwFlightNumber.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
                    tvwCabinType.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
                    tvwTimeDuration.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
                    imgWifi.setImageTint(secondaryColorRes)
                    imgFlatSeat.setImageTint(secondaryColorRes)
                    imgSmoking.setImageTint(secondaryColorRes)
                    imgPower.setImageTint(secondaryColorRes)
                    imgEntertainment.setImageTint(secondaryColorRes)
                    relativeLayoutMain.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
                }

                // In-flight services come either as a list of keys or as a single key
                var inflightList: List<String>? = null
                var inflightSingle = ""
                if (segment.inFlightSrv != null) {
                    try {
                        inflightList = segment.inFlightSrv as List<String>
                    } catch (ex: Exception) {
                        inflightSingle = segment.inFlightSrv as String
                    }
                }

                if (inflightList != null) {
                    if (inflightList!!.size > 0) {
                        for (item in inflightList!!) {
                            val index = Integer.valueOf(item)
                            SystemLib.setServices(index, imgEntertainment, imgSmoking, imgPower, imgFlatSeat, imgWifi)
                        }
                    }
                }

                if (inflightSingle != "") {
                    val index = Integer.valueOf(inflightSingle)
                    SystemLib.setServices(index, imgEntertainment, imgSmoking, imgPower, imgFlatSeat, imgWifi)
                }

                tvwTimeFrom.text = segment.depTime
                tvwDateFrom.text = segment.depDate
                tvwCountryFrom.text = segment.getFullCountryNameFrom(mContext)
                tvwCountryCodeFrom.text = segment.from
                tvwCabinType.text = inBound.getCabinType(mContext)
                // Airport names come from the app's routes list matched by code. When the list is
                // missing or has no entry with a non-empty name, the label falls back to the raw
                // code.
                if (FlyAkeedApp.instance != null) {
                    if (FlyAkeedApp.instance!!.getAllRoutesList() != null) {
                        val country = FlyAkeedApp.instance!!.getAllRoutesList()!!
                                .find { TextUtils.equals(segment.from, it.code) }
                        airportName = country?.airportName
                    }
                }
                if (FlyAkeedApp.instance != null) {
                    if (FlyAkeedApp.instance!!.getAllRoutesList() != null) {
                        val country = FlyAkeedApp.instance!!.getAllRoutesList()!!
                                .find { TextUtils.equals(segment.to, it.code) }
                        airportName2 = country?.airportName
                    }
                }

                if (airportName != null && airportName.isNotEmpty()) {
                    tvwAirportNameFrom.text = airportName
                } else {
                    tvwAirportNameFrom.text = segment.from
                }

                if (airportName2 != null && airportName2.isNotEmpty()) {
                    tvwAirportNameTo.text = airportName2
                } else {
                    tvwAirportNameTo.text = segment.to

                }

                tvwTimeTo.text = segment.arrTime
                tvwDateTo.text = segment.arrDate
                tvwCountryCodeTo.text = segment.to
                tvwCountryTo.text = segment.getFullCountryNameTo(mContext)
                tvwAirplaneName.text = segment.marketCode
                // Airline name lookup uses the same three-tier order as the card: bookable
                // airlines, then the details map with Arabic-to-English fallback, then the code
                // map. If none match, the label keeps the marketing code set just above.
                if (FlyAkeedApp.hmBookableAirlines!!.containsKey(segment.marketCode?.toUpperCase(Locale.ENGLISH))) {
                    val bAirlineData = FlyAkeedApp.hmBookableAirlines!![segment.marketCode?.toUpperCase(Locale.ENGLISH)]!!
                    tvwAirplaneName.setText(bAirlineData.name)
                } else if (SystemLib.airlineDetailsHashMap.containsKey(segment.marketCode)) {
                    if (FlyAkeedApp.instance!!.isEnglish) {
                        tvwAirplaneName.setText(SystemLib.airlineDetailsHashMap[segment.marketCode]!!.en)
                    } else if (SystemLib.airlineDetailsHashMap[segment.marketCode]!!.ar == "") {
                        tvwAirplaneName.setText(SystemLib.airlineDetailsHashMap[segment.marketCode]!!.en)
                    } else {
                        tvwAirplaneName.setText(SystemLib.airlineDetailsHashMap[segment.marketCode]!!.ar)
                    }
                } else if (SystemLib.hmAirlineCodeAndDetails.containsKey(segment.marketCode)) {
                    tvwAirplaneName.setText(SystemLib.hmAirlineCodeAndDetails[segment.marketCode])
                }
                imgAirlineIcon.setImageDrawable(SystemLib.getAirlineIcon(segment.marketCode, mContext))
                // For codeshares, the operating carrier's icon is shown when it differs from the
                // blank placeholder. Drawables are compared by constantState. When the icon is
                // null or is the blank one, the carrier's name is shown instead.
                if (segment.operatingCode != null && segment.operatingCode!!.isNotEmpty()) {
                    if (segment.marketCode != segment.operatingCode) {
                        relOperatedBy.setVisibility(View.VISIBLE)
                        if (FlyAkeedApp.hmBookableAirlines.containsKey(segment.operatingCode!!.toUpperCase(Locale.ENGLISH))) {
                            val bAirlineData = FlyAkeedApp.hmBookableAirlines[segment.operatingCode!!.toUpperCase(Locale.ENGLISH)]!!
                            tvwOperatedAirline.setText(bAirlineData.name)
                        } else if (SystemLib.airlineDetailsHashMap.containsKey(segment.operatingCode)) {
                            if (FlyAkeedApp.instance!!.isEnglish) {
                                tvwOperatedAirline.setText(SystemLib.airlineDetailsHashMap[segment.operatingCode]!!.en)
                            } else if (SystemLib.airlineDetailsHashMap[segment.operatingCode]!!.ar == "") {
                                tvwOperatedAirline.setText(SystemLib.airlineDetailsHashMap[segment.operatingCode]!!.en)
                            } else {
                                tvwOperatedAirline.setText(SystemLib.airlineDetailsHashMap[segment.operatingCode]!!.ar)
                            }
                        } else if (SystemLib.hmAirlineCodeAndDetails.containsKey(segment.operatingCode)) {
                            tvwOperatedAirline.setText(SystemLib.hmAirlineCodeAndDetails[segment.operatingCode])
                        }

                        val imgOp = SystemLib.getAirlineIcon(segment.operatingCode, mContext)

                        val operatingBlankIcon = ContextCompat.getDrawable(mContext,
                                R.mipmap.blank)
                        if (operatingBlankIcon != null) {
                            if (imgOp != null && imgOp!!.getConstantState() != operatingBlankIcon!!.constantState) {
                                imgOperatedAirline.setImageDrawable(SystemLib.getAirlineIcon(segment.operatingCode, mContext))
                                imgOperatedAirline.visibility = View.VISIBLE
                            } else {
                                tvwOperatedAirline.visibility = View.VISIBLE
                            }
                        } else {
                            tvwOperatedAirline.visibility = View.VISIBLE
                        }
                    }
                }

                tvwFlightNumber.text = segment.completeFlightNumber
                tvwTimeDuration.text = segment.durationsFull
                tblFlights.addView(v)

                // A layover row follows any segment with a layOver, giving the layover duration
                // and the arrival country of that segment.
                if (segment.layOver != null) {
                    val v2 = LayoutInflater.from(mContext).inflate(R.layout.flights_layover_layout_row, null) as LinearLayout
                    val tvwLayover = v2.findViewById<TextView>(R.id.tvwLayover)
                    tvwLayover.text = segment.layOverDuration + " " +
                            mContext.getString(R.string.layover_in) + " " + segment.getFullCountryNameTo(mContext)
                    tblFlights.addView(v2)
                }

            }
        }

        // Both policy sections start hidden and empty. Each section becomes visible only when at
        // least one breach of its kind is added below.
        relApprovalBookingPolicyRules.visibility = View.GONE
        relRejectedBookingPolicyRules.visibility = View.GONE

        tblRejectedPolicies.removeAllViews()
        tblRequiredApproval.removeAllViews()

        // While policies are loading, only the loading label shows, even for an out-of-policy
        // flight.
        if (isLoadingPolicies) {
            relPurposeOfFlight.visibility = View.VISIBLE
            tvwLoadingPolicies.visibility = View.VISIBLE

        } else if (inBound.isOutOfPolicy && !isLoadingPolicies) {
            relPurposeOfFlight.visibility = View.VISIBLE
            tvwLoadingPolicies.visibility = View.GONE
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvwBookRejectedPolicyLabel.text = Html.fromHtml(mContext.getString(R.string.policy_booking_rejected_label, companyNamePolicy), Html.FROM_HTML_MODE_LEGACY)
                tvwBookApprovalPolicyLabel.text = Html.fromHtml(mContext.getString(R.string.policy_for_approval_label, companyNamePolicy), Html.FROM_HTML_MODE_LEGACY)
            } else {
                tvwBookRejectedPolicyLabel.text = Html.fromHtml(mContext.getString(R.string.policy_booking_rejected_label, companyNamePolicy))
                tvwBookApprovalPolicyLabel.text = Html.fromHtml(mContext.getString(R.string.policy_for_approval_label, companyNamePolicy))
            }

            if (inBound.reason != null && !inBound.reason.isEmpty()) {
                for (businessPolicyBreach in inBound.reason) {
                    // Budget breaches are matched case-insensitively and left out of both tables.
                    // An entry whose only breach is budget shows the policy block with both
                    // sections hidden.
                    if (TextUtils.equals(businessPolicyBreach.policy.toLowerCase(Locale.ENGLISH), "budget")) {
                        continue
                    }
                    if (businessPolicyBreach.isAutoReject) {
                        relRejectedBookingPolicyRules.visibility = View.VISIBLE
                        val relCompanyPolicy = LayoutInflater.from(mContext).inflate(R.layout.activity_company_policies_layout_row, null) as RelativeLayout
                        val tvwPolicyText = relCompanyPolicy.findViewById<TextView>(R.id.tvwPolicyText)
                        tvwPolicyText.text = businessPolicyBreach.reasonMessage
                        tblRejectedPolicies.addView(relCompanyPolicy)
                    } else {
                        relApprovalBookingPolicyRules.visibility = View.VISIBLE
                        val relCompanyPolicy = LayoutInflater.from(mContext).inflate(R.layout.activity_company_policies_layout_row, null) as RelativeLayout
                        val tvwPolicyText = relCompanyPolicy.findViewById<TextView>(R.id.tvwPolicyText)
                        val imgPolicy = relCompanyPolicy.findViewById<ImageView>(R.id.imgPolicyStatus)
                        imgPolicy.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_alert_circle))
                        tvwPolicyText.text = businessPolicyBreach.reasonMessage
                        tblRequiredApproval.addView(relCompanyPolicy)
                    }
                }
            }
        }

        lnrMain.visibility = View.VISIBLE
        // Clears the background of the library's bottom sheet container, so the inflated layout's
        // own background and corners show.
        mBottomSheetDialog.setOnShowListener { dialog ->
            // Let the sheet layout's own background show through
            (dialog as BottomSheetDialog).findViewById<View>(com.syribex.wcflyakeed.R.id.design_bottom_sheet)?.background = null
        }
        mBottomSheetDialog.show()

    }

    /**
     * Applies the entry's current isSelected state to the waitlist label, icon and maps, then logs
     * an add event whether the flight was added or removed.
     */
    private fun selectOrUnselectUnavailableFlights(inBound: InBound, tvwSelectLabel: TextView, imgAddWaiting: ImageView) {
        setMultiSelection(inBound.isSelected, inBound, tvwSelectLabel, imgAddWaiting)
        logFirebaseAddOrRemoveToCart(inBound, true)
    }

    /**
     * Requests both airport codes in one call, joined by a comma, and reads
     * data.<code>.<defaultLang>.name for each. A successful response that fails to parse leaves
     * the labels unchanged and logs the error. A network failure puts the raw codes in the labels.
     */
    private fun getAirportDetails2(segmentFrom: String, segmentTo: String, tvwFrom: TextView, tvwTo: TextView) {
        FlyAkeedApp.instance!!.api.getAirportDetails("$segmentFrom,$segmentTo").enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    try {
                        val body = response.body()!!.string()
                        val data = JSONObject(body).getJSONObject("data")
                        val fromDetails = data.getJSONObject(segmentFrom).getJSONObject(FlyAkeedApp.instance!!.defaultLang)
                        val toDetails = data.getJSONObject(segmentTo).getJSONObject(FlyAkeedApp.instance!!.defaultLang)
                        val fromName = fromDetails.getString("name")
                        val toName = toDetails.getString("name")
                        tvwFrom.text = fromName
                        tvwTo.text = toName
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
     * Rebuilds inBoundFlights from inBoundArrayListForSearch. Entries are kept when their from or
     * to contains the lower-cased query; an empty query restores the whole list. Example: "jed"
     * keeps entries whose from or to contains "jed" in any case. Placeholders and the toggle state
     * are not handled here.
     */
    fun filter(charText: String) {
        val charText = charText.toLowerCase(Locale.ENGLISH)
        inBoundFlights.clear()
        if (charText.length == 0) {
            inBoundFlights.addAll(inBoundArrayListForSearch)
        } else {
            for (airportItem in inBoundArrayListForSearch) {
                // from and to are dereferenced with !!, so any entry in the search list without
                // them throws during filtering.
                if (airportItem.from!!.toLowerCase(Locale.ENGLISH).contains(charText) || airportItem.to!!.toLowerCase(Locale.ENGLISH).contains(charText)) {
                    inBoundFlights.add(airportItem)
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Adds the flight to, or removes it from, both the adapter's and the shared waitlist maps by
     * inBoundID, and updates the label and icon to match. It then shows or hides the Next button
     * from the adapter map's size alone.
     */
    fun setMultiSelection(isSelect: Boolean, inBound: InBound, tvwSelectLabel: TextView, imgWatingIcon: ImageView) {
        if (isSelect) {
            imgWatingIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_circle_check_tertiary))
            tvwSelectLabel.text = mContext.getString(R.string.added_to_waitlist)
            unavailableInbounds[inBound.inBoundID] = inBound
            SystemLib.selectedUnavailableInbound[inBound.inBoundID] = inBound
        } else {
            imgWatingIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_rounded_add_tertiary))
            tvwSelectLabel.text = mContext.getString(R.string.join_wait_list)
            unavailableInbounds.remove(inBound.inBoundID)
            SystemLib.selectedUnavailableInbound.remove(inBound.inBoundID)
        }

        // The show animation runs only when the button is not already visible, so adding a second
        // waitlisted flight does not replay it.
        if (unavailableInbounds.size > 0) {
            if (btnUnavailableNext!!.visibility != View.VISIBLE) {
                showUnavailableNextButton()
            }
        } else {
            hideUnavailableNextButton()
        }

    }

    /**
     * Slides the button down by its own height over 300 ms, then sets it GONE once the animation
     * ends. The height is read when this is called, so a button not yet laid out moves 0 pixels.
     */
    private fun hideUnavailableNextButton() {
        val anim = ObjectAnimator.ofFloat(btnUnavailableNext,
                null,
                0f,
                btnUnavailableNext!!.height.toFloat())
        anim.propertyName = View.TRANSLATION_Y.name
        anim.duration = 300
        anim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                btnUnavailableNext!!.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
        anim.start()
    }

    /**
     * Makes the button visible when the animation starts, then slides it from one height below its
     * place back to its resting position over 300 ms.
     */
    private fun showUnavailableNextButton() {
        val anim = ObjectAnimator.ofFloat(btnUnavailableNext,
                null,
                btnUnavailableNext!!.height.toFloat(),
                0f)
        anim.propertyName = View.TRANSLATION_Y.name

        anim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                btnUnavailableNext!!.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {}

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
        anim.duration = 300
        anim.start()
    }

    /**
     * Shows the policy message in a tooltip below the tapped badge. It uses the app font, which is
     * dereferenced with !!, and it hides when tapped.
     */
    private fun showTooltipPolicy(v: View, strMessage: String) {
        Tooltip.on(v)
                .text(strMessage)
                .color(ContextCompat.getColor(mContext, R.color.dark_transparent))
                .textColor(ContextCompat.getColor(mContext, R.color.white))
                .textTypeFace(ResourcesCompat.getFont(mContext, R.font.app_font)!!)
                .textSize(12f)
                .clickToHide(true)
                .corner(5)
                .padding(R.dimen.card_margins, R.dimen.card_margins, R.dimen.card_margins, R.dimen.card_margins)
                .position(Position.BOTTOM)
                .show(3000)
    }

    /**
     * Ordinals double as RecyclerView view types, so reordering these constants changes the
     * numbers used by getItemViewType and onCreateViewHolder together.
     */
    enum class VIEW_TYPE {
        FLIGHT,
        BTN_SHOW_HIDE
    }

    /**
     * Holds views for either row type. The lateinit fields are set only for the type passed to the
     * constructor, so reading a flight field on a toggle holder, or the reverse, throws
     * UninitializedPropertyAccessException.
     */
    inner class ReturnListAdapterViewHolder : RecyclerView.ViewHolder {
        /**
         * Gives outside code a reference to the enclosing adapter through the holder.
         */
        val adapter get() = this@ReturnListAdapter

        lateinit var relSeatCount: RelativeLayout
        lateinit var tvwSeatCount: TextView
        lateinit var imgAirportLogo: ImageView
        lateinit var tvwOutBoundId: TextView
        lateinit var tvwTimeFrom: TextView
        lateinit var tvwDurations: TextView
        lateinit var tvwTimeTo: TextView
        lateinit var tvwAmount: TextView
        lateinit var tvwSelectLabel: TextView
        lateinit var tvwWaitingLabel: TextView
        lateinit var tvwOutOfPolicyLabel: TextView
        lateinit var viewBackgroundColor: View
        lateinit var imgPlaneDepart: ImageView
        lateinit var imgSeat: ImageView
        lateinit var tvwCurrency: TextView
        lateinit var relItem: RelativeLayout
        lateinit var relFlightItem: RelativeLayout
        lateinit var cardFlightItem: CardView
        lateinit var imgAddWaiting: ImageView
        lateinit var imgOutOfPolicy: ImageView
        lateinit var tvwPromoAmount: TextView
        lateinit var relOperatingAirline: RelativeLayout
        lateinit var tvwOperatingAirline: TextView
        lateinit var relOutOfPolicy: RelativeLayout
        lateinit var tvwRouteFrom: TextView
        lateinit var tvwRouteTo: TextView
        internal lateinit var vwEnd: View
        internal lateinit var btnShowHideMore: Button


        internal lateinit var relSubmitBookingRequest: RelativeLayout
        lateinit var viewCircleLeft: View
        lateinit var viewCircleRight: View

        /**
         * Looks up the views of one row type and attaches its click handler once per holder, not
         * on every bind. State set here therefore lasts for the holder's lifetime across
         * recycling.
         */
        constructor(itemView: View, viewType: VIEW_TYPE) : super(itemView) {


            if (viewType === VIEW_TYPE.FLIGHT) {
                relSeatCount = itemView.findViewById(R.id.relSeatCount)
                tvwSeatCount = itemView.findViewById(R.id.tvwSeatCount)
                imgAirportLogo = itemView.findViewById(R.id.imgAirportLogo)
                tvwOutBoundId = itemView.findViewById(R.id.tvwOutBoundId)
                tvwTimeFrom = itemView.findViewById(R.id.tvwTimeFrom)
                tvwDurations = itemView.findViewById(R.id.tvwDurations)
                tvwTimeTo = itemView.findViewById(R.id.tvwTimeTo)
                tvwAmount = itemView.findViewById(R.id.tvwAmount)
                tvwSelectLabel = itemView.findViewById(R.id.tvwSelectLabel)
                tvwWaitingLabel = itemView.findViewById(R.id.tvwWaitingLabel)
                tvwOutOfPolicyLabel = itemView.findViewById(R.id.tvwOutOfPolicyLabel)
                viewBackgroundColor = itemView.findViewById(R.id.viewBackgroundColor)
                imgPlaneDepart = itemView.findViewById(R.id.imgPlaneDepart)
                imgSeat = itemView.findViewById(R.id.imgSeat)
                tvwCurrency = itemView.findViewById(R.id.tvwCurrency)
                relItem = itemView.findViewById(R.id.relItem)
                relFlightItem = itemView.findViewById(R.id.relFlightItem)
                cardFlightItem = itemView.findViewById(R.id.cardFlightItem)
                imgAddWaiting = itemView.findViewById(R.id.imgAddWaiting)
                imgOutOfPolicy = itemView.findViewById(R.id.imgOutOfPolicy)
                tvwPromoAmount = itemView.findViewById(R.id.tvwPromoAmount)
                relOperatingAirline = itemView.findViewById(R.id.relOperatingAirline)
                tvwOperatingAirline = itemView.findViewById(R.id.tvwOperatingAirline)
                relOutOfPolicy = itemView.findViewById(R.id.relOutOfPolicy)
                tvwRouteFrom = itemView.findViewById(R.id.tvwRouteFrom)
                tvwRouteTo = itemView.findViewById(R.id.tvwRouteTo)
                vwEnd = itemView.findViewById(R.id.vwEnd)
                // The strike-through flag is set once, so every promo amount in this holder is
                // drawn struck through.
                tvwPromoAmount.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG)

                viewCircleLeft = itemView.findViewById(R.id.viewCircleLeft)
                viewCircleRight = itemView.findViewById(R.id.viewCircleRight)


                // Reads the position when tapped, not when bound, so the correct entry opens after
                // list changes. Taps during a layout pass, while the position is NO_POSITION, are
                // ignored.
                cardFlightItem.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        if (adapterPosition == RecyclerView.NO_POSITION) {
                            return
                        }
                        val inBound = inBoundFlights[adapterPosition]
                        logEventViewItem(inBound)
                        viewFlightDetails(inBound, this@ReturnListAdapterViewHolder)
                    }
                })

                // Non-default themes tint the card and its side circles and recolour its times,
                // amount, currency and id when the holder is created. onBindViewHolder may later
                // replace some of these colours.
                if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
                    relItem.setBackgroundTint(FlyAkeedApp.instance!!.fifthColor)
                    viewCircleLeft.setBackgroundTint(FlyAkeedApp.instance!!.fourthColor)
                    viewCircleRight.setBackgroundTint(FlyAkeedApp.instance!!.fourthColor)

                    tvwTimeFrom.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
                    tvwTimeTo.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
                    tvwAmount.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
                    tvwCurrency.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)

                    tvwOutBoundId.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
                }

            } else {
                // The toggle holder needs only the button and the end view; all other lateinit
                // fields stay unset.
                btnShowHideMore = itemView.findViewById(R.id.btnShowHideMore)
                vwEnd = itemView.findViewById(R.id.vwEnd)
                // Removes the last placeholder, adds or removes the non-direct flights, then puts
                // a fresh placeholder at the end and redraws everything. Example: [d1, d2, toggle]
                // becomes [d1, d2, nd1, nd2, toggle], and a second tap returns it to [d1, d2,
                // toggle]. It also clears the stop filters and cancels pending auto-select.
                btnShowHideMore.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        isOneStop = false
                        isTwoMoreStops = false
                        isAutoSelectAFlight = false
                        for (i in inBoundFlights.indices.reversed()) {
                            if (inBoundFlights[i].isShowHide) {
                                inBoundFlights.removeAt(i)
                                break
                            }
                        }
                        if (isShowHideWithStopsClicked) {
                            isShowHideWithStopsClicked = false
                            inBoundFlights.removeAll(inboundNonDirectFlights)
                            btnShowHideMore.setText(mContext.getString(R.string.show_nondirect_flights,
                                    nNonDirectTotalFlights.toString()))
                        } else {
                            isShowHideWithStopsClicked = true
                            inBoundFlights.addAll(inboundNonDirectFlights)
                            btnShowHideMore.setText(mContext.getString(R.string.hide_nondirect_flights,
                                    nNonDirectTotalFlights.toString()))
                        }
                        val showHideRow = InBound()
                        showHideRow.isShowHide = true
                        inBoundFlights.add(showHideRow)
                        notifyDataSetChanged()
                    }
                })

                // The label is set when the holder is created, not on bind. The hide text is used
                // while a stop filter is on, or while a non-direct recommendation still awaits
                // auto-select, because those cases start with non-direct flights listed.
                val strShowNonDirects = mContext.getString(R.string.show_nondirect_flights, nNonDirectTotalFlights.toString())
                val strHideNonDirects = mContext.getString(R.string.hide_nondirect_flights, nNonDirectTotalFlights.toString())
                btnShowHideMore.setText(strShowNonDirects)
                isShowHideWithStopsClicked = false

                if (isOneStop || isTwoMoreStops) {
                    btnShowHideMore.setText(strHideNonDirects)
                    isShowHideWithStopsClicked = true
                } else if (isAutoSelectAFlight && !isAutoSelectedTriggered && !isDirectFlightRecommended) {
                    btnShowHideMore.setText(strHideNonDirects)
                    isShowHideWithStopsClicked = true

                }


            }
        }

    }

    companion object {

        /**
         * Replaces the view's background with a new GradientDrawable: a 5-pixel accent-coloured
         * stroke around a fill in the given colour resource.
         */
        fun setSelectionBorder(mContext: Context, v: View, colorid: Int) {
            val background = GradientDrawable()
            background.setStroke(5, ContextCompat.getColor(mContext, R.color.colorAccent))
            background.setColor(ContextCompat.getColor(mContext, colorid))
            v.background = background
        }

        @Suppress("DEPRECATION")
        fun removeSelectionBorder(mContext: Context, v: View, colorid: Int) {
            val background = GradientDrawable()
            background.setColor(ContextCompat.getColor(mContext, colorid))
            v.background = background
        }
    }

}
