/*
 * Shows a tooltip with the airline name for a booking's first market code when the bound view is
 * tapped. onClick looks the code up in up to three tables, in this order. First is
 * FlyAkeedApp.hmBookableAirlines, using the code upper-cased with the English locale. Next is
 * SystemLib.airlineDetailsHashMap, which picks the name by app language. Last is
 * SystemLib.hmAirlineCodeAndDetails. When no table holds the code, the raw code is shown, and a
 * null result shows an empty tooltip.
 */
package com.syribex.wcflyakeed.ui.booking_details

import android.view.View
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.data.entities.BookingDetails
import com.syribex.wcflyakeed.utils.SystemLib
import java.util.Locale

internal class AirlineTooltipClickListener(private val parent: OfflineBookingDetailsHandler, private val bookingDetailsData: BookingDetails) : View.OnClickListener {

    override fun onClick(view: View) {
        // Starts as the raw code, so the tooltip falls back to the code itself when none of the
        // lookups below matches.
        var strAirlineBR: String? = bookingDetailsData.firstMarketCodeBr

        when (FlyAkeedApp.hmBookableAirlines.containsKey(bookingDetailsData.firstMarketCodeBr?.uppercase(
            Locale.ENGLISH))) {
            true -> {
                strAirlineBR =
                    FlyAkeedApp.hmBookableAirlines.get(bookingDetailsData.firstMarketCodeBr?.uppercase(
                        Locale.ENGLISH))?.name
            }
            false -> {

                when {
                    SystemLib.airlineDetailsHashMap.containsKey(bookingDetailsData.firstMarketCodeBr) -> {
                        when (FlyAkeedApp.instance?.isEnglish) {
                            true -> {
                                strAirlineBR =
                                    SystemLib.airlineDetailsHashMap[bookingDetailsData.firstMarketCodeBr]?.en
                            }

                            else -> {
                                // Reached when the language is not English or the app instance is
                                // null. The Arabic name is used, and only an empty Arabic string
                                // falls back to the English name.
                                strAirlineBR =
                                    SystemLib.airlineDetailsHashMap[bookingDetailsData.firstMarketCodeBr]?.ar

                                if (strAirlineBR == "") {
                                    strAirlineBR =
                                        SystemLib.airlineDetailsHashMap[bookingDetailsData.firstMarketCodeBr]?.en
                                }
                            }
                        }
                    }

                    SystemLib.hmAirlineCodeAndDetails.containsKey(bookingDetailsData.firstMarketCodeBr) -> {
                        strAirlineBR =
                            SystemLib.hmAirlineCodeAndDetails[bookingDetailsData.firstMarketCodeBr]
                    }
                }

            }
        }
        FlyAkeedApp.instance?.showToolTip(view, strAirlineBR ?: "", parent.activity)
    }
}
