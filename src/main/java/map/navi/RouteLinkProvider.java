/*
 * Looks up the RouteLink segments for a route identifier string.
 */
package map.navi;

import java.util.List;

public interface RouteLinkProvider {
    List<RouteLink> getLinks(String routeId);
}
