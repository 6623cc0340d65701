/*
 * Wraps two HotelsApi calls in cold flows that report progress to the collector. Each flow first
 * emits Loading, then either Success holding the API result or Error holding a localized message
 * and the caught exception. HttpException and IOException get different messages, and any other
 * exception reaches the collector. Nothing is sent until the flow is collected, and each new
 * collection sends the request again.
 */
package com.syribex.wcflyakeed.data.repositories

import com.syribex.wcflyakeed.HotelsApiModels.BookingHotelResponse
import com.syribex.wcflyakeed.HotelsApiModels.CancellationPolicy
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.network.HotelsApi
import com.syribex.wcflyakeed.utils.Resource
import com.syribex.wcflyakeed.utils.StringResource
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class HotelBookingSummaryRepository @Inject constructor(
    private val api: HotelsApi
) {
    /**
     * Passes every argument unchanged to api.getCancellationPolicy, nulls included. The guestId
     * list and any null entries in it are also passed as they are.
     */
    fun getCancellationPolicy(
        tokenAuth:String?,
        code:String?,
        city_name:String?,
        country_name:String?,
        corp_id:String?,
        purpose_of_travel_id:String?,
        request_date:String?,
        checkin:String?,
        checkout:String?,
        room_price:String?,
        guestId:List<String?>?
    ): Flow<Resource<CancellationPolicy>> = flow {
        try {
            // Loading goes out before the suspending call, so a collector can show progress while
            // the request runs.
            emit(Resource.Loading())
            emit(
                Resource.Success(
                    api.getCancellationPolicy(
                        tokenAuth=tokenAuth,
                        code=code,
                        city_name=city_name,
                        country_name=country_name,
                        corp_id=corp_id,
                        purpose_of_travel_id=purpose_of_travel_id,
                        request_date=request_date,
                        checkin=checkin,
                        checkout=checkout,
                        room_price=room_price,
                        guestId=guestId
                    )
                )
            )
        } catch (e: HttpException) {
            // Retrofit raises HttpException when the server answers with a non-2xx status. Such a
            // status means the request reached the server, so the message is a general request
            // failure, not a connection error.
            emit(Resource.Error(StringResource.get(R.string.unable_to_process_request), exception = e))
        } catch (e: IOException) {
            // Network or I/O failures, such as no connection or a broken stream, end up here and
            // are reported as an unstable connection.
            emit(Resource.Error(StringResource.get(R.string.unstable_conn), exception = e))
        }
    }
    /**
     * Works like getCancellationPolicy. Loading comes first, then the booking result, with the
     * same error mapping. Every field goes through unchanged.
     */
    fun bookHotelCorporate(
        tokenAuth: String?,
        booking_interface: String?,
        first_name: String?,
        last_name: String?,
        code: String?,
        guestid: List<String>?,
        payment_method: String?,
        supplierid: String?,
        cityName: String?,
        cityId: String?,
        countryName: String?,
        employee_note: String?,
        corp_id: String?,
        purpose_of_travel_id: String?,
        purpose_of_travel_name: String?
    ): Flow<Resource<BookingHotelResponse>> = flow {
        try {
            emit(Resource.Loading())
            emit(
                Resource.Success(
                    api.bookHotelCorporate(
                        tokenAuth=tokenAuth,
                        booking_interface=booking_interface,
                        first_name=first_name,
                        last_name=last_name,
                        code=code,
                        guestid=guestid,
                        payment_method=payment_method,
                        supplierid=supplierid,
                        cityName=cityName,
                        cityId=cityId,
                        countryName=countryName,
                        employee_note=employee_note,
                        corp_id=corp_id,
                        purpose_of_travel_id=purpose_of_travel_id,
                        purpose_of_travel_name=purpose_of_travel_name
                    )
                )
            )
        } catch (e: HttpException) {
            emit(Resource.Error(StringResource.get(R.string.unable_to_process_request), exception = e))
        } catch (e: IOException) {
            emit(Resource.Error(StringResource.get(R.string.unstable_conn), exception = e))
        }
    }
}
