/*
 * Declares the operations on a user's saved common addresses: fetch, sync with an on/off switch,
 * delete, and a synchronous read of the copy cached locally under a uid. The first three report
 * their results through a ServiceCallback.
 */
package addressmodel

import callback.ServiceCallback
import com.sdk.poibase.AddressParam
import com.sdk.poibase.PoiSelectParam
import com.sdk.poibase.model.HttpResultBase
import com.sdk.poibase.model.common.RpcCommon

/**
 * 常用地址（家、公司）服务
 */
interface CommonAddressService {
    fun getCommonAddress(param: AddressParam<*, *>, callback: ServiceCallback<RpcCommon>)

    fun syncCommonAddress(param: PoiSelectParam<*, *>, switchOn: Boolean, callback: ServiceCallback<HttpResultBase>)

    fun deleteCommonAddress(param: AddressParam<*, *>, poi: Any?, callback: ServiceCallback<RpcCommon>)

    fun getCachedCommonAddress(uid: String?): RpcCommon?
}
