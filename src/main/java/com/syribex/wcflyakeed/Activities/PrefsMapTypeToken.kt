/*
 * Gson type token capturing LinkedHashMap<String, String> for generic deserialization.
 */
package com.syribex.wcflyakeed.Activities

import com.google.gson.reflect.TypeToken

import java.util.LinkedHashMap

class PrefsMapTypeToken : TypeToken<LinkedHashMap<String, String>>()
