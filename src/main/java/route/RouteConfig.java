/*
 * Default route duration, in seconds and in minutes, and a default distance.
 */
package route;

/**
 * 路线默认时长和距离配置
 */
public class RouteConfig {

    public int defaultSeconds;

    public int defaultMinutes;

    public int defaultDistance;
}
