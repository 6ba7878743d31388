// Stand-in for the safety-tracker SDK's IEnvContext: the gateway URL and headers the host app supplies.
package com.didichuxing.tracklib;

import java.util.Map;

public interface IEnvContext {
    String getUrlKop();

    Map<String, String> getKopHeaders();
}
