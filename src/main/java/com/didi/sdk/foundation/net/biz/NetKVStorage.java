package com.didi.sdk.foundation.net.biz;

/**
 * 网络层的 key value 存储（目前无人读写）
 */
public final class NetKVStorage {
}
