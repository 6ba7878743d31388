/*
 * RPC contract for experience comments: submitting a comment and fetching its config, each taking
 * a parameter map and returning its result through an RpcService callback.
 */
package keyreport

import com.didi.sdk.keyreport.userexp.entry.ExpCommentConfig
import com.didi.sdk.keyreport.userexp.entry.ExpCommentResult
import com.didichuxing.foundation.rpc.RpcService

interface ExpCommentService {
    fun submitExpComment(params: HashMap<String, Any>, callBack: RpcService.Callback<ExpCommentResult>)
    fun fetchExpCommentConfig(params: HashMap<String, Any>, callBack: RpcService.Callback<ExpCommentConfig>)
}
