/*
 * A final class with an empty body and no declared members.
 */
package r70;

public final class EmptyModuleStub {
}
