// Stand-in for the maker's RPC SDK registry (rpcconfig.RpcRegistry), not served by any registry.
package rpcconfig;

/**
 * Keeps the configuration provider it is given.
 */
public final class RpcRegistry {

    private static volatile RpcConfigProvider provider;

    public static void register(RpcConfigProvider configProvider) {
        provider = configProvider;
    }
}
