/*
 * Exposes three MultiPricerApi lookups, a transaction by payment ID and two invoices by booking
 * ID, each returned as a Flow of Resource that networkCallResource builds around one api call.
 */
package com.syribex.wcflyakeed.data.repositories

import com.syribex.wcflyakeed.ApiModels.multi_pricer_models.hotel_invoice.HotelInvoiceResponse
import com.syribex.wcflyakeed.ApiModels.multi_pricer_models.transaction_details_invoice_response.MPTransactionDetailInvoiceResponse
import com.syribex.wcflyakeed.ApiModels.multi_pricer_models.transaction_details_response.MPTransactionDetailResponse
import com.syribex.wcflyakeed.network.MultiPricerApi
import com.syribex.wcflyakeed.utils.Resource
import com.syribex.wcflyakeed.utils.networkCallResource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * The injected api is the only state the three methods share.
 */
class TransactionDetailsRepository @Inject constructor(
    private val api:MultiPricerApi
){

    /**
     * Nullable token and ID reach the api unchanged; nothing here checks them.
     */
    fun getTransactionDetails(tokenAuth:String?,paymentID:String?): Flow<Resource<MPTransactionDetailResponse>> = networkCallResource {
        api.getTransactionDetails(tokenAuth,paymentID)
    }

    fun getTransactionDetailsInvoice(tokenAuth:String?,bookingID:String?): Flow<Resource<MPTransactionDetailInvoiceResponse>> = networkCallResource {
        api.getTransactionDetailsInvoice(tokenAuth,bookingID)
    }

    /**
     * Takes the same booking ID as getTransactionDetailsInvoice, but calls a separate api method
     * with its own response type.
     */
    fun getHotelInvoice(tokenAuth:String?,bookingID:String?): Flow<Resource<HotelInvoiceResponse>> = networkCallResource {
        api.getHotelInvoice(tokenAuth,bookingID)
    }


}
