/*
 * Wraps a Reporter and passes each setting change and value read through unchanged, keeping no
 * state of its own.
 */
package hybrid.common

/**
 * Forwards every call to [delegate].
 */
class ForwardingReporter(private val delegate: Reporter) : Reporter {
    override fun setReporting(report: Boolean) {
        delegate.setReporting(report)
    }

    override fun setReportEnabled(report: Boolean) {
        delegate.setReportEnabled(report)
    }

    override fun getValue(): Any? = delegate.getValue()

    override fun setAllowReporting(allowReporting: Boolean) {
        delegate.setAllowReporting(allowReporting)
    }
}
