/*
 * Declares the Retrofit endpoints of the hotels backend and builds the client that serves them.
 * Callers get an instance through the companion's invoke. It chains the caller's interceptor with
 * one that stamps the key, agent and version headers, and points Retrofit at the hotels base URL.
 * Endpoints returning Call must be executed or enqueued by the caller. Suspend endpoints run when
 * awaited in a coroutine. Which key and agent are sent is decided once, when invoke runs.
 */
package com.syribex.wcflyakeed.network

import com.google.gson.Gson
import com.syribex.wcflyakeed.ApiModels.UserProfile
import com.syribex.wcflyakeed.Classes.Environments
import com.syribex.wcflyakeed.HotelsApiModels.AddGuestResponse
import com.syribex.wcflyakeed.HotelsApiModels.BookingHotelResponse
import com.syribex.wcflyakeed.HotelsApiModels.CancellationPolicies
import com.syribex.wcflyakeed.HotelsApiModels.CancellationPolicy
import com.syribex.wcflyakeed.HotelsApiModels.FilterHotelsResponse
import com.syribex.wcflyakeed.HotelsApiModels.GuestsResponse
import com.syribex.wcflyakeed.HotelsApiModels.HotelBookingResponseCc
import com.syribex.wcflyakeed.HotelsApiModels.HotelInformation
import com.syribex.wcflyakeed.HotelsApiModels.HotelInformationStatic
import com.syribex.wcflyakeed.HotelsApiModels.HotelsCityResponse
import com.syribex.wcflyakeed.HotelsApiModels.HotelsResponse
import com.syribex.wcflyakeed.HotelsApiModels.PaginationHotelListResponse
import com.syribex.wcflyakeed.HotelsApiModels.UpdateGuestResponse
import com.syribex.wcflyakeed.Libraries.ApiLibrary
import com.syribex.wcflyakeed.network.responses.HotelBookingDetails
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Sent as api_key when the environment is Prod; the dev value goes out for every other
 * environment.
 */
const val hotels_prod_api_key = "YOUR_HOTELS_PROD_API_KEY"
const val hotels_dev_api_key = "YOUR_HOTELS_DEV_API_KEY"
/**
 * Sent as p_agent, chosen by the same Prod check as the key, so key and agent always come from the
 * same environment.
 */
const val hotels_prod_p_agent = "QWtlZWRJT1MvdjEuMC4w"
const val hotels_dev_p_agent = "QWtlZWREcm9pZC92MS4wLjA"
/**
 * Sent unchanged as api_version in every environment.
 */
const val hotels_api_version = "6"

/**
 * The hotels backend: cities, search, hotel details and rooms, guests, booking and cancellation. Each
 * request carries the app's hotel key, agent and API version headers.
 */
interface HotelsApi {

    /**
     * Retrofit leaves out null query and header values, so a null search or token simply drops
     * that part of the request.
     */
    @GET("city")
    fun getAllCityHotels(@Header("Authorize") token: String?, @Query("search") search: String?): Call<HotelsCityResponse>

    /**
     * Each element of pax becomes its own pax[] parameter, so ["30","5"] is sent as
     * pax[]=30&pax[]=5, and a null list adds none.
     */
    @GET("hotels")
    fun getAllHotels(
        @Header("Authorize") token: String?,
        @Query("checkin") checkIn: String?,
        @Query("checkout") checkOut: String?,
        @Query("city") city: String?,
        @Query("currency") currency: String?,
        @Query("lang") lang: String?,
        @Query("nationality") nationality: String?,
        @Query("pax[]") pax: List<String>?,
        @Query("city_name") cityName: String?,
        @Query("residence") residence: String?,
        @Query("city_id") cityId: String?
    ): Call<HotelsResponse>

    /**
     * Fetches a further page of an earlier search, identified by cid.
     */
    @GET("hotels/page")
    fun paginationHotelList(
        @Header("Authorize") token: String?,
        @Query("cid") cid: String?,
        @Query("page") page: String?
    ): Call<PaginationHotelListResponse>

    /**
     * Narrows an existing search identified by session; stars repeats as stars[] once per entry,
     * like pax in getAllHotels.
     */
    @GET("hotels/filter")
    fun filterHotels(
        @Header("Authorize") token: String?,
        @Query("currency") currency: String?,
        @Query("name") name: String?,
        @Query("price") price: String?,
        @Query("session") session: String?,
        @Query("stars[]") stars: List<String>?,
        @Query("order_by") orderBy: String?
    ): Call<FilterHotelsResponse>

    /**
     * Uses the same stay and pax query shape as getHotelInfo, but sends no nationality_country or
     * residence_country.
     */
    @GET("hotel/static")
    fun getHotelInfoStatic(
        @Header("Authorize") token: String?,
        @Query("checkin") checkIn: String?,
        @Query("checkout") checkOut: String?,
        @Query("currency") currency: String?,
        @Query("nationality") nationality: String?,
        @Query("pax[]") pax: List<String>?,
        @Query("residence") residence: String?,
        @Query("code") code: String?
    ): Call<HotelInformationStatic>

    /**
     * The list parameter is named ages here, but it is still sent as repeated pax[] values.
     */
    @GET("hotel")
    fun getHotelInfo(
        @Header("Authorize") token: String?,
        @Query("checkin") checkIn: String?,
        @Query("checkout") checkOut: String?,
        @Query("residence") residence: String?,
        @Query("code") code: String?,
        @Query("nationality") nationality: String?,
        @Query("currency") currency: String?,
        @Query("nationality_country") nationalityCountry: String?,
        @Query("pax[]") ages: List<String>?,
        @Query("residence_country") residenceCountry: String?
    ): Call<HotelInformation>

    @GET("hotel/policies")
    fun getCancellationPolicies(@Header("Authorize") token: String?, @Query("codes[]") codes: List<String>?): Call<CancellationPolicies>

    /**
     * This is a suspend function that returns the body type directly, so a non-2xx status throws
     * Retrofit's HttpException rather than returning a Response. Null fields are dropped from the
     * form, and null entries in guestId are skipped.
     */
    @FormUrlEncoded
    @POST("hotel/policy")
    suspend fun getCancellationPolicy(
        @Header("Authorize") tokenAuth: String?,
        @Field("code") code: String?,
        @Field("city_name") city_name: String?,
        @Field("country_name") country_name: String?,
        @Field("corp_id") corp_id: String?,
        @Field("purpose_of_travel_id") purpose_of_travel_id: String?,
        @Field("request_date") request_date: String?,
        @Field("checkin") checkin: String?,
        @Field("checkout") checkout: String?,
        @Field("room_price") room_price: String?,
        @Field("guestid[]") guestId: List<String?>?
    ): CancellationPolicy

    @GET("guest")
    fun getGuestList(@Header("Authorize") token: String?): Call<GuestsResponse>

    /**
     * Sends every map entry as a form field. Returning Response lets the caller check the status,
     * for example through SafeApiRequest.callApiRequest.
     */
    @FormUrlEncoded
    @POST("guest")
    suspend fun addGuest(@Header("Authorize") token: String?, @FieldMap params: Map<String, String>): Response<AddGuestResponse>

    @FormUrlEncoded
    @PUT("guest")
    suspend fun updateGuest(@Header("Authorize") token: String?, @FieldMap params: Map<String, String>): Response<UpdateGuestResponse>

    /**
     * Posts to the same book endpoint as the wallet variant, with the same fields plus
     * credit_cardid and cvc, and parses the reply as HotelBookingResponseCc.
     */
    @FormUrlEncoded
    @POST("book")
    fun bookHotelCcNotFieldMap(
        @Header("Authorize") token: String?,
        @Field("booking_interface") bookingInterface: String?,
        @Field("first_name") firstName: String?,
        @Field("last_name") lastName: String?,
        @Field("code") code: String?,
        @Field("guestid[]") guestIds: List<String>?,
        @Field("payment_gateway") paymentGateway: String?,
        @Field("version") version: String?,
        @Field("city_name") cityName: String?,
        @Field("city_id") cityId: String?,
        @Field("country_name") countryName: String?,
        @Field("credit_cardid") creditCardId: String?,
        @Field("cvc") cvc: String?
    ): Call<HotelBookingResponseCc>

    @FormUrlEncoded
    @POST("book")
    fun bookHotelWalletNotFieldMap(
        @Header("Authorize") token: String?,
        @Field("booking_interface") bookingInterface: String?,
        @Field("first_name") firstName: String?,
        @Field("last_name") lastName: String?,
        @Field("code") code: String?,
        @Field("guestid[]") guestIds: List<String>?,
        @Field("payment_gateway") paymentGateway: String?,
        @Field("version") version: String?,
        @Field("city_name") cityName: String?,
        @Field("city_id") cityId: String?,
        @Field("country_name") countryName: String?
    ): Call<BookingHotelResponse>

    /**
     * Also posts to book, but sends payment_method and supplierid instead of payment_gateway and
     * version, and adds the note and travel-purpose fields. A non-2xx status throws HttpException.
     */
    @FormUrlEncoded
    @POST("book")
    suspend fun bookHotelCorporate(
        @Header("Authorize") tokenAuth: String?,
        @Field("booking_interface") booking_interface: String?,
        @Field("first_name") first_name: String?,
        @Field("last_name") last_name: String?,
        @Field("code") code: String?,
        @Field("guestid[]") guestid: List<String>?,
        @Field("payment_method") payment_method: String?,
        @Field("supplierid") supplierid: String?,
        @Field("city_name") cityName: String?,
        @Field("city_id") cityId: String?,
        @Field("country_name") countryName: String?,
        @Field("employee_note") employee_note: String?,
        @Field("corp_id") corp_id: String?,
        @Field("purpose_of_travel_id") purpose_of_travel_id: String?,
        @Field("purpose_of_travel_name") purpose_of_travel_name: String?
    ): BookingHotelResponse

    /**
     * bookingID is URL-encoded into the path; a null value makes Retrofit throw
     * IllegalArgumentException when the request is built.
     */
    @GET("booking/{bookingID}")
    fun getBookingDetails(@Header("Authorize") token: String?, @Path("bookingID") bookingID: String?): Call<HotelBookingDetails>

    /**
     * Returns the raw body, which the caller must read and close itself.
     */
    @GET("booking/{bookingID}/cancellation_charges")
    fun getCancellationCharges(@Header("Authorize") token: String?, @Path("bookingID") bookingID: String?): Call<ResponseBody>

    /**
     * An empty POST; the reply is also left as a raw body.
     */
    @POST("booking/{bookingID}/cancel")
    fun cancelHotelBooking(@Header("Authorize") token: String?, @Path("bookingID") bookingID: String?): Call<ResponseBody>

    @GET("user_information")
    fun getUserProfile(@Header("Authorize") token: String?, @Header("lang") lang: String?): Call<UserProfile>

    companion object {
        // Each invocation creates its own OkHttpClient, with its own connection pool, and its own
        // Retrofit instance.
        operator fun invoke(interceptor: Interceptor): HotelsApi {
            // Read only here, so the chosen headers stay fixed for this instance even if the
            // environment changes later.
            val prod = ApiLibrary.flyAkeedEnvironment == Environments.Prod
            // Interceptors run in the order added, so the passed-in interceptor sees each request
            // first; if it throws, the header interceptor and the network call never run. header()
            // replaces any earlier value of the same name.
            val client = OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .addInterceptor { chain ->
                    chain.proceed(
                        chain.request().newBuilder()
                            .header("api_key", if (prod) hotels_prod_api_key else hotels_dev_api_key)
                            .header("p_agent", if (prod) hotels_prod_p_agent else hotels_dev_p_agent)
                            .header("api_version", hotels_api_version)
                            .build()
                    )
                }
                .connectTimeout(ApiLibrary.TIME_OUT_DURATION_IN_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(ApiLibrary.TIME_OUT_DURATION_IN_SECONDS, TimeUnit.SECONDS)
                .readTimeout(ApiLibrary.TIME_OUT_DURATION_IN_SECONDS, TimeUnit.SECONDS)
                .build()
            // Retrofit consults its built-in converters first, which handle ResponseBody results,
            // and then these in order, so typed models are parsed by Gson. The base URL must end
            // in a slash or build() throws.
            return Retrofit.Builder()
                .baseUrl(ApiLibrary.getBaseUrlHotels())
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .addConverterFactory(ScalarsConverterFactory.create())
                .client(client)
                .build()
                .create(HotelsApi::class.java)
        }
    }
}
