/*
 * Gson type token for LinkedHashMap<String, GuestsResponse.Guest>, so parsed guests stay in
 * insertion order by key.
 */
package com.syribex.wcflyakeed.ui.hotel_booking_summary

import com.google.gson.reflect.TypeToken
import com.syribex.wcflyakeed.HotelsApiModels.GuestsResponse
import java.util.LinkedHashMap

class OnActivityResultGuestsTypeToken:
    TypeToken<LinkedHashMap<String, GuestsResponse.Guest>>()
