/*
 * Gson TypeToken that captures ArrayList<GuestsResponse.Guest> for deserializing guest lists.
 */
package com.syribex.wcflyakeed.Activities

import com.google.gson.reflect.TypeToken
import com.syribex.wcflyakeed.HotelsApiModels.GuestsResponse

class GuestListTypeToken1 : TypeToken<ArrayList<GuestsResponse.Guest>>()
