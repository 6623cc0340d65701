package com.syribex.wcflyakeed.Activities

import android.content.BroadcastReceiver
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.syribex.wcflyakeed.ApiModels.Banks
import com.syribex.wcflyakeed.Classes.FirebaseScreenNames
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.RealmModels.CountryRoute
import com.squareup.picasso.Picasso

class BookingSummaryActivity : MyMainCompatActivity() {
    private lateinit var gson:Gson
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private var broadcastReceiver: BroadcastReceiver? = null
    private var countryFrom: CountryRoute?=null
    private var countryTo: CountryRoute?=null
    private var bankSelected: Banks.Data? = null
    private val banksList = ArrayList<Banks.Data>()
    var   isUnavailableBooking=false
    var   isNotBookable=false
    var   isNotOperational=false
    override fun onSaveInstanceState(outState: Bundle) {
        Log.d("TRACE_STATE","onSaveInstanceState")
        if (countryFrom!=null){
            val countryRoute=CountryRoute()
            countryRoute.airport_id=countryFrom!!.airport_id
            countryRoute.state=countryFrom!!.state
            countryRoute.is_arabic=countryFrom!!.is_arabic
            countryRoute.lat=countryFrom!!.lat
            countryRoute.lon=countryFrom!!.lon
            countryRoute.code=countryFrom!!.code
            countryRoute.name=countryFrom!!.name
            countryRoute.name_ar=countryFrom!!.name_ar
            countryRoute.country=countryFrom!!.country
            countryRoute.country_ar=countryFrom!!.country_ar
            countryRoute.address=countryFrom!!.address
            countryRoute.address_ar=countryFrom!!.address_ar
            countryRoute.sectionLetter=countryFrom!!.sectionLetter
            countryRoute.sectionIndex=countryFrom!!.sectionIndex
            // Fields are copied one by one into a new CountryRoute before serializing, so only the
            // fields listed here are saved. A field added to CountryRoute must also be copied
            // here, or it is dropped from the saved state.
            outState.putString("STATE_FROM_COUNTRY", gson.toJson(countryRoute))
        }
        if (countryTo!=null){
            val countryRoute=CountryRoute()
            countryRoute.airport_id=countryTo!!.airport_id
            countryRoute.state=countryTo!!.state
            countryRoute.is_arabic=countryTo!!.is_arabic
            countryRoute.lat=countryTo!!.lat
            countryRoute.lon=countryTo!!.lon
            countryRoute.code=countryTo!!.code
            countryRoute.name=countryTo!!.name
            countryRoute.name_ar=countryTo!!.name_ar
            countryRoute.country=countryTo!!.country
            countryRoute.country_ar=countryTo!!.country_ar
            countryRoute.address=countryTo!!.address
            countryRoute.address_ar=countryTo!!.address_ar
            countryRoute.sectionLetter=countryTo!!.sectionLetter
            countryRoute.sectionIndex=countryTo!!.sectionIndex
            outState.putString("STATE_TO_COUNTRY", gson.toJson(countryRoute))
        }
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        Log.d("TRACE_STATE","onRestoreInstanceState")
    }


    override fun onStart() {
        super.onStart()
        FlyAkeedApp.getInstance()!!.akeedCareSocket.attempStartSocket()
        val banksLocal = FlyAkeedApp.getInstance()!!.banksLocal
        if (banksLocal != null) {
            banksList.clear()
            banksList.addAll(banksLocal.data)
            // The cached list shows at once, with its first bank preselected. This needs a
            // non-empty data list, or indexing throws.
            this.bankSelected = banksLocal.data[0]
            setBankSelected(bankSelected!!)
        }
        // Runs whether or not a cached list exists.
        getBanks()
    }

    override fun onStop() {
        super.onStop()
        FlyAkeedApp.getInstance()?.inBookingProcessPages=false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Copied to a local val so the null check smart-casts the mutable property.
        val receiver = broadcastReceiver
        if (receiver!=null)
            unregisterReceiver (receiver)
    }

    private fun setBankSelected(bankSelected: Banks.Data) {
        findViewById<TextView>(R.id.tvwBankTransferSelected).text = bankSelected.bankName
        // With an empty logo, nothing is loaded, so the image view keeps whatever it showed
        // before.
        if (!TextUtils.isEmpty(bankSelected.logo))
            Picasso.get().load(bankSelected.logo).into(findViewById<ImageView>(R.id.imgBankSelectedLogo))

    }

    override fun onResume() {
        super.onResume()
      // Set true here and false in onStop, so the flag holds only while this screen is in the
      // foreground.
      FlyAkeedApp.getInstance()?.inBookingProcessPages=true
        // If any one of the three flags is set, the screen is logged as unavailable checkout.
        if (isUnavailableBooking||isNotOperational||isNotBookable) {

            firebaseAnalytics.setCurrentScreen(this, FirebaseScreenNames.unavailable_checkout.name, null)
        } else {
            firebaseAnalytics.setCurrentScreen(this, FirebaseScreenNames.available_checkout.name, null)
        }
    }

    override fun finish() {
        super.finish()
        // Slide direction is mirrored when not English, so the exit animation follows the layout
        // direction.
        if (FlyAkeedApp.getInstance()!!.isEnglish){
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        }else{
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        }

    }
}
