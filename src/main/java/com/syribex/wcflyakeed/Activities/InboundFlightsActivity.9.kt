package com.syribex.wcflyakeed.Activities

import android.animation.ValueAnimator
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity

import com.androidadvance.topsnackbar.TSnackbar
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.syribex.wcflyakeed.Adapters.ReturnListAdapter
import com.syribex.wcflyakeed.ApiModels.AnchoredSearchNewResponse
import com.syribex.wcflyakeed.ApiModels.AnchoredSearchOldResponse
import com.syribex.wcflyakeed.ApiModels.InBound
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.ApiModels.PurposeFlightResponse
import com.syribex.wcflyakeed.ApiModels.SettingsResponse
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Fragments.FlexibleDatesFragment
import com.syribex.wcflyakeed.R
import com.minibugdev.drawablebadge.BadgePosition
import com.minibugdev.drawablebadge.DrawableBadge

import java.io.IOException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class InboundFlightsActivity : AppCompatActivity(), FlexibleDatesFragment.OnFragmentInteractionListener {
    private val TAG: String = "InboundFlightsActivity"

    private var loggedUser: LoginOtpResponse.User? = null

    var isLoadingPolicies: Boolean = false
    private var nLoadingUIHeight: Int = 0
    var listAdapter: ReturnListAdapter? = null
    private var appSetings: SettingsResponse? = null
    private var getAnchoredSearchNew: Call<AnchoredSearchNewResponse>? = null
    private var getAnchoredSearchOld: Call<AnchoredSearchOldResponse>? = null

    private var snackBarLoading: TSnackbar? = null
    private var inBoundArrayList: ArrayList<InBound>? = null
    private fun getPurposeOfTravelPolicies(strSession: String, strProcess: String) {
        // A guest user sends an empty token and the policy request is still made.
        val strToken: String = if (FlyAkeedApp.getInstance()?.isUserLogged == true)
            loggedUser?.token ?: ""
        else
            ""

        // Skips the expand animation when the adapter is already in loading state, so a repeat
        // call does not replay it. listAdapter must be set before this runs.
        if (!listAdapter!!.isLoadingPolicies) {
            showLoadingPolicies()
        }

        FlyAkeedApp.getInstance()!!.api.getPurposeOfTravelPolicies(strToken, strSession, "flights")
            .enqueue(object : Callback<PurposeFlightResponse> {
                override fun onResponse(call: Call<PurposeFlightResponse>, response: Response<PurposeFlightResponse>) {
                    if (response.isSuccessful) {
                        response.body().let {
                            if (it!!.data != null) {
                                if (it.data!!.outbound.size > 0) {
                                    listAdapter!!.companyNamePolicy = it.data!!.companyName
                                    loadPoliciesInEveryFlight(it.data!!.inbound)
                                    hideLoadingPolicies()
                                }
                            }
                        }
                    }
                    // Runs on every response, successful or not, so the panel collapses even when
                    // the body has no data or no outbound entries.
                    hideLoadingPolicies()
                }

                override fun onFailure(call: Call<PurposeFlightResponse>, t: Throwable) {
                    Log.e(TAG, t.message, t)
                    hideLoadingPolicies()
                }
            })
    }

    // Policy results are matched to the listed flights by flight id
    private fun loadPoliciesInEveryFlight(inbounds: ArrayList<PurposeFlightResponse.Inbound>) {
        // Policies with a null or empty flight id are dropped. For duplicate ids the later entry
        // wins.
        val mapPolicies: MutableMap<String, PurposeFlightResponse.Inbound> = mutableMapOf()
        for (inbound: PurposeFlightResponse.Inbound in inbounds) {
            val strFlightID = inbound.flightId ?: ""
            if (!TextUtils.isEmpty(strFlightID))
                mapPolicies[strFlightID] = inbound
        }

        // Listed flights with no matching policy keep whatever policy fields they already had.
        // inBoundArrayList must be non-null here.
        for (inBound: InBound in inBoundArrayList!!) {
            val strFlightID = inBound.flightID
            if (!TextUtils.isEmpty(strFlightID)) {
                if (mapPolicies.containsKey(strFlightID)) {
                    val policyItem = mapPolicies[strFlightID]!!
                    // A policy with passed == false marks the flight out of policy.
                    inBound.isOutOfPolicy = !policyItem.passed
                    // The reason list is replaced, not appended to, so repeated policy loads do
                    // not pile up reasons.
                    inBound.reason = ArrayList()
                    inBound.reason.addAll(policyItem.reason)
                    inBound.approver = policyItem.approver
                    inBound.isForApproval = policyItem.forApproval
                }
            }
        }

        // Items were changed in place, so the adapter has to be told to redraw them.
        listAdapter?.notifyDataSetChanged()
    }

    private fun showLoadingPolicies() {
        findViewById<RelativeLayout>(R.id.relLoadingPolicies).visibility = View.VISIBLE
        listAdapter!!.isLoadingPolicies = true
        // Grows the panel height from 0 to nLoadingUIHeight over 300 ms. If nLoadingUIHeight is
        // still 0, the panel is visible but has zero height.
        val animator = ValueAnimator.ofInt(0, nLoadingUIHeight)
        animator.addUpdateListener { valueAnimator ->
            val value = valueAnimator.animatedValue as Int
            // Every frame writes the height back into the layout params and requests layout, or
            // the new height would not be applied.
            val layoutParams = findViewById<RelativeLayout>(R.id.relLoadingPolicies).layoutParams as RelativeLayout.LayoutParams
            layoutParams.height = value
            findViewById<RelativeLayout>(R.id.relLoadingPolicies).layoutParams = layoutParams
            findViewById<RelativeLayout>(R.id.relLoadingPolicies).requestLayout()
        }
        animator.duration = 300
        animator.start()
    }

    private fun hideLoadingPolicies() {
        listAdapter!!.isLoadingPolicies = false
        // Collapses the panel to zero height but never sets it back to GONE, so
        // showLoadingPolicies only needs to animate the height.
        val animator = ValueAnimator.ofInt(nLoadingUIHeight, 0)
        animator.addUpdateListener { valueAnimator ->
            val value = valueAnimator.animatedValue as Int
            val layoutParams = findViewById<RelativeLayout>(R.id.relLoadingPolicies).layoutParams as RelativeLayout.LayoutParams
            layoutParams.height = value
            findViewById<RelativeLayout>(R.id.relLoadingPolicies).layoutParams = layoutParams
            findViewById<RelativeLayout>(R.id.relLoadingPolicies).requestLayout()
        }
        animator.duration = 300
        animator.start()
    }

    private fun setFilterBadge(nCount: Int) {
        YoYo.with(Techniques.RubberBand)
            .duration(500)
            .playOn(findViewById<ImageButton>(R.id.btnFilterInbound))
        // Badges are drawn only above API 19. On KitKat and below the button keeps its current
        // icon, but the RubberBand animation still plays.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT)
            findViewById<ImageButton>(R.id.btnFilterInbound)
                .setImageDrawable(DrawableBadge.Builder(this)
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
                    .get(nCount))
    }

    private fun setAkeedCareBadge(nCount: Int) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT)
            findViewById<ImageButton>(R.id.btnChatSupport)
                .setImageDrawable(DrawableBadge.Builder(this)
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
                    .get(nCount))
    }

    private fun showLoadingView(strLoadingMessage: String) {
        snackBarLoading = FlyAkeedApp.getInstance()!!.showLoadingView(strLoadingMessage, findViewById<RelativeLayout>(R.id.activity_inbound_flights), this, findViewById<RelativeLayout>(R.id.activity_inbound_flights))
    }

    fun hideLoadingView() {
        FlyAkeedApp.getInstance()?.hideLoadingView(snackBarLoading, findViewById<RelativeLayout>(R.id.activity_inbound_flights))
    }

    fun getInboundAnchoredSearch(outboundFlightId: String?) {
        val strToken: String = if (FlyAkeedApp.getInstance()?.isUserLogged == true)
            // The token comes from the app-wide logged user, not from this activity's loggedUser
            // field.
            FlyAkeedApp.getInstance()?.loggedUser?.token ?: ""
        else
            ""

        // If settings are not loaded or the flag is off, the older API and response model are
        // used.
        if (appSetings?.data?.isEnableMasterPricer == true) {
            // If the app instance or newApi is null, the call is null and nothing is enqueued.
            getAnchoredSearchNew = FlyAkeedApp.getInstance()?.newApi?.getAnchoredSearchInbound(strToken, FlyAkeedApp.getInstance()?.sessionId, outboundFlightId)

            getAnchoredSearchNew?.enqueue(object : Callback<AnchoredSearchNewResponse> {
                override fun onResponse(call: Call<AnchoredSearchNewResponse>, response: Response<AnchoredSearchNewResponse>) {
                    val apiResponse = response.body()
                    // A successful status with an empty body is handled like an error response.
                    if (response.isSuccessful && apiResponse != null) {
                        setNewAnchoredInBoundFlightsResponse(apiResponse)
                        viewNewInboundFlights()
                    } else {
                        try {
                            // Reading the error body can throw IOException, and it is logged only
                            // when it is non-empty.
                            val strError = response.errorBody()?.string()
                            if (!TextUtils.isEmpty(strError))
                                Log.e(TAG, strError ?: "")
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onFailure(call: Call<AnchoredSearchNewResponse>, t: Throwable) {
                    t.printStackTrace()
                }
            })
        } else {
            getAnchoredSearchOld = FlyAkeedApp.getInstance()?.api?.getAnchoredSearchInbound(strToken, FlyAkeedApp.getInstance()?.sessionId, outboundFlightId)

            getAnchoredSearchOld?.enqueue(object : Callback<AnchoredSearchOldResponse> {
                override fun onResponse(call: Call<AnchoredSearchOldResponse>, response: Response<AnchoredSearchOldResponse>) {
                    val apiResponse = response.body()
                    if (response.isSuccessful && apiResponse != null) {
                        setOldAnchoredInBoundFlightsResponse(apiResponse)
                        // Both API variants end in the same view step once their response has been
                        // stored.
                        viewNewInboundFlights()
                    } else {
                        try {
                            val strError = response.errorBody()?.string()
                            if (!TextUtils.isEmpty(strError))
                                Log.e(TAG, strError ?: "")
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onFailure(call: Call<AnchoredSearchOldResponse>, t: Throwable) {
                    t.printStackTrace()
                }
            })
        }
    }
}
