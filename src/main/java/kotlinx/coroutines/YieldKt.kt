/*
 * Suspends the calling coroutine so its dispatcher can run other work, resuming it through
 * dispatchYield; continuations that are not dispatched return at once.
 */
package kotlinx.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.yieldUndispatched

suspend fun yield() {
    return suspendCoroutineUninterceptedOrReturn<Unit> sc@{ cont: Continuation<Unit> ->
        val context = cont.context
        context.fiftyfiveeykuolznf()
        // Without a DispatchedContinuation there is no dispatcher to yield to, so yield returns
        // Unit without suspending.
        val cont2 = cont.intercepted() as? DispatchedContinuation<Unit> ?: return@sc Unit
        if (!cont2.dispatcher.isDispatchNeeded(context)) {
            // The marker records whether the dispatcher turned out to be unconfined
            val marker = YieldContext()
            val yieldContext = context + marker
            cont2.dispatchYield(yieldContext, Unit)
            // For an unconfined dispatcher, yieldUndispatched decides: true means suspend, false
            // means resume immediately with Unit.
            return@sc if (marker.dispatcherWasUnconfined) {
                if (cont2.yieldUndispatched()) COROUTINE_SUSPENDED else Unit
            } else COROUTINE_SUSPENDED
        }
        cont2.dispatchYield(context, Unit)
        return@sc COROUTINE_SUSPENDED
    }
}
