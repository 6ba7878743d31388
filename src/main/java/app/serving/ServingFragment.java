/*
 * Shows an order id and its status in two text views. It reports its lifetime to the service held
 * by ServingManager: onResume registers it as the page and onDestroyView unregisters it. While it
 * is registered, the service pushes values into it through bind. Both hooks act only when that
 * service is a ServingServiceImpl.
 */
package app.serving;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.peltelin.driver.R;

/**
 * 服务中订单页：订单号和订单状态
 */
public class ServingFragment extends Fragment {

    private TextView orderText;
    private TextView statusText;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hh_serving_page, container, false);
        orderText = view.findViewById(R.id.hh_serving_order_id);
        statusText = view.findViewById(R.id.hh_serving_status);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // On registration the service may switch to ready, and it immediately calls bind with the
        // current order.
        ServingService service = ServingManager.getInstance().delegate;
        if (service instanceof ServingServiceImpl) {
            ((ServingServiceImpl) service).onPageShown(this);
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters before super, so the service stops binding into views that are being torn
        // down.
        ServingService service = ServingManager.getInstance().delegate;
        if (service instanceof ServingServiceImpl) {
            ((ServingServiceImpl) service).onPageGone(this);
        }
        super.onDestroyView();
    }

    /**
     * Package-private; it relies on the text views found in onCreateView, so it belongs between
     * onCreateView and onDestroyView.
     */
    void bind(String orderId, String status) {
        orderText.setText(orderId);
        statusText.setText(status);
    }
}
