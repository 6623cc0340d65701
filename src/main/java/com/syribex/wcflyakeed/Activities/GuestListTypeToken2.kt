/*
 * Gson TypeToken that captures the generic type ArrayList<GuestsResponse.Guest>.
 */
package com.syribex.wcflyakeed.Activities

import com.google.gson.reflect.TypeToken
import com.syribex.wcflyakeed.HotelsApiModels.GuestsResponse

class GuestListTypeToken2 : TypeToken<ArrayList<GuestsResponse.Guest>>()
