/*
 * Declares the Retrofit contract for the app's backend REST calls and builds the client that
 * implements it. Each method describes one HTTP request. Path, query, header, form-field and
 * multipart annotations decide where each argument goes. The return type decides how the reply
 * arrives: a Call for execute or enqueue, a suspend function returning Response for coroutine
 * callers that check the status themselves, or a bare model that throws on failure. Most calls
 * send the session token in an "Authorize" header and some send a "lang" header, and Retrofit
 * leaves either off when given null. An instance only exists after the companion's invoke builds
 * the OkHttp client and Retrofit around the supplied interceptor.
 */
package com.syribex.wcflyakeed.network

import com.google.gson.Gson
import com.syribex.wcflyakeed.ApiModels.AddCreditCardResponse
import com.syribex.wcflyakeed.ApiModels.AirlineListResponse
import com.syribex.wcflyakeed.ApiModels.AirlineResponse
import com.syribex.wcflyakeed.ApiModels.AnchoredSearchOldResponse
import com.syribex.wcflyakeed.ApiModels.AppVersionResponse
import com.syribex.wcflyakeed.ApiModels.Banks
import com.syribex.wcflyakeed.ApiModels.BookingFeeResponse
import com.syribex.wcflyakeed.ApiModels.BookingResponse
import com.syribex.wcflyakeed.ApiModels.CancelWalletPurchaseResponse
import com.syribex.wcflyakeed.ApiModels.ChangeEmailResponse
import com.syribex.wcflyakeed.ApiModels.ChangePaymentResponse
import com.syribex.wcflyakeed.ApiModels.ChangeProfilePicResponse
import com.syribex.wcflyakeed.ApiModels.ChangeRequestPaymentResponse
import com.syribex.wcflyakeed.ApiModels.ChangeRequestResponse
import com.syribex.wcflyakeed.ApiModels.CheckVoucherResponse
import com.syribex.wcflyakeed.ApiModels.CountryRoutes
import com.syribex.wcflyakeed.ApiModels.CouponListResponse
import com.syribex.wcflyakeed.ApiModels.DeviceDetailsResponse
import com.syribex.wcflyakeed.ApiModels.EditBookingResponse
import com.syribex.wcflyakeed.ApiModels.ExcludeAirportsResponse
import com.syribex.wcflyakeed.ApiModels.FilterSortUpcomingBookings
import com.syribex.wcflyakeed.ApiModels.FlightLists
import com.syribex.wcflyakeed.ApiModels.FrequentFlyerPassenger
import com.syribex.wcflyakeed.ApiModels.HawksBenefitsTextResponse
import com.syribex.wcflyakeed.ApiModels.HotelCityResponse
import com.syribex.wcflyakeed.ApiModels.JoinMemberVipResponse
import com.syribex.wcflyakeed.ApiModels.LatestCreditCardResponse
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.ApiModels.ManualSyncEmailResponse
import com.syribex.wcflyakeed.ApiModels.MessageChat
import com.syribex.wcflyakeed.ApiModels.MessageChatResponse
import com.syribex.wcflyakeed.ApiModels.NearestAirportsResponse
import com.syribex.wcflyakeed.ApiModels.Notifications
import com.syribex.wcflyakeed.ApiModels.PassengerResponse
import com.syribex.wcflyakeed.ApiModels.PointsHistoryResponse
import com.syribex.wcflyakeed.ApiModels.PurchaseAkeedMilesResponse
import com.syribex.wcflyakeed.ApiModels.PurchasePointsResponse
import com.syribex.wcflyakeed.ApiModels.PurchaseWalletResponse
import com.syribex.wcflyakeed.ApiModels.PurposeFlightResponse
import com.syribex.wcflyakeed.ApiModels.QuickBookingResponse
import com.syribex.wcflyakeed.ApiModels.ReferralCodeResponse
import com.syribex.wcflyakeed.ApiModels.SearchHotelsResponse
import com.syribex.wcflyakeed.ApiModels.SettingsResponse
import com.syribex.wcflyakeed.ApiModels.ShareLinkResponse
import com.syribex.wcflyakeed.ApiModels.SubscriptionDetailsResponse
import com.syribex.wcflyakeed.ApiModels.SubscriptionListResponse
import com.syribex.wcflyakeed.ApiModels.SyncAccountResponse
import com.syribex.wcflyakeed.ApiModels.TermsAndConditionResponse
import com.syribex.wcflyakeed.ApiModels.TokenizationCreditCardResponse
import com.syribex.wcflyakeed.ApiModels.TransactionDetailsResponse
import com.syribex.wcflyakeed.ApiModels.TransactionsResponse
import com.syribex.wcflyakeed.ApiModels.UnavailableBookingDetails
import com.syribex.wcflyakeed.ApiModels.UpdateInfoResponse
import com.syribex.wcflyakeed.ApiModels.UploadReceipt
import com.syribex.wcflyakeed.ApiModels.UserProfile
import com.syribex.wcflyakeed.ApiModels.VerifyPhoneResponse
import com.syribex.wcflyakeed.ApiModels.VerifySyncEmailResponse
import com.syribex.wcflyakeed.ApiModels.WalletTransactionDetails
import com.syribex.wcflyakeed.ApiModels.WalletTransactions
import com.syribex.wcflyakeed.Libraries.ApiLibrary
import com.syribex.wcflyakeed.mice_models.book_match.BookMatchRecommendationResponse
import com.syribex.wcflyakeed.mice_models.book_match.BookMatchResponse
import com.syribex.wcflyakeed.mice_models.match_category.MatchCategoryResponse
import com.syribex.wcflyakeed.mice_models.match_search.SearchMatchResponse
import com.syribex.wcflyakeed.network.responses.AddPassengerResponse
import com.syribex.wcflyakeed.network.responses.AirlineMembershipResponse
import com.syribex.wcflyakeed.network.responses.BookingDetailsResponse
import com.syribex.wcflyakeed.network.responses.CreditCardListResponse
import com.syribex.wcflyakeed.network.responses.DashboardBookingsResponse
import com.syribex.wcflyakeed.network.responses.PassengersResponse
import com.syribex.wcflyakeed.network.responses.RawResponse
import com.syribex.wcflyakeed.network.responses.TicketDetailsResponse
import com.syribex.wcflyakeed.network.responses.UpdatePassengerResponse
import com.syribex.wcflyakeed.network.responses.VerifyCreditCardResponse

import java.util.concurrent.TimeUnit

import okhttp3.ConnectionPool
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Retrofit generates the implementation from these annotations when the companion calls create. It
 * checks each method's annotations lazily, the first time that method is invoked, so an invalid
 * combination fails at runtime on first use rather than at compile time.
 */
interface FlyAkeedApi {
    /**
     * The device id is percent-encoded into the path, so "abc" gives GET <base>logout/abc. A null
     * id makes Retrofit throw IllegalArgumentException while building the request, while a null
     * token only drops the header. The unparsed ResponseBody must be closed by the caller.
     */
    @GET("logout/{device_id}")
    fun logout(
        @Header("Authorize") tokenAuth: String?,
        @Path("device_id") device_id: String?
    ): Call<ResponseBody>

    /**
     * The form body is built from the map entries. A null map, key or value makes Retrofit throw
     * IllegalArgumentException, and an empty map sends an empty form. No Authorize header is sent,
     * so this works before any token exists.
     */
    @FormUrlEncoded
    @POST("login/otp")
    fun loginOtp(@FieldMap params: Map<String, String>?): Call<LoginOtpResponse>

    /**
     * Follows the same map rules as the OTP login call, and the lang header is left off when null.
     */
    @FormUrlEncoded
    @POST("verify/phone")
    fun verifyPhoneNumber(
        @Header("lang") lang: String?,
        @FieldMap params: Map<String, String>?
    ): Call<VerifyPhoneResponse>

    /**
     * Coordinates travel as query strings that the caller formats. A null value drops its
     * parameter, so lat "24.7" with lon null requests airport?lat=24.7.
     */
    @GET("airport")
    fun getNearbyAirports(
        @Header("Authorize") tokenAuth: String?,
        @Header("lang") lang: String?,
        @Query("lat") lat: String?,
        @Query("lon") lon: String?
    ): Call<NearestAirportsResponse>

    /**
     * Despite the get prefix, this is a POST that sends device_key as a form field. A null key
     * leaves the form empty.
     */
    @FormUrlEncoded
    @POST("device")
    fun getDeviceId(
        @Header("Authorize") tokenAuth: String?,
        @Field("device_key") device_key: String?
    ): Call<DeviceDetailsResponse>

    /**
     * Authenticated GET with no parameters, whose JSON is mapped by Gson into the tokenization
     * model.
     */
    @GET("creditcard/tokenization")
    fun tokenizeCreditCard(@Header("Authorize") tokenAuth: String?): Call<TokenizationCreditCardResponse>

    /**
     * The reply comes back as an unparsed ResponseBody for the caller to interpret, and no
     * Authorize header is sent.
     */
    @FormUrlEncoded
    @POST("creditcard/form_page")
    fun callCreditCardFormPage(@FieldMap params: Map<String, String>?): Call<ResponseBody>

    /**
     * The token is declared non-null here, so Kotlin rejects a missing token at the call site
     * instead of Retrofit silently omitting the header.
     */
    @FormUrlEncoded
    @POST("creditcard")
    fun addCreditCard(
        @FieldMap params: Map<String, String>?,
        @Header("Authorize") tokenAuth: String
    ): Call<AddCreditCardResponse>

    /**
     * Because this suspend function returns Response, an HTTP error status arrives as a Response
     * whose isSuccessful is false rather than as an exception. Network failures still throw. The
     * non-null lang header is always sent.
     */
    @DELETE("creditcard/{card_id}")
    suspend fun deleteCard(
        @Header("Authorize") tokenAuth: String,
        @Header("lang") lang: String,
        @Path("card_id") card_id: String
    ): Response<ResponseBody>

    @GET
    @Streaming
    fun downloadImage(@Url url: String): Call<ResponseBody>

    /**
     * Sends neither a token nor a language header.
     */
    @GET("monitoring/terms_conditions")
    fun fetchTermsAndCondition(): Call<TermsAndConditionResponse>

    /**
     * Sends the same GET creditcard as getCreditCards below, but as a Call for callback-style
     * callers.
     */
    @GET("creditcard")
    fun getCreditCards2(@Header("Authorize") tokenAuth: String): Call<CreditCardListResponse>

    /**
     * A null token leaves the Authorize header off the request.
     */
    @GET("rewards/coupon")
    fun getCoupons(@Header("Authorize") tokenAuth: String?): Call<CouponListResponse>

    /**
     * Unauthenticated overload. The overload further down sends the same GET with an Authorize
     * header, and Kotlin tells the two apart by their parameter count.
     */
    @GET("settings")
    fun getDynamicSettings(): Call<SettingsResponse>

    /**
     * Parameterless GET whose reply Gson maps into the excluded-airports model.
     */
    @GET("airport/exclude")
    fun getExcludedAirports(): Call<ExcludeAirportsResponse>

    /**
     * The parameter is named like the header but is an ordinary token string, and a null value
     * omits the header.
     */
    @GET("creditcard/latest")
    fun getLatestCcAdded(@Header("Authorize") Authorize: String?): Call<LatestCreditCardResponse>

    /**
     * Coroutine counterpart of getCreditCards2. The non-null token guarantees the header is
     * present.
     */
    @GET("creditcard")
    suspend fun getCreditCards(@Header("Authorize") tokenAuth: String): Response<CreditCardListResponse>

    /**
     * Each passenger id becomes its own passenger[] field with the brackets percent-encoded, so
     * ["7","9"] sends passenger%5B%5D=7&passenger%5B%5D=9. An empty list sends no passenger field.
     * Any other null argument is left out of the body, and the card id goes under the key cardid.
     */
    @FormUrlEncoded
    @POST("match/book")
    suspend fun bookMatch(
        @Header("Authorize") tokenAuth: String?,
        @Field("category_id") category_id: String?,
        @Field("total") total: String?,
        @Field("phone_type") phone_type: String?,
        @Field("phone_country") phone_country: String?,
        @Field("phone_no") phone_no: String?,
        @Field("first_name") first_name: String?,
        @Field("last_name") last_name: String?,
        @Field("email") email: String?,
        @Field("passenger[]") passenger: List<String>,
        @Field("booking_interface") booking_interface: String?,
        @Field("payment_gateway") payment_gateway: String?,
        @Field("cardid") card_id: String?,
        @Field("cvc") cvc: String?
    ): Response<BookMatchResponse>

    /**
     * The model is returned directly, so a non-2xx status throws retrofit2.HttpException and
     * unparseable JSON throws from Gson; there is no Response to inspect. Paging values are sent
     * as strings and nulls are omitted.
     */
    @FormUrlEncoded
    @POST("match/category")
    suspend fun getMatchCategories(
        @Header("Authorize") tokenAuth: String?,
        @Field("match_ticket_id") matchTicketId: String?,
        @Field("offset") offSet: String?,
        @Field("limit") limit: String?,
        @Field("booking_interface") booking_interface: String?,
        @Field("participant_type") participant_type: String?,
    ): MatchCategoryResponse

    /**
     * Encodes passengers like bookMatch. As with getMatchCategories, any failure surfaces as an
     * exception because the bare model is returned.
     */
    @FormUrlEncoded
    @POST("match/recommendation")
    suspend fun getMatchRecommendation(
        @Header("Authorize") tokenAuth: String?,
        @Field("category_id") category_id: String?,
        @Field("passenger[]") passenger: List<String>,
    ): BookMatchRecommendationResponse

    /**
     * Sends no Authorize header. All four fields are non-null, so every request carries offset,
     * limit, booking_interface and participant_type.
     */
    @FormUrlEncoded
    @POST("match/search")
    suspend fun searchMatches(
        @Field("offset") offSet: String,
        @Field("limit") limit: String,
        @Field("booking_interface") booking_interface: String,
        @Field("participant_type") participant_type: String,
    ): SearchMatchResponse

    /**
     * The booking id is a form field here, whereas cancelBooking below puts it in the path. The
     * Response return means the caller checks success itself.
     */
    @FormUrlEncoded
    @POST("booking/cancel_paid")
    suspend fun cancelPaidBooking(
        @Header("Authorize") tokenAuth: String,
        @Field("bookingid") bookingid: String ,
    ): Response<BookingDetailsResponse>

    /**
     * PUT with no body, the id in the path and the reply parsed into RawResponse. cancelBooking2
     * sends the same request as a Call with a raw body.
     */
    @PUT("cancelbooking/{booking_id}")
    suspend fun cancelBooking(
        @Header("Authorize") tokenAuth: String,
        @Path("booking_id") booking_id:  String
    ): Response<RawResponse>

    /**
     * Null sort or filter values drop out of the query string. For example, offset "0" with both
     * null requests dashboard?offset=0.
     */
    @GET("dashboard")
    suspend fun getAllBookings(
        @Header("Authorize") tokenAuth: String?,
        @Header("lang") lang: String?,
        @Query("offset") offset: String?,
        @Query("sort") sort: String?,
        @Query("filter") filter: String?,
    ): Response<DashboardBookingsResponse>

    /**
     * Same query shape as getAllBookings, sent to activebooking and parsed into the filter/sort
     * model.
     */
    @GET("activebooking")
    suspend fun getActiveBooking(
        @Header("Authorize") tokenAuth: String?,
        @Header("lang") lang: String?,
        @Query("offset") offset: String?,
        @Query("sort") sort: String?,
        @Query("filter") filter: String?,
    ): Response<FilterSortUpcomingBookings>

    /**
     * A null token omits the header, and Gson maps the reply into Notifications.
     */
    @GET("user/notifications")
    fun getUserNotifications(@Header("Authorize") tokenAuth: String?): Call<Notifications>

    /**
     * Only the language header is sent. Its parameter is non-null, so the header is always
     * present.
     */
    @GET("membership/benefits")
    fun getHawksBenefitsTexts(@Header("lang") lang: String): Call<HawksBenefitsTextResponse>

    /**
     * Paging uses an offset string, and a null offset leaves the parameter out of the URL
     * entirely.
     */
    @GET("points/history")
    fun getPointsHistory(
        @Header("Authorize") tokenAuth: String?,
        @Header("lang") lang: String?,
        @Query("offset") offset: String?
    ): Call<PointsHistoryResponse>

    /**
     * The non-null token ensures the Authorize header accompanies this GET.
     */
    @GET("miles/subsription_list")
    fun getSubscriptionList(@Header("Authorize") tokenAuth: String): Call<SubscriptionListResponse>

    /**
     * Same paging rule as the points history: a null offset is not sent.
     */
    @GET("wallet/transactions")
    fun getWalletTransactions(
        @Header("Authorize") tokenAuth: String?,
        @Query("offset") offset: String?
    ): Call<WalletTransactions>

    /**
     * The token is required here while the offset stays optional.
     */
    @GET("transaction/credit")
    fun getTransactions(
        @Header("Authorize") tokenAuth: String,
        @Query("offset") offset: String?
    ): Call<TransactionsResponse>

    /**
     * The subscription id fills the path segment. A null id throws IllegalArgumentException before
     * anything is sent.
     */
    @GET("points/history/{user_subscriptionid}")
    fun getAkeedMilesHistoryDetails(
        @Header("Authorize") tokenAuth: String?,
        @Path("user_subscriptionid") user_subscriptionid: String?
    ): Call<SubscriptionDetailsResponse>

    /**
     * Path values are encoded as a single segment, so a payment id containing "/" is sent as %2F
     * rather than adding a segment.
     */
    @GET("wallet/transactions/{payment_id}")
    fun getWalletTransactionDetails(
        @Header("Authorize") tokenAuth: String?,
        @Path("payment_id") payment_id: String?
    ): Call<WalletTransactionDetails>

    @GET("transaction/credit/{paymentID}")
    fun getTransactionDetails(
        @Header("Authorize") tokenAuth: String?,
        @Path("paymentID") paymentID: String?
    ): Call<TransactionDetailsResponse>

    /**
     * GET with token and language headers, either omitted when null, parsed into Banks.
     */
    @GET("wallet/banks")
    fun getBanks(
        @Header("Authorize") tokenAuth: String?,
        @Header("lang") lang: String?
    ): Call<Banks>

    @FormUrlEncoded
    @POST("wallet/purchase")
    fun callPurchaseWalletPoint(
        @Header("Authorize") authorize: String,
        @FieldMap params: Map<String, String>?
    ): Call<PurchaseWalletResponse>

    /**
     * The hash is the only form field, so a null hash sends an empty form body.
     */
    @FormUrlEncoded
    @POST("airport/routes")
    fun getCountryRoutes(@Field("hash") hash: String?): Call<CountryRoutes>

    /**
     * Gson parses a top-level JSON array straight into the list, so the reply must be an array
     * rather than an object.
     */
    @GET("deals/autofill")
    fun getHotelsCity(
        @Header("lang") lang: String?,
        @Query("search") search: String?
    ): Call<List<HotelCityResponse>>

    /**
     * Same request shape and model as getCountryRoutes, but sent to routes_v2.
     */
    @FormUrlEncoded
    @POST("airport/routes_v2")
    fun getCountryRoutes2(
        @Field("hash") hash: String?,
    ): Call<CountryRoutes>

    /**
     * The reply is returned raw, so the caller parses the search result itself.
     */
    @FormUrlEncoded
    @POST("airport/search")
    fun searchCountryRoutes(@Field("keyword") keyword: String?): Call<ResponseBody>

    /**
     * Every argument is optional: a null code or session id is simply not sent, and a null token
     * omits the header.
     */
    @FormUrlEncoded
    @POST("voucher/check")
    fun getVoucherDiscount(@Header("Authorize") tokenAuth: String?, @Field("code") code: String?, @Field("session_id") session_id: String?): Call<CheckVoucherResponse>

    @FormUrlEncoded
    @POST("change/request/pay")
    fun changeRequestPay(
        @Header("Authorize") tokenAuth: String?,
        @FieldMap params: Map<String, String?>?
    ): Call<ChangeRequestPaymentResponse>

    /**
     * The status argument goes under the form key event and strInterface goes under interface. The
     * reply is left unparsed.
     */
    @FormUrlEncoded
    @POST("fort/3ds_url_render")
    fun verifyCcLogger(
        @Header("Authorize") tokenAuth: String?,
        @Field("interface") strInterface: String?,
        @Field("payment_id") paymentID: String?,
        @Field(
            "event"
        ) status: String?
    ): Call<ResponseBody>

    /**
     * Three optional form fields plus the token, parsed into the same BookingResponse model that
     * postBooking uses.
     */
    @FormUrlEncoded
    @POST("gds/ticket")
    fun postTicketing(
        @Header("Authorize") tokenAuth: String?,
        @Field("session_id") session_id: String?,
        @Field("bookingid") bookingid: String?,
        @Field("payment_gateway") paymentGateway: String?
    ): Call<BookingResponse>

    /**
     * Parses the reply as BookingResponse. postBookingWithUnavailable sends an identical request
     * to gds/book but parses it into UnavailableBookingDetails, so the caller picks the model by
     * choosing the method. Null map values throw, as described for changeRequestPay.
     */
    @FormUrlEncoded
    @POST("gds/book")
    fun postBooking(
        @FieldMap params: Map<String, String?>?,
        @Header("Authorize") tokenAuth: String?,
        @Header("lang") lang: String?
    ): Call<BookingResponse>

    /**
     * The keys are declared nullable too, but a null key also makes Retrofit throw when it builds
     * the form.
     */
    @FormUrlEncoded
    @POST("gds/book")
    fun postBookingWithUnavailable(
        @FieldMap params: Map<String?, String?>?,
        @Header("Authorize") tokenAuth: String?,
        @Header("lang") lang: String?
    ): Call<UnavailableBookingDetails>

    /**
     * Token plus a free-form field map, parsed into BookingFeeResponse, with null values rejected
     * as for the other nullable maps.
     */
    @FormUrlEncoded
    @POST("payment/bookingfee")
    fun getBookingFee(
        @Header("Authorize") tokenAuth: String?,
        @FieldMap params: Map<String, String?>?
    ): Call<BookingFeeResponse>

    /**
     * Coroutine form with non-null arguments. verifyCreditCard2 sends the same form with nullable
     * ones as a Call. The cvc travels under card_security_code.
     */
    @FormUrlEncoded
    @POST("creditcard/verify")
    suspend fun verifyCreditCard(
        @Header("Authorize") tokenAuth: String,
        @Field("card_id") cardID: String,
        @Field("card_security_code") cvc: String
    ): Response<VerifyCreditCardResponse>

    /**
     * With nullable fields, a null card id or cvc is omitted from the form rather than sent empty.
     */
    @FormUrlEncoded
    @POST("creditcard/verify")
    fun verifyCreditCard2(
        @Header("Authorize") tokenAuth: String?,
        @Field("card_id") cardID: String?,
        @Field("card_security_code") cvc: String?
    ): Call<VerifyCreditCardResponse>

    /**
     * The fully qualified ResponseBody is the same okhttp3 type as the import above.
     */
    @DELETE("membership/cancel/{bank_transfer_id}")
    fun callCancelHawksMembershipBankTransfer(
        @Header("Authorize") tokenAuth: String?,
        @Path("bank_transfer_id") bank_transfer_id: String?
    ): Call<okhttp3.ResponseBody>

    @Multipart
    @POST("membership/bank_reciepts")
    fun callUploadAkeedHawksReceipt(
        @Header("Authorize") authorize: String?,
        @Part("type") type: RequestBody?,
        @Part("bank_transfer_id") bank_transfer_id: RequestBody?,
        @Part filePartParams: List<MultipartBody.Part>?
    ): Call<ResponseBody>

    /**
     * DELETE with the transfer id in the path, parsed into the cancel-purchase model. A null id
     * throws before sending.
     */
    @DELETE("wallet/bank_transfer/{bank_transfer_id}")
    fun callCancelWalletPurchase(
        @Header("Authorize") tokenAuth: String?,
        @Path("bank_transfer_id") bank_transfer_id: String?
    ): Call<CancelWalletPurchaseResponse>

    /**
     * Sends one named text part plus the file parts, and parses the reply into UploadReceipt.
     */
    @Multipart
    @POST("wallet/purchase/reciepts")
    fun callUploadReceipt(
        @Header("Authorize") authorize: String?,
        @Part("bank_transfer_id") bank_transfer_id: RequestBody?,
        @Part filePartParams: List<MultipartBody.Part>?
    ): Call<UploadReceipt>

    /**
     * Same DELETE pattern as the wallet cancel, but the reply is left raw.
     */
    @DELETE("miles/bank_transfer/{bank_transfer_id}")
    fun callCancelAkeedMilesPurchaseBank(
        @Header("Authorize") tokenAuth: String?,
        @Path("bank_transfer_id") bank_transfer_id: String?
    ): Call<ResponseBody>

    /**
     * Same multipart layout as callUploadReceipt, sent to a different path with a raw reply.
     */
    @Multipart
    @POST("miles/bank_receipts")
    fun callUploadAkeedMilesReceipt(
        @Header("Authorize") authorize: String?,
        @Part("bank_transfer_id") bank_transfer_id: RequestBody?,
        @Part filePartParams: List<MultipartBody.Part>?
    ): Call<ResponseBody>

    /**
     * Both levels of the return type allow null, but Retrofit always returns a Call. The body
     * itself can still be null, for example on an error status or an empty reply.
     */
    @FormUrlEncoded
    @POST("appversion/update")
    fun checkAppVersion(
        @Field("device_id") device_id: String?, @Field(
            "os"
        ) os: String?, @Field("app_build") app_build: String?
    ): Call<AppVersionResponse?>?

    @FormUrlEncoded
    @POST("choose/primary_email")
    fun choosePrimaryEmail(
        @Header("Authorize") tokenAuth: String?, @Field(
            "sync_account_id"
        ) syncAccountId: String?
    ): Call<ResponseBody>

    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "airlineffp/passenger/delete", hasBody = true)
    fun deleteMembership(
        @Header("Authorize") tokenAuth: String,
        @Field("passenger_ffpid[0]") passenger_ffpid: String?,
        @Field("status[0]") status: String?
    ): Call<ResponseBody>

    /**
     * The required token is the only input to this GET.
     */
    @GET("airlineffp/get")
    fun getAirlineFFP(@Header("Authorize") tokenAuth: String): Call<AirlineMembershipResponse>

    /**
     * A language header plus from and to form fields, any of which is dropped when null.
     */
    @FormUrlEncoded
    @POST("airport/airline_list")
    fun getAirlines(
        @Header("lang") lang: String?,
        @Field("from") from: String?,
        @Field("to") to: String?
    ): Call<AirlineResponse>

    /**
     * Takes no headers or parameters, and both the Call and its body type are declared nullable.
     */
    @GET("airline/get")
    fun getBookableAirlines(): Call<AirlineListResponse?>?

    @GET("booking/{bookingID}")
    suspend fun getBookingDetails(
        @Header("Authorize") tokenAuth: String,
        @Path("bookingID") bookingID: String?,
        @Query("hotel_version") hotel_version: String?
    ): Response<BookingDetailsResponse>

    /**
     * One of three methods reading GET booking/{bookingID}. getBookingDetails parses into
     * BookingDetailsResponse as a coroutine, this one parses into UnavailableBookingDetails as a
     * Call, and getQuickBookingDetails returns the raw body. A null hotel_version drops that query
     * parameter.
     */
    @GET("booking/{bookingID}")
    fun getBookingDetailsWithUnavailable(
        @Header("Authorize") tokenAuth: String?,
        @Path("bookingID") bookingID: String?,
        @Query("hotel_version") hotel_version: String?
    ): Call<UnavailableBookingDetails>

    /**
     * The form comes entirely from the map and the reply is returned unparsed.
     */
    @FormUrlEncoded
    @POST("gds/flexible_dates")
    fun getCalendarPrices(
        @Header("Authorize") tokenAuth: String,
        @FieldMap params: Map<String, String>?
    ): Call<ResponseBody>

    /**
     * The refer/code and refer paths both parse into ReferralCodeResponse.
     */
    @GET("refer/code")
    fun getReferCode(@Header("Authorize") tokenAuth: String): Call<ReferralCodeResponse>

    /**
     * Differs from getReferCode only in its path.
     */
    @GET("refer")
    fun getReferralCode(@Header("Authorize") tokenAuth: String): Call<ReferralCodeResponse>

    /**
     * Every argument is non-null, so session, from, to and date always appear in the query and
     * both headers are always sent, e.g. passenger?session=s1&from=A&to=B&date=d. getPassengers
     * sends the same GET with nullable arguments as a suspend call.
     */
    @GET("passenger")
    fun getPassengersForSelection(
        @Query("session") sessionID: String,
        @Query("from") from: String,
        @Query("to") to: String,
        @Query("date") date: String,
        @Header("Authorize") tokenAuth: String,
        @Header("lang") lang: String
    ): Call<PassengersResponse>

    /**
     * The non-null map becomes the form body, and the reply is left for the caller to parse.
     */
    @FormUrlEncoded
    @POST("gds/recommendation")
    fun selectRecommendation(
        @Header("Authorize") tokenAuth: String?,
        @FieldMap params: Map<String, String>
    ): Call<ResponseBody>

    /**
     * Two optional form fields, parsed into the purpose-of-travel model.
     */
    @FormUrlEncoded
    @POST("gds/purpose_travel")
    fun getPurposeOfTravelPolicies(
        @Header("Authorize") tokenAuth: String?,
        @Field("session_id") session_id: String?,
        @Field("process") process: String?
    ): Call<PurposeFlightResponse>

    /**
     * The map comes before the token here, but Retrofit places arguments by their annotations, so
     * parameter order does not change the request.
     */
    @FormUrlEncoded
    @POST("gds/change_flight")
    fun requestChangeFlight(
        @FieldMap params: Map<String, String>, @Header("Authorize") tokenAuth: String?
    ): Call<ChangeRequestResponse>

    /**
     * Map values are nullable in the type, yet a null value still makes Retrofit throw when it
     * builds the form.
     */
    @FormUrlEncoded
    @POST("gds/change_payment")
    fun changePayment(
        @FieldMap params: Map<String, String?>, @Header("Authorize") tokenAuth: String?
    ): Call<ChangePaymentResponse>

    /**
     * The booking id is required and posted as bookingid. The Response lets the caller inspect the
     * status.
     */
    @FormUrlEncoded
    @POST("booking/share_link")
    suspend fun getShareLink(
        @Header("Authorize") tokenAuth: String, @Field("bookingid") bookingid: String
    ): Response<ShareLinkResponse>

    /**
     * All three arguments are non-null, so the language header and path segment are always
     * present.
     */
    @GET("booking/ticket/{bookingID}")
    suspend fun getTicketInfo(
        @Header("Authorize") tokenAuth: String,
        @Header("lang") language: String,
        @Path("bookingID") bookingID: String,
    ): Response<TicketDetailsResponse>

    /**
     * Same streaming rules as downloadImage. The annotation order does not matter to Retrofit.
     */
    @Streaming
    @GET
    fun downloadVoiceNotes(@Url url: String): Call<ResponseBody>

    /**
     * The Call is declared nullable but Retrofit always supplies one. getGdsFlights posts to the
     * same endpoint without a token and returns the raw body.
     */
    @FormUrlEncoded
    @POST("gds/flights")
    fun postFlightLists(
        @Header("Authorize") tokenAuth: String, @FieldMap params: Map<String, String>?
    ): Call<FlightLists>?

    @FormUrlEncoded
    @POST("gds/flights")
    fun getGdsFlights(@FieldMap params: Map<String, String?>): Call<ResponseBody>

    /**
     * PUT with a form body in which otp_length travels alongside email.
     */
    @FormUrlEncoded
    @PUT("email/primary")
    fun changePrimaryEmail(
        @Header("Authorize") tokenAuth: String,
        @Field("email") email: String?,
        @Field("otp_length") otp_length: String?
    ): Call<ChangeEmailResponse>

    /**
     * The map supplies the verification fields, and the non-null token is always sent.
     */
    @FormUrlEncoded
    @POST("verify/sync")
    fun verifySyncEmail(
        @FieldMap params: Map<String, String>?, @Header("Authorize") tokenAuth: String
    ): Call<VerifySyncEmailResponse>

    /**
     * The whole relative path comes from urlPath and is encoded as one segment, so "a/b" is sent
     * as "a%2Fb". A null urlPath throws before sending, and no Authorize header is added.
     */
    @FormUrlEncoded
    @POST("{urlPath}")
    fun callPayfortApi(
        @FieldMap params: Map<String, String>?, @Path("urlPath") urlPath: String?
    ): Call<ResponseBody?>?

    @FormUrlEncoded
    @POST("esal/cancel")
    fun cancelEsalPayment(
        @Header("Authorize") tokenAuth: String?,
        @FieldMap params: Map<String, String>?
    ): Call<ResponseBody>

    /**
     * Four optional form fields, dropped when null, with a required token.
     */
    @FormUrlEncoded
    @POST("rating/submit")
    fun submitAppRating(
        @Header("Authorize") tokenAuth: String, @Field(
            "bookingid"
        ) bookingid: String?, @Field("rating") rating: String?, @Field(
            "platform"
        ) platform: String?, @Field("user_reason") user_reason: String?
    ): Call<ResponseBody>

    /**
     * Sends rate, platform and admin_id as form fields. Both the Call and its body type are
     * declared nullable.
     */
    @FormUrlEncoded
    @POST("care_rating/submit")
    fun submitAkeedCareRating(
        @Header("Authorize") tokenAuth: String, @Field(
            "rate"
        ) rate: String?, @Field("platform") platform: String?, @Field("admin_id") admin_id: String?
    ): Call<ResponseBody?>?

    @GET("user_information")
    fun getUserProfile(
        @Header("Authorize") tokenAuth: String?,
        @Header("lang") lang: String?
    ): Call<UserProfile>

    /**
     * Same GET as getUserProfile but returns the model directly. A non-2xx reply throws
     * HttpException, so callers wrap it in try/catch instead of checking isSuccessful.
     */
    @GET("user_information")
    suspend fun getUserProfileSuspend(
        @Header("Authorize") tokenAuth: String?,
        @Header("lang") lang: String?
    ): UserProfile

    /**
     * The whole address comes from url, and Retrofit throws if it is null. A relative value
     * resolves against the base URL.
     */
    @GET
    fun getMessageChat(@Header("Authorize") tokenAuth: String?, @Url url: String?): Call<MessageChatResponse>

    /**
     * Overload of the settings GET that adds the token header.
     */
    @GET("settings")
    fun getDynamicSettings(
        @Header("Authorize") tokenAuth: String?
    ): Call<SettingsResponse>

    /**
     * The Kotlin parameter is airline_codes, but the form key sent is airline_code.
     */
    @FormUrlEncoded
    @POST("airport/details")
    fun getAirportDetails(@Field("airline_code") airline_codes: String): Call<ResponseBody>

    /**
     * The image must be a prebuilt MultipartBody.Part carrying its own name and filename, while
     * name is a separate text part. Null parts are skipped.
     */
    @Multipart
    @POST("user/profile_picture")
    fun uploadProfilePic(
        @Header("Authorize") tokenAuth: String?,
        @Part image: MultipartBody.Part?, @Part("name") name: RequestBody?
    ): Call<ChangeProfilePicResponse>

    /**
     * Non-null map and token. An empty map still sends the request with an empty form body.
     */
    @FormUrlEncoded
    @POST("passenger")
    suspend fun addPassenger(
        @FieldMap params: Map<String, String>,
        @Header("Authorize") tokenAuth: String,
    ): Response<AddPassengerResponse>

    /**
     * Uses the same path as addPassenger with PUT. Here the map is nullable, and a null map throws
     * IllegalArgumentException.
     */
    @FormUrlEncoded
    @PUT("passenger")
    suspend fun updatePassenger(
        @FieldMap params: Map<String, String>?,
        @Header("Authorize") tokenAuth: String,
    ): Response<UpdatePassengerResponse>

    /**
     * Posts the two name fields to user_information, the path that the profile GETs read.
     */
    @FormUrlEncoded
    @POST("user_information")
    fun updateUserName(
        @Header("Authorize") tokenAuth: String?,
        @Field("first_name") first_name: String?,
        @Field("last_name") last_name: String?
    ): Call<ResponseBody>

    /**
     * Nullable counterpart of getPassengersForSelection, in which any null query value or header
     * is simply left off.
     */
    @GET("passenger")
    suspend fun getPassengers(
        @Query("session") sessionID: String?,
        @Query("from") from: String?,
        @Query("to") to: String?,
        @Query("date") date: String?,
        @Header("Authorize") tokenAuth: String?,
        @Header("lang") lang: String?,
    ): Response<PassengersResponse>

    /**
     * The id type is nullable, but a null id still throws while the path is built.
     */
    @DELETE("passenger/{passenger_id}")
    suspend fun deletePassenger(
        @Header("Authorize") tokenAuth: String,
        @Path("passenger_id") passenger_id: String?,
    ): Response<ResponseBody>

    /**
     * PUT with a two-field form, where nulls are omitted.
     */
    @FormUrlEncoded
    @PUT("passenger/unlink-request")
    suspend fun unlinkPassengerRequest(
        @Header("Authorize") tokenAuth: String?,
        @Field("employee_beneficiary_id") employee_beneficiary_id: String?,
        @Field("action") action: String?
    ): Response<UpdateInfoResponse>

    @POST("miles/purchase")
    @FormUrlEncoded
    fun purchaseAkeedMiles(
        @Header("Authorize") tokenAuth: String?,
        @FieldMap params: Map<String?, String?>?
    ): Call<PurchaseAkeedMilesResponse>?

    @POST("membership")
    @FormUrlEncoded
    fun joinVipMembership(
        @Header("Authorize") tokenAuth: String,
        @FieldMap params: Map<String?, String?>?
    ): Call<JoinMemberVipResponse?>?

    @PUT("membership/auto_renew")
    @FormUrlEncoded
    fun updateAutoRenewHawks(
        @Header("Authorize") tokenAuth: String,
        @Field("auto_renew") auto_renew: String?,
        @Field("user_membership_id") user_membership_id: String?
    ): Call<ResponseBody>

    /**
     * Sends card_id, type and cvc as form fields, parsed into PurchasePointsResponse.
     */
    @FormUrlEncoded
    @POST("points/purchase")
    fun buyPoints(
        @Header("Authorize") tokenAuth: String?,
        @Field("card_id") cardID: String?,
        @Field("type") type: String?,
        @Field("cvc") cvc: String?
    ): Call<PurchasePointsResponse>

    /**
     * Raw view of the booking GET, so the caller decodes the body itself.
     */
    @GET("booking/{bookingID}")
    fun getQuickBookingDetails(
        @Header("Authorize") tokenAuth: String?,
        @Path(
            "bookingID"
        ) bookingID: String?,
        @Query("hotel_version") hotel_version: String?
    ): Call<ResponseBody?>?

    @FormUrlEncoded
    @POST("booking")
    fun submitQuickBooking(
        @Header("Authorize") tokenAuth: String?, @Header(
            "lang"
        ) lang: String,
        @FieldMap params: Map<String?, String?>?
    ): Call<QuickBookingResponse>

    /**
     * PUT with a form built from the optional map, parsed into EditBookingResponse.
     */
    @PUT("booking")
    @FormUrlEncoded
    fun updateBooking(
        @Header("Authorize") tokenAuth: String?, @FieldMap params: Map<String, String>?
    ): Call<EditBookingResponse>

    /**
     * The map and the separate otp_length field go into one form body. If the map also contains
     * otp_length, that key is sent twice.
     */
    @FormUrlEncoded
    @POST("verify/accounts")
    fun verifyAccounts(
        @FieldMap params: Map<String?, String?>?,
        @Header("Authorize") tokenAuth: String?,
        @Field("otp_length") otp_length: String?
    ): @JvmSuppressWildcards Call<SyncAccountResponse>

    /**
     * Gson maps a JSON array into the list, and a JSON null element arrives as a null entry.
     */
    @GET("airlineffp/passenger/get/{passenger_id}")
    fun getPassengerFrequentFlyer(
        @Header("Authorize") tokenAuth: String?,
        @Path(
            "passenger_id"
        ) passenger_id: String?
    ): Call<List<FrequentFlyerPassenger?>?>?

    @GET("passenger/{passenger_id}")
    fun getPassengerDetails(
        @Header("Authorize") tokenAuth: String?,
        @Path("passenger_id") passenger_id: String?
    ): Call<PassengerResponse?>?

    @FormUrlEncoded
    @POST("airlineffp/passenger/add")
    fun addMembership(
        @Header("Authorize") tokenAuth: String,
        @FieldMap params: Map<String?, String?>?
    ): Call<ResponseBody?>?

    @Multipart
    @POST
    fun uploadImageAttachment(
        @Url strUrl: String,
        @Header("Authorize") tokenAuth: String?,
        @Part("description") description: RequestBody?,
        @Part file: MultipartBody.Part?
    ): Call<MessageChat?>?


    @Multipart
    @POST("message")
    fun uploadImageAttachment(
        @Header("Authorize") tokenAuth: String?,
        @Part("description") description: RequestBody?,
        @Part file: MultipartBody.Part?
    ): Call<MessageChat?>?

    @PUT("profile/information")
    @FormUrlEncoded
    fun updateProfileInfo(
        @Header("Authorize") tokenAuth: String?,
        @FieldMap params: Map<String, String>?
    ): Call<UpdateInfoResponse>

    /**
     * PUT sending three phone fields, parsed into the same model that verifyPhoneNumber returns.
     */
    @PUT("profile/phone")
    @FormUrlEncoded
    fun updatePhoneInfo(
        @Header("Authorize") tokenAuth: String?,
        @Field("phone_country") phoneCountry: String?,
        @Field("phone_no") phoneNo: String?,
        @Field("otp_length") otp_length: String?
    ): Call<VerifyPhoneResponse>


    /**
     * Same path as the phone PUT above but with POST, and the reply is parsed into
     * LoginOtpResponse.
     */
    @POST("profile/phone")
    @FormUrlEncoded
    fun updatePhoneOtp(
        @Header("Authorize") tokenAuth: String?,
        @FieldMap params: Map<String, String>?
    ): Call<LoginOtpResponse>

    /**
     * Sends the email and the code as form fields.
     */
    @POST("email/primary/verify")
    @FormUrlEncoded
    fun verifyNewPrimaryEmail(
        @Header("Authorize") tokenAuth: String?,
        @Field("email") email: String?, @Field("code") code: String?
    ): Call<VerifySyncEmailResponse>

    /**
     * Adds a language header to the email and otp_length form fields.
     */
    @POST("sync/email")
    @FormUrlEncoded
    fun syncNewEmail(
        @Header("Authorize") tokenAuth: String?,
        @Header("lang") lang: String?,
        @Field("email") email: String?, @Field("otp_length") otp_length: String?
    ): Call<ManualSyncEmailResponse>

    /**
     * PUT with nullable map keys and values, which Retrofit still rejects at build time if any is
     * null.
     */
    @PUT("airlineffp/passenger/edit")
    @FormUrlEncoded
    fun updateMembership(
        @Header("Authorize") tokenAuth: String?,
        @FieldMap params: Map<String?, String?>?
    ): Call<ResponseBody?>?

    @FormUrlEncoded
    @POST("deals/other")
    fun searchHotels(
        @Header("Authorize") tokenAuth: String?,
        @Header("lang") lang: String,
        @FieldMap params: Map<String, String>?
    ): Call<SearchHotelsResponse?>?

    @FormUrlEncoded
    @POST("deals/full_search")
    fun getHotelDeals(
        @Header("Authorize") tokenAuth: String?,
        @FieldMap
        params: Map<String?, String?>?
    ): Call<SearchHotelsResponse?>?

    @FormUrlEncoded
    @POST("gds/anchored_search")
    fun getAnchoredSearchInbound(
        @Header("Authorize") tokenAuth: String?, @Field(
            "session_id"
        ) session_id: String?, @Field("flight_id") outbound_flight_id: String?
    ): Call<AnchoredSearchOldResponse>?

    @FormUrlEncoded
    @PUT("creditcard/primary")
    suspend fun setDefaulCreditCard(
        @Header("Authorize") tokenAuth: String,
        @Field("card_id") card_id: String?,
    ): Response<ResponseBody>

    /**
     * Three named text parts plus the file parts. Each RequestBody must already carry the content
     * type the server expects.
     */
    @Multipart
    @POST("gds/bank_reciepts")
    fun callGdsBankReceipt(
        @Header("Authorize") authorize: String?,
        @Part("bookingid") bookingid: RequestBody?,
        @Part("bank_id") bank_id: RequestBody?,
        @Part("amount") amount: RequestBody?,
        @Part filePartParams: List<MultipartBody.Part>?
    ): Call<ResponseBody>

    /**
     * Call counterpart of cancelBooking that leaves the reply unparsed.
     */
    @PUT("cancelbooking/{booking_id}")
    fun cancelBooking2(
        @Header("Authorize") tokenAuth: String,
        @Path(
            "booking_id"
        ) booking_id: String?
    ): Call<ResponseBody>

    /**
     * Holds no cached state, so every invoke produces a separate client and Retrofit instance.
     */
    companion object {
        // Declared as operator invoke, so callers obtain the API by calling the interface name
        // with the interceptor, like a constructor. Each call creates its own OkHttpClient,
        // dispatcher and pool, so holding on to one result avoids duplicate clients.
        operator fun invoke(networkConnectionInterceptor: NetworkConnectionInterceptor): FlyAkeedApi {
            // Added with addInterceptor, the interceptor runs once per call before any connection
            // is opened. The connect, write and read timeouts share one seconds value. Listing
            // only HTTP_1_1 disables HTTP/2 negotiation.
            val okHttpClient = OkHttpClient.Builder()
                .addInterceptor(networkConnectionInterceptor)
                // no idle connections are kept in the pool
                .connectionPool(ConnectionPool(0, 5, TimeUnit.MINUTES))
                .connectTimeout(ApiLibrary.TIME_OUT_DURATION_IN_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(ApiLibrary.TIME_OUT_DURATION_IN_SECONDS, TimeUnit.SECONDS)
                .readTimeout(ApiLibrary.TIME_OUT_DURATION_IN_SECONDS, TimeUnit.SECONDS)
                .protocols(listOf(Protocol.HTTP_1_1))
                .build()

            // The base URL must end in "/" or Retrofit throws, and the relative paths above are
            // appended to it. Retrofit's built-in converters come first and handle ResponseBody
            // and RequestBody, and the added factories are then tried in the order listed, so Gson
            // serves the model types.
            return Retrofit.Builder()
                .baseUrl(ApiLibrary.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .addConverterFactory(ScalarsConverterFactory.create())
                .client(okHttpClient)
                .build()
                .create(FlyAkeedApi::class.java)

        }


    }
}
