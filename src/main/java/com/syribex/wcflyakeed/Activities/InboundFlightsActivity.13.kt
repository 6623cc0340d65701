package com.syribex.wcflyakeed.Activities

import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Fragments.FlexibleDatesFragment
import com.syribex.wcflyakeed.Models.AirlineDetails
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.setBackgroundTint
import com.syribex.wcflyakeed.utils.setTextColorRes
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme
import org.json.JSONException
import org.json.JSONObject

class InboundFlightsActivity : AppCompatActivity(), FlexibleDatesFragment.OnFragmentInteractionListener {
    private var TAG = "InboundFlightsActivity"
    private var primaryColorRes = 0
    private var statusBarColorRes = 0

    // Fills the shared airline map from a JSON object keyed by market code, then loads the icons.
    fun getAirlineDetailsLocal(airlines: JSONObject?) {
        if (airlines == null) {
            return
        }
        try {
            // names() returns null for an empty object, so nothing is stored and no icons are
            // loaded.
            val keysIterator = airlines.names()
            if (keysIterator != null) {
                for (i in 0 until keysIterator.length()) {
                    val key = keysIterator.getString(i)
                    // A value that is not an object, or lacks "en" or "ar", throws and ends the
                    // loop. Entries already stored stay in the map, but icon loading is skipped.
                    val value = airlines.getJSONObject(key)
                    val enValue = value.getString("en")
                    val arValue = value.getString("ar")
                    val airlineDetails = AirlineDetails()
                    airlineDetails.en = enValue
                    airlineDetails.ar = arValue
                    airlineDetails.marketCode = key
                    // The map is never cleared here, so a repeated code overwrites its entry and
                    // codes from earlier calls remain.
                    SystemLib.airlineDetailsHashMap.put(key, airlineDetails)
                }
                SystemLib.loadAirlineIcons(SystemLib.airlineDetailsHashMap, this)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            Log.e(TAG, "onResponse: ", e)
        }
    }

    private fun setAppTheme() {
        // Enum constants are single instances, so the identity check is enough. The default theme
        // keeps the layout's own colours, and only other themes recolour the views.
        if (FlyAkeedApp.getInstance()!!.getAppColorTheme() !== AppTheme.FLYAKEED) {
            // primaryColorRes and statusBarColorRes start at 0 and must hold real colour resources
            // before this runs, because looking up resource 0 throws.
            supportActionBar!!.setBackgroundDrawable(ColorDrawable(resources.getColor(primaryColorRes)))
            window.statusBarColor = ContextCompat.getColor(this, statusBarColorRes)
            (findViewById<View>(R.id.relFlexibleDates) as RelativeLayout).setBackgroundColor(ContextCompat.getColor(this, primaryColorRes))
            findViewById<View>(R.id.vwBackground).setBackgroundColor(ContextCompat.getColor(this, primaryColorRes))
            (findViewById<View>(R.id.relDepartureCard) as RelativeLayout).setBackgroundResource(FlyAkeedApp.getInstance()!!.getFifthColor())
            (findViewById<View>(R.id.tvwDepartureLabel) as TextView).setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
            (findViewById<View>(R.id.tvwDepartureTime) as TextView).setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
            (findViewById<View>(R.id.tvwDepartureFlightNumber) as TextView).setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
            (findViewById<View>(R.id.btnChange) as Button).setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
            (findViewById<View>(R.id.activity_inbound_flights) as RelativeLayout).setBackgroundResource(FlyAkeedApp.getInstance()!!.getFourthColor())
            (findViewById<View>(R.id.rvwInbounds) as RecyclerView).setBackgroundTint(FlyAkeedApp.getInstance()!!.getFourthColor())
        }
    }

    companion object
}
