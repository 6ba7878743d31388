/*
 * Types that hold only fields, for the online-status replies and end-off parameters. The get reply
 * carries its flags as ints rather than booleans. The set reply carries two URLs and an optional
 * intercept block. EndOffParams has no fields at all.
 */
package com.didi.sdk.business.core.carstatus.api;

import com.didi.sdk.foundation.net.BaseNetResponse;

/**
 * 出车/收车服务的数据：查询在线状态与设置在线状态的应答，收车参数
 */
public interface OnlineStateBusinessServiceProvider {

    class GetOnlineStatusResponse extends BaseNetResponse {
        public Data data;

        public static class Data {
            /** 1: the server asks the car to go offline. */
            public int needOffline;
            /** 1: online. */
            public int isOnline;
            public int isRecordPermission;
        }
    }

    class SetOnlineStatusResponse extends BaseNetResponse {
        public SetOnlineStatusData data;

        public static class SetOnlineStatusData {
            public String left_url;
            public String right_url;
            public InterceptData intercept;
        }

        public static class InterceptData {
            /** 1: ending the shift is allowed once the driver agrees. */
            public int type;
        }
    }

    class EndOffParams {
        /**
         * Returns a new, empty instance on every call.
         */
        public static EndOffParams create() {
            return new EndOffParams();
        }
    }
}
