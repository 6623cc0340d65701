/*
 * Exposes the saved upcoming, history and hotel bookings from the repository as LiveData, and
 * forwards fetch, filter, detail and save calls to it. Filtered upcoming results are pushed into a
 * private MutableLiveData that is exposed read-only. isApiRequestComplete is cleared and then set
 * around the fetch, so callers can tell whether a fetch has finished.
 */
package com.syribex.wcflyakeed.ui.upcomings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.syribex.wcflyakeed.data.entities.BookingDetails
import com.syribex.wcflyakeed.data.entities.HistoryBookings
import com.syribex.wcflyakeed.data.entities.HotelBookings
import com.syribex.wcflyakeed.data.entities.UpcomingBookings
import com.syribex.wcflyakeed.data.repositories.UpcomingBookingsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class UpcomingBookingsViewModel @Inject constructor(
        private val repository: UpcomingBookingsRepository
) : ViewModel() {

    /**
     * False while getAllBookings awaits the repository. It stays false if that call throws,
     * because it is only set true after a normal return.
     */
    var isApiRequestComplete = false

    /**
     * Built on first read, so the repository query runs once per ViewModel and later reads return
     * the same LiveData.
     */
    val upcomingBookingsLiveData: LiveData<List<UpcomingBookings>> by lazy {
        repository.getSavedUpcomingBookings()
    }

    val historyBookingsLiveData: LiveData<List<HistoryBookings>> by lazy {
        repository.getSavedHistoryBookings()
    }

    val hotelBookingsLiveData: LiveData<List<HotelBookings>> by lazy {
        repository.getSavedHotelBookings()
    }

    // This is used to show upcoming bookings as filtered
    private val mutableLiveDataForFilter: MutableLiveData<List<UpcomingBookings>> = MutableLiveData()
    val liveDataFilterResult: LiveData<List<UpcomingBookings>>
        get() = mutableLiveDataForFilter

    suspend fun getAllBookings(
            token: String?,
            lang: String?,
            offset: String?,
            sort: String?,
            filter: String?
    ): Int {
        isApiRequestComplete = false
        val status = repository.getAllBookings(token, lang, offset, sort, filter)
        isApiRequestComplete = true
        return status
    }

    suspend fun filterUpcomingBookings(
            token: String?,
            lang: String?,
            offset: String?,
            sort: String?,
            filter: String?
    ): Int {
        val bookings = repository.getSortedAndFilteredUpcomingBookings(
                token,
                lang,
                offset,
                sort,
                filter
        )
        // LiveData.setValue must run on the main thread, so this must be called from a
        // main-dispatcher coroutine.
        mutableLiveDataForFilter.value = bookings
        // Returns 0 when nothing matches, and the empty list is still published.
        return bookings.size
    }

    fun saveRecentRoutes(recentRoutes: ArrayList<String>) {
        repository.saveRecentRoutes(recentRoutes)
    }

    fun saveRecentCostCenters(recentCostCenters: ArrayList<String>) {
        repository.saveRecentCostCenters(recentCostCenters)
    }

    suspend fun getBookingDetailsByBookingId(bookingID: String?): BookingDetails {
        return repository.getBookingDetailsByBookingId(bookingID)
    }
}
