/*
 * Describes a web response as getter/setter pairs: a status with its reason, headers, MIME type,
 * encoding and a body stream.
 */
package hybrid.common

import java.io.InputStream

/**
 * Engine-neutral web response.
 */
interface WebResourceResponse2 : ExtraHolder {
    /**
     * The status code and the reason phrase are only set together, while the other setters accept
     * null.
     */
    fun setStatus(statusCode: Int, reasonPhrase: String)

    fun getStatusCode(): Int

    fun getReasonPhrase(): String?

    fun setResponseHeaders(headers: Map<String, String>?)

    fun getResponseHeaders(): Map<String, String>?

    fun setMimeType(mimeType: String?)

    fun getMimeType(): String?

    fun setEncoding(encoding: String?)

    fun getEncoding(): String?

    fun setData(data: InputStream?)

    fun getData(): InputStream?
}
