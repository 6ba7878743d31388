/*
 * Turns plain strings marked with braces into styled text. Each "{" and "}" is rewritten into
 * opening and closing HTML tags (colored, bold and colored, or bold with small inner text),
 * newlines become <br>, and Html.fromHtml parses the result. The theme variants take their color
 * from UrlConfig's getApiV2OtherUrl, passed through normalizeColor. isBlank gates every transform,
 * so blank input comes back unchanged. Small helpers cover string resources, list emptiness,
 * string equality and splitting a nickname around braces.
 */
package com.peltelin.driver.util;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.sdk.business.api.BusinessLogger;
import com.didi.sdk.business.api.UrlConfig;

import java.util.List;

public final class StyledTextUtil {
    /**
     * This is the fallback normalizeColor uses when the input length is out of range.
     */
    public static final String DEFAULT_COLOR = "#46648C";
    public static final String OPEN_BRACE = "{";
    public static final String CLOSE_BRACE = "}";
    public static final String BOLD_OPEN = "<b>";
    public static final String BOLD_CLOSE = "</b>";
    public static final String BOLD_CLOSE_SMALL_OPEN = "</b><small><small><small>";
    public static final String SMALL_CLOSE_BOLD_OPEN = "</small></small></small><b>";

    public static CharSequence toStyledText(String text, String tempColor, boolean isBold) {
        CharSequence styled = text;
        // Blank text skips HTML parsing and is returned as the original String, which may be null.
        if (!isBlank(text)) {
            if (isBold) {
                text = toBoldColoredHtml(text, tempColor);
            } else {
                text = toColoredHtml(text, tempColor);
            }
            styled = Html.fromHtml(text);
        }
        return styled;
    }

    public static CharSequence toColoredSpan(String text, String color) {
        return toStyledText(text, color, false);
    }

    public static CharSequence fromBoldHtml(String html) {
        if (!isBlank(html)) {
            return Html.fromHtml(toBoldSmallHtml(html));
        }
        return html;
    }

    public static String toBoldColoredHtml(String html, String color) {
        if (!isBlank(html)) {
            // For example, "共{3}单" with "#46648C" becomes "共<strong><font
            // color='#46648C'>3</font></strong>单". Every brace is replaced, not just the first, so
            // unbalanced braces give unbalanced tags.
            html = html.replace(OPEN_BRACE, "<strong><font color='" + color + "'>");
            html = html.replace(CLOSE_BRACE, "</font></strong>");
            html = html.replace("\n", "<br>");
        }
        return html;
    }

    public static String toColoredHtml(String html, String color) {
        String result = html;
        if (!isBlank(html)) {
            result = html.replace(OPEN_BRACE, "<font color='" + color + "'>");
            result = result.replace(CLOSE_BRACE, "</font>");
            result = result.replace("\n", "<br>");
        }
        return result;
    }

    public static String toBoldSmallHtml(String html) {
        if (!isBlank(html)) {
            // Wrapping the text in <b> first and then swapping the braces makes text outside the
            // braces bold and text inside small and not bold. For example, "A{b}C" becomes
            // "<b>A</b><small><small><small>b</small></small></small><b>C</b>".
            html = BOLD_OPEN + html + BOLD_CLOSE;
            html = html.replace(OPEN_BRACE, BOLD_CLOSE_SMALL_OPEN);
            html = html.replace(CLOSE_BRACE, SMALL_CLOSE_BOLD_OPEN);
        }
        return html;
    }

    public static boolean isBlank(String value) {
        // Whitespace-only strings and the literal string "null" both count as blank, so such
        // values are never styled.
        return value == null || value.trim().length() <= 0 || "null".equals(value);
    }

    public static boolean isSameString(final String target, final String source) {
        if (target == source) {
            return true;
        }
        // Identical references, including two nulls, are equal; in every other case String.equals
        // decides.
        return target != null ? target.equals(source) : source.equals(target);
    }

    public static CharSequence toThemeStyledText(String text, boolean isBold) {
        String tempColor = normalizeColor(UrlConfig.getInstance().getApiV2OtherUrl());
        return toStyledText(text, tempColor, isBold);
    }

    public static CharSequence toThemeColoredText(String text) {
        String tempColor = normalizeColor(UrlConfig.getInstance().getApiV2OtherUrl());
        return toColoredSpan(text, tempColor);
    }

    public static String toThemeFontColorHtml(String html) {
        if (!isBlank(html)) {
            StringBuilder sb = new StringBuilder();
            String tempColor = normalizeColor(UrlConfig.getInstance().getApiV2OtherUrl());
            sb.append("<font color='");
            sb.append(tempColor);
            sb.append("'>");
            String tempColorOpenTag = sb.toString();
            // This is the same transform as toColoredHtml, except the theme color is resolved here
            // instead of being passed in.
            html = html.replace(OPEN_BRACE, tempColorOpenTag);
            html = html.replace(CLOSE_BRACE, "</font>");
            html = html.replace("\n", "<br>");
        }
        return html;
    }

    public static String getString(final Context context, int resId) {
        return context.getString(resId);
    }

    public static String getStringFormat(final Context context, int resId, Object... args) {
        return context.getString(resId, args);
    }

    /**
     * order type extract color nickname
     */
    @Nullable
    public static String[] splitNickname(String name) {
        /**
         * hh九星{星总}
         */
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        String[] nicknames = new String[2];
        // When "{" comes before "}", the part before "{" and the part inside the braces are
        // returned. For example, "hh九星{星总}" gives ["hh九星", "星总"], and any text after "}" is
        // dropped.
        int rightBracketIndex = name.indexOf("}");
        int rightIndex = name.indexOf("{");
        if (rightBracketIndex != -1 && rightIndex != -1 && rightIndex < rightBracketIndex) {
            nicknames[0] = name.substring(0, rightIndex);
            nicknames[1] = name.substring(rightIndex + 1, rightBracketIndex);
        } else {
            try {
                // Without usable braces the first two characters are split off, so "ab12" gives
                // ["ab", "12"]. A one-character name throws here and gives [name, null].
                nicknames[0] = name.substring(0, 2);
                nicknames[1] = name.substring(2);
            } catch (Exception e) {
                nicknames[0] = name;
                nicknames[1] = null;
            }
        }
        return nicknames;
    }

    public static boolean isNotEmpty(List list) {
        return list != null && list.size() != 0;
    }

    @NonNull
    public static String normalizeColor(@NonNull String color) {
        // Only 7 characters (#RRGGBB) or 9 characters (#AARRGGBB) are kept. Length 8, or any
        // length outside 7 to 9, falls back to DEFAULT_COLOR.
        if (color.length() > 9 || color.length() < 7) {
            BusinessLogger.getInstance().d("不合法的十六进制颜色值");
            color = DEFAULT_COLOR;
        } else if (color.length() == 9) {
            // Removes the alpha pair. For "#FF46648C", substring(1,3) is "FF", and its first match
            // is right after "#", leaving "#46648C".
            color = color.replaceFirst(color.substring(1, 3), "");
        } else if (color.length() == 7) {
            //不做处理
        } else {
            color = DEFAULT_COLOR;
        }
        return color;
    }
}
