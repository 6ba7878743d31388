/*
 * Wraps the handler's getRequestFlags result as an Int-returning function object for header info.
 */
package com.peltelin.driver.home

internal class RequestHandlerHeaderInfoFlags(
    private val handler: HomeRepository.RequestHandler
) : () -> Int {

    override fun invoke() = getHeaderInfoFlags()

    private fun getHeaderInfoFlags(): Int = handler.getRequestFlags()
}
