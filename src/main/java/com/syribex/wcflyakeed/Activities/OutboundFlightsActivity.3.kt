package com.syribex.wcflyakeed.Activities

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.RotateAnimation
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.syribex.wcflyakeed.Adapters.FlexibleDatePagerAdapter
import com.syribex.wcflyakeed.ApiModels.FlexibleDateItem
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Classes.WrapContentLinearLayoutManager
import com.syribex.wcflyakeed.Fragments.FlexibleDatesFragment
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.RealmModels.CountryRoute
import com.syribex.wcflyakeed.ui.passenger.PassengerSelectionActivity
import com.syribex.wcflyakeed.utils.SystemLib
import java.util.Calendar
import java.util.Locale

class OutboundFlightsActivity : AppCompatActivity(), FlexibleDatesFragment.OnFragmentInteractionListener {

    private lateinit var mLayoutManager: WrapContentLinearLayoutManager
    private var nFlexibleDateUIHeight: Int = 0
    private lateinit var flexibleDateArrayListOutbound: ArrayList<FlexibleDateItem>
    private lateinit var flexibleDateArrayListInbound: ArrayList<FlexibleDateItem>
    private var adapterViewPager: FlexibleDatePagerAdapter? = null
    private var countryTo: CountryRoute? = null
    private var toCityName: String = ""
    private var calendarDeparture: Calendar? = null
    private lateinit var strSelectedDepartureDate: String
    private var isChangeRequest: Boolean = false
    private var isChangeDep: Boolean = false
    private lateinit var strAirlineIataForChangeRequest: String
    private var isRoundTrip: Boolean = false
    private lateinit var strDepFlightNoRecommend: String
    private lateinit var strRetFlightNoRecommend: String

    private fun reallyCreate() {
        if (FlyAkeedApp.getInstance()!!.isEnglish()) {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        } else {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        }
        calendarDeparture = Calendar.getInstance(Locale.ENGLISH)
        // Takes the departure date from app-wide state and falls back to the current time. This
        // keeps calendarDeparture non-null for the later !! reads in this screen.
        calendarDeparture!!.timeInMillis = FlyAkeedApp.getInstance()?.getDepartureDate()?.timeInMillis
            ?: Calendar.getInstance(Locale.ENGLISH).timeInMillis
        // This must run after calendarDeparture is set, because setActionBarDetails dereferences
        // it with !!.
        setActionBarDetails()
        flexibleDateArrayListOutbound = ArrayList()
        flexibleDateArrayListInbound = ArrayList()
        //IS THIS A CHANGE FROM SET AS INBOUND/OUTBOUND??
        val bundle = intent.extras
        if (bundle != null) {
            isChangeDep = bundle.getBoolean("IS_CHANGE_DEP", false)
            isChangeRequest = bundle.getBoolean("IS_CHANGE_REQUEST", false)
            strAirlineIataForChangeRequest = bundle.getString("CHANGE_REQ_AIRLINE", "")
            strDepFlightNoRecommend = bundle.getString("DEP_FLIGHT_NO", "")
            strRetFlightNoRecommend = bundle.getString("RET_FLIGHT_NO", "")
        }

        flexibleDateArrayListOutbound = FlyAkeedApp.getInstance()!!.getFlexibleDateOutbound()
        flexibleDateArrayListInbound = FlyAkeedApp.getInstance()!!.getFlexibleDateInbound()
        // Only a fresh search clears earlier unavailable picks and selected flights. When changing
        // the departure, the existing outbound and inbound choices are kept so the summary can be
        // shown again.
        if (!isChangeDep) {
            SystemLib.selectedUnavailableOutbound.clear()
            SystemLib.selectedUnavailableInbound.clear()
            FlyAkeedApp.getInstance()?.removeSelectedRender()
            FlyAkeedApp.getInstance()?.removeSelectedInbound()
        }

        // This formatted date is handed to the pager adapter along with the flexible date lists.
        strSelectedDepartureDate = SystemLib.calendarCellDateFormatter.format(if (calendarDeparture != null) calendarDeparture!!.time else 0)
        mLayoutManager = WrapContentLinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvwDepartures).layoutManager = mLayoutManager
        findViewById<RecyclerView>(R.id.rvwDepartures).setHasFixedSize(true)
        findViewById<ImageButton>(R.id.btnBack).setOnClickListener { onBackPressed() }

        // The label is changed only for round trips. One-way trips keep the layout's default text.
        if (isRoundTrip) {
            findViewById<Button>(R.id.btnUnavailableNext).text = getString(R.string.select_continue_to_return_flight)
        }

        findViewById<Button>(R.id.btnUnavailableNext).setOnClickListener {
            // Marks the outbound as taken from the unavailable list and drops any rendered
            // selection before moving on.
            FlyAkeedApp.getInstance()?.setOutboundSelectedIsUnavailable(true)
            FlyAkeedApp.getInstance()?.removeSelectedRender()
            var intent = Intent(this@OutboundFlightsActivity, InboundFlightsActivity::class.java)
            //IF THIS IS A CHANGE TO OUTBOUND, RETURN TO SUMMARY
            if (isChangeDep()) {
                if (!isRoundTrip) {
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    intent.putExtra("IS_CHANGE_ARR", isChangeDep())
                    startActivityForResult(intent, 888)
                }
                return@setOnClickListener  //break interaction handler here...
            }

            //NOT CHANGE DEP
            if (!isRoundTrip) {
                intent = Intent(this@OutboundFlightsActivity, PassengerSelectionActivity::class.java)
                if (!FlyAkeedApp.getInstance()!!.isUserLogged())
                    intent = Intent(this@OutboundFlightsActivity, LoginOtpResponse::class.java)
            } else
                FlyAkeedApp.getInstance()!!.setInboundSelectedIsUnavailable(false)
            // Every target of the normal flow receives IS_UNAVAILABLE = true.
            intent.putExtra("IS_UNAVAILABLE", true)
            startActivity(intent) //TO CONTINUE WITH BOOKING PROCESS
        }

        findViewById<ImageButton>(R.id.btnChatSupport).setOnClickListener {
            // Swaps the icon to its white version before opening support. KitKat reads the
            // drawable from resources directly, and other versions go through ContextCompat.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT)
                findViewById<ImageButton>(R.id.btnChatSupport)!!.setImageDrawable(this@OutboundFlightsActivity.resources.getDrawable(R.drawable.ic_support_white))
            else
                findViewById<ImageButton>(R.id.btnChatSupport)!!.setImageDrawable(ContextCompat.getDrawable(this@OutboundFlightsActivity, R.drawable.ic_support_white))
            startActivity(Intent(this@OutboundFlightsActivity, AkeedCareActivity::class.java))
        }

        findViewById<ImageButton>(R.id.btnFilterOutbound).setOnClickListener { performFilter() }
        findViewById<RelativeLayout>(R.id.relFlexiDate).setOnClickListener {
            // Any height above 0 counts as open, so a tap during an expand animation collapses the
            // panel.
            if (findViewById<RelativeLayout>(R.id.relFlexibleDates).height > 0) {
                //collapse
                showFlexibleDates(false)
            } else {
                //expand
                showFlexibleDates(true)
            }
        }
        // The pager is built only when outbound flexible dates exist. The inbound list is attached
        // only for round trips that have inbound data. It always shows a single page.
        if (flexibleDateArrayListOutbound.size > 0) {
            adapterViewPager = FlexibleDatePagerAdapter(supportFragmentManager, strSelectedDepartureDate, false)
            adapterViewPager!!.setFlexibleDateListOutbound(flexibleDateArrayListOutbound)
            if (isRoundTrip && flexibleDateArrayListInbound.size > 0)
                adapterViewPager!!.setFlexibleDateListInbound(flexibleDateArrayListInbound)

            adapterViewPager!!.setNumOfPages(1)
            findViewById<ViewPager>(R.id.vpFlexibleDates).adapter = adapterViewPager
        }
        loadDirectAndNonDirectFlights()
    }

    fun hideButtonNextUnavailable() {
        // Slides the button down by its own height, e.g. 48 px, over 300 ms. The button is set to
        // GONE only when the animation ends.
        val animator = ObjectAnimator.ofFloat(findViewById<Button>(R.id.btnUnavailableNext), "translationY", 0f, findViewById<Button>(R.id.btnUnavailableNext)!!.height.toFloat())
        animator.duration = 300
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}

            override fun onAnimationEnd(animator: Animator) {
                findViewById<Button>(R.id.btnUnavailableNext).visibility = View.GONE
            }

            override fun onAnimationCancel(animator: Animator) {}

            override fun onAnimationRepeat(animator: Animator) {}

        })
        animator.start()
    }

    /**
     * nIndex picks the direction. Values below 2 slide out right and in left, 2 slides down and
     * up, and values above 2 slide out left and in right. Visibility changes at animation start,
     * so the progress view appears as soon as the list starts moving.
     */
    fun showLoadingFlights(isShow: Boolean, nIndex: Int) {
        var slideOutAnim = Techniques.SlideOutLeft
        var slideInAnim = Techniques.SlideInRight
        if (nIndex < 2) {
            slideOutAnim = Techniques.SlideOutRight
            slideInAnim = Techniques.SlideInLeft
        } else if (nIndex == 2) {
            slideOutAnim = Techniques.SlideOutDown
            slideInAnim = Techniques.SlideInUp
        }
        if (isShow) {
            YoYo.with(slideOutAnim).duration(200).withListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                    findViewById<View>(R.id.progressOutboundLoading).visibility = View.VISIBLE
                    findViewById<RecyclerView>(R.id.rvwDepartures).visibility = View.INVISIBLE
                }

                override fun onAnimationEnd(animator: Animator) {}

                override fun onAnimationCancel(animator: Animator) {}

                override fun onAnimationRepeat(animator: Animator) {}
            }).playOn(findViewById<RecyclerView>(R.id.rvwDepartures))
        } else {
            YoYo.with(slideInAnim).duration(500).withListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                    findViewById<View>(R.id.progressOutboundLoading).visibility = View.GONE
                    findViewById<RecyclerView>(R.id.rvwDepartures).visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animator: Animator) {}

                override fun onAnimationCancel(animator: Animator) {}

                override fun onAnimationRepeat(animator: Animator) {}
            }).playOn(findViewById<RecyclerView>(R.id.rvwDepartures))
        }
    }

    fun showFlexibleDates(isShowFlexibleDates: Boolean) {
        animateArrow(isShowFlexibleDates)
        if (isShowFlexibleDates) {
            // Grows the panel height from 0 to nFlexibleDateUIHeight over 300 ms.
            val animator = ValueAnimator.ofInt(0, nFlexibleDateUIHeight)
            animator.addUpdateListener { animation ->
                val `val` = animation.animatedValue as Int
                // The params are reassigned and a layout requested on every frame. Without this,
                // the new height would not take effect until the next layout pass.
                val layoutParams = findViewById<RelativeLayout>(R.id.relFlexibleDates).layoutParams as RelativeLayout.LayoutParams
                layoutParams.height = `val`
                findViewById<RelativeLayout>(R.id.relFlexibleDates).layoutParams = layoutParams
                findViewById<RelativeLayout>(R.id.relFlexibleDates).requestLayout()
            }
            animator.duration = 300
            animator.start()
        } else {
            // Shrinks the panel height from nFlexibleDateUIHeight back to 0 over 300 ms.
            val animator = ValueAnimator.ofInt(nFlexibleDateUIHeight, 0)
            animator.addUpdateListener { animation ->
                val `val` = animation.animatedValue as Int
                val layoutParams = findViewById<RelativeLayout>(R.id.relFlexibleDates).layoutParams as RelativeLayout.LayoutParams
                layoutParams.height = `val`
                findViewById<RelativeLayout>(R.id.relFlexibleDates).layoutParams = layoutParams
                findViewById<RelativeLayout>(R.id.relFlexibleDates).requestLayout()
            }
            animator.duration = 300
            animator.start()
        }
    }

    private fun animateArrow(isShowFlexibleDates: Boolean) {
        val animationSet = AnimationSet(true)
        animationSet.interpolator = DecelerateInterpolator()
        // fillAfter keeps the arrow at its final angle. The collapse rotation starts from -180,
        // which matches where the expand rotation left it.
        animationSet.fillAfter = true
        animationSet.isFillEnabled = true
        var rotate = RotateAnimation(0f, -180f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f)
        if (!isShowFlexibleDates) {
            rotate = RotateAnimation(-180f, 0f, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f)
        }
        rotate.duration = 400
        rotate.fillAfter = true
        animationSet.addAnimation(rotate)
        findViewById<ImageView>(R.id.imgFlexiDateButton)!!.startAnimation(animationSet)
    }

    private fun setActionBarDetails() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbarOutbound))
        // The name from countryTo is used only when no city name has been set yet.
        if (countryTo != null && toCityName.isEmpty())
            toCityName = countryTo!!.address

        val strCityName = getString(R.string.outbound_title) + " " + toCityName
        findViewById<TextView>(R.id.tvwOutboundTitle).text = strCityName
        var strDate = SystemLib.dateFormatter4_en.format(calendarDeparture!!.time)
        var strMonthName = SystemLib.dateFormatter5_en.format(calendarDeparture!!.time)
        if (!FlyAkeedApp.getInstance()!!.isEnglish()) {
            strDate = SystemLib.dateFormatter4Ar(calendarDeparture!!.time)
            strMonthName = SystemLib.dateFormatter5Ar(calendarDeparture!!.time)
        }
        // The total counts adults, children and infants, and each part is 0 when the app instance
        // is missing. For example, 2 adults, 1 child and 0 infants gives "3 travelers , <date>".
        var nNumOfPassengers = if (FlyAkeedApp.getInstance() != null) FlyAkeedApp.getInstance()!!.getNumOfAdults() else 0
        nNumOfPassengers += if (FlyAkeedApp.getInstance() != null) FlyAkeedApp.getInstance()!!.getNumOfChildren() else 0
        nNumOfPassengers += if (FlyAkeedApp.getInstance() != null) FlyAkeedApp.getInstance()!!.getNumOfInfants() else 0
        var strNumOfTravelers: String

        // The singular form puts the date first, as in "<date> , 1 traveler", while the plural
        // form puts the count first.
        strNumOfTravelers = if (nNumOfPassengers == 1)
            strDate + " , " + nNumOfPassengers.toString() + " " + getString(R.string.traveler)
        else
            nNumOfPassengers.toString() + " " + getString(R.string.travelers) + " , " + strDate
        findViewById<TextView>(R.id.tvwDateAndNumOfPassengers).text = strNumOfTravelers
        findViewById<TextView>(R.id.tvwFlexiDateLabel).text = strMonthName
    }

}
