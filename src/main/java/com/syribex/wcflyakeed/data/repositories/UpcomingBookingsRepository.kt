/*
 * Loads booking lists from one of two remote APIs and mirrors them into the local database, so
 * screens can read saved copies. Which API is used depends on a master-pricer flag in the app-wide
 * settings. getAllBookings replaces the stored upcoming, history and hotel bookings with each
 * response, and clears hotel rows before converting and inserting the new ones.
 * getSortedAndFilteredUpcomingBookings returns its results directly and writes nothing locally.
 * Recent routes and cost centers go to preferences, and booking details are read only from the
 * database.
 */
package com.syribex.wcflyakeed.data.repositories

import com.google.gson.Gson
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.data.db.AppDatabase
import com.syribex.wcflyakeed.data.entities.BookingDetails
import com.syribex.wcflyakeed.data.entities.HotelBookings
import com.syribex.wcflyakeed.data.entities.UpcomingBookings
import com.syribex.wcflyakeed.data.preference.PreferenceProvider
import com.syribex.wcflyakeed.network.FlyAkeedApi
import com.syribex.wcflyakeed.network.MultiPricerApi
import com.syribex.wcflyakeed.network.SafeApiRequest
import com.syribex.wcflyakeed.network.responses.HotelBookingDetails
import com.syribex.wcflyakeed.utils.toTitleCase
import javax.inject.Inject

class UpcomingBookingsRepository @Inject constructor(
    val gson: Gson,
    val api: FlyAkeedApi,
    val newApi: MultiPricerApi,
    val db: AppDatabase,
    val prefs: PreferenceProvider
) : SafeApiRequest() {

    /**
     * Returns the number of upcoming flight bookings plus hotel bookings, leaving history out. For
     * example, 3 upcoming, 2 hotel and 7 history bookings return 5. A null response returns 0.
     */
    suspend fun getAllBookings(
        token: String?,
        lang: String?,
        offset: String?,
        sort: String?,
        filter: String?
    ): Int {
        val response = callApiRequest {
            // Use the multi-pricer API only when the master pricer is enabled in the settings
            if (FlyAkeedApp.getInstance() != null)
                if (FlyAkeedApp.getInstance()!!.settings != null)
                    if (FlyAkeedApp.getInstance()!!.settings?.data != null)
                        if (FlyAkeedApp.getInstance()!!.settings!!.data!!.isEnableMasterPricer)
                            return@callApiRequest newApi.getAllBookings(token, lang, offset, sort, filter)

            return@callApiRequest api.getAllBookings(token, lang, offset, sort, filter)

        }

        // A null response or a null list is passed on as an empty list, so the saved upcoming and
        // history lists are replaced with nothing rather than left as they were.
        db.upcomingBookingsDao.deleteAndInsertUpcomingBookings(response?.upcoming
            ?: ArrayList())
        db.historyBookingsDao.deleteAndInsertHistoryBookings(response?.history ?: ArrayList())

        // Hotel rows are deleted before the new list is saved, so the table holds only the hotels
        // from this response.
        deleteAllHotelBookings()
        saveHotelBookings(response?.hotel_bookings ?: ArrayList())

        return (response?.upcoming?.size ?: 0) + (response?.hotel_bookings?.size ?: 0)

    }

    /**
     * Returns the response's data list, or an empty list when the response or its data is null.
     * Nothing here is saved to the database.
     */
    suspend fun getSortedAndFilteredUpcomingBookings(
        token: String?,
        lang: String?,
        offset: String?,
        sort: String?,
        filter: String?
    ): List<UpcomingBookings> {
        return callApiRequest {
            if (FlyAkeedApp.getInstance() != null)
                if (FlyAkeedApp.getInstance()!!.settings != null)
                    if (FlyAkeedApp.getInstance()!!.settings?.data != null)
                        // When the flag is false, the else branch returns from the first api, so
                        // the call below is never reached in that case.
                        if (FlyAkeedApp.getInstance()!!.settings!!.data!!.isEnableMasterPricer)
                            return@callApiRequest newApi.getActiveBooking(
                                token,
                                lang,
                                offset,
                                sort,
                                filter
                            )
                        else
                            return@callApiRequest api.getActiveBooking(token, lang, offset, sort, filter)

            // Reached only when the app instance, its settings or the settings data is null.
            return@callApiRequest api.getActiveBooking(token, lang, offset, sort, filter)


        }?.data ?: ArrayList()
    }

    fun getSavedUpcomingBookings() = db.upcomingBookingsDao.getUpcomingBookings()

    fun getSavedHistoryBookings() = db.historyBookingsDao.getHistoryBookings()

    fun getSavedHotelBookings() = db.hotelBookingsDao.getHotelBookings()

    /**
     * Flattens each response item into a HotelBookings row. A null bookingid becomes an empty
     * string, and a null image becomes an empty hotelUrl. rooms holds the RoomDetail count as
     * text, so two room entries give "2", and a null or empty list gives "0".
     */
    private suspend fun saveHotelBookings(hotelBookings: List<HotelBookingDetails.Information>) {

        val listOfHotelBookings = ArrayList<HotelBookings>()
        hotelBookings.forEach {
            listOfHotelBookings.add(
                HotelBookings(
                    bookingid = it.bookingid ?: "",
                    booking_reference = it.booking_reference,
                    checkin = it.checkin,
                    checkout = it.checkout,
                    status = it.status,
                    supplier_booking_date = it.supplier_booking_date,
                    supplier_status = it.supplier_status,
                    supplier_hotel_id = it.supplier_hotel_id,
                    agent_referrence_no = it.agent_referrence_no,
                    cancelation_date = it.cancelation_date,
                    total_charge = it.total_charge,
                    nights = it.nights,
                    date_created = it.date_created,
                    supplier_hotel_information = it.supplier_hotel_information,
                    hotelName = it.hotel_information?.hotel_name?.toTitleCase(),
                    price = it.payment_details?.amount,
                    currency = it.payment_details?.currency,
                    rooms = if (it.hotel_information?.RoomDetail?.isNotEmpty() == true) it.hotel_information?.RoomDetail?.size.toString() else "0",
                    hotelUrl = it.hotel_information?.image ?: ""
                )
            )
        }

        db.hotelBookingsDao.saveHotelBookings(listOfHotelBookings)

    }

    suspend fun deleteAllHotelBookings(){

        db.hotelBookingsDao.deleteAllHotelBookings()

    }

    fun saveRecentRoutes(recentRoutes: ArrayList<String>) {

        // Only lists longer than 5 are cut, and then to their first 5 entries, so at most 5
        // routes are saved.
        if (recentRoutes.size > 5)
            prefs.saveRecentRoutes(recentRoutes.subList(0, 5))
        else
            prefs.saveRecentRoutes(recentRoutes)

    }

    /**
     * Unlike recent routes, cost centers are saved as given, with no limit on their number.
     */
    fun saveRecentCostCenters(recentCostCenters: ArrayList<String>) {
        prefs.saveRecentCostCenters(recentCostCenters)
    }

    /**
     * Reads only from the local database and makes no network call.
     */
    suspend fun getBookingDetailsByBookingId(
        bookingId: String?
    ): BookingDetails {

        return db.bookingDetailsDao.getBookingDetailsByBookingId(bookingId)

    }

}
