package com.didi.sdk.business.api;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * 订单业务对外的接口
 */
public interface OrderApi {

    interface Callback {
        /**
         * The tracking name of the page the fragment shows, or null when the fragment is not one of
         * this business's pages.
         */
        @Nullable
        String getPageName(Fragment fragment);
    }
}
