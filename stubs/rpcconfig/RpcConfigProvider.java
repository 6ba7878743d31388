// Stand-in for the maker's RPC SDK configuration contract (rpcconfig.RpcConfigProvider), not served by any registry.
package rpcconfig;

import android.content.Context;

import dns.DnsInput;
import rpcsupport.TaskIdProvider;
import rpcsupport.UrlFilter;

public interface RpcConfigProvider {
    TaskIdProvider getTaskIdProvider();

    DnsInput getDnsInput();

    UrlFilter getUrlFilter();

    Context getContext();
}
