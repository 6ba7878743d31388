/*
 * Builds a SecurityCallPage from a SecurityCallEntity; implementations choose the concrete page.
 */
package rallator

import com.didi.sdk.business.core.smartcall.api.model.SecurityCallEntity

interface SecurityCallFactory {
    fun createPage(securityCallEntity: SecurityCallEntity): SecurityCallPage
}
