/*
 * Backs JsonParser with the injected Gson, and passing the Type lets generic collections keep
 * their element types.
 */
package com.syribex.wcflyakeed.utils.parser

import com.google.gson.Gson
import java.lang.reflect.Type

class GsonParser(private val gson: Gson) : JsonParser {
    override fun <T> fromJson(json: String, type: Type): T? = gson.fromJson(json, type)
    override fun <T> toJson(obj: T, type: Type): String? = gson.toJson(obj, type)
}
