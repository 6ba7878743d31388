/*
 * Push message types, each carrying its int code in the public value field.
 */
package com.didi.sdk.foundation.protobuf;

/**
 * 推送通道上的消息类型
 */
public enum PushMessageType {
    /** DMC 统一下发的消息 */
    kPushMessageTypeUnifyReq(1);

    public final int value;

    PushMessageType(int value) {
        this.value = value;
    }
}
