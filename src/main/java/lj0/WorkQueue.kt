package lj0

typealias StealingMode = Int

const val BUFFER_CAPACITY_BASE = 7

const val BUFFER_CAPACITY = 128

/**
 * Equals BUFFER_CAPACITY - 1, so index & MASK wraps, e.g. 130 & 127 = 2.
 */
const val MASK = 127

const val TASK_STOLEN = -1L

const val NOTHING_TO_STEAL = -2L

/**
 * Combines both bits: 2 | 1 = 3.
 */
const val STEAL_ANY: StealingMode = 3

const val STEAL_CPU_ONLY: StealingMode = 2

const val STEAL_BLOCKING_ONLY: StealingMode = 1

// Task mode 1 maps to STEAL_BLOCKING_ONLY, any other mode to STEAL_CPU_ONLY.
val fiftyfiveuxugf_2.maskForStealingMode: Int
    get() = if (b.fiftyfivepzyxrc() != 1) STEAL_CPU_ONLY else STEAL_BLOCKING_ONLY
