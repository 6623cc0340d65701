package com.syribex.wcflyakeed.Activities

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.enums.AppTheme
import com.syribex.wcflyakeed.utils.setBackgroundTint
import com.syribex.wcflyakeed.utils.setImageTint
import com.syribex.wcflyakeed.utils.setTextColorRes

/**
 * The colour fields below feed setAppTheme, which recolours this screen's views only when
 * appColorTheme is not FLYAKEED.
 */
class SearchFlightActivity : AppCompatActivity() {

    companion object

    //*************************************COLOR THEME*****************************************
    //APP THEME
    private val appColorTheme = AppTheme.FLYAKEED
    //VARS
    private var primaryColorRes = 0 //Action bar and background color
    private var secondaryColorRes = 0 //Icon tint color
    /**
     * Like the two ids above, this starts at 0 and must be set to a colour resource before
     * setAppTheme runs with a non-default theme.
     */
    private var statusBarColorRes = 0 //Status Bar color

    // Applies the colours of a non-default theme to the screen's views
    private fun setAppTheme() {
        // Enum constants are singletons, so identity comparison gives the same result as equals.
        // Under the FLYAKEED theme nothing below runs and the layout keeps its own colours.
        if (appColorTheme !== AppTheme.FLYAKEED) {
            //MIDDLE
            val scrollView = findViewById<ScrollView>(R.id.scrollView)
            // Every FlyAkeedApp.instance!! below throws if the application instance has not been
            // set. The colour fields it supplies are resource ids, not colour ints, since they are
            // passed to setBackgroundResource.
            scrollView.setBackgroundResource(FlyAkeedApp.instance!!.fourthColor)
            //MAIN BACKGROUNG AND FIRST COLOR
            val actionBar = supportActionBar
            // supportActionBar is null when the activity theme has no action bar, and this line
            // then throws. primaryColorRes must already hold a real colour id, because getColor
            // throws Resources.NotFoundException for its initial 0.
            actionBar!!.setBackgroundDrawable(ColorDrawable(this@SearchFlightActivity.resources.getColor(primaryColorRes)))
            // ContextCompat.getColor turns a resource id into an ARGB int. The status bar and
            // setBackgroundColor need that int, while setBackgroundResource takes the id itself.
            window.statusBarColor = ContextCompat.getColor(this, statusBarColorRes)
            findViewById<View>(R.id.viewBackgroundColor).setBackgroundColor(ContextCompat.getColor(this, primaryColorRes))
            //TRIP PICKER
            val btnRoundTrip = findViewById<RelativeLayout>(R.id.btnTripAnimated)
            // The ids, not the variable names, decide which view is themed: btnRoundTrip holds
            // R.id.btnTripAnimated and btnPickerOneWay holds R.id.btnRoundTrip.
            btnRoundTrip.setBackgroundTint(FlyAkeedApp.instance!!.sixthColor)
            val btnOneWay = findViewById<RelativeLayout>(R.id.btnOneWay)
            btnOneWay.setBackgroundTint(FlyAkeedApp.instance!!.fifthColor)
            val btnPickerOneWay = findViewById<RelativeLayout>(R.id.btnRoundTrip)
            btnPickerOneWay.setBackgroundTint(FlyAkeedApp.instance!!.fifthColor)
            val lnrButtons = findViewById<RelativeLayout>(R.id.lnrButtons)
            lnrButtons.setBackgroundTint(FlyAkeedApp.instance!!.fifthColor)
            //From
            val relFrom = findViewById<RelativeLayout>(R.id.relFrom)
            // setBackgroundResource replaces the whole background drawable, so any shape or ripple
            // from the layout is lost here. The views given a background tint keep their drawable
            // and only change colour.
            relFrom.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            //To
            val relTo = findViewById<RelativeLayout>(R.id.relTo)
            relTo.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            val tvwFromLabel = findViewById<TextView>(R.id.tvwFromLabel)
            tvwFromLabel.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            val tvwToLabel = findViewById<TextView>(R.id.tvwToLabel)
            tvwToLabel.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            val imgDeparturePlane = findViewById<ImageView>(R.id.imgDeparturePlane)
            imgDeparturePlane.setImageTint(secondaryColorRes)
            val imgLandPlane = findViewById<ImageView>(R.id.imgLandPlane)
            imgLandPlane.setImageTint(secondaryColorRes)
            //Departure Cal
            val cardDeparture = findViewById<CardView>(R.id.cardDeparture)
            cardDeparture.setBackgroundTint(FlyAkeedApp.instance!!.fifthColor)
            val tvwDepartureLabel = findViewById<TextView>(R.id.tvwDepartureLabel)
            tvwDepartureLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val tvwDayDeparture = findViewById<TextView>(R.id.tvwDayDeparture)
            tvwDayDeparture.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val tvwMonthDeparture = findViewById<TextView>(R.id.tvwMonthDeparture)
            tvwMonthDeparture.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val tvwYearDeparture = findViewById<TextView>(R.id.tvwYearDeparture)
            tvwYearDeparture.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val imgDeptCal = findViewById<ImageView>(R.id.imgDeptCal)
            imgDeptCal.setImageTint(secondaryColorRes)
            //Return Cal
            val cardReturn = findViewById<CardView>(R.id.cardReturn)
            cardReturn.setBackgroundTint(FlyAkeedApp.instance!!.fifthColor)
            val tvwReturnLabel = findViewById<TextView>(R.id.tvwReturnLabel)
            tvwReturnLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val tvwDayReturn = findViewById<TextView>(R.id.tvwDayReturn)
            tvwDayReturn.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val tvwMonthReturn = findViewById<TextView>(R.id.tvwMonthReturn)
            tvwMonthReturn.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val tvwYearReturn = findViewById<TextView>(R.id.tvwYearReturn)
            tvwYearReturn.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val imgRetCal = findViewById<ImageView>(R.id.imgRetCal)
            imgRetCal.setImageTint(secondaryColorRes)
            //Passengers
            val cardPassengersNumber = findViewById<CardView>(R.id.cardPassengersNumber)
            cardPassengersNumber.setBackgroundTint(FlyAkeedApp.instance!!.fifthColor)
            val tvwAdultLabel = findViewById<TextView>(R.id.tvwAdultLabel)
            tvwAdultLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val tvwAdultQty = findViewById<TextView>(R.id.tvwAdultQty)
            tvwAdultQty.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val tvwChildLabel = findViewById<TextView>(R.id.tvwChildLabel)
            tvwChildLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val tvwChildQty = findViewById<TextView>(R.id.tvwChildQty)
            tvwChildQty.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val tvwInfantLabel = findViewById<TextView>(R.id.tvwInfantLabel)
            tvwInfantLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val tvwInfantQty = findViewById<TextView>(R.id.tvwInfantQty)
            tvwInfantQty.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val verticalLine1 = findViewById<View>(R.id.verticalLine1)
            verticalLine1.setBackgroundTint(FlyAkeedApp.instance!!.eighthColor)
            val verticalLine2 = findViewById<View>(R.id.verticalLine2)
            verticalLine2.setBackgroundTint(FlyAkeedApp.instance!!.eighthColor)
            //Button Switch Routes
            val btnSwitchRoutes = findViewById<ImageButton>(R.id.btnSwitchRoutes)
            btnSwitchRoutes.setImageTint(FlyAkeedApp.instance!!.eighthColor)
            val btnIcon = findViewById<ImageButton>(R.id.btnSwitchRoutes)
            // This reads the secondaryColorRes of FlyAkeedApp, not this activity's field of the
            // same name. The view is the same ImageButton tinted just above, so it gets both an
            // icon tint and a new background.
            btnIcon.setBackgroundResource(FlyAkeedApp.instance!!.secondaryColorRes)
            //Business Trip
            val cardBusinessTrip = findViewById<CardView>(R.id.cardBusinessTrip)
            cardBusinessTrip.setBackgroundTint(FlyAkeedApp.instance!!.fifthColor)
            val tvwThisIsBusinessTrip = findViewById<TextView>(R.id.tvwThisIsBusinessTrip)
            tvwThisIsBusinessTrip.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val tvwCompanyLabel = findViewById<TextView>(R.id.tvwCompanyLabel)
            tvwCompanyLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val tvwPurposeLabel = findViewById<TextView>(R.id.tvwPurposeLabel)
            tvwPurposeLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val tvwCompanySelected =
                findViewById<TextView>(R.id.tvwCompanySelected)
            tvwCompanySelected.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            val tvwPurposeSelected =
                findViewById<TextView>(R.id.tvwPurposeSelected)
            tvwPurposeSelected.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            val imgCorpArrow = findViewById<ImageView>(R.id.imgCorpArrow)
            imgCorpArrow.setImageTint(FlyAkeedApp.instance!!.eighthColor)
            val imgPurposeArrow =
                findViewById<ImageView>(R.id.imgPurposeArrow)
            imgPurposeArrow.setImageTint(FlyAkeedApp.instance!!.eighthColor)
            //Search Button
            val btnSearch = findViewById<Button>(R.id.btnSearch)
            btnSearch.setBackgroundTint(FlyAkeedApp.instance!!.ninthColor)
            val btnWaitlist = findViewById<Button>(R.id.btnWaitlist)
            btnWaitlist.setBackgroundTint(FlyAkeedApp.instance!!.fifthColor)
            val relSearching = findViewById<RelativeLayout>(R.id.relSearching)
            // The searching panel takes the same fourthColor as the scroll view behind the form.
            relSearching.setBackgroundResource(FlyAkeedApp.instance!!.fourthColor)
            val tvwSearchingFlightsLabel =
                findViewById<TextView>(R.id.tvwSearchingFlightsLabel)
            tvwSearchingFlightsLabel.setTextColorRes(
                FlyAkeedApp.instance!!.eighthColor
            )
            val tvwCityFrom = findViewById<TextView>(R.id.tvwCityFrom)
            tvwCityFrom.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val tvwCityTo = findViewById<TextView>(R.id.tvwCityTo)
            tvwCityTo.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val tvwFlightDates = findViewById<TextView>(R.id.tvwFlightDates)
            tvwFlightDates.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
        }
    }
}
