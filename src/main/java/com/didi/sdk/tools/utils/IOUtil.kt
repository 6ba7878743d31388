/*
 * Static Android I/O helpers: copying streams into files, reading a text file into a trimmed
 * string, resolving a Uri to a path string, opening or writing Uri data, and recursively deleting
 * files whose last-modified time passes a caller predicate. copy is the shared core; saveBytes
 * wraps its array in a stream and goes through saveStream, which calls copy. Most helpers report
 * failure as null, false or a printed stack trace, while copy lets IOException propagate.
 */
package com.didi.sdk.tools.utils

import android.content.Context
import android.database.Cursor
import android.net.Uri
import java.io.BufferedOutputStream
import java.io.ByteArrayInputStream
import java.io.Closeable
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.Reader
import java.io.StringWriter

class IOUtil {
    companion object {
        /**
         * 将数据复制到输出流，并返回复制的大小
         */
        @JvmStatic
        fun copy(`in`: InputStream, out: OutputStream): Int {
            // size sums each chunk length read; reads of 8192 and then 100 bytes return 8292.
            val buf = ByteArray(DEFAULT_BUFFER_SIZE)
            var size = 0
            try {
                while (true) {
                    val length = `in`.read(buf)
                    if (length == -1) {
                        break
                    }
                    size += length
                    out.write(buf, 0, length)
                }
            } finally {
                // Flushing in finally pushes bytes already written to out even when a read throws;
                // neither stream is closed here, so the caller keeps ownership of both.
                out.flush()
            }
            return size
        }

        @JvmStatic
        fun readTextFile(path: String): String? {
            var result: String? = null
            try {
                // Any failure, such as a missing file, is caught below and leaves result null;
                // trim drops leading and trailing whitespace.
                result = readAllText(FileReader(path))?.trim()
            } catch (throwable: Throwable) {

            }
            return result
        }

        /**
         * use closes the reader even when readFully throws.
         */
        private fun readAllText(reader: Reader): String? = reader.use { readFully(it) }


        /**
         * 读取流中的全部字符
         * @return 字符串
         */
        private fun readFully(reader: Reader): String? {
            val buffer = CharArray(1024)
            val sb = StringWriter()
            while (true) {
                val length = reader.read(buffer)
                //EOF
                if (length == -1) {
                    break
                }
                sb.write(buffer, 0, length)
            }
            return sb.toString()
        }

        @JvmStatic
        fun getPathFromUri(context: Context, uri: Uri): String? {
            // file Uris are answered from their path without querying the ContentResolver.
            if ("file" == uri.scheme) {
                return uri.path
            }
            val cursor: Cursor? = context.contentResolver.query(uri, null, null, null, null)
            // An empty or null result returns null; the value is read from column index 1 of the
            // first row, whatever the provider's column order, and the cursor is closed on both
            // branches.
            return if (cursor != null && cursor.moveToFirst()) {
                try {
                    // 取第一行的第二列
                    cursor.getString(1)
                } finally {
                    cursor.close()
                }
            } else {
                cursor?.close()
                null
            }
        }

    }

    class StreamHelper {
        companion object {
            @JvmStatic
            fun closeQuietly(s: Closeable?): Closeable? = CloseableUtil.closeQuietly(s)
            @JvmStatic
            fun openInputStream(context: Context, uri: Uri): InputStream? {
                return try {
                    // Only FileNotFoundException becomes null; other exceptions reach the caller.
                    context.contentResolver.openInputStream(uri)
                } catch (e: FileNotFoundException) {
                    null
                }
            }

        }
    }

    class File2 {
        companion object FileCompanion {
            @JvmStatic
            fun saveBytes(bytes: ByteArray?, fileName: String?): Boolean {
                // Wrapping the array lets bytes share the saveStream and copy path.
                val stream = ByteArrayInputStream(bytes)
                return saveStream(stream, fileName)
            }

            @JvmStatic
            fun writeBytesToUri(uri: Uri, data: ByteArray?) {
                // The Uri path is opened as a filesystem path whatever its scheme; IOException is
                // printed, not thrown.
                val path = uri.path
                var out: OutputStream? = null
                try {
                    out = BufferedOutputStream(FileOutputStream(path))
                    out.write(data)
                    out.flush()
                    out.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                } finally {
                    try {
                        out?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }

            @JvmStatic
            private fun deleteIfAccepted(file: File, acceptAction: ((Long) -> Boolean)) {
                // A file is deleted only if it exists and the predicate accepts its lastModified
                // milliseconds; the delete result is ignored.
                if (file.exists() && acceptAction(file.lastModified())) {
                    file.delete()
                }
            }

            @JvmStatic
            fun saveStream(`in`: InputStream?, fileName: String?): Boolean {
                var saved = false
                if (`in` != null && fileName != null) {
                    // runCatching swallows any failure, and saved turns true only after copy
                    // returns, so opening or copy errors yield false.
                    runCatching {
                        FileOutputStream(fileName).use {
                            IOUtil.copy(`in`, it)
                            saved = true
                        }
                    }
                }
                return saved
            }

            @JvmStatic
            fun deleteRecursively(file: File?, acceptAction: ((Long) -> Boolean)) {
                file ?: return
                // A path that does not exist ends the walk.
                val f = if (file.exists()) file else null
                f ?: return
                // Directories are walked but never deleted themselves; only plain files go through
                // the predicate, and a null listFiles result is skipped.
                if (file.isDirectory) {
                    file.listFiles()?.forEach {
                        deleteRecursively(it, acceptAction)
                    }
                } else {
                    deleteIfAccepted(file, acceptAction)
                }
            }
        }
    }

}
