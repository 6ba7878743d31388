/*
 * Wraps the handler's getRequestFlags result as an Int-returning function object for reward info.
 */
package com.peltelin.driver.home

internal class RequestHandlerRewardInfoFlags(
    private val handler: HomeRepository.RequestHandler
) : () -> Int {

    override fun invoke() = getRewardInfoFlags()

    private fun getRewardInfoFlags(): Int = handler.getRequestFlags()
}
