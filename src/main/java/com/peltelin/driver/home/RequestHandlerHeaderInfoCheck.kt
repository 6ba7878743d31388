/*
 * Wraps the handler's isRequestEnabled result as a Boolean-returning function object for header
 * info.
 */
package com.peltelin.driver.home

internal class RequestHandlerHeaderInfoCheck(
    private val handler: HomeRepository.RequestHandler
) : () -> Boolean {

    override fun invoke() = hasHeaderInfo()

    private fun hasHeaderInfo(): Boolean = handler.isRequestEnabled()
}
