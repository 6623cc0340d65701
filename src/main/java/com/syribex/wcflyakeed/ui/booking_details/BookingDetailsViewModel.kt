/*
 * Exposes booking-detail operations to the screen layer as suspend functions, each of which passes
 * its arguments unchanged to the injected BookingDetailsRepository and returns that call's result
 * as is. The class keeps no state of its own beyond the repository, so every call reaches the
 * repository again and nothing is cached here. Callers must invoke these functions from a
 * coroutine, such as one tied to the screen's or this ViewModel's lifecycle.
 */
package com.syribex.wcflyakeed.ui.booking_details

import androidx.lifecycle.ViewModel
import com.syribex.wcflyakeed.data.entities.AirlinesFromBookingDetails
import com.syribex.wcflyakeed.data.entities.BankTransferDetails
import com.syribex.wcflyakeed.data.entities.BookingDetails
import com.syribex.wcflyakeed.data.entities.CorporateBookingDetails
import com.syribex.wcflyakeed.data.entities.CorporatePolicyBookingDetails
import com.syribex.wcflyakeed.data.entities.CreditCardInBookingDetails
import com.syribex.wcflyakeed.data.entities.EsalPaymentDetails
import com.syribex.wcflyakeed.data.entities.HistoryBookings
import com.syribex.wcflyakeed.data.entities.InboundFlights
import com.syribex.wcflyakeed.data.entities.OutboundFlight
import com.syribex.wcflyakeed.data.entities.PassengersOfBookingDetails
import com.syribex.wcflyakeed.data.entities.UpcomingBookings
import com.syribex.wcflyakeed.data.repositories.BookingDetailsRepository
import com.syribex.wcflyakeed.network.responses.BookingDetailsResponse
import com.syribex.wcflyakeed.network.responses.TicketDetailsResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Hilt builds this ViewModel and supplies the repository through the injected constructor, so
 * screens obtain it through Hilt's ViewModel lookup rather than by calling the constructor.
 */
@HiltViewModel
class BookingDetailsViewModel @Inject constructor (
    private val repository: BookingDetailsRepository
) : ViewModel() {

    /**
     * Arguments go to the repository in the same order, so swapping bookingId and hotelVersion at
     * a call site would compile but send the wrong values.
     */
    suspend fun getBookingDetails (token:String, bookingId:String,hotelVersion:String): BookingDetailsResponse = repository.getBookingDetails(token, bookingId, hotelVersion)
    /**
     * The return type is non-null, unlike the lookups below it, so a missing booking cannot
     * surface here as null.
     */
    suspend fun getBookingDetailsById (bookingId:String): BookingDetails = repository.getBookingDetailsById(bookingId)
    /**
     * This lookup and the five after it return nullable types, so callers must handle null for a
     * booking or card that yields nothing.
     */
    suspend fun getUpcomingBooking (bookingId:String): UpcomingBookings? = repository.getUpcomingBooking(bookingId)
    suspend fun getHistoryBooking (bookingId:String): HistoryBookings? = repository.getHistoryBooking(bookingId)
    suspend fun getCreditCardSelected (creditCardId:String): CreditCardInBookingDetails? = repository.getCreditCardSelected(creditCardId)
    suspend fun getEsalDetailsFromBooking (bookingId:String): EsalPaymentDetails? = repository.getEsalDetailsFromBooking(bookingId)
    suspend fun getBankTransferDetailsByBookingId (bookingId:String): BankTransferDetails? = repository.getBankTransferDetailsByBookingId(bookingId)
    suspend fun getCorporateDetailsByBookingId (bookingId:String): CorporateBookingDetails? = repository.getCorporateDetailsByBookingId(bookingId)
    /**
     * These list lookups return the repository's list directly, with no filtering or sorting
     * applied here.
     */
    suspend fun getCorporatePoliciesByBookingId (bookingId:String): List<CorporatePolicyBookingDetails> = repository.getCorporatePoliciesByBookingId(bookingId)
    suspend fun getOutboundsByBookingId (bookingId:String): List<OutboundFlight> = repository.getOutboundsByBookingId(bookingId)
    suspend fun getInboundsByBookingId (bookingId:String): List<InboundFlights> = repository.getInboundsByBookingId(bookingId)
    suspend fun getPassengersByBookingId (bookingId:String): List<PassengersOfBookingDetails> = repository.getPassengersByBookingId(bookingId)
    suspend fun getAirlinesByBookingId (bookingId:String): List<AirlinesFromBookingDetails> = repository.getAirlinesByBookingId(bookingId)
    suspend fun getShareableLink (token :String, bookingId:String): String = repository.getShareableLink(token, bookingId)
    suspend fun cancelBooking (token :String, bookingId:String): Boolean = repository.cancelBooking(token, bookingId)
    /**
     * Returns the same response type as getBookingDetails, whereas cancelBooking reports only a
     * Boolean.
     */
    suspend fun cancelPaidBookingRequest (token :String, bookingId:String): BookingDetailsResponse = repository.cancelPaidBookingRequest(token, bookingId)
    /**
     * The language argument sits between the token and the booking id, matching the repository
     * call's order.
     */
    suspend fun getTicketInformation (token :String, lang :String, bookingId:String): TicketDetailsResponse = repository.getTicketInformation(token, lang, bookingId)

}
