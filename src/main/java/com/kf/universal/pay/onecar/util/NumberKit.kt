/*
 * Converts dp and sp values to pixels and transforms numeric strings digit by digit. density and
 * scale are read once, on first use, from the system display metrics, and the dp and sp helpers
 * share them. normalizeNumber splits a string at the decimal point and passes each side through
 * transformDigits.
 */
@file:JvmName("NumberKit")

package com.kf.universal.pay.onecar.util

import android.content.res.Resources

val density: Float by lazy {
    val metrics = Resources.getSystem().displayMetrics
    metrics.density
}
val scale: Float by lazy {
    val metrics = Resources.getSystem().displayMetrics
    metrics.scaledDensity
}

/**
 * 转数字
 * （ d + 9）% 10  eg: 110==>009
 */
private fun transformDigits(s: String?): String {
    var result = ""
    // A non-digit character throws inside the loop; the catch ends the conversion and keeps the
    // digits converted before it.
    if (s?.isNotBlank() == true) {
        try {
            for (i in 0 until s.length) {
                result += ((s.subSequence(i, i + 1)
                    .toString().toInt() + 9) % 10).toString()
            }
        } catch (e: NumberFormatException) {
        }
    }
    return result
}

fun <T : Number> T.dpToPx(): Int {
    return (dpToPxFloat()).toInt()
}

fun <T : Number> T.dpToPxFloat(): Float {
    // Adding 0.5 lets the truncation in dpToPx round to the nearest pixel: 10 dp at density 2.75
    // gives 28.0, so 28.
    return if (this == 0) 0f else (this.toFloat() * density + 0.5f)
}

inline fun <reified T : Number> T.spToPx(): Int {
    return (this.toFloat() * scale + 0.5f).toInt()
}

/**
 * 处理字符串中的数字
 * 字符串为两个数值的拼接，拼接方式为数字拼接或带有小数点的拼接
 *
 * NumberFormatException
 */
@Throws(NumberFormatException::class)
fun normalizeNumber(numStr: String): String {
    // "12.3" becomes "01.2". If the whole part yields no digits, it throws; if the fraction yields
    // none, the result has no decimal point.
    val numList = numStr.split(".")
    val beforeResult = transformDigits(numList[0])
    if (beforeResult.isNullOrBlank()) {
        throw NumberFormatException()
    }
    var afterResult = ""
    if (numList.size > 1) {
        afterResult = transformDigits(numList[1])
    }
    if (afterResult.isNotBlank()) {
        return "$beforeResult.$afterResult"
    }
    return beforeResult
}
