package paramcheck;

/**
 * Result of a route param check: 1 passed, 2 no param, 5 no start, 8 no end.
 */
public class RouteCheckResult {
    public final int code;

    public RouteCheckResult(int code) {
        this.code = code;
    }
}
