// Stand-in for the POI SDK's search result: the request's keyword and the POIs it found.
package com.sdk.poibase.model.search;

import com.sdk.poibase.model.RpcPoi;

import java.util.ArrayList;
import java.util.List;

public class SearchResult {
    public String keyword;
    public List<RpcPoi> result = new ArrayList<>();
}
