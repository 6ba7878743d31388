/*
 * Service interface, marked for spi lookup, that answers whether support is present for a given
 * Context.
 */
package app.transfer;

import android.content.Context;

@spi.ServiceInterface
public interface SupportChecker {
    boolean isSupported(Context context);
}
