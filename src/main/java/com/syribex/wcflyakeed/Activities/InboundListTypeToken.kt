/*
 * Gson type tokens that keep the generic element type at runtime, so JSON arrays parse into
 * InBound or PurposeFlightResponse.Inbound lists.
 */
package com.syribex.wcflyakeed.Activities

import com.google.gson.reflect.TypeToken
import com.syribex.wcflyakeed.ApiModels.InBound
import com.syribex.wcflyakeed.ApiModels.PurposeFlightResponse

class InboundListTypeToken internal constructor() : TypeToken<ArrayList<InBound>>()

class PurposeInboundListTypeToken : TypeToken<ArrayList<PurposeFlightResponse.Inbound>>()
