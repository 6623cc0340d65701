package com.syribex.wcflyakeed.ui.booking_details

import android.animation.ValueAnimator
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.syribex.wcflyakeed.Activities.MyMainCompatActivity
import com.syribex.wcflyakeed.ApiModels.Airline
import com.syribex.wcflyakeed.ApiModels.Passenger
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.setBackgroundTint
import com.syribex.wcflyakeed.utils.setImageTint
import com.syribex.wcflyakeed.utils.setTextColorRes
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme
import java.util.Locale
import org.json.JSONObject

class QuickBookingDetailsActivity : MyMainCompatActivity() {
    private val gson = Gson()
    private var airlineArrayList: ArrayList<Airline> = ArrayList()
    internal var hmAirlineSelected: LinkedHashMap<String, Airline> = LinkedHashMap() //key is the iata and the object
    internal var strPreferredAirlines = ""
    private var isEditMode = false
    private var isReadyForSaveChanges = false
    private var nPassengerCount: Int = 0
    internal var isFinishInitializing = false

    private fun hideSaveChanges() {
        // The flag is flipped as soon as the animation starts, so a second call during the 300 ms
        // run does nothing instead of restarting from a partial height.
        if (isReadyForSaveChanges) {
            val widthAnimator = ValueAnimator.ofInt(findViewById<Button>(R.id.btnSaveChangesBooking).measuredHeight, 0)
            widthAnimator.addUpdateListener { animation ->
                val value = animation.animatedValue as Int
                val layoutParams = findViewById<Button>(R.id.btnSaveChangesBooking).layoutParams
                layoutParams.height = value
                findViewById<Button>(R.id.btnSaveChangesBooking).layoutParams = layoutParams
            }
            widthAnimator.duration = 300.toLong()
            widthAnimator.start()
            isReadyForSaveChanges = false
        }
    }

    internal fun displaySaveChanges() {
        if (!isReadyForSaveChanges && isFinishInitializing) {
            // The target height of 155 is in raw pixels, because layoutParams.height takes pixels.
            // The isFinishInitializing check keeps the button hidden while the screen is still
            // being filled in.
            val widthAnimator = ValueAnimator.ofInt(findViewById<Button>(R.id.btnSaveChangesBooking).measuredHeight, 155)
            widthAnimator.addUpdateListener { animation ->
                val value = animation.animatedValue as Int
                val layoutParams = findViewById<Button>(R.id.btnSaveChangesBooking).layoutParams
                layoutParams.height = value
                findViewById<Button>(R.id.btnSaveChangesBooking).layoutParams = layoutParams
            }
            widthAnimator.duration = 300.toLong()
            widthAnimator.start()
            isReadyForSaveChanges = true
        }
    }

    /**
     * Throws JSONException when "data" or "bookingDetail" is missing, while "preferred_airline" is
     * optional and skips all of the work below when absent.
     */
    private fun loadPreferredAirlines(jsonDetails: JSONObject) {
        val preferredAirlines: JSONObject? = jsonDetails.getJSONObject("data").getJSONObject("bookingDetail")
                .optJSONObject("preferred_airline")
        if (preferredAirlines != null) {
            val iataNames = preferredAirlines.names()
            strPreferredAirlines = ""
            airlineArrayList.clear()

            if (iataNames != null) {
                for (i in 0 until iataNames.length()) {
                    val iata = iataNames.getString(i)
                    // Each key is an IATA code that maps to an array. Only the first entry is
                    // used, and codes with an empty array are dropped from both the list and the
                    // string.
                    val airlineDetailsArray = preferredAirlines.getJSONArray(iata)
                    if (airlineDetailsArray.length() > 0) {
                        val airlineDetails = airlineDetailsArray.getJSONObject(0)

                        val airlineObj = gson.fromJson(airlineDetails.toString(), Airline::class.java)
                        airlineArrayList.add(airlineObj)
                        // Leaves a trailing comma, e.g. codes AA and BB give "AA,BB,".
                        strPreferredAirlines += "$iata,"
                    }
                }
            }

            displayPreferredAirlines()
        }
    }

    private fun displayPreferredAirlines() {
        if (airlineArrayList.size > 0) {
            findViewById<LinearLayout>(R.id.tblAirlinesQuickBook).removeAllViews()
            // The selection map is rebuilt from each Airline's isSelected flag. Outside edit mode
            // nothing is added, so the map stays empty.
            hmAirlineSelected.clear()
            for (airline in airlineArrayList) {
                if (airline != null) {
                    // Rows whose name matches "jayrow" in any letter case are never shown or
                    // selectable.
                    if (!TextUtils.equals(airline.name.toLowerCase(Locale.ENGLISH), "jayrow")) {
                        // Inflate the airline row
                        val inflater = LayoutInflater.from(this)
                        val row = inflater.inflate(R.layout.airline_filter_list_layout_row, null) as RelativeLayout

                        val tvwAirlineName = row.findViewById<TextView>(R.id.tvwAirlineName)
                        val imgAirlineLogo = row.findViewById<ImageView>(R.id.imgAirlineLogo)
                        val imgCheckedAirline = row.findViewById<ImageView>(R.id.imgCheckedAirline)
                        val chkAirline = row.findViewById<CheckBox>(R.id.cbCheckUncheckAirlines)
                        val relRedButtonLayer = row.findViewById<RelativeLayout>(R.id.relAirlineDetails)

                        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                            tvwAirlineName.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                            imgCheckedAirline.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                        }

                        // Set the airline name
                        tvwAirlineName.text = airline.name
                        if (FlyAkeedApp.getInstance()!!.defaultLang == "ar") {
                            tvwAirlineName.text = airline.name_ar
                        }

                        // Set the airline logo
                        val logo = SystemLib.getAirlineIcon(airline.iata, this)
                        if (logo != null) {
                            imgAirlineLogo.setImageDrawable(logo)
                        } else {
                            imgAirlineLogo.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.blank))
                        }

                        if (isEditMode) {
                            relRedButtonLayer.isClickable = true
                            relRedButtonLayer.setOnClickListener {
                                // Toggles the flag on the shared Airline object, so the choice
                                // survives the next redisplay of this list.
                                airline.isSelected = !airline.isSelected
                                if (airline.isSelected) {
                                    hmAirlineSelected[airline.iata] = airline
                                    imgCheckedAirline.visibility = View.VISIBLE
                                } else {
                                    hmAirlineSelected.remove(airline.iata)
                                    imgCheckedAirline.visibility = View.GONE
                                }
                            }

                            if (airline.isSelected) {
                                hmAirlineSelected[airline.iata] = airline
                                imgCheckedAirline.visibility = View.VISIBLE
                            } else {
                                hmAirlineSelected.remove(airline.iata)
                                imgCheckedAirline.visibility = View.GONE
                            }
                        } else {
                            relRedButtonLayer.isClickable = false
                        }

                        // Add the row to the table's list
                        findViewById<LinearLayout>(R.id.tblAirlinesQuickBook).addView(row)
                    }
                }
            }
        } else {
            // With no airlines, only the section label is hidden.
            findViewById<TextView>(R.id.tvwAirlinesQuickBook).visibility = View.GONE
        }
    }

    private fun loadPassengers(passengers: ArrayList<Passenger>) {
        // Cleared first so that reloading the passengers does not duplicate rows.
        findViewById<TableLayout>(R.id.tblAdults).removeAllViews()
        findViewById<TableLayout>(R.id.tblChildren).removeAllViews()
        findViewById<TableLayout>(R.id.tblInfants).removeAllViews()

        var adults = 0
        var children = 0
        var infants = 0

        for (passenger in passengers) {
            val inflater = LayoutInflater.from(this)
            val row = inflater.inflate(R.layout.passenger_summary_layout_row, null) as RelativeLayout

            val tvwCompleteName = row.findViewById<TextView>(R.id.tvwName)
            val tvwPassengerType = row.findViewById<TextView>(R.id.tvwType)
            val passengerLayout = row.findViewById<RelativeLayout>(R.id.relPassenger)
            val relRoundIcon = row.findViewById<RelativeLayout>(R.id.relRoundIcon)

            passengerLayout.isClickable = false

            if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                tvwCompleteName.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                tvwPassengerType.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                relRoundIcon.setBackgroundTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
            }

            var strType = if (passenger.type != null) passenger.type else ""
            strType = SystemLib.toTitleCase(strType)
            // Maps the title-cased type to the localized label at the same index. A type with no
            // match keeps its title-cased text.
            for (i in SystemLib.PASSENGER_TYPES.indices) {
                if (strType == SystemLib.PASSENGER_TYPES[i]) {
                    strType = resources.getStringArray(R.array.passenger_types)[i]
                    break
                }
            }
            tvwPassengerType.setText(strType)

            tvwCompleteName.text = passenger.completeName
            val tvwInitials = row.findViewById<TextView>(R.id.tvwInitials)
            tvwInitials.text = passenger.initials

            // Matching is on the raw lowercase type. Any other value gets a row built but never
            // added or counted.
            when (passenger.type) {
                "child" -> {
                    children++
                    findViewById<TableLayout>(R.id.tblChildren).addView(row)
                }
                "adult" -> {
                    adults++
                    findViewById<TableLayout>(R.id.tblAdults).addView(row)
                }
                "infant" -> {
                    infants++
                    findViewById<TableLayout>(R.id.tblInfants).addView(row)
                }
            }
        }

        var strQuantity = ""
        if (adults > 0) {
            strQuantity += (adults.toString() + " " + (if (adults > 1) getString(R.string.adults) else getString(R.string.adult)) + " ")
            // The comma depends only on the next group. For example, 2 adults and 1 child give "2
            // <adults> ,1 <child> ", but 2 adults and 1 infant with no children get no comma.
            strQuantity += (if (children > 0) "," else "")
        }
        if (children > 0) {
            strQuantity += (children.toString() + " " + (if (children > 1) getString(R.string.children) else getString(R.string.child)) + " ")
            strQuantity += (if (infants > 0) "," else "")
        }
        if (infants > 0) {
            strQuantity += (infants.toString() + " " + (if (infants > 1) getString(R.string.infants) else getString(R.string.infant)) + " ")
        }

        findViewById<TextView>(R.id.tvwPassengerQty).text = strQuantity
        // Counts only rows that were added to a table.
        nPassengerCount = adults + children + infants

        // Runs after the counts are set.
        getUserProfile()
    }
}
