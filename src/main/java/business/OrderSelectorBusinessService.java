package business;

import android.app.Activity;
import android.content.Context;

import serviceloader.Services;

public final class OrderSelectorBusinessService implements BusinessService {
    // Registered implementation; every getter falls back to a default when none is available.
    public final BusinessService delegate = (BusinessService) Services.get(BusinessService.class).provide();

    /**
     * The config argument is ignored. Both constructors resolve the delegate the same way, once,
     * at construction.
     */
    public OrderSelectorBusinessService(ServiceConfig serviceConfig) {
        this();
    }

    /**
     * Each new instance queries the service loader again, so prefer getInstance to share a single
     * lookup.
     */
    public OrderSelectorBusinessService() {
    }

    /**
     * INSTANCE is built on the first call, and class initialisation runs only once across threads.
     * Its delegate is fixed at that point, so a provider registered afterwards is never seen.
     */
    public static final OrderSelectorBusinessService getInstance() {
        return ProxyHolder.INSTANCE;
    }

    @Override // business.BusinessService
    public final Activity getActivity() {
        BusinessService businessService = this.delegate;
        if (businessService != null) {
            return businessService.getActivity();
        }
        return null;
    }

    @Override // business.BusinessService
    public final String getVersion() {
        BusinessService businessService = this.delegate;
        if (businessService != null) {
            return businessService.getVersion();
        }
        return null;
    }

    @Override // business.BusinessService
    public final String getAppName() {
        BusinessService businessService = this.delegate;
        if (businessService != null) {
            return businessService.getAppName();
        }
        return null;
    }

    @Override // business.BusinessService
    public final String getSessionId() {
        BusinessService businessService = this.delegate;
        if (businessService != null) {
            return businessService.getSessionId();
        }
        return null;
    }

    @Override // business.BusinessService
    public final String getDeviceId() {
        BusinessService businessService = this.delegate;
        if (businessService != null) {
            return businessService.getDeviceId();
        }
        return null;
    }

    @Override // business.BusinessService
    public final String getChannel() {
        BusinessService businessService = this.delegate;
        if (businessService != null) {
            return businessService.getChannel();
        }
        return null;
    }

    @Override // business.BusinessService
    public final Activity getTopActivity() {
        BusinessService businessService = this.delegate;
        if (businessService != null) {
            return businessService.getTopActivity();
        }
        return null;
    }

    /**
     * When there is no delegate this returns 0, which is never a valid Android resource id, so
     * callers can treat it as "no icon".
     */
    @Override // business.BusinessService
    public final int getDefaultIconRes() {
        BusinessService businessService = this.delegate;
        if (businessService != null) {
            return businessService.getDefaultIconRes();
        }
        return 0;
    }

    @Override // business.BusinessService
    public final UpgradeCallback getAccount() {
        BusinessService businessService = this.delegate;
        if (businessService != null) {
            return businessService.getAccount();
        }
        return null;
    }

    /**
     * Returns 0 when there is no delegate. Callers cannot tell that from a provider whose id is 0.
     */
    @Override // business.BusinessService
    public final int getBusinessId() {
        BusinessService businessService = this.delegate;
        if (businessService != null) {
            return businessService.getBusinessId();
        }
        return 0;
    }

    @Override // business.BusinessService
    public final String getCityId() {
        BusinessService businessService = this.delegate;
        if (businessService != null) {
            return businessService.getCityId();
        }
        return null;
    }

    @Override // business.BusinessService
    public final Context getContext() {
        BusinessService businessService = this.delegate;
        if (businessService != null) {
            return businessService.getContext();
        }
        return null;
    }

    @Override // business.BusinessService
    public final String getLanguage() {
        BusinessService businessService = this.delegate;
        if (businessService != null) {
            return businessService.getLanguage();
        }
        return null;
    }

    /**
     * When there is no delegate this returns 0.0, which callers cannot tell apart from a real
     * latitude of zero.
     */
    @Override // business.BusinessService
    public final double getLatitude() {
        BusinessService businessService = this.delegate;
        if (businessService != null) {
            return businessService.getLatitude();
        }
        return 0.0d;
    }

    /**
     * Same as getLatitude: 0.0 when there is no delegate.
     */
    @Override // business.BusinessService
    public final double getLongitude() {
        BusinessService businessService = this.delegate;
        if (businessService != null) {
            return businessService.getLongitude();
        }
        return 0.0d;
    }

    @Override // business.BusinessService
    public final String getPhone() {
        BusinessService businessService = this.delegate;
        if (businessService != null) {
            return businessService.getPhone();
        }
        return null;
    }

    @Override // business.BusinessService
    public final String getTicket() {
        BusinessService businessService = this.delegate;
        if (businessService != null) {
            return businessService.getTicket();
        }
        return null;
    }

    @Override // business.BusinessService
    public final String getUserId() {
        BusinessService businessService = this.delegate;
        if (businessService != null) {
            return businessService.getUserId();
        }
        return null;
    }

    /**
     * With no delegate this defaults to false, so debug-only behaviour stays off.
     */
    @Override // business.BusinessService
    public final boolean isDebuggable() {
        BusinessService businessService = this.delegate;
        if (businessService != null) {
            return businessService.isDebuggable();
        }
        return false;
    }

    public static final class ProxyHolder {

        public static final OrderSelectorBusinessService INSTANCE = new OrderSelectorBusinessService((ServiceConfig) null);
    }
}
