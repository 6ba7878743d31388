/*
 * Wraps the handler's isRequestEnabled result as a Boolean-returning function object for location
 * info.
 */
package com.peltelin.driver.home

internal class RequestHandlerLocInfoCheck(
    private val handler: HomeRepository.RequestHandler
) : () -> Boolean {

    override fun invoke() = hasLocInfo()

    private fun hasLocInfo(): Boolean = handler.isRequestEnabled()
}
