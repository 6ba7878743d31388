/*
 * Declares how a serving session for an order is started, given parameters, cancelled, cleared and
 * restored, with ServingCallback reporting success or a failed order. The four start methods
 * differ only in whether they also take a type string and a Bundle of params. Callers obtain it
 * from ServingService.getServingApi, usually through ServingManager.
 */
package app.serving;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ServingApi {
    void startServing(@NonNull String orderId, boolean isPoiFast, @Nullable ServingCallback callback);

    void setParam(@NonNull String key, @Nullable String value);

    void cancelServing(@NonNull String orderId);

    void clearSession(String orderId);

    void dismissDialog(String what);

    /**
     * Interface fields are implicitly public static final, so this key is a compile-time constant
     * that callers can reference through ServingApi.
     */
    String FORCE_GO_SERVING_KEY = "force_go_serving";

    void startServingWithParams(@NonNull String orderId, boolean isPoiFast, @Nullable Bundle bundle, @Nullable ServingCallback callback);

    void startServingWithType(@NonNull String orderId, @Nullable String type, boolean isPoiFast, @Nullable ServingCallback callback);

    void startServingFull(@NonNull String orderId, @Nullable String type, boolean isPoiFast, @Nullable Bundle params, @Nullable ServingCallback callback);

    void restoreState(order.Order order, @Nullable Bundle params);

    void updateOrder(order.Order order);

    interface ServingCallback {
        void onSuccess();
        /**
         * Failure hands back an order.Order instead of an error message, so listeners get the
         * order object itself when serving fails.
         */
        void onFailure(order.Order order);
    }
}
