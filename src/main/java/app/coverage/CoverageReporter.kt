/*
 * Reports loaded class names that have not been reported before, and keeps the names already sent
 * in an MMKV string set. trackClassInfo passes dataList to JvmTi.collectLoadedClasses.
 * reportNewClasses then removes names found in the cached set and splits what remains into chunks
 * of at most 2000. Each chunk goes through reportChunk, which serializes, compresses and
 * Base64-encodes it, reports it, and then writes its names back to the cache so later runs skip
 * them.
 */
package app.coverage

import android.util.Base64
import bx.JvmTi
import com.tencent.mmkv.MMKV
import dx.FeatureSwitch
import fx.ClassInfoEncoder
import reporting.ReportManager
import hx.Logger2
import kotlin.math.ceil
import kotlin.math.min

object CoverageReporter {

    private const val TAG = "jvmti_coverage"

    /**
     * Upper bound on names per report: 4500 pending names become chunks of 2000, 2000 and 500.
     */
    private const val maxReportCount = 2000
    private const val REPORTED_CACHE_KEY = "reported_cache_key"

    fun trackClassInfo(dataList: List<String>) {
        val start = System.currentTimeMillis()
        JvmTi.collectLoadedClasses(dataList)
        Logger2.getLogger().info(TAG, "track class info total cost ${System.currentTimeMillis() - start} ms")
    }

    fun reportNewClasses(dataList: List<String>, mmkv: MMKV) {
        val start = System.currentTimeMillis()
        Logger2.getLogger().info(TAG, "trace class size: ${dataList.size}")

        // Read once and shared by every reportChunk call, which adds to it in place.
        val alsoReportedClassCache = mmkv.decodeStringSet(REPORTED_CACHE_KEY, mutableSetOf())
        // Converting to a set also drops duplicate names within dataList.
        val needReportData = dataList.filter { it !in alsoReportedClassCache }.toHashSet()
        Logger2.getLogger().info(TAG, "needReportData size: ${needReportData.size}")

        if (needReportData.isNotEmpty()) {
            if (needReportData.size > maxReportCount) {
                val chunkList = splitIntoChunks(needReportData, maxReportCount)
                for (i in chunkList.indices) {
                    Logger2.getLogger().info(TAG, "分片上传 ---> index: ${i + 1} total: ${chunkList.size}")
                    reportChunk(chunkList[i], mmkv, alsoReportedClassCache)
                }
            } else {
                reportChunk(needReportData, mmkv, alsoReportedClassCache)
            }
        }
        Logger2.getLogger().info(TAG, "handle and report class info cost: ${System.currentTimeMillis() - start} ms")
    }

    private fun splitIntoChunks(dataList: HashSet<String>, chunkSize: Int): List<HashSet<String>> {
        val chunks = mutableListOf<HashSet<String>>()
        // Rounds up: 4500 / 2000 = 2.25 gives 3 chunks.
        val totalChunks = ceil(dataList.size.toDouble() / chunkSize).toInt()

        for (i in 0 until totalChunks) {
            val startIndex = i * chunkSize
            val endIndex = min(startIndex + chunkSize, dataList.size)
            // Slices the set's items by index, so the last chunk takes the remainder (indices 4000
            // until 4500).
            chunks.add(HashSet(dataList.toList().subList(startIndex, endIndex)))
        }
        return chunks
    }

    private fun reportChunk(data: HashSet<String>, mmkv: MMKV, alsoReportedClassCache: MutableSet<String>) {
        if (data.isEmpty()) return

        Logger2.getLogger().info(TAG, "needReportData count: ${data.size}")
        val bytes = ClassInfoEncoder.compress(ClassInfoEncoder.serialize(data))
        val base64String = Base64.encodeToString(bytes, Base64.NO_WRAP)
        Logger2.getLogger().info(TAG, "reportData（base64String） size: ${base64String.length / 1024f} KB")

        val reportData = mapOf(
            "ability_coverage_class_info" to base64String,
            "ability_coverage_compress_size" to "${base64String.length / 1024f} KB",
            "ability_coverage_version" to FeatureSwitch.coverage.version() // 版本号
        )

        ReportManager.report(reportData)
        // Names are cached only after report returns, so if it throws, this chunk is not marked as
        // sent.
        alsoReportedClassCache.addAll(data)
        mmkv.encode(REPORTED_CACHE_KEY, alsoReportedClassCache)
    }
}
