/*
 * Turns a Retrofit Response into either its body or an ApiRequestException. Subclasses pass
 * callApiRequest a suspend lambda returning Response, such as one built on
 * MultiPricerApi.getActiveBooking or HotelsApi.addGuest.
 */
package com.syribex.wcflyakeed.network

import com.syribex.wcflyakeed.utils.ApiRequestException
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response

abstract class SafeApiRequest {
    suspend fun <T : Any> callApiRequest(call: suspend () -> Response<T>): T {
        val response = call.invoke()
        if (response.isSuccessful) {
            // A successful status with no body, such as 204, makes !! throw NullPointerException.
            return response.body()!!
        } else {
            if (response.code() < 200 || response.code() > 299) {
                // string() consumes the error body, so it can be read only once.
                val errorStr = response.errorBody()?.string()
                val errorMessageBuilder = StringBuilder()
                // With status 400 and body {"message":"Bad date"} the text is "Bad date\nError
                // Code: 400". A body that is not JSON or has no message gives "\nError Code: 400",
                // and no body gives "Error Code: 400".
                errorStr?.let {
                    try {
                        errorMessageBuilder.append(JSONObject(it).getString("message"))
                    } catch (e: JSONException) {
                    }
                    errorMessageBuilder.append("\n")
                }
                errorMessageBuilder.append("Error Code: " + response.code())
                throw ApiRequestException(
                    errorMessageBuilder.toString(),
                    "Error Code: " + response.code()
                )
            }
        }
        return response.body()!!
    }
}
