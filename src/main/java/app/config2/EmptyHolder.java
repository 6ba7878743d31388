/*
 * Declares a final class with an empty body and no declared members.
 */
package app.config2;

public final class EmptyHolder {
}
