package com.syribex.wcflyakeed.utils.parser

import java.lang.reflect.Type

/** Reads and writes objects of a given type as JSON. */
interface JsonParser {
    fun <T> fromJson(json: String, type: Type): T?
    fun <T> toJson(obj: T, type: Type): String?
}
