/*
 * Wraps the handler's getRequestFlags result as an Int-returning function object for location
 * info.
 */
package com.peltelin.driver.home

internal class RequestHandlerLocInfoFlags(
    private val handler: HomeRepository.RequestHandler
) : () -> Int {

    override fun invoke() = getLocInfoFlags()

    private fun getLocInfoFlags(): Int = handler.getRequestFlags()
}
