/*
 * Exposes one shared Logger that passes every logging, flush and config call unchanged to a
 * wrapped slave Logger. The instance is created lazily through a private holder object the first
 * time getInstance is called. The private constructor stops other code from building a second
 * facade. configure checks that the config's context is non-null before handing the config to
 * setConfig, which in turn forwards it to the slave. The facade keeps no state of its own besides
 * the slave reference, so any buffering, level handling and output behaviour comes from that
 * slave.
 */
package com.didi.sdk.foundation.logger

import com.didi.sdk.business.api.LogConfig
import java.util.Objects

/**
 * Shared logger entry point that forwards every call to [slave].
 */
class LoggerFacade private constructor(private val slave: Logger = DefaultLogger()) : Logger {
    /**
     * The companion carries the only public way to obtain the facade, since the constructor is
     * private.
     */
    companion object {
        /**
         * JvmStatic lets Java callers write LoggerFacade.getInstance() instead of going through
         * the Companion field.
         */
        @JvmStatic
        fun getInstance(): LoggerFacade {
            // Each call returns the same object. The first access initialises InstanceHolder, and
            // JVM class initialisation makes that creation happen once even if several threads
            // call this at the same time.
            return InstanceHolder.INSTANCE
        }
    }

    /**
     * Like the other overrides, this passes tag, message and throwable straight on. Nulls are not
     * checked or replaced here, so how a null tag or message is shown depends on the slave.
     */
    override fun logWarnTagThrowable(tag: String?, msg: String?, throwable: Throwable?) {
        slave.logWarnTagThrowable(tag, msg, throwable)
    }

    /**
     * Calling setConfig directly skips the context check in configure, so by this route a config
     * with a null context reaches the slave.
     */
    override fun setConfig(config: LogConfig) {
        slave.setConfig(config)
    }

    override fun logInfoTag(tag: String?, msg: String?) {
        slave.logInfoTag(tag, msg)
    }

    /**
     * Checks the config before applying it. The check throws before anything is forwarded, so a
     * rejected config never reaches the slave and the slave's current setup is left as it was.
     */
    fun configure(config: LogConfig) {
        // requireNonNull throws a NullPointerException carrying this message when context is null.
        // The explicit Any type argument only fixes the generic parameter and does not change the
        // check.
        Objects.requireNonNull<Any>(config.context, "The context of logger shouldn't be null.")
        setConfig(config)
    }

    override fun logAssert(msg: String?) {
        slave.logAssert(msg)
    }

    override fun logWtf(msg: String?) {
        slave.logWtf(msg)
    }

    override fun logVerboseTagThrowable(tag: String?, msg: String?, throwable: Throwable?) {
        slave.logVerboseTagThrowable(tag, msg, throwable)
    }

    override fun logDebugTag(tag: String?, msg: String?) {
        slave.logDebugTag(tag, msg)
    }

    /**
     * Throwable variants forward the throwable object itself, leaving stack-trace formatting to
     * the slave.
     */
    override fun logWarnThrowable(msg: String?, throwable: Throwable?) {
        slave.logWarnThrowable(msg, throwable)
    }

    override fun logDebug(msg: String?) {
        slave.logDebug(msg)
    }

    /**
     * flush is forwarded like any log call, and whether there is pending output to write out is
     * decided entirely by the slave.
     */
    override fun flush() {
        slave.flush()
    }

    override fun logTrace(msg: String?) {
        slave.logTrace(msg)
    }

    override fun logErrorThrowable(msg: String?, throwable: Throwable?) {
        slave.logErrorThrowable(msg, throwable)
    }

    override fun logFatalTagThrowable(tag: String?, msg: String?, throwable: Throwable?) {
        slave.logFatalTagThrowable(tag, msg, throwable)
    }

    override fun logFineMsg(msg: String?) {
        slave.logFineMsg(msg)
    }

    override fun logErrorTag(tag: String?, msg: String?) {
        slave.logErrorTag(tag, msg)
    }

    override fun logConfigMsg(msg: String?) {
        slave.logConfigMsg(msg)
    }

    override fun logVerboseThrowable(msg: String?, throwable: Throwable?) {
        slave.logVerboseThrowable(msg, throwable)
    }

    override fun logInfoTagThrowable(tag: String?, msg: String?, throwable: Throwable?) {
        slave.logInfoTagThrowable(tag, msg, throwable)
    }

    override fun logInfoThrowable(msg: String?, throwable: Throwable?) {
        slave.logInfoThrowable(msg, throwable)
    }

    override fun logFineTag(tag: String?, msg: String?) {
        slave.logFineTag(tag, msg)
    }

    override fun logFineTagThrowable(tag: String?, msg: String?, throwable: Throwable?) {
        slave.logFineTagThrowable(tag, msg, throwable)
    }

    override fun logSevereTagThrowable(tag: String?, msg: String?, throwable: Throwable?) {
        slave.logSevereTagThrowable(tag, msg, throwable)
    }

    /**
     * Message-only variants carry no tag, so any default tag has to come from the slave rather
     * than from this facade.
     */
    override fun logFatal(msg: String?) {
        slave.logFatal(msg)
    }

    override fun logFatalThrowable(msg: String?, throwable: Throwable?) {
        slave.logFatalThrowable(msg, throwable)
    }

    override fun logCritTagThrowable(tag: String?, msg: String?, throwable: Throwable?) {
        slave.logCritTagThrowable(tag, msg, throwable)
    }

    override fun logEvent(msg: String?) {
        slave.logEvent(msg)
    }

    override fun logMetricThrowable(msg: String?, throwable: Throwable?) {
        slave.logMetricThrowable(msg, throwable)
    }

    override fun logAuditTag(tag: String?, msg: String?) {
        slave.logAuditTag(tag, msg)
    }

    override fun logAlertThrowable(msg: String?, throwable: Throwable?) {
        slave.logAlertThrowable(msg, throwable)
    }

    override fun logNote(msg: String?) {
        slave.logNote(msg)
    }

    /**
     * Raw, record and report variants are treated no differently from the others here, and any
     * distinction between levels is made by the slave.
     */
    override fun logRawTagThrowable(tag: String?, msg: String?, throwable: Throwable?) {
        slave.logRawTagThrowable(tag, msg, throwable)
    }

    override fun logReportTagThrowable(tag: String?, msg: String?, throwable: Throwable?) {
        slave.logReportTagThrowable(tag, msg, throwable)
    }

    override fun logFinerTagThrowable(tag: String?, msg: String?, throwable: Throwable?) {
        slave.logFinerTagThrowable(tag, msg, throwable)
    }

    override fun logCrashTagThrowable(tag: String?, msg: String?, throwable: Throwable?) {
        slave.logCrashTagThrowable(tag, msg, throwable)
    }

    override fun logMetricTagThrowable(tag: String?, msg: String?, throwable: Throwable?) {
        slave.logMetricTagThrowable(tag, msg, throwable)
    }

    override fun logCrash(msg: String?) {
        slave.logCrash(msg)
    }

    override fun logPerf(msg: String?) {
        slave.logPerf(msg)
    }

    override fun logNoticeTagThrowable(tag: String?, msg: String?, throwable: Throwable?) {
        slave.logNoticeTagThrowable(tag, msg, throwable)
    }

    override fun logReport(msg: String?) {
        slave.logReport(msg)
    }

    override fun logPerfThrowable(msg: String?, throwable: Throwable?) {
        slave.logPerfThrowable(msg, throwable)
    }

    override fun logRecordTag(tag: String?, msg: String?) {
        slave.logRecordTag(tag, msg)
    }

    override fun logRawTag(tag: String?, msg: String?) {
        slave.logRawTag(tag, msg)
    }

    override fun logFinestTagThrowable(tag: String?, msg: String?, throwable: Throwable?) {
        slave.logFinestTagThrowable(tag, msg, throwable)
    }

    override fun logPrintTag(tag: String?, msg: String?) {
        slave.logPrintTag(tag, msg)
    }

    override fun logDetailThrowable(msg: String?, throwable: Throwable?) {
        slave.logDetailThrowable(msg, throwable)
    }

    override fun logRawThrowable(msg: String?, throwable: Throwable?) {
        slave.logRawThrowable(msg, throwable)
    }

    override fun logDetailTagThrowable(tag: String?, msg: String?, throwable: Throwable?) {
        slave.logDetailTagThrowable(tag, msg, throwable)
    }

    override fun logEmergencyThrowable(msg: String?, throwable: Throwable?) {
        slave.logEmergencyThrowable(msg, throwable)
    }

    override fun logRecordTagThrowable(tag: String?, msg: String?, throwable: Throwable?) {
        slave.logRecordTagThrowable(tag, msg, throwable)
    }

    override fun logCrashTag(tag: String?, msg: String?) {
        slave.logCrashTag(tag, msg)
    }

    override fun logFinest(msg: String?) {
        slave.logFinest(msg)
    }

    override fun logPrintThrowable(msg: String?, throwable: Throwable?) {
        slave.logPrintThrowable(msg, throwable)
    }

    override fun logRecord(msg: String?) {
        slave.logRecord(msg)
    }

    override fun logAlert(msg: String?) {
        slave.logAlert(msg)
    }

    override fun logMetricTag(tag: String?, msg: String?) {
        slave.logMetricTag(tag, msg)
    }

    override fun logPerfTag(tag: String?, msg: String?) {
        slave.logPerfTag(tag, msg)
    }

    override fun logRecordThrowable(msg: String?, throwable: Throwable?) {
        slave.logRecordThrowable(msg, throwable)
    }

    override fun logAlertTag(tag: String?, msg: String?) {
        slave.logAlertTag(tag, msg)
    }

    override fun logAuditThrowable(msg: String?, throwable: Throwable?) {
        slave.logAuditThrowable(msg, throwable)
    }

    override fun logAudit(msg: String?) {
        slave.logAudit(msg)
    }

    override fun logRaw(msg: String?) {
        slave.logRaw(msg)
    }

    override fun logAlertTagThrowable(tag: String?, msg: String?, throwable: Throwable?) {
        slave.logAlertTagThrowable(tag, msg, throwable)
    }

    override fun logNoteThrowable(msg: String?, throwable: Throwable?) {
        slave.logNoteThrowable(msg, throwable)
    }

    override fun logFinerThrowable(msg: String?, throwable: Throwable?) {
        slave.logFinerThrowable(msg, throwable)
    }

    override fun logStatusTag(tag: String?, msg: String?) {
        slave.logStatusTag(tag, msg)
    }

    override fun logStatusThrowable(msg: String?, throwable: Throwable?) {
        slave.logStatusThrowable(msg, throwable)
    }

    override fun logDetailTag(tag: String?, msg: String?) {
        slave.logDetailTag(tag, msg)
    }

    override fun logReportTag(tag: String?, msg: String?) {
        slave.logReportTag(tag, msg)
    }

    override fun logDumpThrowable(msg: String?, throwable: Throwable?) {
        slave.logDumpThrowable(msg, throwable)
    }

    override fun logNoticeTag(tag: String?, msg: String?) {
        slave.logNoticeTag(tag, msg)
    }

    override fun logEmergency(msg: String?) {
        slave.logEmergency(msg)
    }

    override fun logFinestTag(tag: String?, msg: String?) {
        slave.logFinestTag(tag, msg)
    }

    override fun logDumpTagThrowable(tag: String?, msg: String?, throwable: Throwable?) {
        slave.logDumpTagThrowable(tag, msg, throwable)
    }

    /**
     * This is the last of the forwarding methods. A new abstract method added to Logger must get a
     * matching override here, because the facade implements Logger member by member rather than
     * through Kotlin's by-delegation.
     */
    override fun logEmergencyTag(tag: String?, msg: String?) {
        slave.logEmergencyTag(tag, msg)
    }

    // Holds the shared instance built with the default slave logger.
    private object InstanceHolder {
        /**
         * The no-argument call picks up the constructor's default slave, a DefaultLogger, and this
         * is the one place in the class where a LoggerFacade is built.
         */
        val INSTANCE = LoggerFacade()
    }
}
