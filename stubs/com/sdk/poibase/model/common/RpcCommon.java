// Stand-in for the POI SDK's RpcCommon: the answer that lists the user's common addresses.
package com.sdk.poibase.model.common;

import com.sdk.poibase.model.HttpResultBase;

import java.util.ArrayList;

public class RpcCommon extends HttpResultBase {
    public ArrayList<RpcCommonPoi> commonAddresses;
    public Integer homeCompanySwitch;
}
