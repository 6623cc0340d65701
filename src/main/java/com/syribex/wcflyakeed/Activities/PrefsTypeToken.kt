/*
 * Gson type token describing a LinkedHashMap of string keys to string values.
 */
package com.syribex.wcflyakeed.Activities

import com.google.gson.reflect.TypeToken
import java.util.LinkedHashMap

class PrefsTypeToken : TypeToken<LinkedHashMap<String, String>>()
