/*
 * Converts between JSON text and the map and list types that Room cannot store directly, so entity
 * fields persist as strings. Reading goes through JsonUtils and falls back to an empty collection,
 * while writing goes through Gson and stores an empty string for null.
 */
package app.dns

import androidx.room.TypeConverter
import ti0.ExposedApi
import com.didiglobal.lolly.data.IpRecord
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import json.JsonUtils

/**
 * Room 类型转换器，以 JSON 字符串存取集合类型；空值转换为空集合或空字符串
 */
class RoomConverters {
    companion object Converters {
        @ExposedApi
        @TypeConverter @JvmStatic fun jsonToMap(str: String?): HashMap<String, Any> {
            return if (str == null) HashMap() else JsonUtils.fromJsonToMap(str) ?: HashMap()
        }

        @ExposedApi
        @TypeConverter @JvmStatic fun jsonToIpRecords(str: String?): List<IpRecord> {
            // The TypeToken keeps the IpRecord element type at runtime, so Gson builds IpRecord
            // objects rather than generic maps.
            val type = object : TypeToken<List<IpRecord>>() {}.type
            return if (str == null) ArrayList() else JsonUtils.fromJson<List<IpRecord>>(str, type) ?: ArrayList()
        }

        @ExposedApi
        @TypeConverter @JvmStatic fun ipRecordsToJson(ipList: List<IpRecord>?): String = if (ipList == null) "" else Gson().toJson(ipList) ?: ""

        @ExposedApi
        @TypeConverter @JvmStatic fun mapToJson(map: Map<String, Any?>?): String = if (map == null) "" else Gson().toJson(map) ?: ""

        @ExposedApi
        @TypeConverter @JvmStatic fun jsonToStringList(str: String?): List<String> {
            val type = object : TypeToken<List<String>>() {}.type
            return if (str == null) ArrayList() else JsonUtils.fromJson<List<String>>(str, type) ?: ArrayList()
        }

        @ExposedApi
        @TypeConverter @JvmStatic fun stringListToJson(strList: List<String>?): String = if (strList == null) "" else Gson().toJson(strList) ?: ""
    }
}
