/*
 * Builds a multipart POST from the params, also copies the non-null params into the URL query
 * string, and starts the call without waiting for it. buildRequest adds the headers, attaches the
 * body from buildBody and the URL from buildUrl, then hands the built request to Schedulers. With
 * a callback, the call is enqueued on the client. Otherwise, or when that submit returns null, the
 * call is executed synchronously inside a scheduled task and its response is discarded. The shared
 * serializer supplies both the boundary in the content type and the body bytes.
 */
package com.didi.sdk.foundation.net.core

import com.didi.sdk.tools.utils.Schedulers
import com.didichuxing.foundation.io.StreamUtils
import java.net.URLEncoder
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.internal.Util
import okio.BufferedSink
import rz.MultipartSerializer

class PostNewFileRequestHandler : NetNewRequestHandler {
    /**
     * One instance serves every body this handler builds: its boundary() goes into the
     * content-type header, and serialize writes the parts.
     */
    val serializer = MultipartSerializer()

    override fun buildRequest(
        client: OkHttpClient,
        url: String,
        headers: Map<String, Any?>?,
        params: Map<String, Any?>?,
        callback: Callback?
    ): Request {
        val builder = Request.Builder()
        headers?.forEach { e -> e.value?.let { builder.addHeader(e.key, it.toString()) } }
        // A null params map becomes an empty multipart body rather than failing.
        builder.post(buildBody(params ?: HashMap()))
        // Query values are appended through toString and URL-encoded; null values are left out.
        builder.url(buildUrl(url, params))
        val request = builder.build()
        // Without a callback, or if the async dispatch could not be scheduled, run the call in the background
        if (callback == null || Schedulers.submit {
                enqueueAsync(client, request, callback)
            } == null) {
            Schedulers.submit {
                executeSync(client, request)
            }
        }
        // Returned as soon as the call is handed off, before any response exists.
        return request
    }

    private fun buildUrl(url: String, params: Map<String, Any?>?): String {
        var result = url
        if (params != null && params.isNotEmpty()) {
            val sb = StringBuilder(url)
            // Example: url "/p?x=1" with {a="b c", n=null} gives "/p?x=1&a=b+c". If every value is
            // null, the lone separator is dropped and the url comes back unchanged.
            if (url.indexOf("?") == -1) {
                sb.append("?")
            } else {
                sb.append("&")
            }
            for ((k, v) in params) {
                if (v != null) sb.append(k).append("=").append(URLEncoder.encode(v.toString(), "UTF-8")).append("&")
            }
            // The map is non-empty here, so there is always one trailing "?" or "&" to drop.
            sb.deleteCharAt(sb.length - 1)
            result = sb.toString()
        }
        return result
    }

    fun buildBody(params: Map<String, Any?>): RequestBody {
        return object : RequestBody() {
            override fun contentType(): MediaType? {
                return (MediaType.parse("multipart/form-data; boundary=${serializer.boundary()}"))
            }

            override fun writeTo(sink: BufferedSink) {
                // Serializing inside writeTo gives each write of the body a fresh stream built
                // from the same params.
                val stream = serializer.serialize(params)
                val output = sink.outputStream()
                try {
                    StreamUtils.copy(stream, output)
                } finally {
                    // Both streams are closed quietly in finally, so a close error cannot hide an
                    // exception thrown by the copy.
                    Util.closeQuietly(stream)
                    Util.closeQuietly(output)
                }
            }
        }
    }

    companion object {
        private fun executeSync(client: OkHttpClient, request: Request) {
            // The response is closed right away; nothing reads it.
            client.newCall(request).execute().close()
        }

        private fun enqueueAsync(client: OkHttpClient, request: Request, callback: Callback) {
            client.newCall(request).enqueue(callback)
        }
    }
}
