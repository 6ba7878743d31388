// Stand-in for the POI SDK's RpcRecSug: the recommendation answer with the user's home and company places.
package com.sdk.poibase.model.recsug;

import com.sdk.poibase.model.HttpResultBase;
import com.sdk.poibase.model.RpcPoi;

public class RpcRecSug extends HttpResultBase {
    public String search_id;
    public RpcPoi home_poi;
    public RpcPoi company_poi;

    /** Track fields a row hands on to its children. */
    public static class TrackParameterForChild {
    }
}
