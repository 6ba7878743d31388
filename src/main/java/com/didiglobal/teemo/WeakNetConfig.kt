package com.didiglobal.teemo

import limits.atLeast
import limits.atLeastDouble

// Each getter returns the stored value, raised to its lower bound if it is smaller.
class WeakNetConfig {
    /**
     * A stored 500 reads back as 1000, the floor, while 7000 is returned unchanged.
     */
    var failedRequestRTT = 7000
        get() = atLeast(1000, field)
    /* 最大缓存 RTT 数量 */
    val rttMaxCache = 30
        get() = atLeast(10, field)
    val rttHalfLife = 15000
        get() = atLeast(5000, field)
    /* 渐进和直出线路 RTT 检测阈值 */
    var httpRttThreshold = 500
        get() = atLeast(100, field)
    // rtt调频系数，对最后几次rtt取平均时的系数
    val transRTTCoefficient = 1.0
        get() = atLeastDouble(0.1, field)
    // Trans Rtt Threshold
    var transRttThreshold = 500
        get() = atLeast(100, field)

    // Analyzer Period Millis
    var updateInterval = 7000
        get() = atLeast(1000, field)
    var updateRttDiff = 10
        get() = atLeast(5, field)
    // rtt update count defaults to 10
    var updateRttCount = 10
        get() = atLeast(5, field)

    // rtt effective time max
    var rttEffectiveTimeMax = 10000
        get() = atLeast(1000, field)


    /**
     * The default 524288 is 512 × 1024, and the floor is 1024.
     */
    var httpRttEffectiveBodySize = 524288
        get() = atLeast(1024, field)

}
