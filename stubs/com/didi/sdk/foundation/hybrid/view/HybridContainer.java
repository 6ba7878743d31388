// Stand-in for the hybrid web engine's page container: the page model it shows.
package com.didi.sdk.foundation.hybrid.view;

public interface HybridContainer {

    HybridModel getHybridModel();

    class HybridModel {
        private final String url;

        public HybridModel(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }
}
