/*
 * Replaces the alpha byte of an ARGB color int, clamping the new alpha to 0..255 and keeping the
 * low 24 RGB bits. The companion holds the static logic; the two member extensions can only be
 * called inside a ColorAlpha scope and forward to it.
 */
package com.didi.sdk.tools.utils

import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import androidx.annotation.IntRange

class ColorAlpha {

    fun Int.withAlphaFractionOf(@IntRange(from = 0L, to = 255L) alpha: Int): Int {
        return withAlpha(this, alpha)
    }

    fun Int.withAlphaOf(@FloatRange(from = 0.0,to = 1.0) alpha: Float):Int{
        return withAlphaFraction(this,alpha)
    }

    companion object Alpha {

        @JvmStatic
        fun withAlphaFraction(@ColorInt color: Int,
                              @FloatRange(from = 0.0, to = 1.0) alpha: Float
        ): Int {
            // The fraction is scaled to 0..255 and truncated, e.g. 0.5f gives 127 (0x7F); values
            // outside 0..1 are clamped.
            val a = Math.min(255, Math.max(0, (alpha * 255).toInt()))
            // shl binds tighter than or, so this is (a shl 24) or rgb; e.g. a=0x7F with 0xFF112233
            // gives 0x7F112233.
            return a shl 24 or (color and 0xffffff)
        }

        // Replace the alpha of the given ARGB color value with a new alpha value.
        @JvmStatic
        fun withAlpha(@ColorInt argb: Int,
                      @IntRange(from = 0, to = 255) alpha: Int
        ): Int {
            val a = Math.min(255, Math.max(0, alpha))
            return a shl 24 or (argb and 0xffffff)
        }
    }
}
