// Stand-in for the maker's RPC SDK task id contract (rpcsupport.TaskIdProvider), not served by any registry.
package rpcsupport;

public interface TaskIdProvider {
    int getId();
}
