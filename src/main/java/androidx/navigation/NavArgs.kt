/*
 * Empty interface: it declares no members, so implementing it adds only a type.
 */
package androidx.navigation

public interface NavArgs
