/*
 * Builds a URL-encoded form POST from the params and dispatches it without waiting for the result.
 * buildRequest adds the non-null headers and attaches the body from formBody. The call is enqueued
 * with the callback when one is given and Schedulers.submit returns non-null. Otherwise it is
 * executed synchronously in a scheduled task, with the response closed unread.
 */
package com.didi.sdk.foundation.net.core

import com.didi.sdk.tools.utils.Schedulers
import com.didichuxing.foundation.io.StreamUtils
import com.didichuxing.foundation.net.rpc.http.FormSerializer
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.internal.Util
import okio.BufferedSink

class PostNewRequestHandler : NetNewRequestHandler {
    val jsonFormSerializer = FormSerializer()

    private fun formBody(params: Map<String, Any?>): RequestBody {
        return object : RequestBody() {
            override fun contentType(): MediaType? {
                return (MediaType.parse("application/x-www-form-urlencoded"))
            }

            override fun writeTo(sink: BufferedSink) {
                // The form serializer runs on every write, so the body can be written more than
                // once from the same params.
                val stream = jsonFormSerializer.serialize(params)
                val output = sink.outputStream()
                try {
                    StreamUtils.copy(stream, output)
                } finally {
                    // Closing quietly in finally releases both streams even when the copy throws,
                    // without a close error replacing the original exception.
                    Util.closeQuietly(stream)
                    Util.closeQuietly(output)
                }

            }
        }
    }

    override fun buildRequest(
        client: OkHttpClient,
        url: String,
        headers: Map<String, Any?>?,
        params: Map<String, Any?>?,
        callback: Callback?
    ): Request {
        val builder = Request.Builder()
        headers?.forEach { e -> e.value?.let { builder.addHeader(e.key, it.toString()) } }
        // A null params map becomes an empty form body instead of an error.
        builder.post(formBody(params ?: HashMap()))

        // Params travel only in the body; the URL is used exactly as given.
        builder.url(url)
        val request = builder.build()
        // Without a callback, or if the async dispatch could not be scheduled, run the call in the background
        if (callback == null || Schedulers.submit {
                enqueueAsync(client, request, callback)
            } == null) {
            Schedulers.submit {
                executeSync(client, request)
            }
        }
        // Returned immediately; a response is seen only by the callback, and only on the enqueue
        // path.
        return request
    }

    companion object {
        private fun enqueueAsync(client: OkHttpClient, request: Request, callback: Callback) {
            client.newCall(request).enqueue(callback)
        }

        private fun executeSync(client: OkHttpClient, request: Request) {
            // The response is closed right away; nothing reads it.
            client.newCall(request).execute().close()
        }
    }

}
