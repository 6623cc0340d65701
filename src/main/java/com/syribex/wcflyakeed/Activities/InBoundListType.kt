/*
 * Gson type token that keeps the inbound list's generic type at runtime for deserialization.
 */
package com.syribex.wcflyakeed.Activities

import com.google.gson.reflect.TypeToken
import com.syribex.wcflyakeed.network.responses.BookingDetailsResponse

import java.util.ArrayList

internal class InBoundListType : TypeToken<ArrayList<BookingDetailsResponse.InBound>>()
