/*
 * A callback that receives a SearchResult through its single method.
 */
package zd0;

import com.sdk.poibase.model.search.SearchResult;

public interface SearchResultListener {
    void onSearchResult(SearchResult searchResult);
}
