/*
 * Hands Runnables, Callables and Kotlin blocks to executors held by Schedulers: io, cpu and single
 * run them once, scheduled runs them delayed or repeating, and mainHandler posts or removes them.
 * Forms built on this?.let return null and queue nothing for a null receiver. Main-handler removal
 * matches plain Runnables by instance and blocks by the block used as token.
 */
package com.didi.sdk.tools.utils

import androidx.core.os.HandlerCompat
import java.util.concurrent.Callable
import java.util.concurrent.Future
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

@JvmOverloads
fun Runnable?.postToMain(delay: Long? = 0L): Boolean? {
    // A null delay counts as 0; the Boolean is postDelayed's result.
    return this?.let { Schedulers.mainHandler.postDelayed(it, delay ?: 0L) }
}

@JvmOverloads
fun Runnable?.replaceAndPostToMain(delay: Long? = 0L): Boolean? {
    return this?.let {
        // Dropping pending posts of this instance first leaves at most one queued, so calls at 0
        // ms and 300 ms with delay 500 run it once, at about 800 ms.
        Schedulers.mainHandler.removeCallbacks(it)
        Schedulers.mainHandler.postDelayed(it, delay ?: 0L)
    }
}

@JvmOverloads
fun Runnable?.removeFromMain(): Unit? {
    return this?.let { Schedulers.mainHandler.removeCallbacks(it) }
}

fun Runnable?.executeIo(): Unit? {
    return this?.let { Schedulers.io.execute(it) }
}

fun Runnable?.submitIo(): Future<*>? {
    // Unlike executeIo, submit returns a Future for waiting on or cancelling the task.
    return this?.let { Schedulers.io.submit(it) }
}

fun <T> Callable<T>?.submitIoCallable(): Future<T>? {
    return this?.let { Schedulers.io.submit(it) }
}

fun Runnable?.executeCpu(): Unit? {
    return this?.let { Schedulers.cpu.execute(it) }
}

fun Runnable?.submitCpu(): Future<*>? {
    return this?.let { Schedulers.cpu.submit(it) }
}

fun <T> Callable<T>?.submitCpuCallable(): Future<T>? {
    return this?.let { Schedulers.cpu.submit(it) }
}

fun Runnable?.executeSingle(): Unit? {
    return this?.let { Schedulers.single.execute(it) }
}

fun Runnable?.submitSingle(): Future<*>? {
    return this?.let { Schedulers.single.submit(it) }
}

fun <T> Callable<T>?.submitSingleCallable(): Future<T>? {
    return this?.let { Schedulers.single.submit(it) }
}

fun Runnable?.scheduleFixedDelay(initialDelayInMillis: Long, periodInMillis: Long): ScheduledFuture<*>? {
    return this?.let {
        // Each gap counts from the end of the previous run: period 100 with a 30 ms run starts at
        // 0, 130, 260 ms after the initial delay.
        Schedulers.scheduled.scheduleWithFixedDelay(it, initialDelayInMillis, periodInMillis, TimeUnit.MILLISECONDS)
    }
}

fun Runnable?.scheduleDelayed(delayInMillis: Long): ScheduledFuture<*>? {
    return this?.let { Schedulers.scheduled.schedule(it, delayInMillis, TimeUnit.MILLISECONDS) }
}

fun Runnable?.scheduleFixedRate(initialDelayInMillis: Long, periodInMillis: Long): ScheduledFuture<*>? {
    return this?.let {
        // Starts are spaced from the first start, whatever the run length: period 100 with a 30 ms
        // run starts at 0, 100, 200 ms.
        Schedulers.scheduled.scheduleAtFixedRate(it, initialDelayInMillis, periodInMillis, TimeUnit.MILLISECONDS)
    }
}

fun <V> Callable<V>?.scheduleCallableDelayed(delayInMillis: Long) =
        Schedulers.scheduled.schedule(this, delayInMillis, TimeUnit.MILLISECONDS)

/**
 * Blocks go to the same executors as the Runnable forms, with a non-null receiver and no null
 * check.
 */
fun (() -> Unit).executeIoBlock() = Schedulers.io.execute(this)
fun (() -> Unit).submitIoBlock() = Schedulers.io.submit(this)
fun (() -> Unit).executeCpuBlock() = Schedulers.cpu.execute(this)
fun (() -> Unit).submitCpuBlock() = Schedulers.cpu.submit(this)
fun (() -> Unit).executeSingleBlock() = Schedulers.single.execute(this)
fun (() -> Unit).submitSingleBlock() = Schedulers.single.submit(this)

@JvmOverloads
fun (() -> Unit).removeBlockFromMain() = Schedulers.mainHandler.removeCallbacksAndMessages(this)
@JvmOverloads
fun (() -> Unit).postBlockToMain(delay: Long? = 0L): Boolean =
        HandlerCompat.postDelayed(Schedulers.mainHandler, this, this, delay ?: 0L)

// The block itself is the token, so the same instance is removed and posted again.
@JvmOverloads
fun (() -> Unit).postBlockToMainReplacing(delay: Long? = 0L): Boolean? {
    Schedulers.mainHandler.removeCallbacksAndMessages(this)
    return HandlerCompat.postDelayed(Schedulers.mainHandler, this, this, delay ?: 0L)
}

fun (() -> Unit)?.scheduleBlockDelayed(delayInMillis: Long) =
        Schedulers.scheduled.schedule(this, delayInMillis, TimeUnit.MILLISECONDS)

fun (() -> Unit)?.scheduleFixedDelayBlock(initialDelayInMillis: Long, periodInMillis: Long) =
        Schedulers.scheduled.scheduleWithFixedDelay(this, initialDelayInMillis, periodInMillis, TimeUnit.MILLISECONDS)

fun (() -> Unit)?.scheduleFixedRateBlock(initialDelayInMillis: Long, periodInMillis: Long) =
        Schedulers.scheduled.scheduleAtFixedRate(this, initialDelayInMillis, periodInMillis, TimeUnit.MILLISECONDS)
