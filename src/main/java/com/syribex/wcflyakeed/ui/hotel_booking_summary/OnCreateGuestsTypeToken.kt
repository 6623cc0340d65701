/*
 * Gson type token capturing LinkedHashMap<String, GuestsResponse.Guest>; parsed entries keep
 * insertion order, keyed by string.
 */
package com.syribex.wcflyakeed.ui.hotel_booking_summary

import com.google.gson.reflect.TypeToken
import com.syribex.wcflyakeed.HotelsApiModels.GuestsResponse
import java.util.LinkedHashMap

class OnCreateGuestsTypeToken:
    TypeToken<LinkedHashMap<String, GuestsResponse.Guest>>()
