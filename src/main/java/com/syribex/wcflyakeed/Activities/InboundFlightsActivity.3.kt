package com.syribex.wcflyakeed.Activities

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.RotateAnimation
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.firebase.analytics.FirebaseAnalytics
import com.syribex.wcflyakeed.Adapters.FlexibleDatePagerAdapter
import com.syribex.wcflyakeed.ApiModels.FlexibleDateItem
import com.syribex.wcflyakeed.ApiModels.Outbound
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Classes.WrapContentLinearLayoutManager
import com.syribex.wcflyakeed.Fragments.FlexibleDatesFragment
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.RealmModels.CountryRoute
import com.syribex.wcflyakeed.ui.passenger.PassengerSelectionActivity
import com.syribex.wcflyakeed.utils.SystemLib
import kotlinx.android.synthetic.main.activity_inbound_flights.*
import java.util.Calendar
import java.util.Locale

class InboundFlightsActivity : AppCompatActivity(), FlexibleDatesFragment.OnFragmentInteractionListener {

    private var adapterViewPager: FlexibleDatePagerAdapter? = null
    var cheapestInboundPrice: Double = 0.0
    private var countryFrom: CountryRoute? = null
    private var countryTo: CountryRoute? = null
    lateinit var firebaseAnalytics: FirebaseAnalytics
    private var isAvailable: Boolean = false
    var isChangeArrival: Boolean = false
    private var isUnavailable: Boolean = false
    private lateinit var mLayoutManager: WrapContentLinearLayoutManager
    private var nFlexibleDateUIHeight: Int = 0
    var selectedRender: Outbound? = null
    private var calendarDeparture: Calendar = Calendar.getInstance(Locale.ENGLISH)
    private var calendarReturn: Calendar = Calendar.getInstance(Locale.ENGLISH)
    private lateinit var flexibleDateArrayList: ArrayList<FlexibleDateItem>
    private lateinit var strSelectedReturnDate: String

    private fun reallyCreate() {
        // Slide direction follows the language, so right-to-left layouts animate the other way.
        if (FlyAkeedApp.getInstance()!!.isEnglish) {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        } else {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        }
        // read the selected dates
        calendarReturn = Calendar.getInstance(Locale.ENGLISH)
        // Falls back to the current time when no departure date has been stored; the return date
        // does the same.
        calendarDeparture.timeInMillis = FlyAkeedApp.getInstance()?.departureDate?.timeInMillis
                ?: Calendar.getInstance(Locale.ENGLISH).timeInMillis
        calendarReturn.timeInMillis = FlyAkeedApp.getInstance()?.returnDate?.timeInMillis
                ?: Calendar.getInstance(Locale.ENGLISH).timeInMillis
        setActionBarDetails()
        flexibleDateArrayList = FlyAkeedApp.getInstance()!!.flexibleDateInbound
        selectedRender = FlyAkeedApp.getInstance()?.selectedRender

        mLayoutManager = WrapContentLinearLayoutManager(this)
        rvwInbounds.layoutManager = mLayoutManager
        rvwInbounds.setHasFixedSize(true)

        strSelectedReturnDate = SystemLib.calendarCellDateFormatter.format(calendarReturn.time)

        btnBack.setOnClickListener { onBackPressed() }

        // The selection is flagged unavailable and the chosen inbound is cleared before branching,
        // so both paths leave the same app state.
        btnUnavailableNext.setOnClickListener {
            var intent = Intent(this, LoginOtpActivity::class.java)
            FlyAkeedApp.getInstance()!!.inboundSelectedIsUnavailable = true
            FlyAkeedApp.getInstance()!!.removeSelectedInbound()
            // When only the arrival is being changed, the result goes back to the caller and no
            // new screen starts.
            if (isChangeArrival) {
                setResult(RESULT_OK)
                finish()
                return@setOnClickListener
            } else {
                // Logged-in users skip the OTP login and go straight to passenger selection.
                if (FlyAkeedApp.getInstance()!!.isUserLogged) {
                    intent = Intent(this, PassengerSelectionActivity::class.java)
                }
            }
            intent.putExtra("IS_UNAVAILABLE", true)
            startActivity(intent)
        }

        btnChange.setOnClickListener { onBackPressed() }

        btnChatSupport.setOnClickListener {
            // Only API 19 loads the drawable through resources; every other level goes through
            // ContextCompat.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) { // API 19
                btnChatSupport.setImageDrawable(resources.getDrawable(R.drawable.ic_support_white))
            } else {
                btnChatSupport.setImageDrawable(ContextCompat.getDrawable(FlyAkeedApp.getInstance()!!, R.drawable.ic_support_white))
            }
            val intent = Intent(this, AkeedCareActivity::class.java)
            startActivity(intent)
        }

        btnFilterInbound.setOnClickListener { performFilter() }

        // toggles the flexible dates panel
        relFlexiDate.setOnClickListener { showFlexibleDates(relFlexibleDates.layoutParams.height == 0) }

        // Unavailable and selected inbounds from an earlier visit are cleared so they do not carry
        // into this search.
        SystemLib.selectedUnavailableInbound.clear()
        FlyAkeedApp.getInstance()!!.removeSelectedInbound()

        // The pager gets an adapter only when flexible dates exist; otherwise it stays empty.
        if (flexibleDateArrayList.size > 0) {
            // pager adapter
            adapterViewPager = FlexibleDatePagerAdapter(supportFragmentManager, strSelectedReturnDate, true)

            // The price is copied as a value, so later changes to cheapestInboundPrice do not
            // reach the adapter.
            adapterViewPager?.cheapestInboundPrice = this@InboundFlightsActivity.cheapestInboundPrice
            adapterViewPager?.flexibleDateListInbound = this@InboundFlightsActivity.flexibleDateArrayList
            adapterViewPager?.numOfPages = 1
            vpFlexibleDates.adapter = adapterViewPager
        }
        loadDirectAndNonDirectFlights()

        var cabinID: String? = null
        // With master pricer on, the ID comes from the first available inbound; it stays null when
        // none is available.
        if (FlyAkeedApp.getInstance()?.settings?.data?.isEnableMasterPricer == true) {
            cabinID = selectedRender?.inBounds?.firstOrNull { it.isAvailable }?.outBound?.flightID
        } else cabinID = selectedRender?.flightID
        if (!isUnavailable)
            getInboundAnchoredSearch(cabinID)

    }

    /**
     * Hides the 'Next' button from the screen and animates it sliding
     * downwards at bottom of the screen
     */
    fun hideButtonNextUnavailable() {
        // The button slides from its resting place down by its own height, which puts it just
        // below its bottom edge; the property is named on the next line because no target property
        // is given here.
        val animation = ObjectAnimator.ofFloat(btnUnavailableNext,
                null,
                0f,
                btnUnavailableNext.height.toFloat())
        animation.propertyName = "translationY"
        animation.duration = 300
        animation.addListener(object : Animator.AnimatorListener {
            // Android also calls this after a cancel, so the button ends GONE either way and stops
            // taking space and clicks.
            override fun onAnimationEnd(animation: Animator) {
                btnUnavailableNext.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
        })
        animation.start()
    }

    /**
     * Logs the view_item_list event to firebase analytics
     *
     * @param numOfInboundFlights -> The number of Inbound flights
     */
    private fun logFirebaseViewItemListInbound(numOfInboundFlights: Int) {
        val departureDate = calendarDeparture.time
        val returnDate = calendarReturn.time
        val firebaseBundle = Bundle().apply {
            putString("start_date", SystemLib.apiDateFormatter.format(departureDate))
            putString("end_date", SystemLib.apiDateFormatter.format(returnDate))
            putString("origin", countryFrom!!.code)
            putString("destination", countryTo!!.code)
            putInt("number_of_passengers",
                    FlyAkeedApp.getInstance()!!.numOfPassengers)
            putString("travel_class", FlyAkeedApp.getInstance()!!.selectedCabins)
            putString("item_category", "Available")
            putString("search_term", "Roundtrip")
            putString("currency", FlyAkeedApp.getInstance()!!.defaultCurrency!!.code)
            putString("content", "inbound_result: $numOfInboundFlights")
            putString("transaction_id", FlyAkeedApp.getInstance()!!.sessionId)
        }
        firebaseAnalytics.logEvent("view_item_list",
                firebaseBundle)
    }

    /**************************************** FLEXIBLE DATES ******************************************/

    private fun showFlexibleDates(isShowFlexibleDates: Boolean) {
        animateArrow(isShowFlexibleDates)
        if (isShowFlexibleDates) {
            // The panel opens from 0 to nFlexibleDateUIHeight over 300 ms; a height of exactly 0
            // is what the click handler reads as closed.
            val slideAnimator = ValueAnimator.ofInt(0, nFlexibleDateUIHeight)
            slideAnimator.addUpdateListener { animation ->
                val value = animation.animatedValue as Int
                val layoutparams = relFlexibleDates.layoutParams as RelativeLayout.LayoutParams
                layoutparams.height = value
                relFlexibleDates.layoutParams = layoutparams
                relFlexibleDates.requestLayout()

            }
            slideAnimator.duration = 300
            slideAnimator.start()
        } else {
            // Closing must end at 0, or the next click would try to close the panel again instead
            // of opening it.
            val slideAnimator = ValueAnimator.ofInt(nFlexibleDateUIHeight, 0)
            slideAnimator.addUpdateListener { animation ->
                val value = animation.animatedValue as Int
                val layoutparams = relFlexibleDates.layoutParams as RelativeLayout.LayoutParams
                layoutparams.height = value
                relFlexibleDates.layoutParams = layoutparams
                relFlexibleDates.requestLayout()
            }
            slideAnimator.duration = 300
            slideAnimator.start()
        }
    }

    private fun animateArrow(isShowFlexibleDates: Boolean) {
        val animationSet = AnimationSet(true)
        animationSet.interpolator = DecelerateInterpolator()
        animationSet.fillAfter = true
        animationSet.isFillEnabled = true

        // The arrow turns -180 degrees about its center when the panel opens and back to 0 when it
        // closes; fillAfter keeps the final angle once the animation ends.
        var animRotate = RotateAnimation(
                0.0f, (-180).toFloat(),
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        )
        if (!isShowFlexibleDates) {
            animRotate = RotateAnimation(
                    (-180).toFloat(), 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f
            )
        }

        animRotate.duration = 400
        animRotate.fillAfter = true

        animationSet.addAnimation(animRotate)
        imgFlexiDateButton.startAnimation(animationSet)
    }

}
