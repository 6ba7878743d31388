/*
 * Extension functions that attach one style span to a SpannableString over [startIndex, endIndex)
 * and return the same instance, so calls can be chained, e.g. s.setBold(0, 2).setTextColor(0, 2,
 * c). Every span uses SPAN_INCLUSIVE_EXCLUSIVE, so text inserted at the range start takes the
 * style and text inserted at its end does not. Invalid indices make setSpan throw.
 */
package com.didi.sdk.tools.utils

import android.graphics.Typeface
import android.text.Spanned
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import androidx.annotation.ColorInt
import span.ScaleSpan

/**
 * 字符串是否为空
 */
fun CharSequence?.isTextEmpty(): Boolean {
    // Null is passed through, so TextUtil.Checks.isEmpty decides how a null receiver is treated.
    return TextUtil.Checks.isEmpty(this)
}

/**
 * 在指定区间设置 ScaleSpan
 */
fun SpannableString.setSpanScale(
    startIndex: Int,
    endIndex: Int,
    symbolFontSizeInPx: Float
): SpannableString {
    // The pixel size goes unchanged into ScaleSpan, which decides how it is applied.
    this.setSpan(
        ScaleSpan(symbolFontSizeInPx),
        startIndex,
        endIndex,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
    return this
}

/**
 * 加粗
 */
fun SpannableString.setBold(startIndex: Int, endIndex: Int): SpannableString {
    // StyleSpan combines BOLD with the text's existing style, so italic text becomes bold italic.
    this.setSpan(
        StyleSpan(Typeface.BOLD),
        startIndex,
        endIndex,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
    return this
}

/**
 * 文字的绝对大小单位是dp或px
 */
fun SpannableString.setAbsoluteSize(
    startIndex: Int,
    endIndex: Int,
    symbolFontSize: Int,
    isDp: Boolean = false
): SpannableString {
    // With isDp false (the default), symbolFontSize is read as pixels; with true, AbsoluteSizeSpan
    // treats it as dp and converts it by display density.
    this.setSpan(
        AbsoluteSizeSpan(symbolFontSize, isDp),
        startIndex,
        endIndex,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
    return this
}

/**
 * 设置字体相对大小的占比
 */
fun SpannableString.setRelativeSize(
    startIndex: Int,
    endIndex: Int,
    scale: Float
): SpannableString {
    // scale multiplies the current text size, e.g. 0.5f halves it and 1.5f enlarges it by half.
    this.setSpan(
        RelativeSizeSpan(scale),
        startIndex,
        endIndex,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
    return this
}

/**
 * 设置文字的颜色
 */
fun SpannableString.setTextColor(
    startIndex: Int,
    endIndex: Int,
    @ColorInt color: Int
): SpannableString {
    this.setSpan(
        ForegroundColorSpan(color),
        startIndex,
        endIndex,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
    return this
}
