/*
 * Builds a multipart/form-data body in memory from a name-to-value map and returns it as a stream;
 * boundary() gives this instance's random boundary for the caller's Content-Type header. Files and
 * byte arrays become octet-stream file parts, and any other value becomes its toString text, with
 * null as empty.
 */
package rz

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream
import java.util.UUID

/**
 * multipart/form-data 序列化：File 与 ByteArray 作为文件部分，其余值按文本写出
 */
class MultipartSerializer {

    private val boundary = UUID.randomUUID().toString()

    fun boundary(): String = boundary

    fun serialize(params: Map<String, Any?>): InputStream {
        val out = ByteArrayOutputStream()
        for ((name, value) in params) {
            out.write("--$boundary\r\n".toByteArray())
            when (value) {
                is File -> {
                    out.write(fileHeader(name, value.name))
                    // The whole file is copied into memory, and a read failure propagates out of
                    // serialize.
                    value.inputStream().use { it.copyTo(out) }
                }
                is ByteArray -> {
                    // A byte array has no file name, so the part name doubles as filename.
                    out.write(fileHeader(name, name))
                    out.write(value)
                }
                else -> {
                    out.write("Content-Disposition: form-data; name=\"$name\"\r\n\r\n".toByteArray())
                    out.write((value?.toString() ?: "").toByteArray())
                }
            }
            out.write("\r\n".toByteArray())
        }
        out.write("--$boundary--\r\n".toByteArray())
        return ByteArrayInputStream(out.toByteArray())
    }

    private fun fileHeader(name: String, fileName: String) =
        ("Content-Disposition: form-data; name=\"$name\"; filename=\"$fileName\"\r\n" +
                "Content-Type: application/octet-stream\r\n\r\n").toByteArray()
}
