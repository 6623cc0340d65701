/*
 * Declares the Retrofit endpoints of the multi-pricer backend and builds the client that serves
 * them: bookings, history, invoices, transactions, wallet, vouchers and flight search, booking and
 * changes. Several paths, such as dashboard, historybooking and booking/{bookingID}, are declared
 * more than once with different result types, so choosing the method chooses how the reply is
 * parsed. Endpoints returning Call need execute or enqueue; suspend ones run inside a coroutine.
 * Every request first passes the connectivity interceptor that invoke installs.
 */
package com.syribex.wcflyakeed.network

import com.google.gson.Gson
import com.syribex.wcflyakeed.ApiModels.AnchoredSearchNewResponse
import com.syribex.wcflyakeed.ApiModels.BookingFeeResponse
import com.syribex.wcflyakeed.ApiModels.BookingResponse
import com.syribex.wcflyakeed.ApiModels.ChangePaymentResponse
import com.syribex.wcflyakeed.ApiModels.ChangeRequestResponse
import com.syribex.wcflyakeed.ApiModels.CheckVoucherResponse
import com.syribex.wcflyakeed.ApiModels.FilterSortUpcomingBookings
import com.syribex.wcflyakeed.ApiModels.FlightList2
import com.syribex.wcflyakeed.ApiModels.PurchaseWalletResponse
import com.syribex.wcflyakeed.ApiModels.ShareLinkResponse
import com.syribex.wcflyakeed.ApiModels.TransactionsResponse
import com.syribex.wcflyakeed.ApiModels.UnavailableBookingDetails
import com.syribex.wcflyakeed.ApiModels.WalletTransactions
import com.syribex.wcflyakeed.ApiModels.multi_pricer_models.history_response.hotels_history.HotelHistoryBookingResponse
import com.syribex.wcflyakeed.ApiModels.multi_pricer_models.hotel_invoice.HotelInvoiceResponse
import com.syribex.wcflyakeed.ApiModels.multi_pricer_models.transaction_details_invoice_response.MPTransactionDetailInvoiceResponse
import com.syribex.wcflyakeed.ApiModels.multi_pricer_models.transaction_details_response.MPTransactionDetailResponse
import com.syribex.wcflyakeed.Libraries.ApiLibrary
import com.syribex.wcflyakeed.mice_models.BookedMatchDetails
import com.syribex.wcflyakeed.mice_models.GetAllBookings
import com.syribex.wcflyakeed.mice_models.mice_booking_history.MiceHistoryBookingsResponse
import com.syribex.wcflyakeed.network.responses.BookingDetailsResponse
import com.syribex.wcflyakeed.network.responses.DashboardBookingsResponse
import com.syribex.wcflyakeed.network.responses.HistoryBookingsResponse
import com.syribex.wcflyakeed.network.responses.PassengersResponse
import com.syribex.wcflyakeed.network.responses.TicketDetailsResponse
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.Protocol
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
import retrofit2.http.Path
import retrofit2.http.Query

interface MultiPricerApi {

    /**
     * Returns Response so the status can be checked, for example through
     * SafeApiRequest.callApiRequest; null offset, sort or filter values are left out of the query.
     */
    @GET("activebooking")
    suspend fun getActiveBooking(
        @Header("Authorize") tokenAuth: String?,
        @Header("lang") lang: String?,
        @Query("offset") offset: String?,
        @Query("sort") sort: String?,
        @Query("filter") filter: String?
    ): Response<FilterSortUpcomingBookings>

    @GET("dashboard")
    suspend fun getAllBookings(
        @Header("Authorize") tokenAuth: String?,
        @Header("lang") lang: String?,
        @Query("offset") offset: String?,
        @Query("sort") sort: String?,
        @Query("filter") filter: String?
    ): Response<DashboardBookingsResponse>

    /**
     * Same request as getAllBookings, but every argument is required and the body is returned
     * directly, so a non-2xx status throws HttpException.
     */
    @GET("dashboard")
    suspend fun getAllBookingsMice(
        @Header("Authorize") tokenAuth: String,
        @Header("lang") lang: String,
        @Query("offset") offset: String,
        @Query("sort") sort: String,
        @Query("filter") filter: String
    ): GetAllBookings

    /**
     * Returns the body directly, so a non-2xx reply throws HttpException rather than coming back
     * as a Response.
     */
    @GET("historybooking")
    suspend fun getFlightBookingHistory(
        @Header("Authorize") tokenAuth: String?,
        @Query("offset") offset: String?,
        @Query("limit") limit: String?,
        @Query("sort") sort: String?,
        @Query("filter") filter: String?
    ): HistoryBookingsResponse


    /**
     * The fixed showhotels=true stays in the path and Retrofit appends the other queries after it,
     * e.g. historybooking?showhotels=true&offset=0&limit=10.
     */
    @GET("historybooking?showhotels=true")
    suspend fun getHotelBookingHistory(
        @Header("Authorize") tokenAuth: String?,
        @Query("offset") offset: String?,
        @Query("limit") limit: String?,
        @Query("sort") sort: String?,
        @Query("filter") filter: String?
    ): HotelHistoryBookingResponse


    /**
     * Same request as getHotelBookingHistory, parsed as MiceHistoryBookingsResponse, with every
     * argument required.
     */
    @GET("historybooking?showhotels=true")
    suspend fun getMiceHistoryBookings(
        @Header("Authorize") tokenAuth: String,
        @Query("offset") offset: String,
        @Query("limit") limit: String,
        @Query("sort") sort: String,
        @Query("filter") filter: String
    ): MiceHistoryBookingsResponse

    @GET("match/booking/{bookingID}")
    suspend fun getBookedMatchDetails(
        @Header("Authorize") tokenAuth: String,
        @Path("bookingID") bookingID: String
    ): BookedMatchDetails


    /**
     * Retrofit throws IllegalArgumentException if a FieldMap is null or holds a null key or value,
     * and this holds for every FieldMap method here. The reply stays a raw body that the caller
     * must read and close.
     */
    @FormUrlEncoded
    @POST("gds/flexible_dates")
    fun getCalendarPrices(
        @Header("Authorize") tokenAuth: String,
        @FieldMap params: Map<String, String?>?
    ): Call<ResponseBody>

    /**
     * Hotel and flight invoices share one path shape and differ only in the segment and the model
     * they are parsed into.
     */
    @GET("transactions/invoice/hotel/{bookingID}")
    suspend fun getHotelInvoice(
        @Header("Authorize") tokenAuth: String?,
        @Path("bookingID") bookingID: String?
    ): HotelInvoiceResponse

    @GET("transactions/invoice/flight/{bookingID}")
    suspend fun getTransactionDetailsInvoice(
        @Header("Authorize") tokenAuth: String?,
        @Path("bookingID") bookingID: String?
    ): MPTransactionDetailInvoiceResponse

    @GET("wallet/transactions")
    fun getWalletTransactions(
        @Header("Authorize") tokenAuth: String?,
        @Query("offset") offset: String?
    ): Call<WalletTransactions>

    /**
     * Fetches one credit transaction by payment id; getTransactions below lists them from an
     * offset.
     */
    @GET("transaction/credit/{paymentID}")
    suspend fun getTransactionDetails(
        @Header("Authorize") tokenAuth: String?,
        @Path("paymentID") paymentID: String?
    ): MPTransactionDetailResponse

    @GET("transaction/credit")
    fun getTransactions(
        @Header("Authorize") tokenAuth: String,
        @Query("offset") offset: String
    ): Call<TransactionsResponse>

    /**
     * This one, getQuickBookingDetails and getBookingDetailsWithUnavailable send the same request
     * and differ only in how the reply is returned or parsed.
     */
    @GET("booking/{bookingID}")
    suspend fun getBookingDetails(
        @Header("Authorize") tokenAuth: String,
        @Path("bookingID") bookingID: String,
        @Query("hotel_version") hotel_version: String
    ): Response<BookingDetailsResponse>

    @GET("booking/{bookingID}")
    fun getQuickBookingDetails(
        @Header("Authorize") tokenAuth: String?,
        @Path("bookingID") bookingID: String?,
        @Query("hotel_version") hotel_version: String?
    ): Call<ResponseBody>

    @GET("booking/{bookingID}")
    fun getBookingDetailsWithUnavailable(
        @Header("Authorize") tokenAuth: String?,
        @Path("bookingID") bookingID: String?,
        @Query("hotel_version") hotel_version: String?
    ): Call<UnavailableBookingDetails>


    /**
     * Retrofit ignores parameter order: session, from, to and date go into the query, and the
     * token and language go into headers.
     */
    @GET("passenger")
    suspend fun getPassengers(
        @Query("session") sessionID: String?,
        @Query("from") from: String?,
        @Query("to") to: String?,
        @Query("date") date: String?,
        @Header("Authorize") tokenAuth: String?,
        @Header("lang") lang: String?
    ): Response<PassengersResponse>

    @GET("booking/ticket/{bookingID}")
    suspend fun getTicketInfo(
        @Header("Authorize") tokenAuth: String,
        @Header("lang") language:String,
        @Path("bookingID") bookingID: String
    ): Response<TicketDetailsResponse>

    @FormUrlEncoded
    @POST("voucher/check")
    fun getVoucherDiscount(
        @Header("Authorize") tokenAuth: String?,
        @Field(value = "code") code: String?,
        @Field(value = "session_id") session_id: String?
    ): Call<CheckVoucherResponse>

    /**
     * Fields come only from params, so the caller's map decides what the fee request contains.
     */
    @FormUrlEncoded
    @POST("payment/bookingfee")
    fun getBookingFee(
        @Header("Authorize") tokenAuth: String?,
        @FieldMap params: Map<String, String?>?
    ): Call<BookingFeeResponse>


    @FormUrlEncoded
    @POST("gds/flights")
    fun postFlightLists(
        @Header("Authorize") tokenAuth: String,
        @FieldMap params: Map<String, String?>?
    ): Call<FlightList2>

    @FormUrlEncoded
    @POST("gds/ticket")
    fun postTicketing(
        @Header("Authorize") tokenAuth: String?,
        @Field(value = "session_id") session_id: String?,
        @Field(value = "bookingid") bookingid: String?,
        @Field(value = "payment_gateway") paymentGateway: String?
    ): Call<BookingResponse>

    /**
     * The Kotlin name outbound_flight_id is sent as the form field flight_id.
     */
    @FormUrlEncoded
    @POST("gds/anchored_search")
    fun getAnchoredSearchInbound(
        @Header("Authorize") tokenAuth: String,
        @Field(value = "session_id") session_id: String?,
        @Field(value = "flight_id") outbound_flight_id: String?
    ): Call<AnchoredSearchNewResponse>

    /**
     * Same endpoint as postBookingWithUnavailable; only the parsed model differs.
     */
    @FormUrlEncoded
    @POST("gds/book")
    fun postBooking(
        @FieldMap params: Map<String, String?>?,
        @Header("Authorize") tokenAuth: String?,
        @Header("lang") lang: String?
    ): Call<BookingResponse>


    @FormUrlEncoded
    @POST("gds/book")
    fun postBookingWithUnavailable(
        @FieldMap params: Map<String, String?>?,
        @Header("Authorize") tokenAuth: String?,
        @Header("lang") lang: String?
    ): Call<UnavailableBookingDetails>

    @FormUrlEncoded
    @POST("wallet/purchase")
    fun callPurchaseWalletPoint(
        @Header("Authorize") tokenAuth: String,
        @FieldMap params: Map<String, String?>?
    ): Call<PurchaseWalletResponse>

    /**
     * Takes the form map first and the token second; Retrofit maps by annotation, not by position.
     */
    @FormUrlEncoded
    @POST("gds/change_flight")
    fun requestChangeFlight(
        @FieldMap params: Map<String, String?>?,
        @Header("Authorize") tokenAuth: String?
    ): Call<ChangeRequestResponse>


    @FormUrlEncoded
    @POST("gds/change_payment")
    fun changePayment(
        @FieldMap params: Map<String, String?>?,
        @Header("Authorize") tokenAuth: String?
    ): Call<ChangePaymentResponse>



    @FormUrlEncoded
    @POST("gds/recommendation")
    fun selectRecommendation(
        @Header("Authorize") tokenAuth: String?,
        @FieldMap params: Map<String, String?>?
    ): Call<ResponseBody>


    @FormUrlEncoded
    @POST("booking/share_link")
    suspend fun getShareLink(
        @Header("Authorize") tokenAuth: String,
        @Field(value = "bookingid") bookingid: String
    ): Response<ShareLinkResponse>


    /**
     * Returns Response, so an error status can be read through SafeApiRequest.callApiRequest
     * instead of being thrown.
     */
    @FormUrlEncoded
    @POST("booking/cancel_paid")
    suspend fun cancelPaidBooking(
        @Header("Authorize") tokenAuth: String,
        @Field(value = "bookingid") bookingid: String
    ): Response<BookingDetailsResponse>






    companion object{
        // Each invocation builds a separate OkHttpClient and Retrofit instance.
        operator fun invoke(
            networkConnectionInterceptor: NetworkConnectionInterceptor
        ):MultiPricerApi{

            // A pool of zero idle connections evicts each connection once its call ends, so the
            // next call opens a fresh one. The protocol list limits the client to HTTP/1.1.
            val client = OkHttpClient.Builder()
                .addInterceptor(networkConnectionInterceptor)
                .connectionPool(ConnectionPool(0,5,TimeUnit.MINUTES))
                .connectTimeout(ApiLibrary.TIME_OUT_DURATION_IN_SECONDS.toLong(), TimeUnit.SECONDS)
                .writeTimeout(ApiLibrary.TIME_OUT_DURATION_IN_SECONDS.toLong(), TimeUnit.SECONDS)
                .readTimeout(ApiLibrary.TIME_OUT_DURATION_IN_SECONDS.toLong(), TimeUnit.SECONDS)
                .protocols(listOf(Protocol.HTTP_1_1))
                .build()



            // The multi-pricer URL must end in a slash, or build() throws
            // IllegalArgumentException.
            return Retrofit.Builder()
                .baseUrl(ApiLibrary.multiPricerUrl)
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .addConverterFactory(ScalarsConverterFactory.create())
                .client(client)
                .build()
                .create(MultiPricerApi::class.java)
        }
    }



}
