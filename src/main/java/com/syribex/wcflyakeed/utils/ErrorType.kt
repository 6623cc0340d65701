/*
 * Sealed error result: either an HTTP message or an IO throwable.
 */
package com.syribex.wcflyakeed.utils

sealed class ErrorType {
    data class HttpError(val message: String) : ErrorType()
    data class IOError(val throwable: Throwable) : ErrorType()
}
