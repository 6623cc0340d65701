/*
 * Fetches booking data through the remote APIs and caches booking details in the local database,
 * then serves parts of a stored booking back by booking id. Every network call goes through
 * callApiRequest from the SafeApiRequest base. The details fetch and the paid-booking cancel both
 * hand their response to saveBookingDetails. That method stamps the booking id onto each nested
 * record and copies split-payment fields onto the booking detail before one DAO save. The local
 * getters only query DAOs and never call the network.
 */
package com.syribex.wcflyakeed.data.repositories

import com.syribex.wcflyakeed.data.db.AppDatabase
import com.syribex.wcflyakeed.network.FlyAkeedApi
import com.syribex.wcflyakeed.network.MultiPricerApi
import com.syribex.wcflyakeed.network.SafeApiRequest
import com.syribex.wcflyakeed.network.responses.BookingDetailsResponse

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BookingDetailsRepository @Inject constructor(
    private val api: FlyAkeedApi,
    private val newApi: MultiPricerApi,
    private val db: AppDatabase
) : SafeApiRequest() {

    /**
     * The response passes through saveBookingDetails before it is returned, so the caller gets the
     * same object with booking ids and split-payment fields already filled in.
     */
    suspend fun getBookingDetails(token: String, bookingId: String, hotelVersion: String): BookingDetailsResponse {
        return callApiRequest { newApi.getBookingDetails(token, bookingId, hotelVersion)
        }.also { saveBookingDetails(it) }
    }

    /**
     * The cancel response has the same shape as a details response and is stored the same way, so
     * the local copy takes on the server's state after the cancellation.
     */
    suspend fun cancelPaidBookingRequest(token: String, bookingId: String): BookingDetailsResponse {
        return callApiRequest { newApi.cancelPaidBooking(token, bookingId)
        }.also { saveBookingDetails(it) }
    }

    /**
     * These getters read only the database. The bookingDetailsDao ones return what
     * saveBookingDetails stored under that id, and the other DAOs are not written anywhere in this
     * class.
     */
    suspend fun getBookingDetailsById(bookingId: String) = db.bookingDetailsDao.getBookingDetailsByBookingId(bookingId)
    suspend fun getUpcomingBooking(bookingId: String) = db.upcomingBookingsDao.getUpcomingBookingByBookingId(bookingId)
    suspend fun getHistoryBooking(bookingId: String) = db.historyBookingsDao.getHistoryBookingByBookingId(bookingId)
    suspend fun getCreditCardSelected(creditCardId: String) = db.creditCardDao.getCreditCardById(creditCardId)
    suspend fun getEsalDetailsFromBooking(bookingId: String) = db.bookingDetailsDao.getEsalPaymentDetails(bookingId)
    suspend fun getBankTransferDetailsByBookingId(bookingId: String) = db.bookingDetailsDao.getBankTransferDetailsByBookingId(bookingId)
    suspend fun getCorporateDetailsByBookingId(bookingId: String) = db.bookingDetailsDao.getCorporateDetailsByBookingId(bookingId)
    suspend fun getCorporatePoliciesByBookingId(bookingId: String) = db.bookingDetailsDao.getCorporatePoliciesByBookingId(bookingId)
    suspend fun getOutboundsByBookingId(bookingId: String) = db.bookingDetailsDao.getOutboundsByBookingId(bookingId)
    suspend fun getInboundsByBookingId(bookingId: String) = db.bookingDetailsDao.getInboundsByBookingId(bookingId)
    suspend fun getPassengersByBookingId(bookingId: String) = db.bookingDetailsDao.getPassengersByBookingId(bookingId)
    suspend fun getAirlinesByBookingId(bookingId: String) = db.bookingDetailsDao.getAirlinesByBookingId(bookingId)
    /**
     * Ticket info is returned as the API gives it, with nothing cached.
     */
    suspend fun getTicketInformation(token: String, lang: String, bookingId: String) =
        callApiRequest { newApi.getTicketInfo(token, lang, bookingId) }

    suspend fun getShareableLink(token: String, bookingId: String): String {
        val responses = callApiRequest { newApi.getShareLink(token, bookingId) }
        // A null response, data or share_link all come back as an empty string, so callers must
        // treat "" as no link.
        return responses?.data?.share_link ?: ""
    }

    suspend fun cancelBooking(token: String, bookingId: String): Boolean {
        // This is true only when a response exists and its error is exactly false; a null response
        // or a null error both give false. This call uses the other API client, unlike the rest.
        return callApiRequest { api.cancelBooking(token, bookingId) }?.error==false
    }

    // Links every nested record to the booking id and flattens split payment info before storing
    suspend fun saveBookingDetails(responses: BookingDetailsResponse?) {
        responses?.let {
            // Both the record changes and the DAO write run on the IO dispatcher, so callers on
            // the main thread are not blocked.
            withContext(Dispatchers.IO) {
                // The card id is lifted from the nested purchase_card onto the booking detail's
                // own credit_cardid field, because that detail is what gets stored.
                if (responses.data?.bookingDetail?.purchase_card!=null){
                    responses.data?.bookingDetail?.credit_cardid=responses.data?.bookingDetail?.purchase_card?.credit_cardid
                }
                // A missing bookingid becomes "", so the child records below still get a non-null
                // key, though they would all share it.
                val bookingId = responses.data?.bookingid?:""
                responses.data?.bookingDetail?.change_request_details?.bookingid = bookingId
                responses.data?.bookingDetail?.esal_details?.bookingid=bookingId
                if (responses.data?.corporate_details!=null){
                    responses.data?.corporate_details?.bookingId=bookingId
                }
                // Each list is checked for null and empty before looping; the !! is only reached
                // after the null check passes.
                if (responses.data?.booking_corp_policy!=null && responses.data?.booking_corp_policy?.isNotEmpty()==true){
                    for (policy in responses.data?.booking_corp_policy!!){
                        policy.bookingid=bookingId
                    }
                }
                if (responses.data?.payment_bank_details!=null){
                    responses.data?.payment_bank_details?.booking_id=bookingId
                }

                // Inbound and outbound are handled separately, and either may be absent while the
                // other is stamped.
                if (responses.data?.itenerary!=null){
                    if (responses.data?.itenerary?.outbound!=null && responses.data?.itenerary?.outbound?.isNotEmpty()==true){
                        for (outbound in responses.data?.itenerary?.outbound!!){
                            outbound.bookingId=bookingId
                        }
                    }

                    if (responses.data?.itenerary?.inbound!=null && responses.data?.itenerary?.inbound?.isNotEmpty()==true){
                        for (inbound in responses.data?.itenerary?.inbound!!){
                            inbound.bookingId=bookingId
                        }
                    }
                }

                if (responses.data?.passengersData!=null && responses.data?.passengersData?.isNotEmpty()==true){
                    for (passenger in responses.data?.passengersData!!){
                        passenger.bookingId=bookingId
                    }
                }
                if (responses.data?.bookingDetail?.airline!=null && responses.data?.bookingDetail?.airline?.isNotEmpty()==true){
                    for (airline in responses.data?.bookingDetail?.airline!!){
                        airline.booking_id=bookingId
                    }
                }
                // This runs only for split payments. The wallet share is copied into the
                // wallet_split_* fields, and the other share goes into the split_* fields below.
                if (responses.data?.payment_deduction_details!=null && responses.data?.payment_deduction_details?.isSplitPayment()==true){
                    if (responses.data?.payment_deduction_details?.wallet!=null){
                        responses.data?.bookingDetail?.wallet_split_payment_id=responses.data?.payment_deduction_details?.wallet?.payment_id
                        responses.data?.bookingDetail?.wallet_split_userid=responses.data?.payment_deduction_details?.wallet?.userid
                        responses.data?.bookingDetail?.wallet_split_status=responses.data?.payment_deduction_details?.wallet?.status
                        responses.data?.bookingDetail?.wallet_split_amount=responses.data?.payment_deduction_details?.wallet?.amount
                        responses.data?.bookingDetail?.wallet_split_gateway=responses.data?.payment_deduction_details?.wallet?.gateway
                        responses.data?.bookingDetail?.wallet_split_identity=responses.data?.payment_deduction_details?.wallet?.identity
                        responses.data?.bookingDetail?.wallet_split_promo_discount=responses.data?.payment_deduction_details?.wallet?.promo_discount

                    }
                    var payment : BookingDetailsResponse.SplitPaymentDetails?=null
                    // The first true flag picks the non-wallet share, in the order card, esal,
                    // bank, then corporate. For example, if both isCardPayment and isEsal are
                    // true, cc is used. If no flag is true, payment stays null and the split_*
                    // fields keep their prior values.
                    if (responses.data?.bookingDetail?.isCardPayment==true){
                        payment=responses.data?.payment_deduction_details?.cc
                    } else if (responses.data?.bookingDetail?.isEsal==true){
                        payment=responses.data?.payment_deduction_details?.sadad
                    } else if (responses.data?.bookingDetail?.isBankTransfer==true){
                        payment=responses.data?.payment_deduction_details?.bank
                    }else if (responses.data?.bookingDetail?.isCorporate==true){
                        payment=responses.data?.payment_deduction_details?.corporate
                    }
                    if (payment!=null){
                        responses.data?.bookingDetail?.split_payment_id=payment.payment_id
                        responses.data?.bookingDetail?.split_userid=payment.userid
                        responses.data?.bookingDetail?.split_status=payment.status
                        responses.data?.bookingDetail?.split_amount=payment.amount
                        responses.data?.bookingDetail?.split_gateway=payment.gateway
                        responses.data?.bookingDetail?.split_identity=payment.identity
                        responses.data?.bookingDetail?.split_promo_discount=payment.promo_discount
                    }
                }
                // The save must come after all the changes above, because the DAO stores the whole
                // response with the ids already stamped in.
                db.bookingDetailsDao.saveAllBookingDetails(responses)
            }

        }
    }
}
