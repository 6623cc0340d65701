/*
 * Drives the transaction details screen by turning three repository flows (transaction details,
 * flight invoice and hotel invoice) into LiveData states that the UI observes, and it also starts
 * invoice PDF downloads. Each getter collects its flow in viewModelScope and maps the Resource
 * Loading, Error and Success cases onto a state object. The transaction and flight states are
 * rebuilt from scratch on every emission, while the hotel state is copied forward from its last
 * value. downloadInvoice turns a transaction type into a URL path segment, builds the URL and
 * hands it to DownloadManagerUtil with the token attached.
 */
package com.syribex.wcflyakeed.ui.transaction_details

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.ApiModels.multi_pricer_models.transaction_details_response.TransactionDetailType
import com.syribex.wcflyakeed.Libraries.ApiLibrary
import com.syribex.wcflyakeed.data.repositories.TransactionDetailsRepository
import com.syribex.wcflyakeed.utils.DownloadManagerUtil
import com.syribex.wcflyakeed.utils.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class TransactionDetailsViewModel @Inject constructor(val repository: TransactionDetailsRepository) :
    ViewModel() {

    /**
     * Every emission writes a fresh TransactionDetailState, so a Loading emission clears any
     * earlier detail or error that was showing.
     */
    private val _state = MutableLiveData(TransactionDetailState())
    val state: LiveData<TransactionDetailState> = _state

    private val _stateFlightInvoice = MutableLiveData(TransactionDetailInvoiceState())
    val stateFlightInvoice: LiveData<TransactionDetailInvoiceState> = _stateFlightInvoice

    private val _stateHotelInvoice = MutableLiveData(HotelInvoiceState())
    val stateHotelInvoice: LiveData<HotelInvoiceState> = _stateHotelInvoice

    /**
     * Each call launches its own collector, and that collector runs until the flow completes or
     * the ViewModel is cleared.
     */
    fun getTransactionDetails(tokenAuth: String?, paymentID: String?) {
        repository.getTransactionDetails(tokenAuth, paymentID).onEach {
            when (it) {
                is Resource.Error -> {
                    // A null error message is stored as an empty string.
                    _state.value = TransactionDetailState(error = it.message ?: "")
                }
                is Resource.Loading -> {
                    _state.value = TransactionDetailState(isLoading = true)
                }
                is Resource.Success -> {
                    // Stores the inner data of the response, which is null when either the payload
                    // or its data field is null.
                    _state.value = TransactionDetailState(transactionDetail = it.data?.data)
                }
            }
        }.launchIn(viewModelScope)
    }

    fun getTransactionDetailsInvoice(tokenAuth: String?, bookingID: String?) {
        repository.getTransactionDetailsInvoice(tokenAuth, bookingID).onEach {
            when (it) {
                is Resource.Error -> {
                    // Replacing the whole state here also drops any invoice detail loaded before.
                    _stateFlightInvoice.value =
                        TransactionDetailInvoiceState(error = it.message ?: "")
                }
                is Resource.Loading -> {
                    _stateFlightInvoice.value = TransactionDetailInvoiceState(isLoading = true)
                }
                is Resource.Success -> {
                    // Like the transaction state, the previous error is dropped because a new
                    // object is built.
                    _stateFlightInvoice.value = TransactionDetailInvoiceState(invoiceDetail = it.data?.data)
                }
            }
        }.launchIn(viewModelScope)
    }

    fun getHotelInvoice(tokenAuth: String?, bookingID: String?){
        repository.getHotelInvoice(tokenAuth, bookingID).onEach {
            when (it) {
                is Resource.Error -> {
                    // Copies the current state, so fields not set in a branch carry over between
                    // emissions; the error set here stays through later Loading updates until a
                    // Success clears it.
                    _stateHotelInvoice.value =
                        _stateHotelInvoice.value?.copy(isLoading = false, error = it.message ?: "")
                }
                is Resource.Loading -> {
                    // Hides the previous hotel invoice while loading but keeps any error from an
                    // earlier emission.
                    _stateHotelInvoice.value = _stateHotelInvoice.value?.copy(isLoading = true, hotelInvoice = null)
                }
                is Resource.Success -> {
                    // Success is the only branch that clears the error, setting it back to an
                    // empty string.
                    _stateHotelInvoice.value = _stateHotelInvoice.value?.copy(isLoading = false, hotelInvoice = it.data?.data, error = "")
                }
            }
        }.launchIn(viewModelScope)
    }

    fun downloadInvoice(context: Context, type: String?, invoiceNo: String?,  bookingId: String?, token: String?){
        // An empty result means the type has no invoice, so the user sees a toast and no download
        // is queued.
        val formattedType = formatInvoiceType(type)
        if (formattedType.isEmpty()){
            Toast.makeText(context, context.getString(R.string.cant_download_file), Toast.LENGTH_SHORT).show()
            return
        }
        val fileName = "$invoiceNo.pdf"
        // The token travels as an "Authorize" header, and an empty string is sent when the token
        // is null.
        DownloadManagerUtil.startDownload(
            context,
            fileName,
            getDownloadInvoiceUrl(formattedType, bookingId),
            Pair("Authorize", token ?: "")
        )
        // This toast appears right after the download is handed off, so it does not mean the
        // download has finished.
        Toast.makeText(context, "Download Has Started", Toast.LENGTH_SHORT).show()
    }

    private fun getDownloadInvoiceUrl(type: String, bookingId: String?): String {
        // For example, type "hotel" with bookingId "42" gives multiPricerUrl followed by
        // "invoice/hotel/42".
        return "${ApiLibrary.multiPricerUrl}invoice/$type/${bookingId}"
    }

    // Maps a transaction type to its invoice path segment; empty when the type has no invoice.
    private fun formatInvoiceType(type: String?): String {
        // Matching is exact against the enum constant names, so "refund_fee" maps to "refund"
        // while "Ticket" falls through to the empty result.
        return if (type == TransactionDetailType.akeed_miles.name) {
            "akeedmiles"
        }else if (type == TransactionDetailType.wallet_add.name) {
            "wallettopup"
        }else if (type == TransactionDetailType.membership.name) {
            "akeedhawks"
        }else if (type == TransactionDetailType.refund.name || type == TransactionDetailType.refund_fee.name) {
            "refund"
        }else if (type == TransactionDetailType.change_request_fee.name) {
            "changebooking"
        }else if (type == TransactionDetailType.cancellation_fee.name) {
            "cancelbookingairline"
        }else if (type == TransactionDetailType.service_fee.name) {
            "cancelbookingservice"
        }else if (type == TransactionDetailType.ticket.name) {
            "flight"
        }else if (type == TransactionDetailType.reservation.name) {
            "hotel"
        }else if (type == TransactionDetailType.match_ticket.name) {
            "match"
        }else {
            return ""
        }
    }

}
