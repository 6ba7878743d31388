/*
 * Empty final class with only a public no-argument constructor and no state.
 */
package app.util;

public final class Placeholder
{
    public Placeholder() {}
}
