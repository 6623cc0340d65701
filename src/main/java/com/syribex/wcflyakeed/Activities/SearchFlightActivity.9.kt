package com.syribex.wcflyakeed.Activities

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.RealmModels.CountryRoute
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme
import com.syribex.wcflyakeed.utils.setTextColorRes
import java.util.Locale

class SearchFlightActivity : AppCompatActivity() {

    private var isLoading = false
    private var isRoundtrip = false
    private var isEconomy = false
    private var isBusiness = false
    private var isFirstClass = false
    private var nAdult = 0
    private var nChild = 0
    private var nInfant = 0


    // Change request
    private var isChangeRequestSearch = false
    private var isRoundtripChangeRequest = false

    private var isValidBusinessTripPassenger = false

    companion object {
        private const val REQUEST_FROM_TO = 0
    }

    private var countryFrom: CountryRoute? = null
    private var countryTo: CountryRoute? = null
    private val TAG = ""

    private fun setUpLottieLoading()
    {
        // Every callback is empty, so attaching this listener changes no behaviour.
        val loopListener = object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        }
        findViewById<LottieAnimationView>(R.id.lottieLoading).addAnimatorListener(loopListener)

    }

    private fun validateRoute(): Boolean
    {
        var isValid = true
        // Both ends of the route must be chosen before searching.
        if(countryFrom == null || countryTo == null)
        {
            SystemLib.showSnackBarError(findViewById(R.id.activity_search_flight), getString(R.string.select_routes_first), Snackbar.LENGTH_SHORT)
            isValid = false
        }

        return isValid
    }

    private fun validateCabins(): Boolean
    {
        var isValid = true
        // At least one cabin class must be selected.
        if(!isEconomy && !isBusiness && !isFirstClass)
        {
            SystemLib.showSnackBarError(findViewById(R.id.activity_search_flight), getString(R.string.please_select_cabins), Snackbar.LENGTH_SHORT)
            isValid = false
        }


        return isValid
    }

    private fun displaySearchCountries(sourceType: Int)
    {
        val intent = Intent(this, CountrySearchActivity::class.java)
        val gson = Gson()
        intent.putExtra("MODE", sourceType)
        // The same request code serves both ends of the route; the MODE extra carries sourceType
        // to the search screen.
        startActivityForResult(intent, REQUEST_FROM_TO)

    }

    fun showLoading(isShow: Boolean)
    {
        isLoading = isShow
        if(isShow) {
            findViewById<LottieAnimationView>(R.id.lottieLoading).setAnimation("searching_flights.json")
            // Non-default themes replace the animation just set with the dark-mode variant.
            if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED){
                findViewById<LottieAnimationView>(R.id.lottieLoading).setAnimation("searching_flights_dark_mode.json")
            }
            // Loops until showLoading(false) cancels it.
            findViewById<LottieAnimationView>(R.id.lottieLoading).repeatCount = LottieDrawable.INFINITE
            findViewById<LottieAnimationView>(R.id.lottieLoading).playAnimation()
            // Search is hidden while a search runs, so it cannot be started twice from this
            // button.
            findViewById<Button>(R.id.btnSearch).visibility = View.GONE
            YoYo.with(Techniques.FadeIn).duration(500).playOn(findViewById<RelativeLayout>(R.id.relSearching))
            findViewById<RelativeLayout>(R.id.relSearching).visibility = View.VISIBLE
            findViewById<ImageButton>(R.id.btnChatSupport).visibility = View.GONE
            findViewById<ImageButton>(R.id.btnBackSearchFlights).visibility = View.VISIBLE
            findViewById<Button>(R.id.btnCloseFlightSelection).visibility = View.GONE
        }
        else
        {
            findViewById<LottieAnimationView>(R.id.lottieLoading).cancelAnimation()
            findViewById<Button>(R.id.btnSearch).visibility = View.VISIBLE
            findViewById<ImageButton>(R.id.btnChatSupport).visibility = View.VISIBLE
            YoYo.with(Techniques.FadeOut).duration(500).playOn(findViewById<RelativeLayout>(R.id.relSearching))
            findViewById<RelativeLayout>(R.id.relSearching).visibility = View.GONE
            findViewById<ImageButton>(R.id.btnBackSearchFlights).visibility = View.GONE
            findViewById<Button>(R.id.btnCloseFlightSelection).visibility = View.VISIBLE
        }
    }

    fun roundTripOnClicked()
    {
        // Already round trip means the indicator is in place, and animating again would jump it
        // back by one button width.
        if(isRoundtrip) return
        var oa = ObjectAnimator.ofFloat(findViewById<RelativeLayout>(R.id.btnTripAnimated), "translationX", findViewById<RelativeLayout>(R.id.btnRoundTrip).width.toFloat(), 0f)
        // In RTL layouts the buttons are mirrored, so the slide starts from the negative width. A
        // null isEnglish is treated as English.
        if(FlyAkeedApp.instance?.isEnglish == false)
        {
            oa = ObjectAnimator.ofFloat(findViewById<RelativeLayout>(R.id.btnTripAnimated), "translationX", -findViewById<RelativeLayout>(R.id.btnRoundTrip).width.toFloat(), 0f)
        }

        oa.duration = 300
        oa.start()
        findViewById<TextView>(R.id.tvwTripLabelAnimated).text = getString(R.string.roundtrip)
        findViewById<ImageView>(R.id.imgTripAnimated).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_roundtrip2_white))
    }


    fun oneWayOnClicked()
    {
        // Mirror of roundTripOnClicked: the indicator slides from 0 out by one button width,
        // negated for RTL.
        if(!isRoundtrip) return

        var animateRoundtrip = ObjectAnimator.ofFloat(findViewById<RelativeLayout>(R.id.btnTripAnimated), "translationX", 0f, findViewById<RelativeLayout>(R.id.btnRoundTrip).width.toFloat())
        if(FlyAkeedApp.instance?.isEnglish == false)
        {
            animateRoundtrip = ObjectAnimator.ofFloat(findViewById<RelativeLayout>(R.id.btnTripAnimated), "translationX", 0f, -findViewById<RelativeLayout>(R.id.btnRoundTrip).width.toFloat())
        }

        animateRoundtrip.duration = 300
        animateRoundtrip.start()
        findViewById<TextView>(R.id.tvwTripLabelAnimated).text = getString(R.string.one_way)
        findViewById<ImageView>(R.id.imgTripAnimated).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_oneway2_white))

    }


    override fun onEnterAnimationComplete() {
        super.onEnterAnimationComplete()

        Log.e(TAG, "onEnterAnimationComplete")
        // Logged-in users opening with extras get the passed parameters. Every other case falls
        // back to the cached search preference.
        if(!isChangeRequestSearch){
            if(intent != null && intent!!.extras != null){
                if(FlyAkeedApp.instance != null && FlyAkeedApp.instance!!.isUserLogged)
                    getDataParamsFromIntent(intent!!)
                else
                    setCachedSearchPreference()
            }else
                setCachedSearchPreference()
        }else{
            // A change request for a round trip leaves the default selection. Otherwise the
            // one-way button's own click handler is run to switch the UI.
            if(!isRoundtripChangeRequest)
                findViewById<RelativeLayout>(R.id.btnOneWay).callOnClick()
        }

    }

    private fun displayPassengerPicker()
    {
        val inflater = LayoutInflater.from(this)

        val promptView: View = inflater.inflate(R.layout.dialog_passenger_select_layout, null, false)

        // NumberPicker formats its numbers with the default locale. Forcing English here shows
        // Western digits for Arabic users. The change is process-wide and stays after the dialog
        // closes.
        if(FlyAkeedApp.instance?.defaultLang == "ar")
        {
            Locale.setDefault(Locale("en"))
        }
        val pickerAdult = promptView.findViewById<NumberPicker>(R.id.npAdult) as NumberPicker
        val pickerChild = promptView.findViewById<NumberPicker>(R.id.npChild) as NumberPicker
        val pickerInfant = promptView.findViewById<NumberPicker>(R.id.npInfant) as NumberPicker

        val tvwAdultLabel = promptView.findViewById<TextView>(R.id.tvwAdultLabel)
        val tvwChildLabel = promptView.findViewById<TextView>(R.id.tvwChildLabel)
        val tvwInfantLabel = promptView.findViewById<TextView>(R.id.tvwInfantLabel)

        if(FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED){
            tvwAdultLabel.setTextColorRes(FlyAkeedApp.instance!!.primaryColorRes)
            tvwChildLabel.setTextColorRes(FlyAkeedApp.instance!!.primaryColorRes)
            tvwInfantLabel.setTextColorRes(FlyAkeedApp.instance!!.primaryColorRes)
        }

        // Blocks focus on the picker's inner text field, so values change by scrolling rather than
        // by keyboard entry.
        pickerAdult.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        pickerChild.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        pickerInfant.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS

        // Each picker alone allows up to 9, 8 and 4 (sum 21), so the nine-passenger cap is only
        // enforced by validatePassengers on Done. Ranges are set before the stored counts are
        // assigned below.
        pickerAdult.minValue = 1
        pickerAdult.maxValue = 9
        pickerChild.minValue = 0
        pickerChild.maxValue = 8
        pickerInfant.minValue = 0
        pickerInfant.maxValue = 4

        pickerAdult.value = nAdult
        pickerChild.value = nChild
        pickerInfant.value = nInfant

        pickerAdult.wrapSelectorWheel = true
        pickerChild.wrapSelectorWheel = true
        pickerInfant.wrapSelectorWheel = true

        pickerAdult.setOnValueChangedListener { picker, oldVal, newVal ->
            setNAdultSelected(newVal)
        }

        pickerChild.setOnValueChangedListener { picker, oldVal, newVal ->
            setNChildSelected(newVal)
        }

        pickerInfant.setOnValueChangedListener { picker, oldVal, newVal ->
            setNInfantSelected(newVal)
        }

        val alertDialogBuilder = AlertDialog.Builder(this)

        alertDialogBuilder.setView(promptView)
        // Tapping outside does not close the dialog; only Done or Cancel do.
        alertDialogBuilder.setCancelable(false)

        // The dialog closes before validation. On invalid input the stored counts and labels keep
        // their previous values and only the error is shown.
        alertDialogBuilder.setPositiveButton(getString(R.string.done)) { dialog, which ->
            dialog.dismiss()
            if(validatePassengers(pickerAdult.value, pickerChild.value, pickerInfant.value))
            {
                setNAdult(pickerAdult.value)
                setNChild(pickerChild.value)
                setNInfant(pickerInfant.value)
                findViewById<TextView>(R.id.tvwAdultQty).text = getNAdult().toString()
                findViewById<TextView>(R.id.tvwChildQty).text = getNChild().toString()
                findViewById<TextView>(R.id.tvwInfantQty).text = getNInfant().toString()
                // The business-trip switch stays usable only for a passenger mix that
                // isValidBusinessTripPassenger accepts.
                if(isValidBusinessTripPassenger())
                {
                    findViewById<Switch>(R.id.switchBusinessTrip).isEnabled = true
                }
                else
                {
                    disableBusinessTypeSwitch()
                }
            }

        }

        alertDialogBuilder.setNegativeButton(getString(R.string.cancel)) { dialog, which ->

        }

        val alertDialog = alertDialogBuilder.create()
        alertDialog.show()

    }

    private fun disableBusinessTypeSwitch()
    {
        // Unchecks the switch before disabling it, so a disabled switch is never left on.
        if(findViewById<Switch>(R.id.switchBusinessTrip).isChecked) findViewById<Switch>(R.id.switchBusinessTrip).isChecked = false
        findViewById<Switch>(R.id.switchBusinessTrip).isEnabled = false
    }

    /**
     * Rejects a party over nine travellers or with more infants than adults. Both checks always
     * run, so both errors can show together. Example: 2 adults, 3 children, 5 infants totals 10
     * and also has 5 infants > 2 adults.
     */
    private fun validatePassengers(adult: Int, child: Int, infant: Int): Boolean
    {
        var isValid = true
        val nPassengers = (adult + child) + infant
        if(nPassengers > 9)
        {
            SystemLib.displayMessageMoreThanNinePassengers(this)
            isValid = false
        }
        if(infant > adult)
        {
            isValid = false
            SystemLib.showSnackBarError(findViewById(R.id.activity_search_flight), getString(R.string.infant_invalid_error), Snackbar.LENGTH_SHORT)
        }

        return isValid
    }
}
