/*
 * Holds process-wide executors created when the class loads, plus a main-thread Handler built on
 * first use. io and background are the same cached pool, and mainHandler is main. submit, execute
 * and runOnBackground all run on io.
 */
package com.didi.sdk.tools.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * 线程调度：主线程 Handler 与 io / cpu / single / scheduled 线程池
 */
class Schedulers {
    companion object {
        @JvmStatic
        val main: Handler by lazy { Handler(Looper.getMainLooper()) }

        @JvmStatic
        val mainHandler: Handler
            get() = main

        @JvmStatic
        val io: ExecutorService = Executors.newCachedThreadPool()

        @JvmStatic
        val background: ExecutorService
            get() = io

        /**
         * Sized once, from the core count at load time.
         */
        @JvmStatic
        val cpu: ExecutorService = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors())

        @JvmStatic
        val single: ExecutorService = Executors.newSingleThreadExecutor()

        /**
         * One thread, so fixed-rate runs from schedule never overlap: an overrunning run delays
         * the next, and a run that throws cancels its later repeats.
         */
        @JvmStatic
        val scheduled: ScheduledExecutorService = Executors.newScheduledThreadPool(1)

        /**
         * 后台执行；无法调度时返回 null
         */
        @JvmStatic
        fun submit(block: () -> Unit): Future<*>? {
            // Catches only rejection and returns null, whereas execute lets
            // RejectedExecutionException reach the caller.
            return try {
                io.submit(Runnable(block))
            } catch (e: RejectedExecutionException) {
                null
            }
        }

        @JvmStatic
        fun execute(block: () -> Unit) = io.execute(Runnable(block))

        @JvmStatic
        fun runOnBackground(block: () -> Unit) = execute(block)

        /**
         * Removes only runnables posted to main; tasks already handed to the pools are not
         * affected.
         */
        @JvmStatic
        fun removeCallbacks(runnable: Runnable) = main.removeCallbacks(runnable)

        /**
         * 延时（毫秒），不小于 0
         */
        @JvmStatic
        fun delayMillis(millis: Long): Long = Math.max(0L, millis)

        /**
         * 以固定频率重复执行
         */
        @JvmStatic
        fun schedule(runnable: Runnable, initialDelayInMillis: Long, periodInMillis: Long): ScheduledFuture<*> =
            scheduled.scheduleAtFixedRate(runnable, initialDelayInMillis, periodInMillis, TimeUnit.MILLISECONDS)
    }
}
