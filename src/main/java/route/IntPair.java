/*
 * Mutable pair of two public int fields, both starting at 0.
 */
package route;

public class IntPair {
    public int first = 0;
    public int second = 0;
}
