package naviapi;

/**
 * A point matched onto a route; route results only carry it.
 */
public class MatchedPoint {
}
