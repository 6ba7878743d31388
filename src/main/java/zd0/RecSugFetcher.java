/*
 * Fetches an RpcRecSug for a keyword and delivers it through a ResultCallback.
 */
package zd0;

import com.sdk.poibase.model.recsug.RpcRecSug;

import callback.ResultCallback;

public interface RecSugFetcher {
    void fetchRecSug(String keyword, ResultCallback<RpcRecSug> res);
}
