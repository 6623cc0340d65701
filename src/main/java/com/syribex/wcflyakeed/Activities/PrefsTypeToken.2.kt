package com.syribex.wcflyakeed.Activities

import com.google.gson.reflect.TypeToken

/**
 * The subclass keeps LinkedHashMap<String, String> for Gson despite erasure, preserving key order.
 */
internal class PrefsTypeToken : TypeToken<LinkedHashMap<String, String>>()
