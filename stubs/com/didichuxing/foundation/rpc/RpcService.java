// Stand-in for the maker's RPC SDK service interface (com.didichuxing.foundation.rpc.RpcService), not served by any registry.
package com.didichuxing.foundation.rpc;

import java.io.IOException;

/**
 * Marker of an RPC service interface; its methods take a Callback as the result.
 */
public interface RpcService {

    interface Callback<T> {
        void onSuccess(T value);

        void onFailure(IOException e);
    }
}
