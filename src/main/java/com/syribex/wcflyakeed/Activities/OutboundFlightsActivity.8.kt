package com.syribex.wcflyakeed.Activities

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.material.snackbar.Snackbar
import com.syribex.wcflyakeed.Adapters.DepartureListAdapter
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.ApiModels.PurposeFlightResponse
import com.syribex.wcflyakeed.Bus.AkeedCareEvent
import com.syribex.wcflyakeed.Bus.NetworkStateChanged
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Fragments.FlexibleDatesFragment
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.SystemLib
import com.minibugdev.drawablebadge.BadgePosition
import com.minibugdev.drawablebadge.DrawableBadge
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OutboundFlightsActivity :
    AppCompatActivity(),
    FlexibleDatesFragment.OnFragmentInteractionListener {

    //#region Variable declaration

    private val TAG = ""

    lateinit var listAdapter: DepartureListAdapter

    /**
     * Full height the policies loading panel animates to and from.
     */
    private var nLoadingUIHeight: Int = 0

    private var nSortSelected: Int = 0
    private var nSelectedMinPrice : Double = 0.0
    private var nSelectedMaxPrice : Double = 0.0

    private var  isMorning : Boolean = false
    private var  isAfternoon : Boolean = false
    private var  isEvening : Boolean = false
    private var  isDawn : Boolean = false

    private var  isAvailable : Boolean = false
    private var  isCheapest : Boolean = false
    private var  isWaiting : Boolean = false
    private var  isPromo : Boolean = false
    private var  isFiltered : Boolean = false

    private var isSortChanged : Boolean = false
    private var isStopsChanged : Boolean = false
    private var isAirlinesChanged : Boolean = false
    private var isDayChanged : Boolean = false
    private var isDurationEdited : Boolean = false
    private var isPriceRangeEdited : Boolean = false
    private var isStatusChanged : Boolean = false

    private var loggedUser : LoginOtpResponse.User? = null

    private var strCompanyName : String? = null
    private var strSelectedMinDuration : String = ""
    private var strSelectedMaxDuration : String = ""

    //#endregion

    //#region Class specific method

    fun setRecyclerViewError(largeMsg: String, subMsg: String) {
        // Shows the error overlay with the given texts. Nothing here hides it again.
        findViewById<TextView>(R.id.tvwLargeMessage).text = largeMsg
        findViewById<TextView>(R.id.tvwMessage).text = subMsg
        findViewById<RelativeLayout>(R.id.relErrorViewDeparture).visibility = android.view.View.VISIBLE
    }

    private fun getPurposeOfTravelPolicies(strSession : String) {

        // Skips the expand animation when policies are already loading, so a second request does
        // not restart it from zero.
        if (!this.listAdapter.isLoadingPolicies()) {
            showLoadingPolicies()
        }

        // loggedUser is refreshed only for a logged-in user; otherwise the previous value is kept.
        if (FlyAkeedApp.getInstance()!!.isUserLogged) {
            loggedUser = FlyAkeedApp.getInstance()!!.getLoggedUser()
        }

        FlyAkeedApp.getInstance()!!.api.getPurposeOfTravelPolicies(loggedUser!!.token, strSession, "flights")
            .enqueue(object : Callback<PurposeFlightResponse> {
                override fun onResponse(call: Call<PurposeFlightResponse>, response: Response<PurposeFlightResponse>) {

                    if (response.isSuccessful) {

                        val policyResponse: PurposeFlightResponse? = response.body()

                        if (policyResponse?.data != null) {
                            // Company name and inbound policies are only replaced when the
                            // outbound list is non-empty; otherwise earlier values stay in the
                            // adapter.
                            if (!policyResponse.data?.outbound.isNullOrEmpty()) {

                                loadPoliciesInEveryFlight(policyResponse.data?.outbound)

                                this@OutboundFlightsActivity.strCompanyName = policyResponse.data?.companyName
                                // A null or blank company name reaches the adapter as "".
                                this@OutboundFlightsActivity.listAdapter.setCompanyNamePolicy(if (this@OutboundFlightsActivity.strCompanyName.isNullOrBlank()) "" else this@OutboundFlightsActivity.strCompanyName)

                                // Cleared before refilling so stale inbound entries never mix with
                                // the new response.
                                this@OutboundFlightsActivity.listAdapter.inboundFlightsPolicyList.clear()
                                if (!policyResponse.data?.inbound.isNullOrEmpty()) {
                                    this@OutboundFlightsActivity.listAdapter.inboundFlightsPolicyList.addAll(policyResponse.data?.inbound!!)
                                }
                            }
                        }
                    }

                    // Runs for every completed response, successful or not, with or without data,
                    // so the loading state is always cleared. onFailure does the same.
                    hideLoadingPolicies()
                }

                override fun onFailure(call: Call<PurposeFlightResponse>, t: Throwable) {
                    Log.e(TAG, t.message, t)
                    hideLoadingPolicies()
                }

            })
    }

    private fun loadPoliciesInEveryFlight(outbounds : ArrayList<PurposeFlightResponse.Outbound>?) {

        if (outbounds != null && outbounds.isNotEmpty()) {
            val combos: MutableMap<String?, PurposeFlightResponse.Outbound> = mutableMapOf()
            outbounds.forEach {
                combos[it.flightId] = it
            }

            listAdapter.notifyDataSetChanged()
        }
    }


    private fun showLoadingPolicies() {
        this.listAdapter.setLoadingPolicies(true)

        // Grows relLoadingPolicies from 0 to nLoadingUIHeight over 300 ms. hideLoadingPolicies
        // runs the same animation in reverse. With a height of 0 the panel never opens.
        val anim = ValueAnimator.ofInt(0, nLoadingUIHeight)
        anim.addUpdateListener { valueAnimator ->
            val value = valueAnimator.animatedValue as Int

            val layoutParams = findViewById<RelativeLayout>(R.id.relLoadingPolicies).layoutParams as  RelativeLayout.LayoutParams
            layoutParams.height = value
            findViewById<RelativeLayout>(R.id.relLoadingPolicies).layoutParams = layoutParams
            findViewById<RelativeLayout>(R.id.relLoadingPolicies).requestLayout()
        }
        anim.duration = 300
        anim.start()
    }

    private fun hideLoadingPolicies() {
        this.listAdapter.setLoadingPolicies(false)

        val anim = ValueAnimator.ofInt(nLoadingUIHeight, 0)
        anim.addUpdateListener { valueAnimator ->
            val value = valueAnimator.animatedValue as Int

            val layoutParams = findViewById<RelativeLayout>(R.id.relLoadingPolicies).layoutParams as  RelativeLayout.LayoutParams
            layoutParams.height = value
            findViewById<RelativeLayout>(R.id.relLoadingPolicies).layoutParams = layoutParams
            findViewById<RelativeLayout>(R.id.relLoadingPolicies).requestLayout()
        }
        anim.duration = 300
        anim.start()
    }


    //#endregion

    //#region Activity Override Method

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Filter screen result (request 332). Any other OK result with request 888 closes this
        // screen too; everything else goes to the superclass.
        if (resultCode == Activity.RESULT_OK && requestCode == 332) {
            val bundle: Bundle? = data!!.extras
            var filterSelected = 0
            // Sort defaults to 1 before the extras are read. With no bundle, sort stays 1, every
            // stop flag stays false and the airline string stays empty.
            nSortSelected = 1

            var isNonStopSelected = false
            var isOneStopSelected = false
            var isTwoMoreStopSelected = false
            var strAirlinesSelected = ""
            var isResetAllSelected = false

            if (bundle != null) {

                this.isSortChanged = bundle.getBoolean("IS_SORT_SELECTED", false)
                this.isStopsChanged = bundle.getBoolean("IS_STOP_SELECTED", false)
                this.isAirlinesChanged = bundle.getBoolean("IS_AIRLINE_SELECTED", false)
                this.isDayChanged = bundle.getBoolean("IS_DAY_SELECTED", false)
                this.isDurationEdited = bundle.getBoolean("IS_DURATION_SELECTED", false)
                this.isPriceRangeEdited = bundle.getBoolean("IS_PRICE_RANGE_EDITED", false)
                this.isStatusChanged = bundle.getBoolean("IS_STATUS_SELECTED", false)

                // The badge counts how many of these seven filter groups changed, not how many
                // options were picked. For example, sort changed and price edited with the rest
                // untouched gives a badge of 2.
                val filterList = arrayListOf<Boolean>(this.isSortChanged, this.isStopsChanged, this.isAirlinesChanged, this.isDayChanged, this.isDurationEdited, this.isPriceRangeEdited, this.isStatusChanged)
                filterSelected = filterList.count { it }

                // With no default given, a missing key reads as 0.
                nSortSelected = bundle.getInt("SORT_SELECTED")
                isNonStopSelected = bundle.getBoolean("IS_NONSTOP")
                isOneStopSelected = bundle.getBoolean("IS_ONESTOP")
                isTwoMoreStopSelected = bundle.getBoolean("IS_TWOMORESTOPS")

                isDawn = bundle.getBoolean("IS_DAWN", false)
                isMorning = bundle.getBoolean("IS_MORNING", false)
                isAfternoon = bundle.getBoolean("IS_AFTERNOON", false)
                isEvening = bundle.getBoolean("IS_EVENING", false)

                // Duration bounds are kept as strings and fall back to "0" when absent.
                this.strSelectedMinDuration = bundle.getString("SET_MIN_DURATION", "0")
                this.strSelectedMaxDuration = bundle.getString("SET_MAX_DURATION", "0")

                this.nSelectedMinPrice = bundle.getDouble("SET_MIN_PRICE", 0.0)
                this.nSelectedMaxPrice = bundle.getDouble("SET_MAX_PRICE", 0.0)

                isCheapest = bundle.getBoolean("IS_CHEAPEST", false)
                isAvailable = bundle.getBoolean("IS_AVAILABLE", false)
                isWaiting = bundle.getBoolean("IS_WAITING", false)
                isPromo = bundle.getBoolean("IS_PROMO", false)

                strAirlinesSelected = bundle.getString("AIRLINES", "")
                isResetAllSelected = bundle.getBoolean("IS_RESET_DEFAULT", false)
            }

            // Reset reloads the unfiltered list and clears isFiltered. Any other result applies
            // the stop and airline selections.
            if (isResetAllSelected) {
                isFiltered = false

                loadDirectAndNonDirectFlights()
            } else {
                loadDirectAndNonDirectFlightsFiltered(isNonStopSelected, isOneStopSelected, isTwoMoreStopSelected, strAirlinesSelected)
            }

            // The badge is refreshed in both branches, so after a reset it shows however many
            // change flags the result still carried.
            setFilterBadge(filterSelected)
        } else if (resultCode == Activity.RESULT_OK && requestCode == 888) {
            // Passes OK up to the caller before closing, so the caller's own result handler sees
            // success.
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun setFilterBadge(nCount: Int) {
        YoYo.with(Techniques.RubberBand)
            .duration(500)
            .playOn(findViewById<ImageButton>(R.id.btnFilterOutbound))

        // The counted badge is only drawn above KitKat. On older versions the icon keeps its
        // previous drawable, though the bounce animation still plays.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {

            // Counts above 99 are capped by maximumCounter.
            val drawable = DrawableBadge
                .Builder(this)
                .drawableResId(R.drawable.ic_filter_white)
                .badgeColor(R.color.colorTertiaryDark)
                .badgeSize(R.dimen.badge_size)
                .badgePosition(BadgePosition.TOP_RIGHT)
                .textColor(R.color.white)
                .showBorder(true)
                .badgeBorderColor(R.color.white)
                .badgeBorderSize(R.dimen.badge_border_size)
                .maximumCounter(99)
                .build()
                .get(nCount)
            findViewById<ImageButton>(R.id.btnFilterOutbound).setImageDrawable(drawable)
        }
    }

    private fun setAkeedCareBadge(nCount: Int) {

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {

            val drawable = DrawableBadge
                .Builder(this)
                .drawableResId(R.drawable.ic_support_white)
                .badgeColor(R.color.colorTertiaryDark)
                .badgeSize(R.dimen.badge_size)
                .badgePosition(BadgePosition.TOP_RIGHT)
                .textColor(R.color.white)
                .showBorder(true)
                .badgeBorderColor(R.color.white)
                .badgeBorderSize(R.dimen.badge_border_size)
                .maximumCounter(99)
                .build()
                .get(nCount)
            findViewById<ImageButton>(R.id.btnChatSupport)!!.setImageDrawable(drawable)
        }
    }


    //#endregion

    //#region For EventBus

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAkeedCareBadgeEvent(event: AkeedCareEvent) {

        // Bounce plays before the badge is replaced, on every SDK level.
        YoYo.with(Techniques.RubberBand)
            .duration(500)
            .playOn(findViewById<ImageButton>(R.id.btnChatSupport))

        setAkeedCareBadge(event.getBadgeCount())
    }


    /**
     * Delivered on the main thread because it touches views. Only a lost connection shows the
     * snackbar; reconnection shows nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: NetworkStateChanged) {
        if (!event.isInternetConnected) {
            SystemLib.showSnackBarError(findViewById<RelativeLayout>(R.id.activity_departure_flights), getString(R.string.no_internet_connection), Snackbar.LENGTH_LONG)
        }
    }

    //#endregion
}
