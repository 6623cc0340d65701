/*
 * Declares one form POST call to the chat server and a factory that builds it. The companion
 * invoke lets callers write SocketApi(interceptor). Each call to invoke builds a new Retrofit and
 * OkHttpClient that carry only the connection interceptor and the connect and read timeouts.
 */
package com.syribex.wcflyakeed.network

import com.google.gson.Gson
import com.syribex.wcflyakeed.ApiModels.SendMessageResponse
import com.syribex.wcflyakeed.Libraries.ApiLibrary
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The chat server's REST calls (the chat itself runs on its socket); every address is given whole.
 */
interface SocketApi {

    /**
     * Each map entry becomes one form field. The token goes in a header named Authorize, and
     * Retrofit leaves that header out when the token is null. The url argument replaces the base
     * URL for this call.
     */
    @FormUrlEncoded
    @POST
    fun sendMessage(
        @Header("Authorize") token: String?,
        @FieldMap body: Map<String, String>,
        @Url url: String
    ): Call<SendMessageResponse>

    companion object {
        // No write timeout is set here, so OkHttp's default write timeout applies. Only Gson is
        // registered for converting bodies.
        operator fun invoke(networkConnectionInterceptor: NetworkConnectionInterceptor): SocketApi =
            Retrofit.Builder()
                .baseUrl(ApiLibrary.baseUrlSockets)
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .client(
                    OkHttpClient.Builder()
                        .addInterceptor(networkConnectionInterceptor)
                        .connectTimeout(ApiLibrary.TIME_OUT_DURATION_IN_SECONDS, TimeUnit.SECONDS)
                        .readTimeout(ApiLibrary.TIME_OUT_DURATION_IN_SECONDS, TimeUnit.SECONDS)
                        .build()
                )
                .build()
                .create(SocketApi::class.java)
    }
}
