package com.syribex.wcflyakeed.Activities

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.syribex.wcflyakeed.ApiModels.AirlineListResponse
import com.syribex.wcflyakeed.ApiModels.Outbound
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme
import com.syribex.wcflyakeed.utils.setImageTint
import com.syribex.wcflyakeed.utils.setTextColorRes
import java.util.Locale

class BookingSummaryActivity : MyMainCompatActivity() {
    private val hmAirlines: HashMap<String?, String> = HashMap()

    fun loadDepartureFlight(outBound: Outbound?) {
        // Rows are cleared first, so calling this again replaces the list instead of appending.
        // Null or empty input leaves the table empty.
        findViewById<TableLayout>(R.id.tblDepartureFlights).removeAllViews()
        if (outBound == null || outBound.segments == null || outBound.segments!!.isEmpty()) {
            return
        }
        var vwFlightsRow: LinearLayout
        for (segment in outBound.segments!!) {
            // With a null parent, the layout params on the row's root are dropped, and the
            // TableLayout applies its own defaults when the row is added.
            vwFlightsRow = LayoutInflater.from(this).inflate(R.layout.flights_layout_summary_row, null) as LinearLayout
            val tvwTimeFrom = vwFlightsRow.findViewById<TextView>(R.id.tvwTimeFrom)
            val tvwDateFrom = vwFlightsRow.findViewById<TextView>(R.id.tvwDateFrom)
            val tvwAirportNameFrom = vwFlightsRow.findViewById<TextView>(R.id.tvwAirportNameFrom)
            val tvwCountryFrom = vwFlightsRow.findViewById<TextView>(R.id.tvwCountryFrom)
            val tvwCountryCodeFrom = vwFlightsRow.findViewById<TextView>(R.id.tvwCountryCodeFrom)
            val tvwTerminalFrom = vwFlightsRow.findViewById<TextView>(R.id.tvwTerminalFrom)
            val tvwTimeTo = vwFlightsRow.findViewById<TextView>(R.id.tvwTimeTo)
            val tvwDateTo = vwFlightsRow.findViewById<TextView>(R.id.tvwDateTo)
            val tvwAirportNameTo = vwFlightsRow.findViewById<TextView>(R.id.tvwAirportNameTo)
            val tvwCountryTo = vwFlightsRow.findViewById<TextView>(R.id.tvwCountryTo)
            val tvwCountryCodeTo = vwFlightsRow.findViewById<TextView>(R.id.tvwCountryCodeTo)
            val tvwTerminalTo = vwFlightsRow.findViewById<TextView>(R.id.tvwTerminalTo)
            val tvwAirplaneName = vwFlightsRow.findViewById<TextView>(R.id.tvwAirplaneName)
            val tvwFlightNumber = vwFlightsRow.findViewById<TextView>(R.id.tvwFlightNumber)
            val tvwCabinType = vwFlightsRow.findViewById<TextView>(R.id.tvwCabinType)
            val tvwTimeDuration = vwFlightsRow.findViewById<TextView>(R.id.tvwTimeDuration)
            val imgWifi = vwFlightsRow.findViewById<ImageView>(R.id.imgWifi)
            val imgFlatSeat = vwFlightsRow.findViewById<ImageView>(R.id.imgFlatSeat)
            val imgSmoking = vwFlightsRow.findViewById<ImageView>(R.id.imgSmoking)
            val imgPower = vwFlightsRow.findViewById<ImageView>(R.id.imgPower)
            val imgEntartainment = vwFlightsRow.findViewById<ImageView>(R.id.imgEntertainment)
            val relOperatedBy = vwFlightsRow.findViewById<RelativeLayout>(R.id.relOperatedBy)
            val tvwOperatedAirline = vwFlightsRow.findViewById<TextView>(R.id.tvwOperatedAirline)
            val imgOperatedAirline = vwFlightsRow.findViewById<ImageView>(R.id.imgOperatedAirline)
            val imgAirlineIcon = vwFlightsRow.findViewById<ImageView>(R.id.imgAirlineIcon)
            val vwMainLayout = vwFlightsRow.findViewById<RelativeLayout>(R.id.relativeLayoutMain)
            // Routes are matched by exact code. When no match is found, the raw code is shown as
            // the country, and the airport name keeps its layout default.
            var objCountryRoute = FlyAkeedApp.instance?.allRoutesList?.firstOrNull { x -> TextUtils.equals(segment?.from, x.code) }
            var objCountryRouteTo = FlyAkeedApp.instance?.allRoutesList?.firstOrNull { x -> TextUtils.equals(segment?.to, x.code) }
            var countryFrom = if (objCountryRoute == null) segment?.from else objCountryRoute.fullAddress
            var countryTo = if (objCountryRouteTo == null) segment?.to else objCountryRouteTo.fullAddress
            if (objCountryRoute != null) {
                tvwAirportNameFrom.text = objCountryRoute.airportName
            }
            if (objCountryRouteTo != null) {
                tvwAirportNameTo.text = objCountryRouteTo.airportName
            }
            tvwCountryFrom.text = countryFrom
            tvwCountryTo.text = countryTo

            //Service Icons
            //inFlightSrv holds either a list of service keys or a single key
            var strInflightService: String
            var obList: List<String>? = null
            try {
                // A null inFlightSrv also lands in the catch: casting null to the non-null List
                // type throws, and the cast to String? there then yields null, so
                // strInflightService becomes "" and no service icon is set. The value must be a
                // List, a String or null, or the catch rethrows.
                obList = segment?.inFlightSrv as List<String>
                strInflightService = ""
            } catch (ex: Exception) {
                strInflightService = segment?.inFlightSrv as String? ?: ""
            }

            if (obList != null && obList.size > 0) {
                for (`object` in obList) {
                    // Each key must be a decimal string, because Integer.valueOf throws on
                    // anything else, e.g. "3" gives 3.
                    val serviceKey = Integer.valueOf(`object`)
                    SystemLib.setServices(serviceKey, imgEntartainment, imgSmoking, imgPower,
                        imgFlatSeat, imgWifi)
                }
            }
            if (strInflightService != "") {
                val serviceKey = Integer.valueOf(strInflightService)
                SystemLib.setServices(serviceKey, imgEntartainment, imgSmoking, imgPower,
                    imgFlatSeat, imgWifi)
            }
            //End service

            //Departure
            tvwTimeFrom.text = segment?.depTime
            tvwDateFrom.text = segment?.depDate
            tvwCountryCodeFrom.text = segment?.from
            // The cabin type comes from the whole outbound, so every segment row shows the same
            // value.
            tvwCabinType.text = outBound.getCabinType(this)

            //Arrival
            tvwTimeTo.text = segment?.arrTime
            tvwDateTo.text = segment?.arrDate
            tvwCountryCodeTo.text = segment?.to

            if (FlyAkeedApp.instance!!.getAppColorTheme() !== AppTheme.FLYAKEED) {
                tvwCountryCodeFrom.setTextColorRes(FlyAkeedApp.instance!!.getEighthColor())
                tvwCountryCodeTo.setTextColorRes(FlyAkeedApp.instance!!.getEighthColor())

                tvwTimeFrom.setTextColorRes(FlyAkeedApp.instance!!.getThirtheenthColor())
                tvwTimeTo.setTextColorRes(FlyAkeedApp.instance!!.getThirtheenthColor())
                tvwAirportNameFrom.setTextColorRes(FlyAkeedApp.instance!!.getThirtheenthColor())
                tvwAirportNameTo.setTextColorRes(FlyAkeedApp.instance!!.getThirtheenthColor())
                tvwAirplaneName.setTextColorRes(FlyAkeedApp.instance!!.getThirtheenthColor())
                tvwFlightNumber.setTextColorRes(FlyAkeedApp.instance!!.getThirtheenthColor())
                tvwCabinType.setTextColorRes(FlyAkeedApp.instance!!.getThirtheenthColor())
                tvwTimeDuration.setTextColorRes(FlyAkeedApp.instance!!.getThirtheenthColor())
                tvwTerminalFrom.setTextColorRes(FlyAkeedApp.instance!!.getThirtheenthColor())
                tvwTerminalTo.setTextColorRes(FlyAkeedApp.instance!!.getThirtheenthColor())

                imgWifi.setImageTint(FlyAkeedApp.instance!!.getSecondaryColorRes())
                imgFlatSeat.setImageTint(FlyAkeedApp.instance!!.getSecondaryColorRes())
                imgSmoking.setImageTint(FlyAkeedApp.instance!!.getSecondaryColorRes())
                imgPower.setImageTint(FlyAkeedApp.instance!!.getSecondaryColorRes())
                imgEntartainment.setImageTint(FlyAkeedApp.instance!!.getSecondaryColorRes())

                vwMainLayout.setBackgroundResource(FlyAkeedApp.instance!!.getFifthColor())
            }

            var bookAirlineObject: AirlineListResponse.Data?
            if (FlyAkeedApp.hmBookableAirlines.containsKey(segment?.marketCode?.toUpperCase(Locale.ENGLISH))) {
                bookAirlineObject = FlyAkeedApp.hmBookableAirlines[segment?.marketCode]
                tvwAirplaneName.text = bookAirlineObject?.name
            } else {
                //Marketing Carrier
                if (SystemLib.airlineDetailsHashMap.containsKey(segment?.marketCode)) {
                    //If English Selected
                    if (FlyAkeedApp.instance!!.isEnglish) {
                        tvwAirplaneName.text = SystemLib.airlineDetailsHashMap[segment?.marketCode]?.en
                    } else { //If Arabic is selected
                        val strArabicName = SystemLib.airlineDetailsHashMap[segment?.marketCode]?.ar
                        // Only an empty Arabic name falls back to English. A missing Arabic value
                        // (null) is set as-is.
                        if (strArabicName == "") {
                            tvwAirplaneName.text = SystemLib.airlineDetailsHashMap[segment?.marketCode]?.en
                        } else {
                            tvwAirplaneName.text = strArabicName
                        }
                    }
                } else if (SystemLib.hmAirlineCodeAndDetails.containsKey(outBound.marketCode)) {
                    tvwAirplaneName.text = SystemLib.hmAirlineCodeAndDetails[segment?.marketCode]
                }
            }

            //Operating Carrier
            if ((segment?.operatingCode != null) && (segment.marketCode != segment.operatingCode)) {
                relOperatedBy.visibility = View.VISIBLE
                if (FlyAkeedApp.hmBookableAirlines.containsKey(segment.operatingCode.toUpperCase(Locale.ENGLISH))) {
                    bookAirlineObject = FlyAkeedApp.hmBookableAirlines[segment.operatingCode]
                    tvwOperatedAirline.text = bookAirlineObject?.name
                } else {
                    if (SystemLib.airlineDetailsHashMap.containsKey(segment.operatingCode)) {
                        //If English Selected
                        if (FlyAkeedApp.instance!!.isEnglish) {
                            tvwOperatedAirline.text = SystemLib.airlineDetailsHashMap[segment.operatingCode]?.en
                        } else { //If Arabic is selected
                            val strArabicName = SystemLib.airlineDetailsHashMap[segment.operatingCode]?.ar
                            if (strArabicName == "") {
                                tvwOperatedAirline.text = SystemLib.airlineDetailsHashMap[segment.operatingCode]?.en
                            } else {
                                tvwOperatedAirline.text = strArabicName
                            }
                        }
                    } else if (SystemLib.hmAirlineCodeAndDetails.containsKey(segment.operatingCode)) {
                        tvwOperatedAirline.text = SystemLib.hmAirlineCodeAndDetails[segment.operatingCode]
                    }
                }

                val drwAirlineIcon = SystemLib.getAirlineIcon(segment.operatingCode, this)
                val drwBlank = ContextCompat.getDrawable(this, R.mipmap.blank)
                if (drwBlank == null) {
                    tvwOperatedAirline.visibility = View.VISIBLE
                } else if (drwAirlineIcon != null && drwAirlineIcon.constantState != drwBlank.constantState) {
                    imgOperatedAirline.setImageDrawable(SystemLib.getAirlineIcon(segment.operatingCode, this))
                    imgOperatedAirline.visibility = View.VISIBLE
                } else {
                    tvwOperatedAirline.visibility = View.VISIBLE
                }
            }

            //End

            //Flight Number
            tvwFlightNumber.text = segment?.completeFlightNumber

            //Airlines
            hmAirlines[segment?.marketCode] = segment?.marketCode!!
            imgAirlineIcon.setImageDrawable(
                SystemLib.getAirlineIcon(
                    segment.marketCode,
                    this
                )
            )
            //End Airlines

            //Flight Duration
            tvwTimeDuration.text = segment.durationsFull
            //End Flight Duration

            //Terminals
            if (segment.fromTerminal != null && segment.fromTerminal!!.isNotEmpty() == true) {
                tvwTerminalFrom.visibility = View.VISIBLE
                tvwTerminalFrom.text = getString(R.string.terminal) + " " + segment.fromTerminal
            } else {
                tvwTerminalFrom.visibility = View.GONE
            }
            if (segment.toTerminal != null && segment.toTerminal!!.isNotEmpty() == true) {
                tvwTerminalTo.text = getString(R.string.terminal) + " " + segment.toTerminal
                tvwTerminalTo.visibility = View.VISIBLE
            } else {
                tvwTerminalTo.visibility = View.GONE
            }
            //End Terminals
            findViewById<TableLayout>(R.id.tblDepartureFlights)!!.addView(vwFlightsRow)

            //Layover
            if (segment.layOver != null) {
                // A layover row is added only when layOver is set. It shows the layover duration
                // and the full country name of this segment's arrival point.
                val vwLayoverRow = LayoutInflater.from(this).inflate(R.layout.flights_layover_layout_row, null) as LinearLayout
                val tvwLayover = vwLayoverRow.findViewById<TextView>(R.id.tvwLayover)
                tvwLayover.text = getString(R.string.layover_value,segment.layOverDuration,segment.getFullCountryNameTo(this))
                findViewById<TableLayout>(R.id.tblDepartureFlights)!!.addView(vwLayoverRow)
            }
            //End layover
        }
    }

}
