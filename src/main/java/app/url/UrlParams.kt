/*
 * Splits the query after the first ? into decoded names and decoded values, each gathered into its
 * own &-delimited string.
 */
package app.url

import android.text.TextUtils
import java.net.URLDecoder

/**
 * Returns the decoded query parameter names and values of [url],
 * each joined into a string that starts and ends with "&".
 */
fun splitParams(url: String): Array<String> {
    // Returned as two empty strings when the url is empty.
    val strings = arrayOf("", "")
    if (TextUtils.isEmpty(url)) return strings
    val keyBuilder = StringBuilder("&")
    val valueBuilder = StringBuilder("&")
    val index = url.indexOf("?")
    val length = url.length
    // Needs at least one character after the ?; for "a?" both results stay "&".
    if (index >= 0 && length > index + 1) {
        val query = url.substring(index + 1)
        val params = query.split(Regex("&"))
        for (param in params) {
            val nameIndex = param.indexOf("=")
            var decodeName = ""
            var decodeValue = ""

            // Pairs with no = or nothing after it, such as "x=", are dropped. An empty name such
            // as "=v" still adds its value, so names and values need not line up.
            if (nameIndex >= 0 && param.length > nameIndex + 1) {
                try {
                    decodeName = URLDecoder.decode(param.substring(0, nameIndex), "UTF-8")
                    if (!TextUtils.isEmpty(decodeName)) {
                        keyBuilder.append(decodeName).append("&")
                    }
                } catch (e: Throwable) {
                    // an undecodable name is skipped
                }
                try {
                    decodeValue = URLDecoder.decode(param.substring(nameIndex + 1), "UTF-8")
                    if (!TextUtils.isEmpty(decodeValue)) {
                        valueBuilder.append(decodeValue).append("&")
                    }
                } catch (e: Throwable) {
                    // an undecodable value is skipped
                }
            }

        }
    }
    // For "a?x=1&y=b" this gives "&x&y&" and "&1&b&".
    strings[0] = keyBuilder.toString()
    strings[1] = valueBuilder.toString()

    return strings
}
