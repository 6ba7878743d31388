/*
 * Speech priority levels, from push messages at 1 up to manual playback at 4.
 */
package com.didi.sdk.foundation.tts.queue

/**
 * 播报优先级：level 越大越先播，同级按入队顺序
 */
enum class Priority(val level: Int) {
    PUSH_MSG(1),
    ORDER(2),
    NAVI(3),
    MANUAL(4)
}
