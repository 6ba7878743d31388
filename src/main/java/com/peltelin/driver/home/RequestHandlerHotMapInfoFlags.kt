/*
 * Wraps the handler's getRequestFlags result as an Int-returning function object for hot map info.
 */
package com.peltelin.driver.home

internal class RequestHandlerHotMapInfoFlags(
    private val handler: HomeRepository.RequestHandler
) : () -> Int {

    override fun invoke() = getHotMapInfoFlags()

    private fun getHotMapInfoFlags(): Int = handler.getRequestFlags()
}
