/*
 * Because this extends IOException, networkCallResource reports it with the unstable-connection
 * message.
 */
package com.syribex.wcflyakeed.utils

import java.io.IOException

internal class NoInternetException(message: String) : IOException(message)
