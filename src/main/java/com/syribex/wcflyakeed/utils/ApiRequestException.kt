/*
 * IOException that carries an error code string along with its message.
 */
package com.syribex.wcflyakeed.utils

import java.io.IOException

class ApiRequestException(message: String, val errorCodeString:String) : IOException(message)
