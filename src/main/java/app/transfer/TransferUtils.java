/*
 * Final class with no members, so it cannot be subclassed and provides nothing to call.
 */
package app.transfer;

public final class TransferUtils {
}
