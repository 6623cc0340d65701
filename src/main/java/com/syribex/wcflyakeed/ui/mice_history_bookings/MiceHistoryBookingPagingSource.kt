/*
 * Pages a user's MICE booking history for the Paging library, keyed by page numbers starting at 1.
 * Each load turns its key into an offset, fetches 15 entries per type, and merges history, hotel
 * and match bookings, plus events on the first page, into one list. That list is sorted by
 * descending dateForSorting. Network and HTTP failures become LoadResult.Error.
 */
package com.syribex.wcflyakeed.ui.mice_history_bookings

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.syribex.wcflyakeed.mice_models.mice_booking_history.MiceHistoryBookingsResponse
import com.syribex.wcflyakeed.network.MultiPricerApi
import com.syribex.wcflyakeed.ui.upcomings.Booking
import java.io.IOException
import retrofit2.HttpException

private const val STARTING_PAGE_INDEX = 1

class MiceHistoryBookingPagingSource(
    private val api: MultiPricerApi,
    private val tokenAuth: String
) :
    PagingSource<Int, Booking>() {

    /**
     * Recomputed from the key at the start of every load, so no value carries over between pages.
     */
    private var offSet: Int = 0
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Booking> {
        val position = params.key ?: STARTING_PAGE_INDEX
        // Each page's offset follows from its key and the page size of 15 sent below, so key 3
        // asks from offset 30.
        offSet = (position - 1) * 15

        var bookingsWrapper: MiceHistoryBookingsResponse?
        return try {
            bookingsWrapper = api.getMiceHistoryBookings(tokenAuth, offSet.toString(), "15", "null", "all")

            val bookings = mutableListOf<Booking>()
            bookings.addAll(bookingsWrapper?.data?.history ?: listOf())
            bookings.addAll(bookingsWrapper?.data?.hotel_bookings ?: listOf())
            bookings.addAll(bookingsWrapper?.data?.match_bookings?: listOf())
            // Events are only added on the first page
            if (offSet == 0)
                bookings.addAll(bookingsWrapper?.data?.events ?: listOf())

            // Sorting applies only within this page; entries are never reordered across pages.
            if (bookings.size > 1)
                bookings.sortByDescending { it.dateForSorting }

            // Page 1 has no prevKey, and page 2 has prevKey 1. An empty merged list sets nextKey
            // to null, which stops further appends.
            LoadResult.Page(
                data = bookings,
                prevKey = if (position == STARTING_PAGE_INDEX) null else position - 1,
                nextKey = if (bookings.isEmpty()) null else position + 1
            )
        } catch (exception: IOException) {
            // IOException for network failures.
            return LoadResult.Error(exception)
        } catch (exception: HttpException) {
            // HttpException for any non-2xx HTTP status codes.
            return LoadResult.Error(exception)
        }
    }

    /**
     * Returning null makes every refresh reload from STARTING_PAGE_INDEX instead of the current
     * scroll position.
     */
    override fun getRefreshKey(state: PagingState<Int, Booking>): Int? = null
}
