// Stand-in for the watermark SDK's parameters: the host app's values that the watermark shows.
package watermarkconfig;

import android.app.Application;

import java.util.HashMap;

public interface WatermarkParams {

    String getIdentifier();

    Application getApplication();

    int getPlatformType();

    String appVersion();

    String cityId();

    String apolloKey();

    HashMap<String, Object> extraParams();

    String containerName(Object container);

    String userId();

    String token();

    String apiUrl();

    String phoneNumber();
}
