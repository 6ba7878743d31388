/*
 * Names where a request came from; one source is defined.
 */
package com.didi.sdk.foundation.protobuf;

/**
 * 请求来源
 */
public enum SourceType {
    SourceTypeHonghu
}
