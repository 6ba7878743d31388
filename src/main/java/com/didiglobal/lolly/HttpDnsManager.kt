/*
 * Runs work on one lazily created single-thread executor, so blocks queued through run2 run one at
 * a time in submission order. A block that throws calls markThreadError(true), then is logged and
 * tracked with the time since init.
 */
package com.didiglobal.lolly

import com.didichuxing.omega.sdk.Omega
import lollylog.LollyLogger
import java.util.HashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

private const val tag = "manager"

val dnsExecutor : ExecutorService by lazy {
    Executors.newSingleThreadExecutor()
}

fun run2(run : () -> Unit) {
    dnsExecutor.submit(Runnable {
        try {
            run.invoke()
        } catch (e : Throwable) {
            HttpDnsManager.markThreadError(true)
            // The nested catch keeps any failure while reporting inside the task.
            try {
                LollyLogger.error(tag, "thread error", e)

                val params = HashMap<String, Any?>()
                params["thread_error"] = e.message
                params["after_init"] = System.currentTimeMillis() - HttpDnsManager.initTime()

                Omega.trackEvent("tech_lolly_dns_thread_error", params)
            } catch (e : Throwable) {
                // ignore
            }
        }
    })
}
