/*
 * RPC contract that fetches event vote detail from a parameter map, returning it through an
 * RpcService callback.
 */
package keyreport

import com.didi.sdk.keyreport.unity.fromserver.EventVoteDetail
import com.didichuxing.foundation.rpc.RpcService

interface OrderSelectorBusinessService {
    fun fetchEventVoteDetail(params: HashMap<String, Any>,
                             callBack: RpcService.Callback<EventVoteDetail>)
}
