/*
 * Declares a final class whose body is empty; it holds nothing.
 */
package r70;

public final class EmptyModuleMarker {
}
