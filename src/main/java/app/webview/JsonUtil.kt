/*
 * Builds JSON for callers: a shallow copy of a source object with one extra entry added, and a
 * string form that passes null through.
 */
package app.webview

import org.json.JSONObject
import ti0.ExposedApi

class JsonUtil {
    companion object {
        /** Copies [src] into a new object and adds [extras]; null if that fails. */
        @ExposedApi
        @JvmStatic
        fun withExtras(
            src: JSONObject?,
            extras: Pair<String, Any?>
        ): JSONObject? {
            return runCatching {
                val json = JSONObject()
                src?.keys()?.let { keys ->
                    while (keys.hasNext()) {
                        val k = keys.next()
                        // opt returns each stored value as it is, so nested objects and arrays
                        // stay shared with src.
                        json.put(k, src.opt(k))
                    }
                }
                // An existing key of the same name is overwritten, and a null value removes the
                // key.
                json.put(extras.first, extras.second)
                json
            }.getOrNull()
        }

        @ExposedApi
        @JvmStatic
        fun toJsonString(json: JSONObject?): String? {
            return json?.toString()
        }
    }
}
