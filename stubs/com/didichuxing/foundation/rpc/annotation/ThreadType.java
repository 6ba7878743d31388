// Stand-in for the maker's RPC SDK callback-thread enum (com.didichuxing.foundation.rpc.annotation.ThreadType), not served by any registry.
package com.didichuxing.foundation.rpc.annotation;

/**
 * Thread a result is delivered on.
 */
public enum ThreadType {
    MAIN
}
