package callback;

import java.io.IOException;

/**
 * Result of an address service request, on the main thread.
 */
public interface ServiceCallback<T> {
    void onSuccess(T response);

    void onFailure(IOException e);
}
