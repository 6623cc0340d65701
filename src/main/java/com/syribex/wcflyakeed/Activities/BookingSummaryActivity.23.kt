package com.syribex.wcflyakeed.Activities

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.syribex.wcflyakeed.ApiModels.Outbound
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Models.Currency
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme
import com.syribex.wcflyakeed.utils.setImageTint
import com.syribex.wcflyakeed.utils.setTextColorRes
import com.syribex.wcflyakeed.utils.toPriceFormat
import java.util.Locale

class BookingSummaryActivity : MyMainCompatActivity(){

    var currencySelected: Currency? = null

    // Bottom sheet with the flight details of an unavailable departure
    private fun viewFlightDetailsUnavailableDeparture
                (
        outBoundSelected: Outbound,
    ) {
        val detailsDialog = BottomSheetDialog(this)
        val v = layoutInflater.inflate(R.layout.bottom_flight_details_layout, null)
        detailsDialog.setContentView(v)

        val tblFlights = v.findViewById<TableLayout>(R.id.tblFlights)
        val lnrMain = v.findViewById<LinearLayout>(R.id.lnrMain)
        val btnSelectFlight = v.findViewById<Button>(R.id.btnSelectFlight)
        val btnJoinWaitList = v.findViewById<Button>(R.id.btnJoinWaitList)
        val relAvailableTripDetails = v.findViewById<RelativeLayout>(R.id.rltBottom)
        val tvwEstimatedPriceFlight = v.findViewById<TextView>(R.id.tvwEstimatedPriceFlight)
        val tvwCurrencyEstimated = v.findViewById<TextView>(R.id.tvwCurrencyEstimated)

        //region Set Click Listener
        val onClickListenerSelectFlight = View.OnClickListener { detailsDialog.dismiss() }
        btnSelectFlight.setOnClickListener(onClickListenerSelectFlight)
        // Both buttons only dismiss the sheet; the wait-list button is relabelled as the close
        // button below.
        btnJoinWaitList.setOnClickListener(onClickListenerSelectFlight)
        //endregion

        //Remove all views in the tblFlights
        tblFlights.removeAllViews()

        // Only the close button stays visible, so this sheet offers no way to select the flight.
        relAvailableTripDetails.visibility = View.GONE
        btnJoinWaitList.text = getString(R.string.close)
        btnJoinWaitList.visibility = View.VISIBLE
        btnSelectFlight.visibility = View.GONE

        // Throws if no currency has been chosen, so currencySelected must be set before this sheet
        // is opened.
        tvwCurrencyEstimated.text = currencySelected!!.getCodeTranslated(this)
        // The estimated price is always shown as a zero-to-zero range, whatever the segments
        // contain.
        val pricesRangeEstimated = "${0.0.toPriceFormat()} - ${0.0.toPriceFormat()}"
        tvwEstimatedPriceFlight.text = pricesRangeEstimated

        // With no segments the table stays empty and only the header parts of the sheet are shown.
        if (outBoundSelected.segments.size > 0) {
            for (m in outBoundSelected.segments) {
                //region Variable declaration
                val flightInformationRowLayout =
                    LayoutInflater.from(this).inflate(R.layout.flights_layout_summary_row, null) as LinearLayout

                val imgAirlineIcon =
                    flightInformationRowLayout.findViewById<ImageView>(R.id.imgAirlineIcon)
                val tvwTimeFrom =
                    flightInformationRowLayout.findViewById<TextView>(R.id.tvwTimeFrom)
                val tvwDateFrom =
                    flightInformationRowLayout.findViewById<TextView>(R.id.tvwDateFrom)
                val tvwAirportNameFrom =
                    flightInformationRowLayout.findViewById<TextView>(R.id.tvwAirportNameFrom)
                val tvwCountryFrom =
                    flightInformationRowLayout.findViewById<TextView>(R.id.tvwCountryFrom)
                val tvwCountryCodeFrom =
                    flightInformationRowLayout.findViewById<TextView>(R.id.tvwCountryCodeFrom)

                val tvwTimeTo =
                    flightInformationRowLayout.findViewById<TextView>(R.id.tvwTimeTo)
                val tvwDateTo = flightInformationRowLayout.findViewById<TextView>(R.id.tvwDateTo)
                val tvwAirportNameTo =
                    flightInformationRowLayout.findViewById<TextView>(R.id.tvwAirportNameTo)
                val tvwCountryTo =
                    flightInformationRowLayout.findViewById<TextView>(R.id.tvwCountryTo)
                val tvwCountryCodeTo =
                    flightInformationRowLayout.findViewById<TextView>(R.id.tvwCountryCodeTo)
                val tvwAirplaneName =
                    flightInformationRowLayout.findViewById<TextView>(R.id.tvwAirplaneName)
                val tvwFlightNumber =
                    flightInformationRowLayout.findViewById<TextView>(R.id.tvwFlightNumber)
                val tvwCabinType =
                    flightInformationRowLayout.findViewById<TextView>(R.id.tvwCabinType)
                val tvwTimeDuration =
                    flightInformationRowLayout.findViewById<TextView>(R.id.tvwTimeDuration)

                val imgWifi = flightInformationRowLayout.findViewById<ImageView>(R.id.imgWifi)
                val imgFlatSeat = flightInformationRowLayout.findViewById<ImageView>(R.id.imgFlatSeat)
                val imgSmoking = flightInformationRowLayout.findViewById<ImageView>(R.id.imgSmoking)
                val imgPower = flightInformationRowLayout.findViewById<ImageView>(R.id.imgPower)
                val imgEntertainment = flightInformationRowLayout.findViewById<ImageView>(R.id.imgEntertainment)

                //endregion

                val value = if (m?.inFlightSrv is List<*>) m.inFlightSrv as List<String> else emptyList()
                // inFlightSrv can arrive either as a list of codes or as a single code string, so
                // both forms are read and applied.
                val valueString: String =
                    if (m?.inFlightSrv is String) m.inFlightSrv as String else ""


                val isEmpty = value.isEmpty()
                if (isEmpty == false) {
                    for (serviceVal in value) {
                        // Each service code must be numeric; a non-numeric entry throws
                        // NumberFormatException and the sheet is never shown.
                        val serviceValInt = serviceVal.toInt()
                        SystemLib.setServices(
                            serviceValInt,
                            imgEntertainment,
                            imgSmoking,
                            imgPower,
                            imgFlatSeat,
                            imgWifi
                        )
                    }
                }

                // An empty string means no single service code was sent.
                if (valueString != "") {
                    val serviceValInt = valueString.toInt()
                    SystemLib.setServices(
                        serviceValInt,
                        imgEntertainment,
                        imgSmoking,
                        imgPower,
                        imgFlatSeat,
                        imgWifi
                    )
                }

                //region Set From Information
                tvwTimeFrom.text = m?.depTime
                tvwDateFrom.text = m?.depDate

                tvwCountryCodeFrom.text = m?.from
                tvwCountryCodeTo.text = m?.to

                tvwCabinType.text = outBoundSelected.getCabinType(this)

                // Under the FLYAKEED theme the layout's own colors are kept; other themes recolor
                // codes and service icons.
                if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
                    tvwCountryCodeFrom.setTextColorRes(FlyAkeedApp.instance!!.primaryColorRes)
                    tvwCountryCodeTo.setTextColorRes(FlyAkeedApp.instance!!.primaryColorRes)

                    imgWifi.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
                    imgFlatSeat.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
                    imgSmoking.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
                    imgPower.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
                    imgEntertainment.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
                }

                //endregion

                //region Set To Information

                val fromRoute =
                    FlyAkeedApp.instance?.allRoutesList?.firstOrNull { TextUtils.equals(m?.from, it.code) }
                val toRoute = FlyAkeedApp.instance?.allRoutesList?.firstOrNull { TextUtils.equals(m?.to, it.code) }

                //region Airport Name / Address
                val txtAddressFrom = if (fromRoute == null) m?.from else fromRoute.fullAddress
                // Falls back to the raw airport code when the route list has no matching entry or
                // is not loaded.
                val txtAddressTo = if (toRoute == null) m?.to else toRoute.fullAddress
                //endregion

                if (fromRoute != null) {
                    // When no route matches, the airport name keeps whatever text the row layout
                    // defines.
                    tvwAirportNameFrom.text = fromRoute.airportName
                }

                if (toRoute != null) {
                    tvwAirportNameTo.text = toRoute.airportName
                }

                tvwCountryFrom.text = txtAddressFrom
                tvwCountryTo.text = txtAddressTo

                //endregion

                //region Set Arrival Info

                tvwTimeTo.text = m?.arrTime
                tvwDateTo.text = m?.arrDate

                // The market code is shown first and is replaced only if one of the airline tables
                // below has a name for it.
                tvwAirplaneName.text = m?.marketCode

                //get airline name from APIs
                if (FlyAkeedApp.hmBookableAirlines.containsKey(m?.marketCode?.uppercase(Locale.ENGLISH))) {
                    val airline = FlyAkeedApp.hmBookableAirlines[m?.marketCode]
                    tvwAirplaneName.text = airline?.name
                } else if (SystemLib.airlineDetailsHashMap.containsKey(m?.marketCode)) {
                    if (FlyAkeedApp.instance!!.isEnglish) {
                        tvwAirplaneName.text = SystemLib.airlineDetailsHashMap[m?.marketCode]?.en
                    } else {
                        val ar = SystemLib.airlineDetailsHashMap[m?.marketCode]?.ar
                        // Arabic names may be stored empty, in which case the English name is
                        // shown instead.
                        if (ar == "") {
                            tvwAirplaneName.text = SystemLib.airlineDetailsHashMap[m?.marketCode]?.en
                        } else {
                            tvwAirplaneName.text = ar
                        }
                    }
                } else if (SystemLib.hmAirlineCodeAndDetails.containsKey(m?.marketCode)) {
                    // Last lookup source, used only when neither airline table above has the code.
                    tvwAirplaneName.text = SystemLib.hmAirlineCodeAndDetails[m?.marketCode]
                }

                //endregion

                imgAirlineIcon.setImageDrawable(SystemLib.getAirlineIcon(m?.marketCode, this))

                //region Set Flight Number & Duration
                tvwFlightNumber.text = m?.completeFlightNumber
                tvwTimeDuration.text = m?.durationsFull
                //endregion

                tblFlights.addView(flightInformationRowLayout)

                //region Set Layover
                /*
                    Check if the trip has layover or not.
                */
                if (m?.layOver != null) {
                    // Added after the segment's own row, so the layover appears between this
                    // segment and the next.
                    val flightLayoverLayout =
                        LayoutInflater.from(this).inflate(R.layout.flights_layover_layout_row, null) as LinearLayout

                    val tvwLayover = flightLayoverLayout.findViewById<TextView>(R.id.tvwLayover)
                    // The layover city is the arrival country of the current segment.
                    tvwLayover.text = getString(R.string.layover_value, m.layOverDuration, m.getFullCountryNameTo(this))

                    tblFlights.addView(flightLayoverLayout)
                }
                //endregion
            }
        }

        lnrMain.visibility = View.VISIBLE

        // Registered before show() so it runs on the first display; without it the sheet opens at
        // its peek height.
        detailsDialog.setOnShowListener { dialogInterface ->
            // Open the sheet fully expanded
            val bottomSheet = (dialogInterface as BottomSheetDialog)
                .findViewById<View>(com.syribex.wcflyakeed.R.id.design_bottom_sheet)
            // The sheet view is looked up by the Material bottom sheet id and is skipped if not
            // found.
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        detailsDialog.show()
    }

}
