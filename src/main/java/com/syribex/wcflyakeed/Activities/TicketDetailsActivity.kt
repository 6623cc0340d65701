/*
 * Shows one booked ticket as a single block of plain text on a themed screen. onCreate reads the
 * ticket JSON from the launching intent's "TICKET_DETAILS" extra and parses it with Gson into
 * ticketDetails. It then appends office and agent lines, the issuing airline, each passenger, and
 * every outbound and inbound segment to the details string. Finally it puts that string into one
 * TextView. setAppTheme recolors the bars and views when the app theme is not FLYAKEED, and
 * onStart reports the screen to Firebase Analytics.
 */
package com.syribex.wcflyakeed.Activities

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.syribex.wcflyakeed.Classes.FirebaseScreenNames
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme
import com.syribex.wcflyakeed.utils.setTextColorRes

import java.util.Locale

import org.json.JSONArray
import org.json.JSONException

class TicketDetailsActivity : MyMainCompatActivity() {

    private var ticketDetails: com.syribex.wcflyakeed.network.responses.TicketDetailsResponse? = null
    /**
     * Holds the text of the whole ticket. onCreate only appends to it, so the order of the appends
     * below is the order the user reads.
     */
    private var details: String = ""
    private var gson: Gson= Gson()

    override fun onStart() {
        super.onStart()
        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // This runs on every start, not only on creation, so coming back to this screen reports it
        // again.
        firebaseAnalytics.setCurrentScreen(this, FirebaseScreenNames.view_ticket.name,null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ticket_details)

        val toolbar = findViewById(R.id.toolbarTicketDetails) as Toolbar
        // The toolbar must become the action bar before setAppTheme runs, because setAppTheme
        // dereferences supportActionBar with !! and would throw otherwise.
        setSupportActionBar(toolbar)

        setAppTheme()

        val extra=intent.extras

        // Without extras ticketDetails stays null. The header lines then print the text "null" for
        // each field, and the passenger and itinerary loops do nothing.
        if (extra != null)
        {
            val s = extra.getString("TICKET_DETAILS")
            ticketDetails = gson.fromJson<com.syribex.wcflyakeed.network.responses.TicketDetailsResponse>(s, com.syribex.wcflyakeed.network.responses.TicketDetailsResponse::class.java)
        }

        findViewById<ImageView>(R.id.ivBtnBack).setOnClickListener {
            onBackPressed()
        }

        val officeCity = ticketDetails?.data?.booking_details?.office_city
        val agentId = ticketDetails?.data?.booking_details?.agent_id
        val iataCode = ticketDetails?.data?.booking_details?.iata_code

        details += "IBE, "+officeCity+", "+ getString(R.string.flyakeed)+ "\n"

        details += "Confirmed Date: "+ ticketDetails?.data?.booking_details?.confirmed_date+"\n"+"\n"
        details += "Agent Name: "+agentId+"\n"
        details += "Iata: "+iataCode+"\n"


        val airlineCode = ticketDetails?.data?.booking_details?.airline

        // Looks up the airline code in SystemLib's table and falls back to the raw code when the
        // table has no entry for it.
        var airlineName = SystemLib.hmAirlineCodeAndDetails.get(airlineCode)?:
                ticketDetails?.data?.booking_details?.airline

        details += "\n"+ getString(R.string.issuing_airline)+": ${airlineName}"+"\n"+"\n"

        val passengers = ticketDetails?.data?.passenger

        // The passengers header is written whenever the list is non-null, so an empty list still
        // produces the header with no entries under it.
        if (passengers != null)
        {
            details+= getString(R.string.passengers2)+":\n"


            ticketDetails?.data?.passenger?.forEach {

                var  ticketNo = ""
                // Example: pax "123/456/" splits to ["123","456",""], and the trailing empty part
                // is dropped, so ticketNo becomes "456123". A pax without "/" has no second part,
                // so it yields itself unchanged.
                if (!TextUtils.isEmpty(it.pax))
                {
                    // ticket number is the second "/" part of pax followed by the first
                    ticketNo = it.pax?.split("/")?.dropLastWhile { it.isEmpty() }?.getOrElse(1) { "" } + it.pax?.split("/")?.dropLastWhile { it.isEmpty() }?.first()
                    details += it.completeName + "\n" + getString(R.string.ticket_number)+": "+ticketNo+"\n"
                }
                else
                    details += it.completeName + "\n" + getString(R.string.ticket_number)+": "+"" +"\n"
                // The tour code line is written for every passenger, including those whose pax is
                // empty.
                details += getString(R.string.tour_code)+": "+it.tour_code + "\n"
            }
        }


        // Outbound segments always print the terminal and class lines, even when those values are
        // empty, whereas inbound segments below leave empty ones out.
        ticketDetails?.data?.itinerary?.outbound?.forEach {

            // A missing type becomes "" here, so the segment gets neither a departure-time line
            // nor an arrival-time line.
            var type = it.type?.toUpperCase(Locale.ENGLISH) ?:""
            var terminal = it.terminal
            var className = it._class
            var fareBasis = it.fare_basis
            var bagge : String? =it.baggages

            details += "\n" + "$type" + ": " + it.airport_name + "\n" +
                    getString(R.string.terminal, terminal) + "\n" +
                    getString(R.string.flight)+": " + it.flight_no + "\n" +
                    "Class: " + className + "\n" +
                    "Date: " + it.date?.toUpperCase(Locale.ENGLISH) + "\n"

            if (type == "FROM")
                details += getString(R.string.departure_time)+": " + it.departure_time + "\n"

            if (type == "TO")
                details += getString(R.string.arrival_time)+": " + it.arrival_time + "\n"

            // An empty fare basis leaves out the fare line.
            if (fareBasis != "")
                details += getString(R.string.fare)+": "+ fareBasis +"\n"

            // Both the NVB and the NVA lines take the segment's own date, upper-cased.
            details += "NVB: "+it.date?.toUpperCase(Locale.ENGLISH)+"\n"
            details += "NVA: "+it.date?.toUpperCase(Locale.ENGLISH)+"\n"


            // Baggage arrives as JSON array text, and only the first object's baggage and
            // baggage_unit are used, e.g. [{"baggage":"2","baggage_unit":"PC"}] gives "2 PC". If
            // the text is null or empty, is not an array, has no first object or lacks either key,
            // the JSONException is caught and bagge keeps its raw value.
            try {

                val jsonarray = JSONArray(bagge ?: "")
                val jsonObject = jsonarray.getJSONObject(0)
                bagge = jsonObject.getString("baggage").toString()+ " " + jsonObject.getString("baggage_unit")

            } catch (e: JSONException) {
                e.printStackTrace()
            }

            details += "BAG: "+ bagge+"\n"+
                    "ST: " + it.st + "\n"


        }

        ticketDetails?.data?.itinerary?.inbound?.forEach {

            // Unlike in the outbound loop, a missing type is not defaulted here and shows as
            // "null" in the heading line.
            var type = it.type?.toUpperCase(Locale.ENGLISH)
            var terminal = it.terminal
            var className = it._class
            var fareBasis = it.fare_basis
            var bagge : String? =it.baggages

            details += "\n" + type + ": " + it.airport_name + "\n"

            // Here the terminal and class lines are written only when their values are non-empty.
            if (terminal != "")
                details += getString(R.string.terminal, terminal) + "\n"

            details += getString(R.string.flight)+": " + it.flight_no + "\n"

            if (className != "")
                details += "Class: " + className + "\n"


            details += "Date: " + it.date?.toUpperCase(Locale.ENGLISH) + "\n"

            if (type == "FROM")
                details += getString(R.string.departure_time)+": " + it.departure_time + "\n"

            if (type == "TO")
                details += getString(R.string.arrival_time)+": " + it.arrival_time + "\n"


            if (fareBasis != "")
                details += getString(R.string.fare)+": "+ fareBasis +"\n"


            details += "NVB: "+it.date?.toUpperCase(Locale.ENGLISH)+"\n"
            details += "NVA: "+it.date?.toUpperCase(Locale.ENGLISH)+"\n"


            try {

                val jsonarray = JSONArray(bagge ?: "")
                val jsonObject = jsonarray.getJSONObject(0)
                bagge = jsonObject.getString("baggage").toString()+ " " + jsonObject.getString("baggage_unit")

            } catch (e: JSONException) {
                e.printStackTrace()
            }

            details += "BAG: "+ bagge+"\n"+
                    "ST: " + it.st + "\n"


        }

        val tvwTicketDetails = findViewById<TextView>(R.id.tvwTicketDetails)

        // The view is filled once, after every section has been appended.
        tvwTicketDetails.text = details

    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The home arrow goes back, but the call still falls through to super and returns its
        // result.
        if (id == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setAppTheme() {
        // With the default FLYAKEED theme the layout's own colors stay. Any other theme replaces
        // the action bar, status bar, background, card and text colors with resources from the
        // FlyAkeedApp singleton. This requires setContentView and setSupportActionBar to have run
        // first.
        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
            supportActionBar!!.setBackgroundDrawable(ColorDrawable(resources.getColor(FlyAkeedApp.getInstance()!!.primaryColorRes)))
            window.statusBarColor = ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.statusBarColorRes)

            findViewById<View>(R.id.vwBackground).setBackgroundColor(ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.primaryColorRes))

            findViewById<RelativeLayout>(R.id.activity_ticket_details).setBackgroundResource(FlyAkeedApp.getInstance()!!.fourthColor)
            findViewById<RelativeLayout>(R.id.relativeLayoutCard).setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)

            findViewById<TextView>(R.id.tvwTitle).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<TextView>(R.id.tvwSubTitle).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)

            findViewById<TextView>(R.id.tvwTicketDetails).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)

        }
    }
}
