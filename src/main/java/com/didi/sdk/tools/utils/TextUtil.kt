/*
 * Builds styled text by replacing each regex match with its captured text and styling only that
 * text. highlight and formatText both go through format, which copies the text between matches
 * unchanged.
 */
package com.didi.sdk.tools.utils

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import java.util.regex.Pattern

/**
 * 文本工具
 */
class TextUtil {
    companion object Checks {
        /**
         * 高亮标记：{...} 中的文字
         */
        private const val HIGHLIGHT_PATTERN = "\\{([^}]*)\\}"

        @JvmStatic
        fun isEmpty(text: CharSequence?): Boolean = TextUtils.isEmpty(text)

        @JvmStatic
        fun isEqual(a: CharSequence?, b: CharSequence?): Boolean = TextUtils.equals(a, b)

        /**
         * 去掉 {} 标记，标记内文字设为给定字号（dp）、颜色，可加粗
         */
        @JvmStatic
        fun highlight(text: String?, textSizeDp: Int, color: Int, bold: Boolean): CharSequence {
            // The true argument makes the size dp; listOfNotNull drops the bold span when bold is
            // false.
            return format(text, HIGHLIGHT_PATTERN) {
                listOfNotNull(AbsoluteSizeSpan(textSizeDp, true), ForegroundColorSpan(color),
                    if (bold) StyleSpan(Typeface.BOLD) else null)
            }
        }

        /**
         * pattern 为正则，匹配到的部分换成其第一组（无组时为整段）并加粗
         */
        @JvmStatic
        fun formatText(text: String?, pattern: String?): CharSequence {
            if (isEmpty(pattern)) return text ?: ""
            return format(text, pattern!!) { listOf(StyleSpan(Typeface.BOLD)) }
        }

        private fun format(text: String?, pattern: String, spans: () -> List<Any>): CharSequence {
            val builder = SpannableStringBuilder()
            if (text == null) return builder
            val matcher = Pattern.compile(pattern).matcher(text)
            var last = 0
            while (matcher.find()) {
                builder.append(text, last, matcher.start())
                // A group that took no part in the match returns null, which becomes "".
                val part = if (matcher.groupCount() > 0) matcher.group(1) ?: "" else matcher.group()
                val start = builder.length
                builder.append(part)
                // spans() is called once per match because a span object covers one range; setting
                // the same object again would move it.
                spans().forEach { builder.setSpan(it, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
                last = matcher.end()
            }
            builder.append(text, last, text.length)
            return builder
        }
    }
}
