/*
 * Service contract, marked @spi.ServiceInterface, that ServingManager loads through
 * services.ServiceLoader and forwards to. It declares the per-order components (store, API, cancel
 * processor, observer, messenger, status controller, order callback), dialog and fragment entry
 * points, and status queries. The @NonNull getters require implementations to return an object.
 */
package app.serving;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.OrderApi;
import com.didi.sdk.business.api.serving.CancelProcessor;

@spi.ServiceInterface
public interface ServingService {
    void setOrderId(String orderId);

    @NonNull
    ServingStore getServingInfo();

    @NonNull
    CancelProcessor getCancelProcessor();

    @NonNull
    ServingApi getServingApi();

    @NonNull
    ServingObserver getObserver();

    @NonNull
    OrderApi.Callback getOrderCallback();

    void showDialog(Activity activity, String from);
    boolean isReady();

    void resetState();

    boolean isServingActivity(Activity a);

    void showFragment(FragmentActivity activity, String reason);

    boolean isWaiting();

    boolean isLoading();

    boolean isServing();

    /**
     * Nested interface constants are implicitly public static final, reached as
     * ServingService.ServingConstants.TIMEOUT_SECONDS and so on.
     */
    interface ServingConstants {
        int TIMEOUT_SECONDS = 60;

        String TYPE_TRAVEL = "travel";
        String TYPE_WITHDRAW = "withdraw";
    }

    @NonNull
    ServingMessenger getMessenger();

    void refresh();

    @NonNull
    StatusController getStatusController();
}
