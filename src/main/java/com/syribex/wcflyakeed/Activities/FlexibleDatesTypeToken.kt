/*
 * Gives Gson the full ArrayList<FlexibleDateItem> type, which erasure would otherwise hide.
 */
package com.syribex.wcflyakeed.Activities

import com.google.gson.reflect.TypeToken
import com.syribex.wcflyakeed.ApiModels.FlexibleDateItem

import java.util.ArrayList

internal class FlexibleDatesTypeToken : TypeToken<ArrayList<FlexibleDateItem>>()
