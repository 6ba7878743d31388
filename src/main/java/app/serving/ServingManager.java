/*
 * A process-wide facade over ServingService: getInstance hands out one holder-created instance
 * whose delegate is looked up once through services.ServiceLoader when that instance is built.
 * Each method then passes straight through to the delegate. With no implementation, object getters
 * return null even where ServingService declares @NonNull, boolean queries return false and void
 * calls do nothing, so callers going through ServingManager must null-check returned objects.
 */
package app.serving;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.OrderApi;
import com.didi.sdk.business.api.serving.CancelProcessor;

// Forwards every call to the ServingService found by the service loader; returns defaults when none is registered.
public final class ServingManager implements ServingService {

    /**
     * Holder idiom: the JVM creates the instance when this nested class is first initialized,
     * which makes creation lazy and free of races without locking.
     */
    public static final class InstanceHolder {
        public static final ServingManager instance = new ServingManager();
    }

    public static final ServingManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * The constructor is public, so extra instances can exist; each one performs its own service
     * lookup when its field initializer runs.
     */
    public ServingManager() {
    }

    /**
     * Resolved only once, during construction, and never re-queried, so an implementation that
     * becomes available later is not seen by an existing instance; the null checks below treat a
     * null result as no implementation.
     */
    public final ServingService delegate =services.ServiceLoader .load( ServingService.class ).get();

    @Override
    public final void setOrderId(final String orderId) {
        if( delegate!= null ) delegate.setOrderId( orderId );
    }

    @Override
    public final ServingStore getServingInfo() {
        return delegate != null ? delegate.getServingInfo() : null;
    }

    @Override
    public final ServingObserver getObserver() {
        return delegate != null ? delegate.getObserver() : null;
    }

    @Override
    public final void refresh() {
        if( delegate != null ) delegate.refresh();
    }

    @Override
    public final StatusController getStatusController() {
        return delegate != null ? delegate.getStatusController() : null;
    }

    @Override
    public final OrderApi.Callback getOrderCallback() {
        return delegate != null ? delegate.getOrderCallback() : null;
    }

    /**
     * Uses && so a missing delegate short-circuits to false without calling through; the other
     * boolean queries follow the same pattern.
     */
    @Override
    public final boolean isServing() {
        return delegate != null && delegate.isServing();
    }

    @Override
    public final boolean isServingActivity( final Activity activity) {
        return delegate != null && delegate.isServingActivity( activity );
    }

    @Override
    public final void resetState() {
        if( delegate != null ) delegate.resetState();
    }

    @Override
    public final void showDialog( final Activity activity, final String from) {
        if( delegate != null ) delegate.showDialog(activity, from);
    }

    @Override
    public final boolean isReady() {
        return delegate != null && delegate.isReady();
    }

    @Override
    public final CancelProcessor getCancelProcessor() {
        return delegate != null ? delegate.getCancelProcessor() : null;
    }

    @Override
    public final ServingApi getServingApi() {
        return delegate != null ? delegate.getServingApi() : null;
    }

    @Override
    public final boolean isWaiting() {
        return delegate != null && delegate.isWaiting();
    }

    @Override
    public final boolean isLoading() {
        return delegate != null && delegate.isLoading();
    }

    @Override
    public final ServingMessenger getMessenger() {
        return delegate != null ? delegate.getMessenger() : null;
    }

    @Override
    public final void showFragment( final FragmentActivity activity, final String reason) {
        if( delegate != null ) delegate.showFragment( activity, reason);
    }
}
