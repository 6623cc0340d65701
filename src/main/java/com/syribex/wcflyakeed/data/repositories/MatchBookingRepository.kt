/*
 * Wraps the match booking API calls in cold flows. Each flow emits Loading, then either Success
 * with the response body or Error with a localized message. Nothing runs until the flow is
 * collected, and the network and HTTP exceptions named in each catch become Error emissions
 * instead of reaching the collector. Booking is the only call that inspects a raw response: on
 * failure it parses the error body as JSON to choose a message, and it can attach a partial
 * booking result to the error. The other three calls pass the API result straight into Success and
 * see a failed status only as a thrown HttpException.
 */
package com.syribex.wcflyakeed.data.repositories

import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.mice_models.book_match.BookMatchRecommendationResponse
import com.syribex.wcflyakeed.mice_models.book_match.BookMatchResponse
import com.syribex.wcflyakeed.mice_models.match_category.MatchCategoryResponse
import com.syribex.wcflyakeed.mice_models.match_search.SearchMatchResponse
import com.syribex.wcflyakeed.network.FlyAkeedApi
import com.syribex.wcflyakeed.utils.Resource
import com.syribex.wcflyakeed.utils.StringResource

import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import org.json.JSONException
import org.json.JSONObject

import retrofit2.HttpException

class MatchBookingRepository @Inject constructor(
    private val api: FlyAkeedApi
) {
    /**
     * All fourteen arguments are forwarded unchanged and in the same order to api.bookMatch. Any
     * of them may be null except passenger.
     */
    fun bookMatch(
        tokenAuth:String?, category_id: String?, total: String?, phone_type: String?, phone_country: String?,
        phone_no: String?, first_name: String?, last_name: String?, email: String?,
        passenger: List<String>, booking_interface: String?, payment_gateway: String?,
        card_id: String?, cvc: String?
    ):Flow<Resource<BookMatchResponse>> = flow {

        try {
            emit(Resource.Loading())
            val response = api.bookMatch(
                tokenAuth, category_id, total, phone_type, phone_country,
                phone_no, first_name, last_name, email, passenger, booking_interface, payment_gateway, card_id, cvc)
            if (response.isSuccessful){
                emit(Resource.Success(response.body()!!))
            }else{
                // The error body is read as a string once and parsed as JSON. A body that is not
                // valid JSON throws JSONException, which falls through to the generic message in
                // the last catch.
                val jObjError = JSONObject(response.errorBody()!!.string())
                // An error body without an "error" key always produces the generic message,
                // whatever other fields it holds.
                if (jObjError.has("error")){
                    // org.json also accepts the strings "true" and "false" here. Any other value
                    // throws JSONException and leads to the generic message.
                    val isError = jObjError.getBoolean(
                        "error"
                    )
                    if(isError){
                        // When the error flag is true, "error_message" is preferred over
                        // "message". For example, a body with both fields set to "A" and "B"
                        // yields "A".
                        if (jObjError.has("error_message")){
                            val errorMesage = jObjError.getString(
                                "error_message"
                            )
                            emit(Resource.Error(message = errorMesage))
                        }
                        else if (jObjError.has("message")){
                            val errorMesage = jObjError.getString(
                                "message"
                            )
                            emit(Resource.Error(message = errorMesage))
                        }
                        else{
                            emit(Resource.Error(message = StringResource.get(R.string.unable_to_process_request)))
                        }

                    }else{
                        // A failed response without an error flag still carries the payment outcome
                        if (jObjError.has("payment_status") && jObjError.has("booking_id") && jObjError.has("message")){
                            val paymentStatus = jObjError.getString(
                                "payment_status"
                            )
                            val bookingId = jObjError.getString(
                                "booking_id"
                            )
                            val message = jObjError.getString(
                                "message"
                            )
                            // The three fields are copied into a response object so the collector
                            // can still read payment_status and booking_id. For example,
                            // {"error":false,"payment_status":"x","booking_id":"7","message":"m"}
                            // becomes Error("m", data) carrying those values.
                            val bookMatchResponse = BookMatchResponse(
                               message = message,
                               payment_status = paymentStatus,
                               booking_id = bookingId
                            )
                            emit(Resource.Error(message = message, data = bookMatchResponse))
                        }else{
                            emit(Resource.Error(message = StringResource.get(R.string.unable_to_process_request)))
                        }

                    }
                }else{
                    emit(Resource.Error(message = StringResource.get(R.string.unable_to_process_request)))
                }


            }


        }catch (e: IOException){
            emit(Resource.Error(message = StringResource.get(R.string.unstable_conn) ))
        }catch (e: HttpException){
            emit(Resource.Error(message = StringResource.get(R.string.unable_to_process_request)))
        }catch (e: JSONException){
            emit(Resource.Error(message = StringResource.get(R.string.unable_to_process_request)))
        }
    }

    fun searchMatches(
        offset: String, limit: String, booking_interface: String, participant_type: String
    ):Flow<Resource<SearchMatchResponse>> = flow {
        try {
            emit(Resource.Loading())
             // The offset and limit strings are passed to the API unchanged, so paging depends
             // entirely on what the caller sends.
             val response = api.searchMatches(offset, limit, booking_interface, participant_type)
            emit(Resource.Success(response))
        }catch (e: HttpException){
            // The caught exception is attached so the collector can inspect the HTTP failure
            // alongside the message.
            emit(Resource.Error(message = StringResource.get(R.string.unable_to_process_request), exception = e))
        }catch (e: IOException){
            emit(Resource.Error(message = StringResource.get(R.string.unstable_conn), exception = e))
        }

    }

    fun getMatchCategories(
      tokenAuth:String?,  matchTicketId: String, offSet: String,limit: String,
        booking_interface: String, participant_type: String
    ):Flow<Resource<MatchCategoryResponse>> = flow {
        try {
            emit(Resource.Loading())
            // The nullable token is forwarded as given, with no check before the request.
            val response = api.getMatchCategories(tokenAuth, matchTicketId, offSet, limit, booking_interface, participant_type)
            emit(Resource.Success(response))
        }catch (e: HttpException){
            emit(Resource.Error(message = StringResource.get(R.string.unable_to_process_request), exception = e))
        }catch (e: IOException){
            emit(Resource.Error(message = StringResource.get(R.string.unstable_conn), exception = e))
        }

    }

    fun getMatchRecommendation(
        tokenAuth:String?, category_id: String, passenger: List<String>
    ):Flow<Resource<BookMatchRecommendationResponse>> = flow {
        try {
            emit(Resource.Loading())
            // The passenger list is forwarded as given, so an empty list reaches the API
            // unchanged.
            val response = api.getMatchRecommendation(tokenAuth, category_id,passenger )
            emit(Resource.Success(response))
        }catch (e: HttpException){
            emit(Resource.Error(message = StringResource.get(R.string.unable_to_process_request), exception = e))
        }catch (e: IOException){
            emit(Resource.Error(message = StringResource.get(R.string.unstable_conn), exception = e))
        }

    }



}
