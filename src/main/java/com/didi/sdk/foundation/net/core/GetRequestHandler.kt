/*
 * Builds a GET by appending non-null params as query parameters and adding the non-null headers,
 * then sends it. With a callback the call is enqueued; otherwise it is executed on a background
 * scheduler and the response is closed unread. The built request is returned without waiting.
 */
package com.didi.sdk.foundation.net.core

import com.didi.sdk.tools.utils.Schedulers
import okhttp3.Callback
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * GET with the params as query parameters.
 */
open class GetRequestHandler : NetNewRequestHandler {
    override fun buildRequest(
        client: OkHttpClient,
        url: String,
        headers: Map<String, Any?>?,
        params: Map<String, Any?>?,
        callback: Callback?
    ): Request {
        // HttpUrl.get throws IllegalArgumentException for a malformed url.
        val urlBuilder = HttpUrl.get(url).newBuilder()
        params?.forEach { e -> e.value?.let { urlBuilder.addQueryParameter(e.key, it.toString()) } }
        val builder = Request.Builder().url(urlBuilder.build())
        headers?.forEach { e -> e.value?.let { builder.addHeader(e.key, it.toString()) } }
        val request = builder.build()
        if (callback != null) {
            client.newCall(request).enqueue(callback)
        } else {
            Schedulers.submit { client.newCall(request).execute().close() }
        }
        return request
    }
}
