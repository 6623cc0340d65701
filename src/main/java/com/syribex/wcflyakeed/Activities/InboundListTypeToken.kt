package com.syribex.wcflyakeed.Activities

import com.google.gson.reflect.TypeToken
import com.syribex.wcflyakeed.ApiModels.InBound

/**
 * Subclass keeps the ArrayList<InBound> type argument at runtime so Gson can rebuild the list.
 */
class InboundListTypeToken internal constructor() : TypeToken<ArrayList<InBound>>()
