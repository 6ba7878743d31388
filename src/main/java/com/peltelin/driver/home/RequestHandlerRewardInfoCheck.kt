/*
 * Wraps the handler's isRequestEnabled result as a Boolean-returning function object for reward
 * info.
 */
package com.peltelin.driver.home

internal class RequestHandlerRewardInfoCheck(
    private val handler: HomeRepository.RequestHandler
) : () -> Boolean {

    override fun invoke() = hasRewardInfo()

    private fun hasRewardInfo(): Boolean = handler.isRequestEnabled()
}
