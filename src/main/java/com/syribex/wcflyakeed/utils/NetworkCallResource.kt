/*
 * Turns a suspending API call into a flow that emits Loading first, then Success with the result,
 * or Error with a localized message when the call fails with an HTTP or I/O exception.
 */
package com.syribex.wcflyakeed.utils

import com.syribex.wcflyakeed.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import java.io.IOException

internal fun <RequestType : Any> networkCallResource(
	apiCall: suspend () -> RequestType
): Flow<Resource<RequestType>> = flow {

	try {
		emit(Resource.Loading())

		val networkCallResponse = apiCall.invoke()
		emit(Resource.Success(data = networkCallResponse))

	} catch (throwable: HttpException) {
		val errorMessage = StringResource.get(R.string.unable_to_process_request)
		emit(Resource.Error(message = errorMessage, exception = throwable))
	} catch (throwable: IOException) {
		// NoInternetException also lands here because it extends IOException; any other exception
		// type propagates to the collector.
		val strError = StringResource.get(R.string.unstable_conn)
		emit(Resource.Error(message = strError, exception = throwable))
	}
}
