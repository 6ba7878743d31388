/*
 * Wraps the handler's isRequestEnabled result as a Boolean-returning function object for hot map
 * info.
 */
package com.peltelin.driver.home

internal class RequestHandlerHotMapInfoCheck(
    private val handler: HomeRepository.RequestHandler
) : () -> Boolean {

    override fun invoke() = hasHotMapInfo()

    private fun hasHotMapInfo(): Boolean = handler.isRequestEnabled()
}
