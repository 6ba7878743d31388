/*
 * Parses the data field of a message with Gson into the type argument that the listener declares
 * for DmcMessageListener.
 */
package dmc

import app.util.DmcMessageListener
import com.google.gson.Gson
import org.json.JSONObject
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * DMC下发的一条消息：[data] 由消息体的 "data" 按监听器声明的类型解析而来
 */
class DmcMessage<T>(json: JSONObject, listener: DmcMessageListener<T>) {
    val data: T

    init {
        // opt gives null for a missing key, which leaves data null. A JSON null becomes the text
        // null, which Gson also turns into null.
        val body = json.opt("data")?.toString()
        @Suppress("UNCHECKED_CAST")
        data = if (body == null) null as T else Gson().fromJson<T>(body, dataType(listener.javaClass))
    }

    private fun dataType(type: Class<*>): Type {
        var clazz: Class<*>? = type
        // Walks up from the listener's class through its superclasses, checking only the
        // interfaces each class declares directly. If no parameterized DmcMessageListener is
        // found, the type falls back to Any and Gson then produces its generic maps and lists.
        while (clazz != null) {
            for (itf in clazz.genericInterfaces) {
                if (itf is ParameterizedType && itf.rawType == DmcMessageListener::class.java) {
                    return itf.actualTypeArguments[0]
                }
            }
            clazz = clazz.superclass
        }
        return Any::class.java
    }
}
