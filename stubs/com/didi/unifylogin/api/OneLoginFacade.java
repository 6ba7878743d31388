// Stand-in for the login SDK's entry: one config API per process.
package com.didi.unifylogin.api;

import java.util.List;

public class OneLoginFacade {

    private static final ILoginConfigApi CONFIG_API = new ILoginConfigApi() {
        private volatile List<Law> laws;

        @Override
        public void setLaws(List<Law> laws) {
            this.laws = laws;
        }

        @Override
        public List<Law> getLaws() {
            return laws;
        }
    };

    public static ILoginConfigApi getConfigApi() {
        return CONFIG_API;
    }
}
