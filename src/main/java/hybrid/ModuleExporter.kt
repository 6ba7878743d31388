/*
 * Builds a lookup from exported names to a class and one of its public methods, found by reading
 * the HybridMethod annotation on each class's methods. The lookups return null until
 * collectExports has run, either called directly or triggered by exportNamesArray when the map is
 * empty.
 */
package hybrid

import org.json.JSONArray
import java.lang.reflect.Method

class ModuleExporter(val ExportModuleName: String, private val clzSet: Set<Class<*>>) {

    private val mClzMethods: MutableMap<String, Pair<Class<*>, Method>> = mutableMapOf()

    // find class 和 method
    fun findEntry(methodName: String): Pair<Class<*>, Method>? {
        return mClzMethods.get(methodName)
    }

    fun collectExports() {
        for (clz in clzSet) {
            val methods = clz.methods
            for (method in methods) {
                val hybridAnnotation = method.getAnnotation(HybridMethod::class.java)
                if (hybridAnnotation != null) {
                    hybridAnnotation.value.forEach{
                        // Each annotation value becomes its own key, and a name seen twice keeps
                        // the last class and method scanned.
                        mClzMethods.put(it, Pair(clz, method))
                    }
                }
            }
        }
    }

    fun exportNamesArray(): JSONArray {
        val array = JSONArray()
        if (mClzMethods.isEmpty()) {
            collectExports()
        }
        for (key in mClzMethods.keys) {
            array.put(key)
        }
        return array
    }

    fun findMethod(methodName: String):Method? {
        return mClzMethods.get(methodName)?.second
    }

    fun findClass(methodName: String):Class<*>? {
        return mClzMethods.get(methodName)?.first
    }

}
