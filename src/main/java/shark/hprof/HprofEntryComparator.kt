/*
 * Single-method functional interface comparing two entrySize-byte entries, each given by array and
 * index.
 */
package shark.hprof

fun interface HprofEntryComparator {
  fun compareEntries(
    entrySize: Int,
    o1Array: ByteArray,
    o1Index: Int,
    o2Array: ByteArray,
    o2Index: Int
  ): Int
}
