/*
 * Keeps the last config object pushed by the server and reads typed values from it by key. update
 * builds the new object in full, then swaps it in through a volatile field, so a reader on another
 * thread sees either the old config or the new one, never a mix. getInt, getLong and getString
 * fall back to the default or to null when the key is missing or holds an array or object.
 */
package com.didi.sdk.business.config

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.lang.reflect.Type

/**
 * 业务配置缓存：服务端下发的配置 JSON，按 key 取值；缺失或类型不符时给默认值
 */
class BizServerConfigCache {
    @Volatile
    private var config = JsonObject()

    /** Replaces the cached config with the server's JSON object; text that is no object clears it. */
    fun update(json: String?) {
        config = try {
            JsonParser.parseString(json ?: "").takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        } catch (e: RuntimeException) {
            JsonObject()
        }
    }

    private fun primitive(key: String): JsonElement? = config.get(key)?.takeIf { it.isJsonPrimitive }

    @JvmOverloads
    fun getInt(key: String, def: Int = 0): Int = try {
        // Gson truncates numbers and parses strings, so {"n":3.7} gives 3, {"n":"7"} gives 7, and
        // {"n":"x"} throws and gives def.
        primitive(key)?.asInt ?: def
    } catch (e: NumberFormatException) {
        def
    }

    fun getLong(key: String, def: Long): Long = try {
        primitive(key)?.asLong ?: def
    } catch (e: NumberFormatException) {
        def
    }

    fun getString(key: String): String? = primitive(key)?.asString

    fun getObject(key: String, type: Type): Any? = config.get(key)?.let { Gson().fromJson<Any>(it, type) }

    fun getJsonObject(key: String): JsonObject? = config.get(key)?.takeIf { it.isJsonObject }?.asJsonObject
}
