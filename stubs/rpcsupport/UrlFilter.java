// Stand-in for the maker's RPC SDK url filter contract (rpcsupport.UrlFilter), not served by any registry.
package rpcsupport;

import okhttp3.HttpUrl;

public interface UrlFilter {
    boolean accept(HttpUrl url);
}
