/*
 * Sends each address request as a form POST to the request environment's base URL plus a
 * per-operation path. It parses the body with Gson into the expected type and posts the outcome to
 * the main thread. Fetch and delete wrap the caller's callback in cacheFor, which stores a
 * successful RpcCommon as JSON in shared preferences under the user's uid. getCachedCommonAddress
 * reads that entry back without a network call. All requests share one OkHttpClient and one Gson
 * instance.
 */
package addressmodel

import android.content.Context
import callback.ServiceCallback
import com.didi.sdk.business.api.RequestEnv
import com.didi.sdk.tools.utils.Schedulers
import com.google.gson.Gson
import com.sdk.poibase.AddressParam
import com.sdk.poibase.PoiSelectParam
import com.sdk.poibase.model.HttpResultBase
import com.sdk.poibase.model.common.RpcCommon
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * 常用地址服务：POST 到地址接口，回调在主线程；成功取到的地址按 uid 缓存在本地
 */
class CommonAddressServiceImpl(context: Context, private val isGlobal: Boolean) : CommonAddressService {

    /**
     * Private store mapping a uid to the JSON of the last RpcCommon whose errno was 0.
     */
    private val prefs = context.applicationContext.getSharedPreferences("common_address", Context.MODE_PRIVATE)

    override fun getCommonAddress(param: AddressParam<*, *>, callback: ServiceCallback<RpcCommon>) {
        post("getCommonAddress", params(param), RpcCommon::class.java, cacheFor(param, callback))
    }

    override fun syncCommonAddress(param: PoiSelectParam<*, *>, switchOn: Boolean, callback: ServiceCallback<HttpResultBase>) {
        // Adds switch as 1 or 0 to the common fields; the sync result is not cached.
        post("syncCommonAddress", params(param) + ("switch" to if (switchOn) 1 else 0), HttpResultBase::class.java, callback)
    }

    override fun deleteCommonAddress(param: AddressParam<*, *>, poi: Any?, callback: ServiceCallback<RpcCommon>) {
        post("deleteCommonAddress", params(param) + ("address_type" to param.addressType), RpcCommon::class.java,
            cacheFor(param, callback))
    }

    /**
     * Returns null when nothing is stored under the key; a stored entry is parsed back into an
     * RpcCommon.
     */
    override fun getCachedCommonAddress(uid: String?): RpcCommon? =
        prefs.getString(uid ?: "", null)?.let { GSON.fromJson(it, RpcCommon::class.java) }

    /**
     * These are the fields common to every request. Null values stay in the map and are dropped
     * when post builds the form body, so a missing user callback sends neither uid nor token.
     */
    private fun params(param: AddressParam<*, *>): Map<String, Any?> = mapOf(
        "uid" to param.getUserInfoCallback?.uid,
        "token" to param.getUserInfoCallback?.token,
        "product_id" to param.productid,
        "is_global" to if (isGlobal) 1 else 0
    )

    private fun cacheFor(param: AddressParam<*, *>, callback: ServiceCallback<RpcCommon>) = object : ServiceCallback<RpcCommon> {
        override fun onSuccess(response: RpcCommon?) {
            val uid = param.getUserInfoCallback?.uid
            // Caches only when errno is 0 and a uid is known. The caller's onSuccess runs either
            // way with the same response, including one with a nonzero errno.
            if (response?.errno == 0 && uid != null) prefs.edit().putString(uid, GSON.toJson(response)).apply()
            callback.onSuccess(response)
        }

        override fun onFailure(e: IOException?) = callback.onFailure(e)
    }

    private fun <T> post(path: String, params: Map<String, Any?>, type: Class<T>, callback: ServiceCallback<T>) {
        // Each non-null value is sent as its toString, e.g. isGlobal true becomes "1" under
        // is_global.
        val body = FormBody.Builder().apply { params.forEach { (k, v) -> if (v != null) add(k, v.toString()) } }.build()
        val request = Request.Builder().url(RequestEnv.getInstance().baseUrl + path).post(body).build()
        CLIENT.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // Wraps the network exception in a new IOException that keeps its message and
                // cause before handing it to the main thread.
                val error = IOException(e.message, e)
                Schedulers.main.post { callback.onFailure(error) }
            }

            override fun onResponse(call: Call, response: Response) {
                // The body is read into a string before the response is closed; the status code is
                // still read afterwards.
                val text = response.body()?.string()
                response.close()
                // A non-2xx status, or a body that Gson cannot parse or parses to null, yields
                // null. That null is reported as a failure naming the HTTP code, e.g. "HTTP 200"
                // for an unreadable success body.
                val result = if (response.isSuccessful) runCatching { GSON.fromJson(text, type) }.getOrNull() else null
                Schedulers.main.post {
                    if (result != null) callback.onSuccess(result) else callback.onFailure(IOException("HTTP ${response.code()}"))
                }
            }
        })
    }

    companion object {
        private val CLIENT = OkHttpClient()
        private val GSON = Gson()
    }
}
