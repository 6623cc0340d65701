package com.syribex.wcflyakeed.Activities

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.syribex.wcflyakeed.ApiModels.InBound
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme
import com.syribex.wcflyakeed.utils.setImageTint
import com.syribex.wcflyakeed.utils.setTextColorRes
import java.util.HashMap
import java.util.Locale

class BookingSummaryActivity : MyMainCompatActivity() {

    /**
     * Maps each market airline code to itself. It is filled across segments and is not cleared
     * when the table is rebuilt.
     */
    private var hmAirlines: HashMap<String?, String> = HashMap()

    // Fills the return-flight table with one row per segment, followed by a layover row where there is one.
    fun loadReturnFlight(inbound: InBound) {
        // Clearing the table first keeps repeated calls from stacking duplicate rows for the same
        // inbound leg.
        findViewById<TableLayout>(R.id.tblReturnFlights).removeAllViews()

        val context: Context = this@BookingSummaryActivity

        for (i in inbound.segments) {
            // The row is inflated without a parent and only attached once every field is filled
            // in.
            @SuppressLint("InflateParams") val tbrow: LinearLayout =
                LayoutInflater.from(context).inflate(R.layout.flights_layout_summary_row, null) as LinearLayout

            val imgAirlineIcon = tbrow.findViewById<ImageView>(R.id.imgAirlineIcon)
            val tvwTimeFrom = tbrow.findViewById<TextView>(R.id.tvwTimeFrom)

            val tvwDateFrom = tbrow.findViewById<TextView>(R.id.tvwDateFrom)
            val tvwAirportNameFrom = tbrow.findViewById<TextView>(R.id.tvwAirportNameFrom)
            val tvwCountryFrom = tbrow.findViewById<TextView>(R.id.tvwCountryFrom)
            val tvwCountryCodeFrom = tbrow.findViewById<TextView>(R.id.tvwCountryCodeFrom)
            val tvwTerminalFrom = tbrow.findViewById<TextView>(R.id.tvwTerminalFrom)
            val tvwTerminalTo = tbrow.findViewById<TextView>(R.id.tvwTerminalTo)


            val tvwTimeTo = tbrow.findViewById<TextView>(R.id.tvwTimeTo)
            val tvwDateTo = tbrow.findViewById<TextView>(R.id.tvwDateTo)
            val tvwAirportNameTo = tbrow.findViewById<TextView>(R.id.tvwAirportNameTo)
            val tvwCountryTo = tbrow.findViewById<TextView>(R.id.tvwCountryTo)
            val tvwCountryCodeTo = tbrow.findViewById<TextView>(R.id.tvwCountryCodeTo)

            val tvwAirplaneName = tbrow.findViewById<TextView>(R.id.tvwAirplaneName)
            val tvwFlightNumber = tbrow.findViewById<TextView>(R.id.tvwFlightNumber)
            val tvwCabinType = tbrow.findViewById<TextView>(R.id.tvwCabinType)
            val tvwTimeDuration = tbrow.findViewById<TextView>(R.id.tvwTimeDuration)

            val imgWifi = tbrow.findViewById<ImageView>(R.id.imgWifi)
            val imgFlatSeat = tbrow.findViewById<ImageView>(R.id.imgFlatSeat)
            val imgSmoking = tbrow.findViewById<ImageView>(R.id.imgSmoking)
            val imgPower = tbrow.findViewById<ImageView>(R.id.imgPower)
            val imgEntertainment = tbrow.findViewById<ImageView>(R.id.imgEntertainment)

            val relOperatedBy = tbrow.findViewById<RelativeLayout>(R.id.relOperatedBy)
            val tvwOperatedAirline = tbrow.findViewById<TextView>(R.id.tvwOperatedAirline)
            val imgOperatedAirlineLogo = tbrow.findViewById<ImageView>(R.id.imgOperatedAirline)

            val relativeLayoutMain = tbrow.findViewById<RelativeLayout>(R.id.relativeLayoutMain)

            tvwCountryCodeTo.text = i.to
            tvwCountryCodeFrom.text = i.from

            // Under the FLYAKEED theme these overrides are skipped and the layout's own colours
            // remain.
            if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
                tvwCountryCodeFrom.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
                tvwCountryCodeTo.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
                tvwTimeFrom.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
                tvwTimeTo.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)

                tvwAirportNameFrom.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
                tvwAirportNameTo.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)

                tvwAirplaneName.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
                tvwFlightNumber.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
                tvwCabinType.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
                tvwTimeDuration.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)

                tvwTerminalFrom.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
                tvwTerminalTo.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)

                imgWifi.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
                imgFlatSeat.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
                imgSmoking.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
                imgPower.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
                imgEntertainment.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
                relativeLayoutMain.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            }

            // Routes are matched by exact code. When there is no match, the raw code is shown as
            // the location and the airport name keeps its layout text.
            val cr_from = FlyAkeedApp.instance?.allRoutesList?.firstOrNull { s ->
                TextUtils.equals(i.from, s.code)
            }

            val cr_to = FlyAkeedApp.instance?.allRoutesList?.firstOrNull { s ->
                TextUtils.equals(i.to, s.code)
            }

            val from = if (cr_from == null) i.from else cr_from.fullAddress

            val to = if (cr_to == null) i.to else cr_to.fullAddress
            cr_from?.let {
                tvwAirportNameFrom.text = it.airportName
            }
            cr_to?.let {
                tvwAirportNameTo.text = it.airportName
            }

            tvwCountryFrom.text = from
            tvwCountryTo.text = to

            var airServices: List<String>? = null
            var arr_str: String
            try {
                // inFlightSrv may hold either a list of service ids or a single id string. A cast
                // to List does not check element types, so a non-List value throws here and is
                // read as a string instead.
                airServices = i.inFlightSrv as List<String>
                arr_str = ""
            } catch (e: Exception) {
                // A null value becomes "", which skips the single-id branch below.
                arr_str = (i.inFlightSrv ?: "") as String
            }
            if (airServices != null && airServices.isNotEmpty()) {
                for (value: String? in airServices) {
                    // Each entry must be a numeric string, because Integer.valueOf is applied to
                    // it directly.
                    val service_id = Integer.valueOf(value)
                    SystemLib.setServices(
                        service_id,
                        imgEntertainment,
                        imgSmoking,
                        imgPower,
                        imgFlatSeat,
                        imgWifi
                    )
                }
            }
            // The list branch leaves arr_str as "", so at most one of the two branches applies
            // icons.
            if (arr_str != "") {
                val service_id = Integer.valueOf(arr_str)
                SystemLib.setServices(
                    service_id,
                    imgEntertainment,
                    imgSmoking,
                    imgPower,
                    imgFlatSeat,
                    imgWifi
                )
            }
            tvwTimeFrom.text = i.depTime
            tvwDateFrom.text = i.depDate
            // The cabin type comes from the whole inbound leg, so every segment row shows the same
            // value.
            tvwCabinType.text = inbound.getCabinType(context)

            tvwTimeTo.text = i.arrTime
            tvwDateTo.text = i.arrDate

            val hmBookableAirlines = FlyAkeedApp.hmBookableAirlines
            if (hmBookableAirlines.containsKey(i.marketCode?.uppercase(Locale.ENGLISH))) {
                val bookableAirline =
                    FlyAkeedApp.hmBookableAirlines[i.marketCode]

                tvwAirplaneName.text = bookableAirline?.name
            } else if (SystemLib.airlineDetailsHashMap.containsKey(i.marketCode)) {
                // In Arabic an empty ar name falls back to the English name, so the label is not
                // left blank.
                if (FlyAkeedApp.instance!!.isEnglish) {
                    val details = SystemLib.airlineDetailsHashMap[i.marketCode]
                    tvwAirplaneName.text = details?.en
                } else {
                    val details = SystemLib.airlineDetailsHashMap[i.marketCode]
                    if (details?.ar == "") {
                        val details =
                            SystemLib.airlineDetailsHashMap[i.marketCode]
                        tvwAirplaneName.text =
                            details?.en
                    } else {
                        tvwAirplaneName.text =
                            details?.ar
                    }
                }
            } else {
                // This is the last lookup. If the code is in none of the three maps, the airline
                // name keeps its layout text.
                if (SystemLib.hmAirlineCodeAndDetails
                        .containsKey(i.marketCode)
                ) {
                    tvwAirplaneName.text =
                        SystemLib.hmAirlineCodeAndDetails[i.marketCode]
                }
            }

            // The operated-by block is shown only when a different, non-null carrier actually
            // flies the segment.
            if (i.operatingCode != null && i.marketCode != i.operatingCode) {
                relOperatedBy.visibility = View.VISIBLE
                val hmBookableAirlines = FlyAkeedApp.hmBookableAirlines
                if (hmBookableAirlines.containsKey(i.operatingCode?.uppercase(Locale.ENGLISH))) {
                    val FlyAkeedAirline =
                        FlyAkeedApp.hmBookableAirlines[i.operatingCode]
                    tvwOperatedAirline.text = FlyAkeedAirline?.name
                } else if (SystemLib.airlineDetailsHashMap
                        .containsKey(i.operatingCode)
                ) {
                    if (FlyAkeedApp.instance!!.isEnglish) {
                        val details =
                            SystemLib.airlineDetailsHashMap[i.operatingCode]

                        tvwOperatedAirline.text = details?.en
                    } else {
                        if (SystemLib.airlineDetailsHashMap[i.operatingCode]?.ar == "") {
                            val details =
                                SystemLib.airlineDetailsHashMap[i.operatingCode]

                            tvwOperatedAirline.text = details?.en
                        } else {
                            val details =
                                SystemLib.airlineDetailsHashMap[i.operatingCode]

                            tvwOperatedAirline.text = details?.ar
                        }
                    }
                } else {
                    if (SystemLib.hmAirlineCodeAndDetails
                            .containsKey(i.operatingCode)
                    ) {
                        tvwOperatedAirline.text = SystemLib.hmAirlineCodeAndDetails[i.operatingCode]
                    }
                }

                val drawable = SystemLib.getAirlineIcon(i.operatingCode, context)
                val defaultDrawable = ContextCompat.getDrawable(context, R.mipmap.blank)

                // The logo is used only when getAirlineIcon returned something other than the
                // blank placeholder, compared by constantState. Otherwise, or when the placeholder
                // cannot be loaded, the operating airline's name is shown as text.
                if (defaultDrawable != null) {
                    if (drawable != null && drawable.constantState != defaultDrawable.constantState) {
                        imgOperatedAirlineLogo.setImageDrawable(
                            SystemLib.getAirlineIcon(
                                i.operatingCode,
                                context
                            )
                        )
                        imgOperatedAirlineLogo.visibility = View.VISIBLE
                    } else {
                        tvwOperatedAirline.visibility = View.VISIBLE
                    }
                } else {
                    tvwOperatedAirline.visibility = View.VISIBLE
                }

            }
            tvwFlightNumber.text = i.completeFlightNumber
            // This requires a non-null marketCode, and the row has already been half-filled by
            // this point. Keying by the code itself makes repeated segments of the same airline
            // collapse into one entry.
            hmAirlines[i.marketCode] = i.marketCode!!

            imgAirlineIcon.setImageDrawable(SystemLib.getAirlineIcon(i.marketCode, context))

            tvwTimeDuration.text = i.durationsFull

            // The terminal line is hidden when no terminal is given. This avoids a bare "Terminal"
            // label.
            if (i.fromTerminal.isNullOrEmpty()) {
                tvwTerminalFrom.visibility = View.GONE
            } else {
                tvwTerminalFrom.visibility = View.VISIBLE
                tvwTerminalFrom.text = getString(R.string.terminal) + " " + i.fromTerminal
            }

            if (i.toTerminal.isNullOrEmpty()) {
                tvwTerminalTo.visibility = View.GONE
            } else {
                tvwTerminalTo.visibility = View.VISIBLE
                tvwTerminalTo.text = getString(R.string.terminal) + " " + i.toTerminal
            }

            findViewById<TableLayout>(R.id.tblReturnFlights)!!.addView(tbrow)
            // The layover row is added directly after its segment. This keeps the table ordered as
            // segment, layover, then the next segment.
            if (i.layOver != null) {
                @SuppressLint("InflateParams") val layover_layout_row: LinearLayout = LayoutInflater
                    .from(context).inflate(R.layout.flights_layover_layout_row, null) as LinearLayout
                val tvwLayover: TextView = layover_layout_row.findViewById(R.id.tvwLayover)

                // The layover text combines the layover duration with the arrival country of this
                // segment, which is where the wait happens.
                tvwLayover.text = getString(
                    R.string.layover_value,
                    i.layOverDuration,
                    i.getFullCountryNameTo(context)
                )
                findViewById<TableLayout>(R.id.tblReturnFlights)!!.addView(layover_layout_row)
            }
        }

    }



}
