/*
 * Parses JSON into a given reflective Type with one shared Gson.
 */
package iw

import com.google.gson.Gson
import java.lang.reflect.Type

object JsonHelper {

    private val gson = Gson()

    @JvmStatic
    fun fromJson(json: String, type: Type): Any? = gson.fromJson(json, type)
}
