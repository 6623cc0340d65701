/*
 * Gson type token for parsing a JSON array into a list of Outbound.
 */
package com.syribex.wcflyakeed.Activities

import com.google.gson.reflect.TypeToken
import com.syribex.wcflyakeed.ApiModels.Outbound

class OutboundListTypeToken internal constructor() : TypeToken<ArrayList<Outbound>>()
