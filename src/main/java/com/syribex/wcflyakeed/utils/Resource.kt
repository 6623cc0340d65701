package com.syribex.wcflyakeed.utils

import retrofit2.HttpException

sealed class Resource<T : Any>(
	val data: T? = null, // When data is derived from network call
	val message: String? = null, // This is either the error message or some message to show on loading screen etc.
	val throwable: Throwable? = null, // The exception or the throwable thrown by the network call
) {
	class Success<T : Any>(data: T) : Resource<T>(data = data)
	class Loading<T : Any>(data: T? = null) : Resource<T>(data = data)
	/**
	 * Classified as HttpError when the message contains "Error Code" or the throwable is an
	 * HttpException.
	 */
	class Error<T : Any>(message: String, data: T? = null, exception: Throwable? = null) :
		Resource<T>(data, message, exception) {

		// A convenient function to check for error type
		val errorType: ErrorType get() =
			if ((message?.contains("Error Code") == true) || (throwable is HttpException)) {
				ErrorType.HttpError(message ?: throwable?.message ?: "")
			} else {
				// Throws NullPointerException for an Error built without a throwable whose message
				// lacks "Error Code".
				ErrorType.IOError(throwable!!)
			}
	}
}
