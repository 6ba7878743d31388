/*
 * A reporting switch: three boolean setters and an untyped getValue.
 */
package hybrid.common

/**
 * Engine-neutral reporting switch.
 */
interface Reporter {
    fun setReporting(report: Boolean)

    fun setReportEnabled(report: Boolean)

    fun getValue(): Any?

    fun setAllowReporting(allowReporting: Boolean)
}
