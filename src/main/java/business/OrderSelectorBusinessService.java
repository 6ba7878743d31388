/*
 * Forwards each BusinessService call to an implementation found through the service loader, and
 * returns a fixed default when none was found. Callers normally use getInstance(), which hands out
 * one instance. That instance is created in the ProxyHolder nested class, so the lookup runs when
 * that class is first used. Every getter has the same shape: a null check on the delegate, then
 * either the forwarded call or a constant.
 */
package business;

import android.app.Activity;
import android.content.Context;

import serviceloader.Services;

public final class OrderSelectorBusinessService implements BusinessService {
    // Registered implementation; every getter falls back to a default when none is available.
    public final BusinessService delegate = Services.get(BusinessService.class).provide();

    /**
     * The config argument is ignored and the no-arg constructor does the work. The delegate lookup
     * in the field initializer runs for both constructors. Because the field is final, each
     * instance keeps whatever the lookup returned when it was built.
     */
    public OrderSelectorBusinessService(ServiceConfig serviceConfig) {
        this();
    }

    public OrderSelectorBusinessService() {
    }

    /**
     * Returns the same instance on every call, so only the first use pays for the lookup.
     * Constructing the class directly bypasses this and performs a fresh lookup for that object.
     */
    public static final OrderSelectorBusinessService getInstance() {
        return ProxyHolder.INSTANCE;
    }

    @Override // business.BusinessService
    public final Activity getActivity() {
        // Every getter below uses this pattern. Without a delegate, object results are null, int
        // results are 0, double results are 0.0 and the boolean is false.
        if (delegate != null) {
            return delegate.getActivity();
        }
        return null;
    }

    @Override // business.BusinessService
    public final String getVersion() {
        if (delegate != null) {
            return delegate.getVersion();
        }
        return null;
    }

    @Override // business.BusinessService
    public final String getAppName() {
        if (delegate != null) {
            return delegate.getAppName();
        }
        return null;
    }

    @Override // business.BusinessService
    public final String getSessionId() {
        if (delegate != null) {
            return delegate.getSessionId();
        }
        return null;
    }

    @Override // business.BusinessService
    public final String getDeviceId() {
        if (delegate != null) {
            return delegate.getDeviceId();
        }
        return null;
    }

    @Override // business.BusinessService
    public final String getChannel() {
        if (delegate != null) {
            return delegate.getChannel();
        }
        return null;
    }

    @Override // business.BusinessService
    public final Activity getTopActivity() {
        if (delegate != null) {
            return delegate.getTopActivity();
        }
        return null;
    }

    @Override // business.BusinessService
    public final int getDefaultIconRes() {
        // Without a delegate this returns 0, which Android treats as "no resource", so callers
        // must not pass it straight to a resource lookup.
        if (delegate != null) {
            return delegate.getDefaultIconRes();
        }
        return 0;
    }

    @Override // business.BusinessService
    public final UpgradeCallback getAccount() {
        if (delegate != null) {
            return delegate.getAccount();
        }
        return null;
    }

    @Override // business.BusinessService
    public final int getBusinessId() {
        if (delegate != null) {
            return delegate.getBusinessId();
        }
        return 0;
    }

    @Override // business.BusinessService
    public final String getCityId() {
        if (delegate != null) {
            return delegate.getCityId();
        }
        return null;
    }

    @Override // business.BusinessService
    public final Context getContext() {
        if (delegate != null) {
            return delegate.getContext();
        }
        return null;
    }

    @Override // business.BusinessService
    public final String getLanguage() {
        if (delegate != null) {
            return delegate.getLanguage();
        }
        return null;
    }

    @Override // business.BusinessService
    public final double getLatitude() {
        // The 0.0 fallback here and in getLongitude equals a real position at 0,0. Callers cannot
        // tell a missing delegate from that location by the value alone.
        if (delegate != null) {
            return delegate.getLatitude();
        }
        return 0.0d;
    }

    @Override // business.BusinessService
    public final double getLongitude() {
        if (delegate != null) {
            return delegate.getLongitude();
        }
        return 0.0d;
    }

    @Override // business.BusinessService
    public final String getPhone() {
        if (delegate != null) {
            return delegate.getPhone();
        }
        return null;
    }

    @Override // business.BusinessService
    public final String getTicket() {
        if (delegate != null) {
            return delegate.getTicket();
        }
        return null;
    }

    @Override // business.BusinessService
    public final String getUserId() {
        if (delegate != null) {
            return delegate.getUserId();
        }
        return null;
    }

    @Override // business.BusinessService
    public final boolean isDebuggable() {
        if (delegate != null) {
            return delegate.isDebuggable();
        }
        return false;
    }

    public static final class ProxyHolder {

        /**
         * Built with a null config, which the constructor ignores. Class initialization makes this
         * assignment run once, even under concurrent first calls.
         */
        public static final OrderSelectorBusinessService INSTANCE = new OrderSelectorBusinessService(null);
    }
}
