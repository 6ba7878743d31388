package rallator

import com.didi.sdk.business.core.smartcall.api.model.SecurityCallEntity

/**
 * 安全呼叫页面，持有它展示的呼叫
 */
open class SecurityCallPage(val securityCallEntity: SecurityCallEntity)
