/*
 * Declares the host values other modules read: app identity, current activities and context, user
 * and location data, and a debug flag. The @ServiceInterface type is what the service loader is
 * asked for when a module needs an implementation.
 */
package business;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import serviceapi.ServiceInterface;

@ServiceInterface
public interface BusinessService {
    Activity getActivity();

    @NonNull
    String getVersion();

    @Nullable
    String getAppName();

    String getSessionId();

    @NonNull
    String getDeviceId();

    @NonNull
    String getChannel();

    Activity getTopActivity();

    @DrawableRes
    int getDefaultIconRes();

    UpgradeCallback getAccount();

    int getBusinessId();

    String getCityId();

    @NonNull
    Context getContext();

    String getLanguage();

    double getLatitude();

    double getLongitude();

    String getPhone();

    String getTicket();

    String getUserId();

    boolean isDebuggable();
}
