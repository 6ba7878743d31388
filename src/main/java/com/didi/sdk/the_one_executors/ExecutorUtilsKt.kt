package com.didi.sdk.the_one_executors

import app.executor.CallTask
import app.executor.RunTask
import java.util.concurrent.Callable

const val TRACE_SESSION_ADD = 1
const val TRACE_SESSION_START = 2
const val TRACE_SESSION_END = 3

const val TYPE_CPU = 1
const val TYPE_IO = 2
const val TYPE_BACKUP = 3

const val TAG = "TheOneExecutors"
fun <T> Callable<T>.toCall(): CallTask<T> = CallTask(this)


fun <T> (() -> T).toCall(): CallTask<T> = CallTask(this)

fun (() -> Unit).toJob(): RunTask = RunTask(this)

fun Runnable.toJob(): RunTask = RunTask(this)


/**
 * Returns the default when the predicate holds, otherwise the receiver unchanged; for example,
 * 5.intIfPredicate({ it > 3 }, 0) gives 0, while 2 stays 2.
 */
fun Int.intIfPredicate(pre: (n: Int) -> Boolean, default: Int) =
    if (pre(this)) default else this

/**
 * Long counterpart of intIfPredicate; zero passes through safeNumLargeThan0 untouched.
 */
fun Long.longIfPredicate(pre: (n: Long) -> Boolean, default: Long) =
    if (pre(this)) default else this

// Falls back to the default when the value is negative.
fun Int.safeNumLargeThan0(default: Int) = intIfPredicate({ it < 0 }, default)

// Falls back to the default when the value is negative.
fun Long.safeNumLargeThan0(default: Long) = longIfPredicate({ it < 0 }, default)
