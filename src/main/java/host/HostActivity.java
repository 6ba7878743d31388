package host;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

/**
 * The page that holds address containers; a FragmentActivity implementing Host has
 * getSupportFragmentManager and finish already.
 */
public final class HostActivity {

    private HostActivity() {
    }

    public interface Host {
        Activity getActivity();

        FragmentManager getSupportFragmentManager();

        /** Closes the page; cancelable tells whether it closes without a result. */
        void close(boolean cancelable);

        void finish();

        /** Lays the page out again after a container changed. */
        void refresh();

        void onSyncResult(Object container, boolean success);
    }
}
