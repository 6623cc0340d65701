package com.syribex.wcflyakeed.Activities

import com.google.gson.reflect.TypeToken
import com.syribex.wcflyakeed.ApiModels.PurposeFlightResponse

class InboundListTypeToken : TypeToken<ArrayList<PurposeFlightResponse.Inbound>>()
