/*
 * Shows a tooltip naming the booking's operating airline when the bound view is tapped. The
 * operating code is looked up in FlyAkeedApp.hmBookableAirlines, then in
 * SystemLib.airlineDetailsHashMap by app language, then in SystemLib.hmAirlineCodeAndDetails. The
 * result goes to showToolTip with the given activity, and null becomes "".
 */
package com.syribex.wcflyakeed.ui.booking_details

import android.view.View
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.data.entities.BookingDetails
import com.syribex.wcflyakeed.utils.SystemLib
import java.util.Locale

internal class ShowBookingDetailsClickListener(private val activity: BookingDetailsActivity, private val bookingDetail: BookingDetails?) : View.OnClickListener {

    override fun onClick(view: View) {

        // The first-market reference is only a fallback: it is shown when the operating code
        // matches none of the three tables.
        var strAirlineBR: String? = bookingDetail?.firstMarketCodeBr

        // Bookable airlines win over the general airline tables. The code is upper-cased with the
        // English locale for this membership check and the lookup.
        when (FlyAkeedApp.hmBookableAirlines.containsKey(bookingDetail?.operating_code?.uppercase(Locale.ENGLISH))) {
            true -> {
                strAirlineBR = FlyAkeedApp.hmBookableAirlines.get(bookingDetail?.operating_code?.uppercase(Locale.ENGLISH))?.name
                    ?: ""
            }
            false -> {
                val airlineDetailsHashMap = SystemLib.airlineDetailsHashMap
                when {
                    airlineDetailsHashMap.containsKey(bookingDetail?.operating_code) -> {
                        when (FlyAkeedApp.instance?.isEnglish) {
                            true -> strAirlineBR = SystemLib.airlineDetailsHashMap[bookingDetail?.operating_code]?.en
                                ?: ""
                            else -> {
                                // Used for any language but English, or when the app instance is
                                // null. The Arabic name is taken, and an empty Arabic name falls
                                // back to English, then to "".
                                strAirlineBR =
                                    SystemLib.airlineDetailsHashMap[bookingDetail?.operating_code]?.ar
                                if (strAirlineBR == "") {
                                    strAirlineBR =
                                        SystemLib.airlineDetailsHashMap[bookingDetail?.operating_code]?.en
                                            ?: ""
                                }
                            }
                        }
                    }
                    SystemLib.hmAirlineCodeAndDetails.containsKey(bookingDetail?.operating_code) -> {
                        strAirlineBR =
                            SystemLib.hmAirlineCodeAndDetails[bookingDetail?.operating_code]
                    }
                }
            }
        }
        FlyAkeedApp.instance?.showToolTip(view, strAirlineBR ?: "", activity)
    }
}
