/*
 * Declares the Room data-access methods for a booking and its related tables: change requests and
 * their payments, the purchase card, esal and bank-transfer payment details, corporate details and
 * policies, outbound and inbound flights, passengers and airlines. Every save uses REPLACE on
 * conflict, the per-table reads and deletes are keyed on a booking id column, and the delete-all
 * queries empty each table. saveAllBookingDetails combines these calls: it first clears the child
 * rows stored for the booking, then writes the booking row and whichever nested parts the response
 * contains. All methods suspend, so callers use them from coroutines.
 */
package com.syribex.wcflyakeed.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import androidx.room.Transaction
import com.syribex.wcflyakeed.data.entities.AirlinesFromBookingDetails
import com.syribex.wcflyakeed.data.entities.BankTransferDetails
import com.syribex.wcflyakeed.data.entities.BookingDetails
import com.syribex.wcflyakeed.data.entities.ChangeRequestDetails
import com.syribex.wcflyakeed.data.entities.CorporateBookingDetails
import com.syribex.wcflyakeed.data.entities.CorporatePolicyBookingDetails
import com.syribex.wcflyakeed.data.entities.CreditCardInBookingDetails
import com.syribex.wcflyakeed.data.entities.EsalPaymentDetails
import com.syribex.wcflyakeed.data.entities.InboundFlights
import com.syribex.wcflyakeed.data.entities.OutboundFlight
import com.syribex.wcflyakeed.data.entities.PassengersOfBookingDetails
import com.syribex.wcflyakeed.data.entities.PaymentDetailsChangeRequest
import com.syribex.wcflyakeed.network.responses.BookingDetailsResponse

@Dao
interface BookingDetailsDao {

    /**
     * With REPLACE, a second save with the same primary key overwrites the stored row instead of
     * failing; child entities saved with _id 0 are inserted as new rows by the implementation, so
     * repeated saves of them add rows unless the per-booking deletes run first.
     */
    @Insert(onConflict = REPLACE)
    suspend fun saveBookingDetails(bookingDetails: BookingDetails)

    @Insert(onConflict = REPLACE)
    suspend fun saveChangeRequestDetails(changeRequestDetails: ChangeRequestDetails)

    @Insert(onConflict = REPLACE)
    suspend fun saveCreditCardInBookingDetails(creditCard: CreditCardInBookingDetails)

    @Insert(onConflict = REPLACE)
    suspend fun savePaymentDetailsChangeRequest(paymentDetails: PaymentDetailsChangeRequest)

    @Insert(onConflict = REPLACE)
    suspend fun saveEsalPaymentDetails(esalPaymentDetails: EsalPaymentDetails)

    @Insert(onConflict = REPLACE)
    suspend fun saveCorporateBookingDetails(corporateDetails: CorporateBookingDetails)

    /**
     * The list saves insert every element in one call; an empty list writes nothing.
     */
    @Insert(onConflict = REPLACE)
    suspend fun saveCorporatePolicyBookingDetails(policies: List<CorporatePolicyBookingDetails>)

    @Insert(onConflict = REPLACE)
    suspend fun saveBankTransferDetails(bankTransferDetails: BankTransferDetails)

    @Insert(onConflict = REPLACE)
    suspend fun saveOutboundFlights(flights: List<OutboundFlight>)

    @Insert(onConflict = REPLACE)
    suspend fun saveInboundFlights(flights: List<InboundFlights>)

    @Insert(onConflict = REPLACE)
    suspend fun savePassengersOfBookingDetails(passengers: List<PassengersOfBookingDetails>)

    @Insert(onConflict = REPLACE)
    suspend fun saveAirlinesFromBookingDetails(airlines: List<AirlinesFromBookingDetails>)

    @Query("SELECT * FROM BookingDetails WHERE bookingid = :bookingId")
    suspend fun getBookingDetailsByBookingId(bookingId: String?): BookingDetails

    /**
     * The single-object lookups return the first matching row, or null when the booking has none;
     * the list lookups return every match, and an empty list when there are none.
     */
    @Query("SELECT * FROM EsalPaymentDetails WHERE bookingid = :bookingId")
    suspend fun getEsalPaymentDetails(bookingId: String): EsalPaymentDetails?

    @Query("SELECT * FROM BankTransferDetails WHERE booking_id = :bookingId")
    suspend fun getBankTransferDetailsByBookingId(bookingId: String): BankTransferDetails?

    @Query("SELECT * FROM CorporateBookingDetails WHERE bookingId = :bookingId")
    suspend fun getCorporateDetailsByBookingId(bookingId: String): CorporateBookingDetails?

    @Query("SELECT * FROM CorporatePolicyBookingDetails WHERE bookingid = :bookingId")
    suspend fun getCorporatePoliciesByBookingId(bookingId: String): List<CorporatePolicyBookingDetails>

    @Query("SELECT * FROM OutboundFlight WHERE bookingId = :bookingId")
    suspend fun getOutboundsByBookingId(bookingId: String): List<OutboundFlight>

    @Query("SELECT * FROM InboundFlights WHERE bookingId = :bookingId")
    suspend fun getInboundsByBookingId(bookingId: String): List<InboundFlights>

    @Query("SELECT * FROM PassengersOfBookingDetails WHERE bookingId = :bookingId")
    suspend fun getPassengersByBookingId(bookingId: String): List<PassengersOfBookingDetails>

    @Query("SELECT * FROM AirlinesFromBookingDetails WHERE booking_id = :bookingId")
    suspend fun getAirlinesByBookingId(bookingId: String): List<AirlinesFromBookingDetails>

    /**
     * Each delete here removes only the rows that carry the given booking id and leaves other
     * bookings alone; the filter column is named differently from table to table (bookingid,
     * booking_id, bookingID, bookingId), so a new query has to use the name its table actually
     * has.
     */
    @Query("DELETE FROM ChangeRequestDetails WHERE bookingid = :bookingId")
    suspend fun deleteChangeRequestDetailsByBookingId(bookingId: String)

    @Query("DELETE FROM CreditCardInBookingDetails WHERE booking_id = :bookingId")
    suspend fun deleteCreditCardInBookingDetailsByBookingId(bookingId: String)

    @Query("DELETE FROM PaymentDetailsChangeRequest WHERE bookingID = :bookingId")
    suspend fun deletePaymentDetailsChangeRequestByBookingId(bookingId: String)

    @Query("DELETE FROM EsalPaymentDetails WHERE bookingid = :bookingId")
    suspend fun deleteEsalPaymentDetailsByBookingId(bookingId: String)

    @Query("DELETE FROM CorporateBookingDetails WHERE bookingId = :bookingId")
    suspend fun deleteCorporateBookingDetailsByBookingId(bookingId: String)

    @Query("DELETE FROM CorporatePolicyBookingDetails WHERE bookingid = :bookingId")
    suspend fun deleteCorporatePolicyBookingDetailsByBookingId(bookingId: String)

    @Query("DELETE FROM BankTransferDetails WHERE booking_id = :bookingId")
    suspend fun deleteBankTransferDetailsByBookingId(bookingId: String)

    @Query("DELETE FROM OutboundFlight WHERE bookingId = :bookingId")
    suspend fun deleteOutboundFlightByBookingId(bookingId: String)

    @Query("DELETE FROM InboundFlights WHERE bookingId = :bookingId")
    suspend fun deleteInboundFlightsByBookingId(bookingId: String)

    @Query("DELETE FROM PassengersOfBookingDetails WHERE bookingId = :bookingId")
    suspend fun deletePassengersOfBookingDetailsByBookingId(bookingId: String)

    @Query("DELETE FROM AirlinesFromBookingDetails WHERE booking_id = :bookingId")
    suspend fun deleteAirlinesFromBookingDetailsByBookingId(bookingId: String)

    /**
     * The delete-all queries clear a table for every booking at once; for BookingDetails itself
     * this is the only delete, as there is no per-booking form.
     */
    @Query("DELETE FROM BookingDetails")
    suspend fun deleteAllBookingDetails()

    @Query("DELETE FROM ChangeRequestDetails")
    suspend fun deleteAllChangeRequestDetails()

    @Query("DELETE FROM CreditCardInBookingDetails")
    suspend fun deleteAllCreditCardInBookingDetails()

    @Query("DELETE FROM PaymentDetailsChangeRequest")
    suspend fun deleteAllPaymentDetailsChangeRequest()

    @Query("DELETE FROM EsalPaymentDetails")
    suspend fun deleteAllEsalPaymentDetails()

    @Query("DELETE FROM CorporateBookingDetails")
    suspend fun deleteAllCorporateBookingDetails()

    @Query("DELETE FROM CorporatePolicyBookingDetails")
    suspend fun deleteAllCorporatePolicyBookingDetails()

    @Query("DELETE FROM BankTransferDetails")
    suspend fun deleteAllBankTransferDetails()

    @Query("DELETE FROM OutboundFlight")
    suspend fun deleteAllOutboundFlight()

    @Query("DELETE FROM InboundFlights")
    suspend fun deleteAllInboundFlights()

    @Query("DELETE FROM PassengersOfBookingDetails")
    suspend fun deleteAllPassengersOfBookingDetails()

    @Query("DELETE FROM AirlinesFromBookingDetails")
    suspend fun deleteAllAirlinesFromBookingDetails()

    /**
     * Replaces everything stored for the response's booking id in one transaction; the caller
     * stamps that id on every nested record first.
     */
    @Transaction
    suspend fun saveAllBookingDetails(response: BookingDetailsResponse) {
        // A response without data leaves the database untouched, because the method returns before
        // any delete runs.
        val data = response.data ?: return
        // A missing bookingid falls back to an empty id for every delete and stamp below instead
        // of stopping the save.
        val bookingId = data.bookingid ?: ""
        // The deletes run before any insert so that rows from an earlier save of this booking are
        // gone first; child rows saved with _id 0 are inserted as new rows, so without this step
        // each refresh would add another copy of every flight, passenger and so on. The
        // BookingDetails row is not deleted here; its save replaces it.
        deleteChangeRequestDetailsByBookingId(bookingId)
        deleteCreditCardInBookingDetailsByBookingId(bookingId)
        deletePaymentDetailsChangeRequestByBookingId(bookingId)
        deleteEsalPaymentDetailsByBookingId(bookingId)
        deleteCorporateBookingDetailsByBookingId(bookingId)
        deleteCorporatePolicyBookingDetailsByBookingId(bookingId)
        deleteBankTransferDetailsByBookingId(bookingId)
        deleteOutboundFlightByBookingId(bookingId)
        deleteInboundFlightsByBookingId(bookingId)
        deletePassengersOfBookingDetailsByBookingId(bookingId)
        deleteAirlinesFromBookingDetailsByBookingId(bookingId)
        // Every nested save in this block depends on bookingDetail: if it is null, no booking,
        // change-request, payment, purchase card, esal or airline rows are written, while the
        // corporate, policy, bank, itinerary and passenger parts below are still saved.
        data.bookingDetail?.let { detail ->
            saveBookingDetails(detail)
            // Payment details exist only inside a change request, so they are saved only when a
            // change request is present.
            detail.change_request_details?.let { changeRequest ->
                saveChangeRequestDetails(changeRequest)
                changeRequest.payment_details?.let {
                    // Only the change-request payment and the purchase card are given the booking
                    // id here before saving; the other nested records keep whatever booking id
                    // they already carry, and the per-booking reads and deletes find them through
                    // that value.
                    it.bookingID = bookingId
                    savePaymentDetailsChangeRequest(it)
                }
            }
            detail.purchase_card?.let {
                it.booking_id = bookingId
                saveCreditCardInBookingDetails(it)
            }
            detail.esal_details?.let { saveEsalPaymentDetails(it) }
            detail.airline?.let { saveAirlinesFromBookingDetails(it) }
        }
        data.corporate_details?.let { saveCorporateBookingDetails(it) }
        saveCorporatePolicyBookingDetails(data.booking_corp_policy)
        data.payment_bank_details?.let { saveBankTransferDetails(it) }
        // Outbound and inbound lists come from the same itinerary object; when itenerary is null,
        // neither flight table gets rows for this booking, and after the deletes above both are
        // then empty for it.
        data.itenerary?.let {
            saveOutboundFlights(it.outbound)
            saveInboundFlights(it.inbound)
        }
        // Passengers are written last; this order only decides the sequence of statements, because
        // the whole method runs as one transaction.
        data.passengersData?.let { savePassengersOfBookingDetails(it) }
    }
}
