/*
 * Moves bytes between streams, collects them into byte arrays or strings, and closes streams
 * without throwing. readString and readBytesSized pre-size an ExposedByteArrayOutputStream from an
 * estimate, which is available() by default. They then fill it through copyTo, so its internal
 * array can be read or returned without copying.
 */
package j20

import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.charset.Charset

object StreamUtils {
	const val DEFAULT_BUFFER_SIZE = 8192

	val EMPTY_BYTES: ByteArray = ByteArray(0)

	@JvmOverloads
	@Throws(IOException::class)
	fun copyTo(input: InputStream, output: OutputStream, bufferSize: Int = DEFAULT_BUFFER_SIZE) {
		val buffer = ByteArray(bufferSize)
		var c = input.read(buffer)
		while (c != -1) {
			output.write(buffer, 0, c)
			c = input.read(buffer)
		}
	}

	@JvmOverloads
	@Throws(IOException::class)
	fun readString(input: InputStream, approxStringLength: Int = input.available(), charsetName: String = "UTF-8"): String {
		val bytes = ExposedByteArrayOutputStream(maxOf(0, approxStringLength))
		// A negative estimate clamps to 0, and a non-positive one also switches the read buffer to
		// the default size; for example, available() of 0 gives an empty backing array and an
		// 8192-byte read buffer.
		copyTo(input, bytes, if (approxStringLength <= 0) DEFAULT_BUFFER_SIZE else approxStringLength)
		// Decodes only the first size() bytes of the backing array, avoiding the copy that
		// toByteArray would make.
		return String(bytes.buffer, 0, bytes.size(), Charset.forName(charsetName))
	}

	@Throws(IOException::class)
	fun readBytes(input: InputStream) = readBytesSized(input, input.available())

	/**
	 * Copies with the given buffer, or with a fresh default-sized one when [buffer] is null.
	 */
	@Throws(IOException::class)
	fun copyTo(input: InputStream, output: OutputStream, buffer: ByteArray?) {
		if (buffer != null) {
			while (true) {
				val read = input.read(buffer)
				if (read == -1) break
				output.write(buffer, 0, read)
			}
		} else {
			copyTo(input, output)
		}
	}

	@Throws(IOException::class)
	fun readBytesSized(input: InputStream, estimatedSize: Int): ByteArray {
		val output = ExposedByteArrayOutputStream(maxOf(0, estimatedSize))
		copyTo(input, output)
		return output.toByteArray()
	}

	class ExposedByteArrayOutputStream(initialSize: Int) : ByteArrayOutputStream(initialSize) {
		val buffer: ByteArray get() = buf

		// Hands out the internal array without copying when it is exactly full
		@Synchronized
		override fun toByteArray(): ByteArray {
			// When the array is exactly full, the caller receives this stream's own buffer rather
			// than a copy.
			return if (count == buf.size) buf else super.toByteArray()
		}
	}

	/**
	 * Failures are swallowed separately, so close still runs after a failed flush.
	 */
	fun flushAndClose(outStream: OutputStream?) {
		try {
			outStream?.flush()
		} catch (e: IOException) {
		}
		try {
			outStream?.close()
		} catch (e: IOException) {
		}
	}

	/**
	 * Swallows any Exception, not just IOException as flushAndClose does.
	 */
	fun closeQuietly(c: Closeable?) {
		try {
			c?.close()
		} catch (e: Exception) {
		}
	}
}
